/*
 * Opens the "more" screen for several list names, using the home from Screens.home, whose cached
 * full list supplies the titles. The first test pins the count each name yields, and the heading
 * for one name. The second test drives the grid and list toggles, calls the pull-to-refresh
 * listener directly and presses back.
 */
package infomation.document.pdfupgrade.Movies.Extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private PlayerActivity home;

    /** The home that caches the full list, as it does before its "more" tiles can be tapped. */
    @Before
    public void launch() throws Exception {
        home = Screens.home();
    }

    /**
     * Each call builds a fresh activity from an intent carrying only the name extra; the home
     * serves as the intent's context.
     */
    private MoreActivity open(String name) {
        return Robolectric.buildActivity(MoreActivity.class, new Intent(home, MoreActivity.class).putExtra("name", name)).setup().get();
    }

    private static int count(MoreActivity more) {
        return ((RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void eachNameListsItsTitles() {
        assertEquals(4, count(open("hollywood")));
        assertEquals(3, count(open("latestList")));
        assertEquals(2, count(open("thriller")));
        assertEquals(2, count(open("WebSeriesLatest")));
        assertEquals(2, count(open("webSeriesThriller")));
        // A name with no matching titles yields an empty list rather than an error.
        assertEquals(0, count(open("webSeriesComedy")));
        MoreActivity webThriller = open("webSeriesThriller");
        assertEquals("Web Series Thriller", ((TextView) webThriller.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void gridAndListTogglePullToRefreshAndBack() throws Exception {
        MoreActivity action = open("action");
        RecyclerView list = action.findViewById(R.id.recyclerView);
        action.findViewById(R.id.gridViewImage).performClick();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        action.findViewById(R.id.listViewImage).performClick();
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        SwipeRefreshLayout refresh = action.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field and calls onRefresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Checked right after onRefresh with no waiting: the action list holds 11 titles, and both
        // the spinner and the loading bar are off.
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, action.findViewById(R.id.loadingBar).getVisibility());

        action.findViewById(R.id.backButton).performClick();
        assertTrue(action.isFinishing());
    }
}
