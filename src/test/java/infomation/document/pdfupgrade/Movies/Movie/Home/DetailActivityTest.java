/*
 * Exercises the movie detail screen. Each screen is opened with the intent Screens.rowIntent
 * builds for a title from the home's cached list. Settings such as downloadButtonShowOrNot,
 * databaseUseOrNot and urlPath are committed to the "PDFUpgradeAllValues" preferences before a
 * screen is opened, so that screen sees them. Tests that need a failing or custom server point
 * urlPath at a Servers.Replies instance and count its calls. Background results are awaited with
 * Screens.waitFor, and timers are advanced with idleFor on the main looper.
 */
package infomation.document.pdfupgrade.Movies.Movie.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Adapter.MoreListAdapter;
import infomation.document.pdfupgrade.Movies.Download.InnerDownloadActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.TrailerPlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;
import infomation.document.pdfupgrade.Servers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private PlayerActivity home;

    @Before
    public void launch() throws Exception {
        // the home has cached the full list, as it has when its rows can be tapped
        home = Screens.home();
    }

    /**
     * The preferences file whose keys change the screen's behavior in these tests; mode 0 is
     * MODE_PRIVATE.
     */
    private SharedPreferences settings() {
        return home.getSharedPreferences("PDFUpgradeAllValues", 0);
    }

    private Intent rowIntent(String htmlFile) throws Exception {
        return Screens.rowIntent(home, htmlFile);
    }

    private DetailActivity open(String htmlFile) throws Exception {
        return Robolectric.buildActivity(DetailActivity.class, rowIntent(htmlFile)).setup().get();
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static int visibility(DetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }

    /**
     * Returns the next started intent, or null when the click started none. Each call removes the
     * intent it returns from the queue, so an unread intent from an earlier click would shift the
     * results.
     */
    private static Intent click(DetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Reads the adapter's productList field directly, so the list's adapter must be a
     * MoreListAdapter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (JustAddedMessages title : ((MoreListAdapter) list.getAdapter()).productList) {
            names.add(title.getMovieName());
        }
        return names;
    }

    @Test
    public void headerShowsTheTitleWithItsBadges() throws Exception {
        DetailActivity sky = open("sky-fighters.html");
        assertEquals("Sky Fighters", text(sky, R.id.nameText));
        assertEquals("HD 720p", text(sky, R.id.printText));
        assertEquals("Hindi", text(sky, R.id.languageText));
        assertEquals("Bollywood", text(sky, R.id.IndustryText));
        assertEquals("Action", text(sky, R.id.catergoryText));
        assertEquals("7.4/10", text(sky, R.id.ratingText));
        assertEquals(View.VISIBLE, visibility(sky, R.id.newImage));
        assertEquals(View.VISIBLE, visibility(sky, R.id.trailerButton));
        assertEquals(View.VISIBLE, visibility(sky, R.id.downloadIcon));
        // Sky Fighters has a rating, a new badge, a trailer and a download link, and row7 stays
        // hidden.
        assertEquals(View.GONE, visibility(sky, R.id.row7));

        // Night Market has no rating, which shows as N/A, and it has neither the new badge nor the
        // trailer button.
        DetailActivity night = open("night-market.html");
        assertEquals("pDVDRip", text(night, R.id.printText));
        assertEquals("English", text(night, R.id.languageText));
        assertEquals("Hollywood", text(night, R.id.IndustryText));
        assertEquals("N/A", text(night, R.id.ratingText));
        assertEquals(View.GONE, visibility(night, R.id.newImage));
        assertEquals(View.GONE, visibility(night, R.id.trailerButton));

        assertEquals("HD 720p", text(open("desert-song.html"), R.id.printText));
        // Ocean Run has no download icon, and Iron Road 2's part number fills partTxt.
        assertEquals(View.GONE, visibility(open("ocean-run.html"), R.id.downloadIcon));
        assertEquals("2", text(open("iron-road-2.html"), R.id.partTxt));
    }

    @Test
    public void serversOpenThePlayerOfTheActivityCodeAndFalseUrlsSaySo() throws Exception {
        DetailActivity sky = open("sky-fighters.html");
        // Tapping play reveals the server buttons. Each record's activity code picks the player:
        // VideoPlayer with the direct URL for Sky Fighters, Youtube with an id for Ocean Run, and
        // DrivePlayer for Night Market.
        sky.findViewById(R.id.playLayout).performClick();
        assertEquals(View.VISIBLE, visibility(sky, R.id.playerServerLayout));
        assertEquals(View.VISIBLE, visibility(sky, R.id.videoPlayLayout));
        Intent first = click(sky, R.id.button1);
        assertEquals(VideoPlayer.class.getName(), first.getComponent().getClassName());
        assertEquals("http://127.0.0.1:5050/videos/sky-fighters-1.mp4", first.getStringExtra("url"));
        assertEquals("http://127.0.0.1:5050/videos/sky-fighters-2.mp4", click(sky, R.id.button2).getStringExtra("url"));

        Intent youtube = click(open("ocean-run.html"), R.id.button1);
        assertEquals(Youtube.class.getName(), youtube.getComponent().getClassName());
        assertEquals("aqz-KE-bpKQ", youtube.getStringExtra("url"));

        DetailActivity night = open("night-market.html");
        assertEquals(DrivePlayer.class.getName(), click(night, R.id.button1).getComponent().getClassName());
        // A server with no usable URL starts nothing and instead toasts which server to try.
        assertNull(click(night, R.id.button2));
        assertEquals("Try On Server 1 to Play Video", ShadowToast.getTextOfLatestToast());

        assertNull(click(open("ghost-house.html"), R.id.button1));
        assertEquals("Try On Server 2 to Play Video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trailerButtonPlaysTheTrailer() throws Exception {
        Intent trailer = click(open("sky-fighters.html"), R.id.trailerButton);
        assertEquals(TrailerPlayer.class.getName(), trailer.getComponent().getClassName());
        assertEquals("http://127.0.0.1:5050/videos/sky-fighters-trailer.mp4", trailer.getStringExtra("url"));
    }

    /** Whether the screen shows the tap target that introduces the download icon. */
    private static boolean showsTapTarget(DetailActivity detail) {
        // Scans only the direct children of the window's decor view for a TapTargetView.
        ViewGroup decor = (ViewGroup) detail.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void downloadOpensTheDownloadScreenForSettingsOneAndTwoOnly() throws Exception {
        // Settings "1" and "2" both show the tap target and open the download screen with the name
        // and first link. Setting "3" hides the icon and its tap target, and a click on the hidden
        // icon starts nothing.
        for (String setting : new String[]{"1", "2"}) {
            settings().edit().putString("downloadButtonShowOrNot", setting).commit();
            DetailActivity sky = open("sky-fighters.html");
            assertTrue(showsTapTarget(sky));
            Intent download = click(sky, R.id.downloadIcon);
            assertEquals(InnerDownloadActivity.class.getName(), download.getComponent().getClassName());
            assertEquals("Sky Fighters", download.getStringExtra("movieName"));
            assertEquals("http://127.0.0.1:5050/files/sky-fighters.mp4", download.getStringExtra("downloadUrlFirst"));
        }
        settings().edit().putString("downloadButtonShowOrNot", "3").commit();
        DetailActivity hidden = open("sky-fighters.html");
        assertEquals(View.GONE, visibility(hidden, R.id.downloadIcon));
        assertFalse(showsTapTarget(hidden));
        assertNull(click(hidden, R.id.downloadIcon));
    }

    @Test
    public void likeTurnsBlueAndBack() throws Exception {
        DetailActivity sky = open("sky-fighters.html");
        sky.findViewById(R.id.likegrey).performClick();
        assertEquals(View.VISIBLE, visibility(sky, R.id.likeblue));
        assertEquals(View.GONE, visibility(sky, R.id.likegrey));
        sky.findViewById(R.id.likeblue).performClick();
        assertEquals(View.GONE, visibility(sky, R.id.likeblue));
    }

    @Test
    public void saveWritesThePlaylistAndTheIconIsBlueOnTheNextVisit() throws Exception {
        // The save is checked on the test backend at this path.
        String playlist = "pdfupgradePlaylist/PRI98036";
        DetailActivity sky = open("sky-fighters.html");
        sky.findViewById(R.id.savegrey).performClick();
        assertEquals(View.VISIBLE, visibility(sky, R.id.saveblue));
        // The write completes in the background, so the check waits for it rather than testing
        // right after the click.
        assertTrue(Screens.waitFor(() -> Servers.firebaseHas(playlist, "sky-fighters.html")));

        DetailActivity again = open("sky-fighters.html");
        // A fresh screen learns the saved state from the backend, so the blue icon shows only once
        // that reply arrives.
        assertTrue(Screens.waitFor(() -> again.findViewById(R.id.saveblue).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, visibility(again, R.id.savegrey));

        again.findViewById(R.id.saveblue).performClick();
        assertEquals(View.VISIBLE, visibility(again, R.id.savegrey));
        assertTrue(Screens.waitFor(() -> !Servers.firebaseHas(playlist, "sky-fighters.html")));
    }

    @Test
    public void shareOffersTheShortLink() throws Exception {
        DetailActivity sky = open("sky-fighters.html");
        sky.findViewById(R.id.shareButton).performClick();
        // The share link is fetched before the chooser starts. peek waits without removing the
        // intent, and get then takes it from the queue.
        assertTrue(Screens.waitFor(() -> shadowOf(sky).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(sky).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Movie Name : Sky Fighters"));
        // (?s) lets .* cross line breaks; the link must be a lowercase alphanumeric path followed
        // by a space.
        assertTrue(text, text.matches("(?s).*Link : https://share\\.example/[0-9a-z]+ .*"));
    }

    @Test
    public void partsRowComesFromTheServerInDatabaseMode() throws Exception {
        // In database mode the parts row is loaded from the server; Iron Road 2 gets three parts,
        // with the heading shown and the progress bar hidden.
        settings().edit().putString("databaseUseOrNot", "true").commit();
        DetailActivity part = open("iron-road-2.html");
        RecyclerView parts = part.findViewById(R.id.partsRecyclerView);
        assertTrue(Screens.waitFor(() -> parts.getAdapter() != null));
        assertEquals(3, parts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(part, R.id.partText));
        assertEquals(View.GONE, visibility(part, R.id.partsProgressBar));

        // a poster tapped as the row changes has no position then, and opens nothing
        Screens.tapWhileChanging(Screens.layOut(parts), 0, R.id.image);
        assertNull(shadowOf(part).getNextStartedActivity());
    }

    @Test
    public void aPartsServerThatFailsIsAskedAgainUntilTheScreenCloses() throws Exception {
        // With no reply configured for getMovieParts.php, that request fails.
        Servers.Replies replies = new Servers.Replies(Map.of());
        settings().edit().putString("databaseUseOrNot", "true").putString("urlPath", replies.url).commit();
        ActivityController<DetailActivity> part = Robolectric.buildActivity(DetailActivity.class, rowIntent("iron-road-2.html")).setup();
        assertTrue(Screens.waitFor(() -> replies.calls("getMovieParts.php") == 1));
        // Three simulated seconds bring a second call, so the retry delay is at most three
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.waitFor(() -> replies.calls("getMovieParts.php") == 2));

        // After destroy, ten more simulated seconds plus half a real second leave the count at 2,
        // so the pending retry dies with the screen.
        part.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(500);
        assertEquals(2, replies.calls("getMovieParts.php"));
    }

    /** The paths, in order, of the parts that the screen shows. */
    private List<String> partPaths() {
        // Reads the "movieParts" JSON the screen caches, not its views, so it only works once the
        // screen has written that key.
        List<String> paths = new ArrayList<>();
        for (JustAddedMessages part : new Gson().<List<JustAddedMessages>>fromJson(settings().getString("movieParts", null),
                new TypeToken<List<JustAddedMessages>>() { }.getType())) {
            paths.add(part.getPath());
        }
        return paths;
    }

    @Test
    public void moreThanTwentyPartsShowInOrderFromTheCacheAndFromTheServer() throws Exception {
        // parts 22 to 1 of Iron Road 2's series, which is part 2
        JsonArray parts = new JsonArray();
        List<JustAddedMessages> cached = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        // Builds parts 22 down to 1 from Iron Road 2's record; only part 2 keeps that title's
        // htmlFile. Each path is prepended, so paths ends in numeric order: after i=22 it is
        // ["22"], after i=21 it is ["21","22"], and at the end it is "1" to "22".
        for (int i = 22; i >= 1; i--) {
            JsonObject part = Screens.data("iron-road-2.html").deepCopy();
            part.addProperty("pathName", "" + i);
            part.addProperty("htmlFile", i == 2 ? "iron-road-2.html" : "iron-road-" + i + ".html");
            parts.add(part);
            cached.add(Screens.record(part));
            paths.add(0, "" + i);
        }
        settings().edit().putString("AllListMovieData", new Gson().toJson(cached)).commit();
        RecyclerView offline = open("iron-road-2.html").findViewById(R.id.partsRecyclerView);
        assertTrue(Screens.waitFor(() -> offline.getAdapter() != null));
        // From the cache the screen shows 21 parts, leaving out the open title. They come in
        // numeric order even though they were cached in descending order; a string sort would put
        // "10" before "2".
        assertEquals(21, offline.getAdapter().getItemCount());
        List<String> others = new ArrayList<>(paths);
        others.remove("2");
        assertEquals(others, partPaths());

        JsonObject reply = new JsonObject();
        reply.add("partsList", parts);
        Servers.Replies replies = new Servers.Replies(Map.of("getMovieParts.php", reply.toString()));
        settings().edit().putString("databaseUseOrNot", "true").putString("urlPath", replies.url).commit();
        RecyclerView online = open("iron-road-2.html").findViewById(R.id.partsRecyclerView);
        assertTrue(Screens.waitFor(() -> online.getAdapter() != null));
        // From the server all 22 parts are shown, including part 2, again in ascending order.
        assertEquals(22, online.getAdapter().getItemCount());
        assertEquals(paths, partPaths());
    }

    @Test
    public void databaseModeTakesTheServersRowBeforeThePlayButtons() throws Exception {
        settings().edit().putString("databaseUseOrNot", "true").commit();
        // The intent carries a stale URL. In database mode the screen fetches the row from the
        // server before showing the buttons, so server 1 plays the server's URL instead.
        Intent stale = rowIntent("sky-fighters.html").putExtra("url", "http://127.0.0.1:1/old.mp4");
        DetailActivity sky = Robolectric.buildActivity(DetailActivity.class, stale).setup().get();
        sky.findViewById(R.id.playLayout).performClick();
        assertTrue(Screens.waitFor(() -> sky.findViewById(R.id.videoPlayLayout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, visibility(sky, R.id.videoUrlProgressBar));
        assertEquals("http://127.0.0.1:5050/videos/sky-fighters-1.mp4", click(sky, R.id.button1).getStringExtra("url"));
    }

    @Test
    public void suggestionsKeepTheCategoryAndPullToRefreshLoadsTheFullList() throws Exception {
        DetailActivity sky = open("sky-fighters.html");
        RecyclerView suggestions = sky.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> suggestions.getAdapter() != null));
        // Ten suggestions from the cached list, kept in this order.
        List<String> shown = List.of("Moon Base", "Iron Road 1", "Iron Road 2", "Iron Road 3", "Storm Riders", "Red Line",
                "Steel Heart", "Last Stand", "Fire Trail", "Night Hunter");
        assertEquals(shown, names(suggestions));

        // Setting the shared static flag makes the refresh load the full list online. The wait
        // ends once that load clears the flag and the spinner stops.
        WebDetailActivity.MovieDataOnlineLoadFirstTime = true;
        SwipeRefreshLayout refresh = sky.findViewById(R.id.refreshPage);
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field.get(refresh);
        listener.onRefresh();
        assertTrue(Screens.waitFor(() -> !WebDetailActivity.MovieDataOnlineLoadFirstTime && !refresh.isRefreshing()));
        // Night Market shows that the full list reached the cached search names, yet the
        // suggestions stay the same.
        assertTrue(settings().getString("searchNameList", "").contains("Night Market"));
        assertEquals(shown, names(suggestions));
        // a refresh once the full list is loaded takes it from the cache, and adds nothing either
        listener.onRefresh();
        assertEquals(shown, names(suggestions));
    }

    @Test
    public void inHouseAdSliderComesFromTheServerAndATapOpensTheAd() throws Exception {
        // With both suggestion flags false, the screen shows the in-house ad slider in place of
        // the suggestion list. The slider's pages come from the server and are cached under
        // nativeAdLayoutList.
        settings().edit().putString("suggestionListShowOrNot", "false").putString("playerSugggestionList", "false").commit();
        DetailActivity sky = open("sky-fighters.html");
        assertEquals(View.VISIBLE, visibility(sky, R.id.ownBannerLayout));
        assertEquals(View.GONE, visibility(sky, R.id.recyclerView));
        ViewPager slider = sky.findViewById(R.id.viewPager);
        assertTrue(Screens.waitFor(() -> slider.getAdapter().getCount() > 0 && slider.getChildCount() > 0));
        assertTrue(settings().getString("nativeAdLayoutList", "").contains("banner-two.jpg"));

        slider.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent ad = shadowOf(sky).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        // Either of these two targets is accepted for the first page's tap.
        assertTrue(ad.getDataString(), List.of("https://play.google.com/store/apps/details?id=infomation.document.pdfupgrade",
                "http://127.0.0.1:5050/offer.html").contains(ad.getDataString()));
    }

    @Test
    public void backWithFlagFiveGoesToTheHome() throws Exception {
        // With backFlag 5, the cross button starts the home with FLAG_ACTIVITY_CLEAR_TOP and
        // finishes the screen. Without the flag it only finishes and starts nothing.
        Intent intent = rowIntent("sky-fighters.html").putExtra("backFlag", 5);
        DetailActivity sky = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Intent back = click(sky, R.id.crossButton);
        assertEquals(PlayerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(sky.isFinishing());

        DetailActivity other = open("sky-fighters.html");
        assertNull(click(other, R.id.crossButton));
        assertTrue(other.isFinishing());
    }
}
