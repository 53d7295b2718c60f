/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView, which no package registry
 * serves: a plain view the layouts can hold. The player itself (a host program) is not rebuilt.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
