package infomation.document.pdfupgrade.Movies.Player;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import infomation.document.pdfupgrade.Movies.Recent.RecentStore;
import infomation.document.pdfupgrade.databinding.ActivityDrivePlayerBinding;

/**
 * Hands the video at the "url" extra to the device's viewer, says so, and keeps the title in the
 * recent list when the user leaves.
 */
public class DrivePlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDrivePlayerBinding binding = ActivityDrivePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String movieName = getIntent().getStringExtra("movieName");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(getIntent().getStringExtra("url")), "video/*"));
            binding.commentText.setText("Playing " + movieName + " in your video player");
        } catch (ActivityNotFoundException | NullPointerException e) {
            binding.commentText.setText("No app on this device can play " + movieName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called every time the user leaves, so repeat visits replace this title's one entry
        // instead of adding new ones.
        RecentStore.save(this, 0, 0);
    }
}
