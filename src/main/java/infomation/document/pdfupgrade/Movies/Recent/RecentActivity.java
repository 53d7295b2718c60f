/*
 * Two buttons, and the back key, route away from this screen. Watch later opens WatchLaterActivity
 * and closes this screen. Back returns to PlayerActivity.
 */
package infomation.document.pdfupgrade.Movies.Recent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;

/**
 * The recent screen: the way to the watch-later list, and back to the home.
 */
public class RecentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);
        findViewById(R.id.watchLaterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecentActivity.this, WatchLaterActivity.class));
                // Closing this screen means back from the watch-later list does not come back
                // here.
                finish();
            }
        });
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP closes the activities above a PlayerActivity that is already on the stack, so
        // going back does not pile a second home on top; finish then removes this screen.
        startActivity(new Intent(this, PlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
