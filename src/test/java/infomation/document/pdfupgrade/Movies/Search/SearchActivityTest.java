/*
 * Robolectric tests of the search screen, opened from the home's search button and waited on until
 * its loading list is gone. Helpers type into the AutoCompleteTextView, choose a suggestion by an
 * item click on the suggestion list, and tap a view of a history row. History outlives the screen,
 * so tests open the screen a second time to read or tap it. Results are read as the visible texts
 * of the laid-out result list, in order.
 */
package infomation.document.pdfupgrade.Movies.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Built by Screens.home before each test; every open starts from its search button.
     */
    private PlayerActivity home;

    @Before
    public void launch() throws Exception {
        home = Screens.home();
    }

    /** The search screen as the home's search button opens it, with the full list loaded. */
    private SearchActivity open() throws Exception {
        home.findViewById(R.id.searchButton).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Screens.waitFor runs the main looper for up to ten seconds until loadingList is gone, so
        // the full list is there before anything is typed.
        assertTrue(Screens.waitFor(() -> search.findViewById(R.id.loadingList).getVisibility() == View.GONE));
        return search;
    }

    private static void type(SearchActivity search, String text) {
        AutoCompleteTextView box = search.findViewById(R.id.searchText);
        box.requestFocus();
        box.setText(text);
    }

    private static RecyclerView list(SearchActivity search, int id) {
        return Screens.layOut(search.findViewById(id));
    }

    private static List<String> results(SearchActivity search) {
        return Screens.texts(list(search, R.id.resultList));
    }

    /** Searches for a whole title, as choosing its suggestion does. */
    private static void choose(SearchActivity search, String part, int suggestion) {
        type(search, part);
        // A click on the suggestion row at the given index, which puts the whole title in the box
        // and searches for it.
        shadowOf((ListView) search.findViewById(R.id.suggestionList)).performItemClick(suggestion);
    }

    private static void tapHistory(SearchActivity search, int position, int viewId) {
        // The history list is laid out first, so the row at the position and its view exist before
        // the tap.
        list(search, R.id.historyList).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void typingSuggestsTitlesAndChoosingOneShowsItThenItsDetailScreen() throws Exception {
        SearchActivity search = open();
        // "iron" matches three titles, so three suggestions are shown.
        type(search, "iron");
        ListView suggestions = search.findViewById(R.id.suggestionList);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(3, suggestions.getAdapter().getCount());
        // typing on once the three rows are made, before their posters have failed (they answer 404)
        assertEquals(3, Screens.layOut(suggestions).getChildCount());
        type(search, "iron road 3");
        // Twenty rounds of a 50 ms real sleep and a looper idle give about a second for work done
        // off the main thread to post back, after which only the exact title is left.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Iron Road 3"), Screens.texts(suggestions));

        // Choosing the one suggestion hides the list, puts its title in the box and searches it.
        shadowOf(suggestions).performItemClick(0);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals("Iron Road 3", ((TextView) search.findViewById(R.id.searchText)).getText().toString());
        assertTrue(results(search).contains("Iron Road 3"));

        // The first result's imageClick starts DetailActivity with the title as its movieName
        // extra.
        list(search, R.id.resultList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageClick).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Iron Road 3", detail.getStringExtra("movieName"));
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndATapSearchesItAgain() throws Exception {
        // A search chosen on one screen appears, with its Delete, under Recent Searches when the
        // screen is opened again.
        choose(open(), "moon", 0);
        SearchActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.historyLayout).getVisibility());
        assertEquals(List.of("Recent Searches", "Moon Base", "Delete"), Screens.texts(again.findViewById(R.id.historyLayout)));

        // Tapping the entry's text hides the history and searches that text again.
        tapHistory(again, 0, R.id.searchText);
        assertEquals(View.GONE, again.findViewById(R.id.historyLayout).getVisibility());
        assertEquals("Moon Base", ((TextView) again.findViewById(R.id.searchText)).getText().toString());
        assertTrue(results(again).contains("Moon Base"));
    }

    @Test
    public void afterADeleteTheNextEntrySearchesItsOwnText() throws Exception {
        SearchActivity search = open();
        // Three searches are made; after the newest is deleted, Moon Base and Sky Fighters are
        // left, in that order.
        choose(search, "sky", 0);
        choose(search, "moon", 0);
        choose(search, "night m", 0);
        SearchActivity again = open();
        tapHistory(again, 0, R.id.crossButton);
        // Laid out again after the delete, so the texts read next are those of the rows that are
        // left.
        list(again, R.id.historyList);
        assertEquals(List.of("Recent Searches", "Moon Base", "Delete", "Sky Fighters", "Delete"),
                Screens.texts(again.findViewById(R.id.historyLayout)));

        // Position 0 now holds Moon Base, and a tap searches for that text, not for the deleted
        // entry's.
        tapHistory(again, 0, R.id.searchText);
        assertEquals("Moon Base", ((TextView) again.findViewById(R.id.searchText)).getText().toString());
        assertTrue(results(again).contains("Moon Base"));
    }

    @Test
    public void aSearchThatMatchesNothingShowsAnEmptyResult() throws Exception {
        SearchActivity search = open();
        // "zzz" matches no title, so no suggestion list is shown, and an explicit search gives an
        // empty adapter and the no-result text.
        type(search, "zzz");
        assertEquals(View.GONE, search.findViewById(R.id.suggestionList).getVisibility());
        search.findViewById(R.id.searchButton).performClick();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.resultList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.noResultText).getVisibility());
    }
}
