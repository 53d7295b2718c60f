/*
 * Plays a video inside the app: onCreate shows the name, attaches controls, sets the URI from the
 * "url" extra and starts playback at once.
 */
package infomation.document.pdfupgrade.Movies.Player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import infomation.document.pdfupgrade.R;

/**
 * Plays the video at the "url" extra, with the framework's player controls.
 */
public class TrailerPlayer extends AppCompatActivity {
    /**
     * Protected, so the VideoPlayer subclass can seek it in its own onCreate, after this one has
     * set the URI, and can read its duration and position when it pauses.
     */
    protected VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        TextView movieName = findViewById(R.id.movieName);
        movieName.setText(getIntent().getStringExtra("movieName"));
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
