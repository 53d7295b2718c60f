/*
 * Plays a YouTube video through the YouTube player API. onCreate starts initialization
 * asynchronously. On success, the callback stores the player and loads the "url" extra as a video
 * id at the "currentTime" offset. onPause saves the title to the recent list with the player's
 * duration and position, or with zeros when initialization has not finished or failed.
 */
package infomation.document.pdfupgrade.Movies.Player;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import infomation.document.pdfupgrade.Movies.Recent.RecentStore;
import infomation.document.pdfupgrade.R;

/**
 * Plays the YouTube video whose id is the "url" extra, from "currentTime" when that is given, and
 * keeps it in the recent list when the user leaves.
 */
public class Youtube extends AppCompatActivity {
    /**
     * Stays null until onInitializationSuccess runs, which is why onPause checks it before reading
     * times.
     */
    private YouTubePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        final TextView movieName = findViewById(R.id.movieName);
        movieName.setText(getIntent().getStringExtra("movieName"));
        YouTubePlayerView playerView = findViewById(R.id.youtubePlayer);
        playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                player = youTubePlayer;
                // Playback starts at 0 when the "currentTime" extra is missing or is not an
                // integer, for example "12.5".
                int startTime = 0;
                String currentTime = getIntent().getStringExtra("currentTime");
                if (currentTime != null) {
                    try {
                        startTime = Integer.parseInt(currentTime);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The second argument of loadVideo is a start offset in milliseconds, so "90000"
                // starts the video 90 seconds in.
                player.loadVideo(getIntent().getStringExtra("url"), startTime);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                movieName.setText("YouTube can't play this video here");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the user leaves before initialization succeeds, the title is still saved, with zero
        // for both times.
        RecentStore.save(this, player == null ? 0 : player.getDurationMillis(), player == null ? 0 : player.getCurrentTimeMillis());
    }
}
