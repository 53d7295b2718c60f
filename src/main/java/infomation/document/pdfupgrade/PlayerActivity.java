package infomation.document.pdfupgrade;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen, opened by the launcher and by the detail screens' back with flag 5.
 */
public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
    }

    /**
     * A movie name fit to show and to save under: characters that a file name can't hold become
     * spaces, and runs of spaces become one.
     */
    public static String validMovieName(String movieName) {
        return movieName.replaceAll("[\\\\/:*?\"<>|]", " ").replaceAll("\\s+", " ").trim();
    }
}
