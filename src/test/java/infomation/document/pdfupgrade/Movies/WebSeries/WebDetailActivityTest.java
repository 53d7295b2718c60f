/*
 * Robolectric tests of the web-series season screen. Each test opens a season with the intent that
 * a MoreListAdapter row sends for a title of the backend's data file, and waits until the episode
 * list has rows. Suggestions come from the webSeriesList JSON held in the PDFUpgradeAllValues
 * preferences; a test that needs its own list writes it after the home is built and before the
 * season opens. What a screen would play is read from the url extra of the VideoPlayer intent that
 * button1 starts, and saves are checked on the stub server through Servers.firebaseHas.
 */
package infomation.document.pdfupgrade.Movies.WebSeries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;
import infomation.document.pdfupgrade.Servers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebDetailActivityTest {
    /**
     * The home; it serves as the context for the preferences and as the host whose started intents
     * the row taps leave behind.
     */
    private PlayerActivity host;

    /** The home, which has cached the season list; a test may cache another after it. */
    @Before
    public void launch() throws Exception {
        host = Screens.home();
    }

    private void cacheWebSeries(List<JustAddedMessages> list) {
        // commit writes synchronously, so a season opened next reads this list and not the one the
        // home cached.
        host.getSharedPreferences("PDFUpgradeAllValues", 0).edit().putString("webSeriesList", new Gson().toJson(list)).commit();
    }

    /** Opens a season as a suggestion row of the app does, and waits for its episodes. */
    private WebDetailActivity open(String htmlFile) throws Exception {
        // Screens.rowIntent adds a one-row MoreListAdapter to the host, taps the row's imageClick
        // and returns the intent it started.
        Intent intent = Screens.rowIntent(host, htmlFile);
        WebDetailActivity season = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        RecyclerView episodes = season.findViewById(R.id.episodeList);
        // Waits until the adapter is set and at least one row exists; a set adapter alone may
        // still have no rows laid out.
        assertTrue(Screens.waitFor(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0));
        return season;
    }

    private static String text(WebDetailActivity season, int id) {
        return ((TextView) season.findViewById(id)).getText().toString();
    }

    private static String playServerOne(WebDetailActivity season) {
        // button1 is server 1; its intent must be for VideoPlayer, and its url extra names the
        // file played.
        season.findViewById(R.id.button1).performClick();
        Intent play = shadowOf(season).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        return play.getStringExtra("url");
    }

    @Test
    public void episodesAndSeasonsComeFromTheServer() throws Exception {
        WebDetailActivity season = open("city-lights-s1.html");
        assertEquals("City Lights", text(season, R.id.nameText));
        assertEquals("1", text(season, R.id.seasonText));
        assertEquals("1", text(season, R.id.episodeText));
        assertEquals("Thriller, Mystery", text(season, R.id.catergoryText));
        assertEquals("8.1/10", text(season, R.id.ratingText));
        assertEquals(3, ((RecyclerView) season.findViewById(R.id.episodeList)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) season.findViewById(R.id.seasonList)).getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:5050/videos/city-lights-s1-e1-1.mp4", playServerOne(season));
    }

    /** Taps an episode of the list, and waits until the screen shows it. */
    private static void tapEpisode(WebDetailActivity season, int position) throws Exception {
        RecyclerView episodes = season.findViewById(R.id.episodeList);
        assertTrue(Screens.waitFor(() -> episodes.findViewHolderForAdapterPosition(position) != null));
        View episode = episodes.findViewHolderForAdapterPosition(position).itemView;
        // The tap is a down and an up touch event at the row's centre, 50 ms apart, dispatched to
        // the list, so the list's own touch handling receives it.
        float x = episode.getLeft() + episode.getWidth() / 2f;
        float y = episode.getTop() + episode.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        episodes.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        episodes.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The episode text is 1-based: tapping position 1 waits for "2".
        assertTrue(Screens.waitFor(() -> text(season, R.id.episodeText).equals("" + (position + 1))));
    }

    @Test
    public void aTapOnAnEpisodeSwitchesToItInPlace() throws Exception {
        WebDetailActivity season = open("city-lights-s1.html");
        // The screen switches episode in place: no activity is started, and server 1 now points at
        // episode 2's file.
        tapEpisode(season, 1);
        assertNull(shadowOf(season).getNextStartedActivity());
        assertEquals("http://127.0.0.1:5050/videos/city-lights-s1-e2-1.mp4", playServerOne(season));
    }

    @Test
    public void theSaveIconShowsWhetherTheShownEpisodeIsSaved() throws Exception {
        String playlist = "pdfupgradePlaylist/PRI98036";
        WebDetailActivity season = open("city-lights-s1.html");
        // Saving episode 1 is confirmed by waiting until the stub's playlist holds its htmlFile.
        season.findViewById(R.id.savegrey).performClick();
        assertTrue(Screens.waitFor(() -> Servers.firebaseHas(playlist, "city-lights-s1-e1.html")));

        tapEpisode(season, 1);
        // Episode 2 is not saved, so the grey icon shows and the blue one is gone.
        assertEquals(View.VISIBLE, season.findViewById(R.id.savegrey).getVisibility());
        assertEquals(View.GONE, season.findViewById(R.id.saveblue).getVisibility());
        season.findViewById(R.id.savegrey).performClick();
        assertTrue(Screens.waitFor(() -> Servers.firebaseHas(playlist, "city-lights-s1-e2.html")));

        tapEpisode(season, 0);
        // Back on episode 1, the blue icon is awaited, since the saved state may come back
        // asynchronously.
        assertTrue(Screens.waitFor(() -> season.findViewById(R.id.saveblue).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, season.findViewById(R.id.savegrey).getVisibility());
    }

    @Test
    public void aSeasonTileOpensThatSeason() throws Exception {
        WebDetailActivity first = open("city-lights-s1.html");
        RecyclerView seasons = Screens.layOut(first.findViewById(R.id.seasonList));
        // The one season tile leads to season 2, given as "S2" in the season extra.
        seasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageClick).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("S2", intent.getStringExtra("season"));

        WebDetailActivity second = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        // The second screen fills its fields after opening, so its season number is awaited; its
        // genres and two episodes are those of season 2.
        assertTrue(Screens.waitFor(() -> text(second, R.id.seasonText).equals("2")));
        assertEquals("Thriller, Crime", text(second, R.id.catergoryText));
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.episodeList)).getAdapter().getItemCount());
    }

    @Test
    public void suggestionsComeFromTheCachedSeasonList() throws Exception {
        // Two seasons and one episode record are cached; the suggestion list shows two of the
        // three, and the loading bar is gone once it is filled.
        cacheWebSeries(List.of(Screens.record("city-lights-s1.html"), Screens.record("city-lights-s2.html"),
                Screens.record("city-lights-s1-e1.html")));
        WebDetailActivity season = open("city-lights-s1.html");
        RecyclerView suggestions = season.findViewById(R.id.recommenderList);
        assertTrue(Screens.waitFor(() -> suggestions.getAdapter() != null));
        assertEquals(2, suggestions.getAdapter().getItemCount());
        assertEquals(View.GONE, season.findViewById(R.id.loadingBarLayout).getVisibility());
    }

    @Test
    public void aSuggestedSeasonWithAOneLetterPathShowsNoNumber() throws Exception {
        JsonObject other = Screens.data("city-lights-s2.html");
        // The season is recast as a webSeries record whose pathName is the single letter S.
        other.addProperty("catergory", "webSeries");
        other.addProperty("pathName", "S");
        cacheWebSeries(List.of(Screens.record(other)));
        WebDetailActivity season = open("city-lights-s1.html");
        RecyclerView suggestions = season.findViewById(R.id.recommenderList);
        assertTrue(Screens.waitFor(() -> suggestions.getAdapter() != null));
        View tile = Screens.layOut(suggestions).findViewHolderForAdapterPosition(0).itemView;
        // With a one-letter path, the tile's text is "Season-" and two spaces, with no number.
        assertEquals("Season-  ", ((TextView) tile.findViewById(R.id.movieCatergory)).getText().toString());
    }

    /**
     * An empty in-house ad list is asked for once; episodes that the server fails to send are
     * asked for again every 3 seconds until the screen closes.
     */
    @Test
    public void aServerWithNoAdsIsAskedOnceAndOneThatFailsUntilTheScreenCloses() throws Exception {
        // The stub answers the ad call with an empty list, and the episode call fails.
        Servers.Replies replies = new Servers.Replies(Map.of("nativeAdLayout.php", "{\"nativeAdList\":[]}"));
        // urlPath points the screen at the stub, suggestions are off and ads are on.
        host.getSharedPreferences("PDFUpgradeAllValues", 0).edit().putString("urlPath", replies.url)
                .putString("suggestionListShowOrNot", "false").putString("adLayoutShowOrNot", "true").commit();
        ActivityController<WebDetailActivity> season = Robolectric.buildActivity(WebDetailActivity.class,
                Screens.rowIntent(host, "city-lights-s1.html")).setup();
        // Waits until the first call of each endpoint has arrived.
        assertTrue(Screens.waitFor(() -> replies.calls("nativeAdLayout.php") == 1 && replies.calls("webSeriesEpisodeList.php") == 1));
        // Three seconds of looper time bring the episode retry, while the empty ad list is not
        // asked for again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.waitFor(() -> replies.calls("webSeriesEpisodeList.php") == 2));
        assertEquals(1, replies.calls("nativeAdLayout.php"));

        season.pause().stop().destroy();
        // Ten seconds of looper time and half a second of real time after destroy would take in
        // several more retries, yet the count stays at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(500);
        assertEquals(2, replies.calls("webSeriesEpisodeList.php"));
    }

    /**
     * Over 31 cached seasons, up to 30 are drawn at random (the last one is never a candidate),
     * never of the series shown: of these 33, 3 are of the shown series, so every other of the 32
     * candidates, 29, is drawn.
     */
    @Test
    public void aLongCachedListWithTheShownSeriesGivesEveryOtherCandidate() throws Exception {
        JustAddedMessages shown = Screens.record("city-lights-s2.html");
        List<JustAddedMessages> cached = new ArrayList<>();
        for (int i = 0; i < 33; i++) {
            // i % 11 == 5 holds for i = 5, 16 and 27, the three records keyed as the shown series.
            String key = i % 11 == 5 ? "City Lights" : "Series " + i;
            // Every record shares the shown season's images and differs only in its key, its name
            // and its htmlFile.
            cached.add(new JustAddedMessages("FALSE", shown.getImageUrlHorizontal(), shown.getImageUrlVertical(), "FALSE", "FALSE",
                    "FALSE", "FALSE", "Drama", "FALSE", key, "7.0", "Drama", "Hindi", "s" + i + ".html", "webSeries", "FALSE",
                    "webSeries", key, "S1", shown.getDriveImageUrlHorizontal(), shown.getDriveImageUrlVertical()));
        }
        cacheWebSeries(cached);
        WebDetailActivity season = open("city-lights-s1.html");
        RecyclerView suggestions = season.findViewById(R.id.recommenderList);
        assertTrue(Screens.waitFor(() -> suggestions.getAdapter() != null));
        assertEquals(29, suggestions.getAdapter().getItemCount());
    }

    @Test
    public void scrollUpShowsWhenTheBarCollapsesAndHidesWhenItExpands() throws Exception {
        WebDetailActivity season = open("city-lights-s1.html");
        AppBarLayout appBar = season.findViewById(R.id.appBarLayout);
        View scrollUp = season.findViewById(R.id.scrollUpImage);
        // A positive scroll range is needed, or the collapsed offset below would equal the
        // expanded one, 0.
        assertTrue(appBar.getTotalScrollRange() > 0);
        // The offset listeners sit in AppBarLayout's private listeners field; they are copied
        // before calling them, so the calls may change the list without breaking the loop.
        Field field = AppBarLayout.class.getDeclaredField("listeners");
        field.setAccessible(true);
        for (Object listener : new ArrayList<>((List<?>) field.get(appBar))) {
            ((AppBarLayout.OnOffsetChangedListener) listener).onOffsetChanged(appBar, -appBar.getTotalScrollRange());
        }
        assertEquals(View.VISIBLE, scrollUp.getVisibility());
        for (Object listener : new ArrayList<>((List<?>) field.get(appBar))) {
            ((AppBarLayout.OnOffsetChangedListener) listener).onOffsetChanged(appBar, 0);
        }
        assertEquals(View.GONE, scrollUp.getVisibility());
    }
}
