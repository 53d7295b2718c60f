/*
 * Tests the home screen built by Screens.home: the pager of newest titles, the catalogue rows, and
 * what their taps start. Helpers find a row by its heading through Screens.row and a pager page
 * through Screens.page. tapTile clicks a view inside the holder at a position and then removes the
 * started intent from the queue. That holder must be laid out, or findViewHolderForAdapterPosition
 * returns null. The pager's timed advance is driven with idleFor on the main looper.
 */
package infomation.document.pdfupgrade.Movies.Movie.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import infomation.document.pdfupgrade.Adapter.FullListAdapter;
import infomation.document.pdfupgrade.Movies.Extra.MoreActivity;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieFragmentTest {
    private PlayerActivity home;

    /** The launcher, then the home it opens, with its rows loaded. */
    @Before
    public void launch() throws Exception {
        home = Screens.home();
    }

    private RecyclerView row(String title) {
        return Screens.row(home, title);
    }

    private Intent tapTile(String row, int position, int viewId) {
        row(row).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private View page(int position) {
        return Screens.page(home, position);
    }

    @Test
    public void theHomeShowsTheNewestInThePagerAndRowsOfTheCatalogue() {
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter().getCount() > 0);
        assertEquals("Sky Fighters", ((TextView) page(0).findViewById(R.id.movieName)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.loadingList).getVisibility());
        List<String> texts = Screens.texts(home.findViewById(R.id.rowsLayout));
        assertTrue(texts.toString(), texts.containsAll(List.of("Latest", "Action", "Thriller", "Bollywood", "Web Series", "Short Movies")));
        // The Action row holds 10 tiles, while MoreActivity lists 11 action titles, so the row is
        // capped.
        assertEquals(10, row("Action").getAdapter().getItemCount());
        assertEquals(2, row("Web Series").getAdapter().getItemCount());
        SharedPreferences settings = home.getSharedPreferences("PDFUpgradeAllValues", 0);
        // Each of the four caches must contain a "movieName" key, which shows the home wrote that
        // row's JSON to preferences.
        for (String cache : new String[]{"AllListMovieData", "justAdded", "latestListShow", "webSeriesList"}) {
            assertTrue(cache, settings.getString(cache, "").contains("\"movieName\""));
        }
    }

    @Test
    public void aPagersServerButtonsOpenThePlayerOfItsActivityCode() {
        // Pairs each page index with the player class that its server 1 button must start.
        Object[][] pages = {{0, VideoPlayer.class}, {1, Youtube.class}, {2, DrivePlayer.class}};
        for (Object[] expected : pages) {
            View page = page((Integer) expected[0]);
            page.findViewById(R.id.imageView).performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.playLayout).getVisibility());
            page.findViewById(R.id.button1).performClick();
            Intent play = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) expected[1]).getName(), play.getComponent().getClassName());
        }
        // Page 2's server 2 starts nothing and toasts that server 1 should be tried.
        View moonBase = page(2);
        moonBase.findViewById(R.id.button2).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Try On Server 1 to Play Video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridTilesOpenTheDetailScreens() {
        Intent movie = tapTile("Action", 0, R.id.imageClick);
        assertEquals(DetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Sky Fighters", movie.getStringExtra("movieName"));

        Intent season = tapTile("Web Series", 1, R.id.imageClick);
        assertEquals(WebDetailActivity.class.getName(), season.getComponent().getClassName());
        // The season tile passes its season, "S2", to WebDetailActivity.
        assertEquals("S2", season.getStringExtra("season"));

        // a tile tapped as its row changes has no position then, and opens nothing
        Screens.tapWhileChanging(row("Action"), 0, R.id.imageClick);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSeasonTileShowsItsSeasonAndOneWithAnEmptyPathShowsNone() throws Exception {
        // The same season record is marked as webSeries and shown twice in a FullListAdapter with
        // flag 0; the second copy has an empty pathName.
        JsonObject season = Screens.data("city-lights-s2.html");
        season.addProperty("catergory", "webSeries");
        JsonObject noPath = season.deepCopy();
        noPath.addProperty("pathName", "");
        RecyclerView grid = Screens.show(home, new FullListAdapter(home, List.of(Screens.record(season), Screens.record(noPath)), 0));
        // The first tile shows its season as "Season- 2", and the second shows its name cut to
        // "City Light...".
        assertEquals("Season- 2", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.movieCatergory)).getText().toString());
        assertEquals("City Light...", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.movieName)).getText().toString());
    }

    @Test
    public void theMoreTileOpensTheWholeList() {
        // Position 9 is the tenth tile of the 10-tile Action row and carries the "more" layout. It
        // opens MoreActivity with the name "action", which lists all 11 titles.
        Intent more = tapTile("Action", 9, R.id.oneMoreLayout);
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("action", more.getStringExtra("name"));

        MoreActivity action = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        assertEquals("Action", ((TextView) action.findViewById(R.id.title)).getText().toString());
        assertEquals(11, ((RecyclerView) action.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aShortMoviePlays() {
        Intent play = tapTile("Short Movies", 0, R.id.image);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:5050/videos/paper-boat-1.mp4", play.getStringExtra("url"));
    }

    @Test
    public void thePagerStopsWhileAPagesButtonsShowAndGoesOnAfterASwipe() {
        ViewPager pager = home.findViewById(R.id.viewPager);
        page(0);
        // After 5.1 simulated seconds the pager has moved from page 0 to page 1, so the advance
        // interval is at most 5.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(1, pager.getCurrentItem());

        // Showing page 2's buttons holds the pager there through 11 seconds.
        page(2).findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, pager.getCurrentItem());

        // A swipe to page 3 restarts the advance, and 5.1 seconds later the pager is on page 4.
        pager.setCurrentItem(3, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(4, pager.getCurrentItem());
    }
}
