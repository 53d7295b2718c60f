/*
 * Robolectric tests of the watch-later screen, each starting from the home screen that
 * Screens.home builds afresh. Tests first play titles, either from a page of the home pager or
 * from a home row, and then walk from home to the recent screen to watch later and read the grid.
 * The two play helpers chain: the position form taps server 1 on a pager page and passes the
 * started intent to the intent form, which runs that player through setup and then destroys it.
 * Every test plays before it opens watch later, so each player has already been paused, stopped
 * and destroyed when the grid is built.
 */
package infomation.document.pdfupgrade.Movies.Recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WatchLaterActivityTest {
    /**
     * The home screen that launch builds before each test; the helpers tap its views and take the
     * intents it starts from its shadow.
     */
    private PlayerActivity home;

    @Before
    public void launch() throws Exception {
        home = Screens.home();
    }

    /** Plays the home pager's title at a position on server 1, as play(Intent, ...) does. */
    private void play(int position, int total, int current) throws Exception {
        View page = Screens.page(home, position);
        // If the page's play layout is not visible, the page's image is tapped first, before
        // button1 is clicked.
        if (page.findViewById(R.id.playLayout).getVisibility() != View.VISIBLE) {
            page.findViewById(R.id.imageView).performClick();
        }
        page.findViewById(R.id.button1).performClick();
        // The intent that button1 started is taken from the home's shadow and run, with the given
        // length and position, by the intent form below.
        play(shadowOf(home).getNextStartedActivity(), total, current);
    }

    /**
     * Starts the player of an intent, plays to the given millisecond of the given length when it is
     * VideoPlayer, and leaves it.
     */
    private static void play(Intent intent, int total, int current) throws Exception {
        // The activity class is loaded by the name in the intent's component, so this one helper
        // runs VideoPlayer, Youtube or DrivePlayer alike; setup takes it through create, start and
        // resume.
        ActivityController<? extends Activity> player = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Only a VideoPlayer has its VideoView driven; other players ignore total and current,
        // which is why they are played with 0, 0.
        if (player.get() instanceof VideoPlayer) {
            VideoView video = player.get().findViewById(R.id.videoView);
            // The shadow's duration, for example 5400, is what a test later reads as the progress
            // bar's max, and seekTo sets the position, for example 1200, read as its progress.
            shadowOf(video).setDuration(total);
            video.seekTo(current);
        }
        // Pausing, stopping and destroying the player leaves it as a user leaving the screen
        // would, before the next title is played or the list is read.
        player.pause().stop().destroy();
    }

    /** The watch-later screen, as the home's recent button leads to it. */
    private WatchLaterActivity watchLater() {
        // Watch later is reached through the same two taps a user makes: recent on the home, then
        // watchLaterButton on the recent screen, each intent being built into its activity.
        home.findViewById(R.id.recentButton).performClick();
        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        recent.findViewById(R.id.watchLaterButton).performClick();
        return Robolectric.buildActivity(WatchLaterActivity.class, shadowOf(recent).getNextStartedActivity()).setup().get();
    }

    /**
     * Laid out at phone size through Screens.layOut, so that findViewByPosition finds the rows.
     */
    private static RecyclerView grid(Activity activity) {
        return Screens.layOut(activity.findViewById(R.id.recyclerView));
    }

    private static String name(RecyclerView grid, int position) {
        // Reads the movieName text of the row at a position; the row must be laid out, or
        // findViewByPosition gives null.
        return ((TextView) grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.movieName)).getText().toString();
    }

    @Test
    public void playedTitlesShowNewestFirstOnceEachWithTheirProgress() throws Exception {
        // Title 0 is played twice, at 1000 and then at 1200 of 5400, with title 1 played between,
        // so the grid has two entries: the last-played title first, with its bar at the later
        // 1200.
        play(0, 5400, 1000);
        play(1, 0, 0);
        play(0, 5400, 1200);

        RecyclerView grid = grid(watchLater());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Sky Fighters", name(grid, 0));
        ProgressBar bar = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5400, bar.getMax());
        assertEquals(1200, bar.getProgress());
        assertEquals("Ocean Run", name(grid, 1));
        // Title 1 was played with no length, and its row shows no bar.
        assertEquals(View.GONE, grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aTapReopensThePlayerOfTheActivityCodeWhereItStopped() throws Exception {
        // Three titles through three players: Sky Fighters through VideoPlayer at 1200, Ocean Run,
        // then The Last Bus from the Short Movies row; the grid lists them newest first.
        play(0, 5400, 1200);
        play(1, 0, 0);
        // a short movie's row starts DrivePlayer with no series key
        Screens.row(home, "Short Movies").findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        play(shadowOf(home).getNextStartedActivity(), 0, 0);
        WatchLaterActivity watchLater = watchLater();
        RecyclerView grid = grid(watchLater);
        assertEquals(List.of("The Last Bus", "Ocean Run", "Sky Fighters"), List.of(name(grid, 0), name(grid, 1), name(grid, 2)));

        // Position 2, the oldest, reopens VideoPlayer on the server 1 file at the saved 1200.
        grid.getLayoutManager().findViewByPosition(2).performClick();
        Intent video = shadowOf(watchLater).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        VideoPlayer videoPlayer = Robolectric.buildActivity(VideoPlayer.class, video).setup().get();
        VideoView videoView = videoPlayer.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:5050/videos/sky-fighters-1.mp4", shadowOf(videoView).getVideoURIString());
        assertEquals(1200, videoView.getCurrentPosition());

        // Ocean Run reopens Youtube, with its id in the url extra.
        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent youtube = shadowOf(watchLater).getNextStartedActivity();
        assertEquals(Youtube.class.getName(), youtube.getComponent().getClassName());
        assertEquals("aqz-KE-bpKQ", youtube.getStringExtra("url"));

        grid.getLayoutManager().findViewByPosition(0).performClick();
        // DrivePlayer, once set up, starts an ACTION_VIEW intent for the file and shows a text
        // saying so.
        Intent drive = shadowOf(watchLater).getNextStartedActivity();
        assertEquals(DrivePlayer.class.getName(), drive.getComponent().getClassName());
        DrivePlayer drivePlayer = Robolectric.buildActivity(DrivePlayer.class, drive).setup().get();
        Intent viewer = shadowOf(drivePlayer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://127.0.0.1:5050/videos/the-last-bus-1.mp4", viewer.getDataString());
        assertEquals("Playing The Last Bus in your video player", ((TextView) drivePlayer.findViewById(R.id.commentText)).getText().toString());

        // a tile tapped as the list changes has no position then, and opens nothing
        shadowOf(watchLater).clearNextStartedActivities();
        // notifyDataSetChanged runs before the click, so the tapped tile's row has no adapter
        // position when the click arrives.
        Screens.tapWhileChanging(grid, 0, R.id.imageClick);
        assertNull(shadowOf(watchLater).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReloadsTheListAndStops() throws Exception {
        // One title is played before the screen opens and another after, so the second can only
        // appear through a refresh.
        play(0, 5400, 1200);
        WatchLaterActivity watchLater = watchLater();
        assertEquals(1, grid(watchLater).getAdapter().getItemCount());
        play(1, 0, 0);

        SwipeRefreshLayout refresh = watchLater.findViewById(R.id.refreshList);
        // The refresh listener sits in SwipeRefreshLayout's private mListener field; calling its
        // onRefresh directly does what a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Three seconds of looper time let work posted with a delay run, after which the spinner
        // must be off and the list reloaded, newest first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(refresh.isRefreshing());
        RecyclerView grid = grid(watchLater);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Ocean Run", name(grid, 0));
    }
}
