package infomation.document.pdfupgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import infomation.document.pdfupgrade.Movies.Movie.Home.MovieFragment;
import infomation.document.pdfupgrade.Movies.Recent.RecentActivity;
import infomation.document.pdfupgrade.Movies.Search.SearchActivity;

/**
 * The home screen, opened by the launcher and by the detail screens' back with flag 5: the movie
 * page, and the ways to the search and recent screens.
 */
public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Only on first creation. After a recreation the fragment manager restores the
        // MovieFragment, and adding another one would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.homeFragment, new MovieFragment()).commit();
        }
        findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayerActivity.this, SearchActivity.class));
            }
        });
        findViewById(R.id.recentButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlayerActivity.this, RecentActivity.class));
            }
        });
    }

    /**
     * A movie name fit to show and to save under: characters that a file name can't hold become
     * spaces, and runs of spaces become one.
     */
    public static String validMovieName(String movieName) {
        // Backslash, slash, colon, star, question mark, quote, angle brackets and bar become
        // spaces. For example, "Iron: Man / 2" gives "Iron  Man   2", which becomes "Iron Man 2".
        return movieName.replaceAll("[\\\\/:*?\"<>|]", " ").replaceAll("\\s+", " ").trim();
    }
}
