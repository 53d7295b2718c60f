/*
 * Builds the movie home page. onCreateView wires the pager and a placeholder list, then loadData
 * runs fetchTitles for the full list and the newest list on a background AsyncTask. fetchTitles
 * posts to the server, parses and caches the reply, and falls back to the cache. showData, on the
 * main thread, sorts the full list into buckets, saves two of them to preferences, fills the pager
 * and adds one row for each non-empty bucket. Automatic page turning runs through the static
 * handler and runnable: it starts after data arrives, on resume and when a drag settles, and it
 * stops on pause and when a drag begins.
 */
package infomation.document.pdfupgrade.Movies.Movie.Home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Adapter.ExpandableListAdapter;
import infomation.document.pdfupgrade.Adapter.FullListAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfinitePagerAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfiniteViewPager;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Movie.ShortMovies.ShortMovieAdapter;
import infomation.document.pdfupgrade.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home's movie page: the newest titles in a pager that turns by itself, then rows of titles
 * grouped by their category, industry, web series and short movies. The data comes from
 * allData.php and justAdded.php and is cached for the detail screens.
 */
public class MovieFragment extends Fragment {
    /**
     * Static, so that AutoStopScroll stops the home's pager from any instance: the pager's pages
     * call it on a new MovieFragment.
     */
    private static Handler handler;
    /**
     * The runnable currently queued. Each start replaces it, and a running one compares itself
     * with it to tell whether it is still current.
     */
    private static Runnable runnable;
    private InfiniteViewPager viewPager;
    private RecyclerView loadingList;
    private LinearLayout rowsLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        // Each page animation then lasts three times its default duration.
        viewPager.setScrollDurationFactor(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging stops the automatic turn so it does not fight the finger. Settling,
                // after a release or after a programmatic turn, restarts it with a full 5000 ms
                // delay.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AutoStopScroll();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    AutoStartScroll();
                }
            }
        });
        loadingList = view.findViewById(R.id.loadingList);
        loadingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The placeholder stays visible until showData hides it.
        loadingList.setAdapter(new ExpandableListAdapter(null, getActivity(), 2));
        rowsLayout = view.findViewById(R.id.rowsLayout);
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before showData sets an adapter there are no pages to turn.
        if (viewPager.getAdapter() != null) {
            AutoStartScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AutoStopScroll();
    }

    public void AutoStopScroll() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void AutoStartScroll() {
        // Stopping first leaves at most one turning runnable queued after each start.
        AutoStopScroll();
        handler = new Handler(Looper.getMainLooper());
        runnable = new Runnable() {
            @Override
            public void run() {
                // A next page exists because the wrapping adapter reports Integer.MAX_VALUE pages.
                // The smooth turn passes through SETTLING, which calls AutoStartScroll and swaps
                // in a new runnable.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // the page change may have started the turning anew, with another runnable
                if (runnable == this) {
                    handler.postDelayed(this, 5000);
                }
            }
        };
        // The first turn comes after 5000 ms, and each later one 5000 ms after the previous.
        handler.postDelayed(runnable, 5000);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadData() {
        // The application context keeps the background task from holding the activity.
        // getActivity() must be non-null here, which holds when this is called from onCreateView.
        final Context context = getActivity().getApplicationContext();
        new AsyncTask<Void, Void, List<List<JustAddedMessages>>>() {
            @Override
            protected List<List<JustAddedMessages>> doInBackground(Void... voids) {
                // Both requests run one after the other in the same task: index 0 holds the full
                // list and index 1 the newest titles; either may be null.
                return Arrays.asList(fetchTitles(context, "allData.php", "movieList", "AllListMovieData"),
                        fetchTitles(context, "justAdded.php", "justAddedList", "justAdded"));
            }

            @Override
            protected void onPostExecute(List<List<JustAddedMessages>> titles) {
                // The fragment may have been detached during the network calls, and then
                // getActivity() would be null in showData.
                if (isAdded()) {
                    showData(titles.get(0), titles.get(1));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The reply of urlPath + "PhpFile/" + name, or null. */
    private static String post(String path, String name) {
        // "false" is the default that fetchTitles reads when no urlPath is saved. A null reply
        // makes JSONObject throw, and fetchTitles catches that and uses the cache.
        if (path == null || path.equalsIgnoreCase("false")) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(path + "PhpFile/" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (OutputStream outputStream = connection.getOutputStream()) {
                // Writing the body opens the connection and sends a form-encoded parameter in the
                // POST.
                outputStream.write("referNo=false".getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder reply = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.ISO_8859_1))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without their breaks, which JSON parsing does not need.
                    reply.append(line);
                }
            }
            connection.disconnect();
            return reply.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The titles of the list listName that urlPath + "PhpFile/" + phpFile answers, which are then
     * cached under cacheKey; without a reply, or with one that can't be read, the cached ones. Not
     * on the main thread.
     */
    public static List<JustAddedMessages> fetchTitles(Context context, String phpFile, String listName, String cacheKey) {
        // This is the same preferences file that MoreActivity and other screens read.
        SharedPreferences preferences = context.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        try {
            // getString throws JSONException when any entry lacks a field, so one bad entry
            // rejects the whole reply and the cache is used instead.
            JSONArray array = new JSONObject(post(preferences.getString("urlPath", "false"), phpFile)).getJSONArray(listName);
            List<JustAddedMessages> titles = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                titles.add(new JustAddedMessages(o.getString("activity"), o.getString("ImageUrlHorizontal"),
                        o.getString("ImageUrlVertical"), o.getString("videoUrl"), o.getString("videoUrlSecond"),
                        o.getString("downloadUrlOne"), o.getString("downloadUrlSecond"), o.getString("directOne"),
                        o.getString("directSecond"), o.getString("movieName"), o.getString("imbd"), o.getString("catergory"),
                        o.getString("rating"), o.getString("htmlFile"), o.getString("Industry"), o.getString("latest"),
                        o.getString("latestCatergory"), o.getString("keyName"), o.getString("pathName"),
                        o.getString("driveImageUrlHorizontal"), o.getString("driveImageUrlVertical")));
            }
            // The cache is replaced only after every entry has parsed, so a partial reply never
            // overwrites it. apply() writes in the background.
            preferences.edit().putString(cacheKey, new Gson().toJson(titles)).apply();
            return titles;
        } catch (JSONException | NullPointerException e) {
            try {
                // With no cache, Gson returns null for the null string, so the caller gets null.
                return new Gson().fromJson(preferences.getString(cacheKey, null), new TypeToken<List<JustAddedMessages>>() {
                }.getType());
            } catch (JsonSyntaxException jsonSyntaxException) {
                return null;
            }
        }
    }

    private void showData(List<JustAddedMessages> allTitles, List<JustAddedMessages> newest) {
        // Without the full list nothing is built, and the placeholder list stays on screen.
        if (allTitles == null) {
            return;
        }
        Activity activity = getActivity();
        List<JustAddedMessages> latest = new ArrayList<>();
        List<JustAddedMessages> webSeries = new ArrayList<>();
        List<JustAddedMessages> shortMovies = new ArrayList<>();
        Map<String, List<JustAddedMessages>> categories = new LinkedHashMap<>();
        Map<String, List<JustAddedMessages>> industries = new LinkedHashMap<>();
        for (JustAddedMessages title : allTitles) {
            if (title.getIndustry().equalsIgnoreCase("webSeries")) {
                // a season's entry, not one of its episodes
                if (title.getActivity().equalsIgnoreCase("FALSE")) {
                    webSeries.add(title);
                }
            } else if (title.getIndustry().equalsIgnoreCase("short movie")) {
                shortMovies.add(title);
            } else {
                if (title.getLatestCatergory().equalsIgnoreCase("Latest")) {
                    latest.add(title);
                }
                // LinkedHashMap keeps buckets in the order their key first appears. Example:
                // Action, Drama, Action gives two rows, Action then Drama.
                categories.computeIfAbsent(title.getCatergory(), k -> new ArrayList<>()).add(title);
                industries.computeIfAbsent(title.getIndustry(), k -> new ArrayList<>()).add(title);
            }
        }
        // Safe to call getActivity() here because onPostExecute checked isAdded.
        getActivity().getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE).edit()
                .putString("latestListShow", new Gson().toJson(latest))
                .putString("webSeriesList", new Gson().toJson(webSeries)).apply();

        loadingList.setVisibility(View.GONE);
        if (newest != null && newest.size() > 0) {
            // The pager is set only when there are newest titles. The wrapper repeats them
            // endlessly, and turning starts once pages exist.
            viewPager.setAdapter(new InfinitePagerAdapter(new ViewPagerAdapter(activity, newest, 0)));
            AutoStartScroll();
        }
        // Clearing first keeps a repeated showData from duplicating rows.
        rowsLayout.removeAllViews();
        addRow("Latest", new FullListAdapter(activity, latest, 1), false);
        for (Map.Entry<String, List<JustAddedMessages>> category : categories.entrySet()) {
            addGridRow(category.getKey(), category.getValue(), category.getKey());
        }
        for (Map.Entry<String, List<JustAddedMessages>> industry : industries.entrySet()) {
            addRow(industry.getKey(), new FullListAdapter(activity, industry.getValue(), 1), false);
        }
        // "WebSeriesLatest" is the list name that MoreActivity.belongs matches to every season
        // entry.
        addGridRow("Web Series", webSeries, "WebSeriesLatest");
        addRow("Short Movies", new ShortMovieAdapter(activity, shortMovies, 5), false);
    }

    /** Up to ten titles in a grid; with ten or more the last tile opens the whole list. */
    private void addGridRow(String name, List<JustAddedMessages> titles, String listName) {
        // Example: 14 titles shows the first 10 with the flag set; exactly 10 also sets it; 7
        // shows all seven without it. subList is a view of the bucket, not a copy.
        boolean tenOrMore = titles.size() >= 10;
        addRow(name, new FullListAdapter(getActivity(), tenOrMore ? titles.subList(0, 10) : titles, 0, false, tenOrMore, listName), true);
    }

    private void addRow(String name, RecyclerView.Adapter<?> adapter, boolean grid) {
        // Empty buckets add no row at all.
        if (adapter.getItemCount() == 0) {
            return;
        }
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.home_row, rowsLayout, false);
        ((TextView) row.findViewById(R.id.rowTitle)).setText(name);
        RecyclerView list = row.findViewById(R.id.rowList);
        // Turning off nested scrolling lets vertical swipes on a row scroll the page instead.
        list.setNestedScrollingEnabled(false);
        // Grid rows use three columns; the other rows scroll sideways in a single line.
        list.setLayoutManager(grid ? new GridLayoutManager(getActivity(), 3)
                : new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        rowsLayout.addView(row);
    }
}
