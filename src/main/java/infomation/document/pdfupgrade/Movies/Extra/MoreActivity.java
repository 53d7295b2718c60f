/*
 * Filters the cached full title list down to one named list and shows it. onCreate builds a
 * heading from the name, then sets up the list and grid switches, a scroll-to-top button and
 * pull-to-refresh, all acting on one RecyclerView. showList reads the JSON that
 * MovieFragment.fetchTitles cached, keeps each title that belongs accepts, and hands the result to
 * a new MoreListAdapter. A refresh only re-reads that cache; it makes no network request, so it
 * shows new data only once the home screen has fetched again.
 */
package infomation.document.pdfupgrade.Movies.Extra;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Adapter.MoreListAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.databinding.ActivityMoreBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every title of one list of the home, by the "name" extra that the home's "more" tile sends: a
 * category ("action"), an industry ("hollywood"), a list ("latestList") or the web series of a
 * category ("webSeriesAction"). The titles come from the cached full list.
 */
public class MoreActivity extends AppCompatActivity {
    private ActivityMoreBinding binding;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The name must be present and non-empty: a missing extra throws at replaceAll and an
        // empty one throws at charAt(0).
        name = getIntent().getStringExtra("name");
        // Example: "latestHDPrintList" loses its trailing "List" and becomes "latest HDPrint",
        // then "Latest HDPrint". "webSeriesAction" becomes "Web Series Action". Only a lowercase
        // letter followed by an uppercase one gets a space.
        String title = name.replaceAll("List$", "").replaceAll("([a-z])([A-Z])", "$1 $2");
        binding.title.setText(Character.toUpperCase(title.charAt(0)) + title.substring(1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.gridViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the layout manager changes; the adapter and its items stay, laid out in two
                // columns.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(MoreActivity.this, 2));
            }
        });
        binding.listViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(MoreActivity.this));
            }
        });
        // Hidden at first because a fresh list starts at its top.
        binding.scrollUpImage.setVisibility(View.GONE);
        binding.scrollUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.scrollToPosition(0);
                binding.scrollUpImage.setVisibility(View.GONE);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true while content above is out of sight, so the
                // button shows only once the list has moved down from its top.
                binding.scrollUpImage.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // showList runs synchronously, so the spinner can be cleared right after it
                // returns.
                showList();
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        showList();
    }

    private void showList() {
        List<JustAddedMessages> titles = new ArrayList<>();
        try {
            // With no cache, getString returns null and Gson returns null for null input, which
            // the check below handles. Broken JSON is caught. In both cases an empty list is
            // shown.
            List<JustAddedMessages> all = new Gson().fromJson(getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE)
                    .getString("AllListMovieData", null), new TypeToken<List<JustAddedMessages>>() {
            }.getType());
            if (all != null) {
                for (JustAddedMessages title : all) {
                    if (belongs(title, name)) {
                        titles.add(title);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        binding.recyclerView.setAdapter(new MoreListAdapter(this, titles, 0));
        // The loading bar is hidden even when no title matched.
        binding.loadingBar.setVisibility(View.GONE);
    }

    /** Whether a title is of the list that the home's "more" tile names. */
    static boolean belongs(JustAddedMessages title, String name) {
        // Constants are the receivers of every equalsIgnoreCase here, so null fields on a title
        // simply fail to match.
        boolean webSeries = "webSeries".equalsIgnoreCase(title.getIndustry());
        // The prefix test ignores case, but the substring below assumes the prefix is exactly nine
        // characters long. The switch on what follows is case-sensitive.
        if (name.toLowerCase().startsWith("webseries")) {
            // the web series lists hold the seasons' entries, not their episodes
            if (!webSeries || !"FALSE".equalsIgnoreCase(title.getActivity())) {
                return false;
            }
            // Example: "webSeriesAction" gives "Action", which falls to default and matches
            // category "action" in any case. "WebSeriesLatest", sent by the home's web series row,
            // gives "Latest" and accepts every season entry. "webSeriesHot" keeps the "Adult"
            // category.
            String kind = name.substring("webSeries".length());
            switch (kind) {
                case "Latest":
                    return true;
                case "popular":
                    return "popular".equalsIgnoreCase(title.getLatestCatergory());
                case "Hot":
                    return "Adult".equalsIgnoreCase(title.getCatergory());
                default:
                    return kind.equalsIgnoreCase(title.getCatergory());
            }
        }
        // Web series entries belong only to the webSeries lists above, never to a category or
        // industry list.
        if (webSeries) {
            return false;
        }
        // List names map to latestCatergory values. "NewPrintList" is the one whose value differs
        // from its name: it matches "justAddedNewList".
        switch (name) {
            case "latestList":
                return "Latest".equalsIgnoreCase(title.getLatestCatergory());
            case "popularList":
                return "popular".equalsIgnoreCase(title.getLatestCatergory());
            case "latestHDPrintList":
                return "latestHDPrint".equalsIgnoreCase(title.getLatestCatergory());
            case "allHDPrintList":
                return "allHDPrint".equalsIgnoreCase(title.getLatestCatergory());
            case "NewPrintList":
                return "justAddedNewList".equalsIgnoreCase(title.getLatestCatergory());
            // Industry names match the title's industry directly; anything not listed is treated
            // as a category name.
            case "hollywood":
            case "hollywoodEnglish":
            case "punjabi":
            case "south":
                return name.equalsIgnoreCase(title.getIndustry());
            case "animation":
                // Each of these two lists accepts two spellings of its category.
                return "Animated".equalsIgnoreCase(title.getCatergory()) || "Animation".equalsIgnoreCase(title.getCatergory());
            case "fantasy":
                return "Fantasy".equalsIgnoreCase(title.getCatergory()) || "Fantacy".equalsIgnoreCase(title.getCatergory());
            default:
                return name.equalsIgnoreCase(title.getCatergory());
        }
    }
}
