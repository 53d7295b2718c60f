/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer (not served): the members the app
 * calls. The player itself, a host program, is not rebuilt.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, int timeMillis);

    int getCurrentTimeMillis();

    int getDurationMillis();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
