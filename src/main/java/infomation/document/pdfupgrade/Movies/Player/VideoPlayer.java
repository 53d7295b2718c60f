package infomation.document.pdfupgrade.Movies.Player;

import android.os.Bundle;

import infomation.document.pdfupgrade.Movies.Recent.RecentStore;

/**
 * Plays a title at its "url" extra from "currentTime" (milliseconds) when that is given, and keeps
 * it in the recent list, with how far it got, when the user leaves.
 */
public class VideoPlayer extends TrailerPlayer {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentTime = getIntent().getStringExtra("currentTime");
        if (currentTime != null) {
            try {
                // VideoView keeps a seek made before the video is prepared and applies it once it
                // is ready.
                videoView.seekTo(Integer.parseInt(currentTime));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getDuration is -1 while the video is not prepared. save stores such a value as "0".
        RecentStore.save(this, videoView.getDuration(), videoView.getCurrentPosition());
    }
}
