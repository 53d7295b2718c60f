package infomation.document.pdfupgrade.Movies.Recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import infomation.document.pdfupgrade.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WatchLaterActivityTest {

    /** The extras a detail screen starts a player with. */
    static Intent played(Class<? extends Activity> player, String activity, String name, String url) {
        return new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), player)
                .putExtra("url", url).putExtra("movieName", name).putExtra("activity", activity)
                .putExtra("htmlFile", name.toLowerCase().replace(' ', '-') + ".html").putExtra("key", "FALSE")
                .putExtra("path", "FALSE").putExtra("Catergory", "Action").putExtra("rating", "HD 720p")
                .putExtra("Industry", "Bollywood").putExtra("imageHorizontalPoster", "http://127.0.0.1:1/h.jpg")
                .putExtra("driveImageHorizontalPoster", "http://127.0.0.1:1/dh.jpg").putExtra("flag", 0);
    }

    /** Plays a title in VideoPlayer, to the given millisecond of the given length, and leaves it. */
    static void watch(String name, int total, int current) {
        ActivityController<VideoPlayer> player = Robolectric.buildActivity(VideoPlayer.class,
                played(VideoPlayer.class, "1", name, "http://127.0.0.1:1/" + name.charAt(0) + ".mp4")).setup();
        VideoView video = player.get().findViewById(R.id.videoView);
        shadowOf(video).setDuration(total);
        video.seekTo(current);
        player.pause().stop().destroy();
    }

    private static RecyclerView grid(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    @Test
    public void playedTitlesShowNewestFirstOnceEachWithTheirProgress() {
        watch("Alpha", 5400, 1000);
        Robolectric.buildActivity(Youtube.class, played(Youtube.class, "2", "Beta", "aqz-KE-bpKQ")).setup().pause().stop();
        watch("Alpha", 5400, 1200);

        WatchLaterActivity watchLater = Robolectric.buildActivity(WatchLaterActivity.class).setup().get();
        RecyclerView grid = grid(watchLater);
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Alpha", ((TextView) first.findViewById(R.id.movieName)).getText().toString());
        ProgressBar bar = first.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5400, bar.getMax());
        assertEquals(1200, bar.getProgress());
        View second = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("Beta", ((TextView) second.findViewById(R.id.movieName)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aTapReopensThePlayerOfTheActivityCodeWhereItStopped() {
        watch("Alpha", 5400, 1200);
        Robolectric.buildActivity(Youtube.class, played(Youtube.class, "2", "Beta", "aqz-KE-bpKQ").putExtra("currentTime", "3000"))
                .setup().pause().stop();
        Robolectric.buildActivity(DrivePlayer.class, played(DrivePlayer.class, "3", "Gamma", "http://127.0.0.1:1/g.mp4")).setup().pause().stop();
        WatchLaterActivity watchLater = Robolectric.buildActivity(WatchLaterActivity.class).setup().get();
        RecyclerView grid = grid(watchLater);

        grid.getLayoutManager().findViewByPosition(2).performClick();
        Intent video = shadowOf(watchLater).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        VideoPlayer videoPlayer = Robolectric.buildActivity(VideoPlayer.class, video).setup().get();
        VideoView videoView = videoPlayer.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:1/A.mp4", shadowOf(videoView).getVideoURIString());
        assertEquals(1200, videoView.getCurrentPosition());

        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent youtube = shadowOf(watchLater).getNextStartedActivity();
        assertEquals(Youtube.class.getName(), youtube.getComponent().getClassName());
        Robolectric.buildActivity(Youtube.class, youtube).setup().pause();
        String recent = watchLater.getSharedPreferences("PDFUpgradeAllValues", 0).getString("recentAllList", "");
        assertTrue(recent, recent.contains("\"currentTime\":\"3000\",\"activity\":\"2\""));

        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent drive = shadowOf(watchLater).getNextStartedActivity();
        assertEquals(DrivePlayer.class.getName(), drive.getComponent().getClassName());
        DrivePlayer drivePlayer = Robolectric.buildActivity(DrivePlayer.class, drive).setup().get();
        Intent viewer = shadowOf(drivePlayer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://127.0.0.1:1/g.mp4", viewer.getDataString());
        assertEquals("Playing Gamma in your video player", ((TextView) drivePlayer.findViewById(R.id.commentText)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheListAndStops() throws Exception {
        watch("Alpha", 5400, 1200);
        WatchLaterActivity watchLater = Robolectric.buildActivity(WatchLaterActivity.class).setup().get();
        assertEquals(1, grid(watchLater).getAdapter().getItemCount());
        watch("Beta", 5400, 100);

        SwipeRefreshLayout refresh = watchLater.findViewById(R.id.refreshList);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(refresh.isRefreshing());
        RecyclerView grid = grid(watchLater);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Beta", ((TextView) grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.movieName)).getText().toString());
    }
}
