/*
 * Runs the search screen, built on two static lists: productList, filled once in the background
 * from MovieFragment.fetchTitles, and MessageList, the history read from and written back to the
 * "searchHistory" preference. Typing feeds suggest while the box has focus. The search button, the
 * keyboard's search action and a tapped suggestion all go to search, which records the query,
 * filters productList and hides the history and suggestions. productList stays whatever it held
 * before until the fetch ends, so a search made earlier finds nothing on a first visit.
 */
package infomation.document.pdfupgrade.Movies.Search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Adapter.ExpandableListAdapter;
import infomation.document.pdfupgrade.Movies.Movie.Home.MovieFragment;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: titles of the full list are suggested while the user types, a search shows
 * every title whose name holds the text, and each search is kept in the history ("searchHistory").
 */
public class SearchActivity extends AppCompatActivity {
    /** The full list of titles that searches look in. */
    public static List<JustAddedMessages> productList = new ArrayList<>();
    /** The search history, newest first, as stored. */
    public static List<JustAddedMessages> MessageList = new ArrayList<>();
    private AutoCompleteTextView searchText;
    private ListView suggestionList;
    private RecyclerView loadingList, historyList, resultList;
    private LinearLayout historyLayout;
    private TextView noResultText;
    /**
     * Replaced, never cleared, on each keystroke, and read by the suggestion click handler to map
     * a tapped row back to its name.
     */
    private ArrayList<SearchList> suggestions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchText = findViewById(R.id.searchText);
        suggestionList = findViewById(R.id.suggestionList);
        loadingList = findViewById(R.id.loadingList);
        historyList = findViewById(R.id.historyList);
        resultList = findViewById(R.id.resultList);
        historyLayout = findViewById(R.id.historyLayout);
        noResultText = findViewById(R.id.noResultText);
        loadingList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchText.getText().toString());
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // only what the user types is completed, not a text that a history row puts here
                if (searchText.hasFocus()) {
                    suggest(s.toString().trim());
                }
            }
        });
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the adapter's getItem to return an Integer index into
                // suggestions; any other type throws ClassCastException. suggest sets this field
                // and the adapter together, so the index matches the rows shown.
                String name = suggestions.get((Integer) parent.getAdapter().getItem(position)).getName();
                // setText fires the text watcher, which can show suggestions again; search runs
                // next and hides them, so this order matters.
                searchText.setText(name);
                search(name);
            }
        });
        showHistory();
        loadTitles();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadTitles() {
        // The loading list shows this adapter only until the fetch finishes, when onPostExecute
        // hides it.
        loadingList.setAdapter(new ExpandableListAdapter(null, this, 1));
        final Context context = getApplicationContext();
        // THREAD_POOL_EXECUTOR runs the fetch alongside other AsyncTasks instead of queuing it
        // behind them on the serial executor.
        new AsyncTask<Void, Void, List<JustAddedMessages>>() {
            @Override
            protected List<JustAddedMessages> doInBackground(Void... voids) {
                return MovieFragment.fetchTitles(context, "allData.php", "movieList", "AllListMovieData");
            }

            @Override
            protected void onPostExecute(List<JustAddedMessages> titles) {
                // A failed fetch leaves an empty list rather than null, so the loops in suggest
                // and search still run.
                productList = titles == null ? new ArrayList<JustAddedMessages>() : titles;
                loadingList.setVisibility(View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showHistory() {
        try {
            // Gson returns null for a missing preference, and throws JsonSyntaxException for text
            // that is not a valid list; both cases end as an empty list below.
            MessageList = new Gson().fromJson(getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE).getString("searchHistory", null),
                    new TypeToken<List<JustAddedMessages>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // An empty list here means the next search overwrites the unreadable value in the
            // preference.
            MessageList = null;
        }
        if (MessageList == null) {
            MessageList = new ArrayList<>();
        }
        historyList.setAdapter(new SearchHistoryAdapter(this, MessageList, MessageList, historyList, resultList, historyLayout, searchText));
        // The history block stays hidden until at least one search has been saved.
        historyLayout.setVisibility(MessageList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The titles whose name holds the typed text, under the search box. Each adapter gets a list of
     * its own, which its rows still read after the next keystroke.
     */
    private void suggest(String text) {
        suggestions = new ArrayList<>();
        if (!text.isEmpty()) {
            for (JustAddedMessages title : productList) {
                // Matching ignores case and looks anywhere in the name, so "man" matches
                // "Spider-Man". Empty text skips the loop and leaves no suggestions.
                if (title.getMovieName().toLowerCase().contains(text.toLowerCase())) {
                    suggestions.add(new SearchList(title.getMovieName(), title.getImageUrlHorizontal(), title.getDriveImageUrlHorizontal()));
                }
            }
        }
        suggestionList.setAdapter(new SearchAdapter(this, suggestions));
        suggestionList.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows every title whose name holds the query, and keeps the search in the history. */
    private void search(String query) {
        // Trimming first means a query of only spaces is neither saved nor searched.
        query = query.trim();
        if (query.isEmpty()) {
            return;
        }
        // The new query goes to index 0, so the newest comes first; a repeated query is added
        // again rather than moved.
        MessageList.add(0, new JustAddedMessages(query));
        // The whole list is rewritten as JSON on every search.
        getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE).edit().putString("searchHistory", new Gson().toJson(MessageList)).apply();
        // A new adapter makes the history rows include the query just added.
        historyList.setAdapter(new SearchHistoryAdapter(this, MessageList, MessageList, historyList, resultList, historyLayout, searchText));

        List<JustAddedMessages> results = new ArrayList<>();
        for (JustAddedMessages title : productList) {
            // Uses the same case-insensitive containment as suggest, so the name of a tapped
            // suggestion finds the title it came from.
            if (title.getMovieName().toLowerCase().contains(query.toLowerCase())) {
                results.add(title);
            }
        }
        resultList.setAdapter(new SearchListAdapter(this, results, 22));
        resultList.setVisibility(View.VISIBLE);
        noResultText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        historyLayout.setVisibility(View.GONE);
        suggestionList.setVisibility(View.GONE);
        // Without focus, the text watcher ignores later changes to the box, such as text a history
        // row puts there, so they do not open suggestions.
        searchText.clearFocus();
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }
}
