/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView, which no package registry
 * serves: a plain view the layouts can hold, whose player only keeps the time it was given. The player itself (a host program) is not rebuilt.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private int timeMillis;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String id, int millis) {
                timeMillis = millis;
            }

            @Override
            public int getCurrentTimeMillis() {
                // This stub gives the time passed to loadVideo and never advances it, and
                // getDurationMillis gives 0, unlike the YouTube player.
                return timeMillis;
            }

            @Override
            public int getDurationMillis() {
                return 0;
            }
        }, false);
    }
}
