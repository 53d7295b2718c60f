/*
 * Shows the stored recent-video list in a two-column grid through RecentListAdapter. The list
 * comes from JSON kept in SharedPreferences under "recentAllList". onStart reloads it each time
 * the screen becomes visible, and a swipe reloads it after a two-second delay. Back always goes to
 * RecentActivity and finishes this screen.
 */
package infomation.document.pdfupgrade.Movies.Recent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Network.NetworkError;
import infomation.document.pdfupgrade.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WatchLaterActivity extends AppCompatActivity {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new RecentListAdapter on each load that finds at least one entry.
     */
    private RecyclerView.Adapter adapter;
    private RelativeLayout scrollUpImage;
    /**
     * Its checkInternet runs in onStart, cancelDailogBox in onPause and ondestory in onStop.
     */
    private final NetworkError internetCheck = new NetworkError();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_later);
        RelativeLayout backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, so entries fill the grid in pairs from left to right.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 20 off-screen rows ready, so scrolling back to them does not rebind.
        recyclerView.setItemViewCacheSize(20);
        scrollUpImage = findViewById(R.id.scrollUpImage);
        scrollUpImage.setVisibility(View.GONE);
        scrollUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollUpImage.setVisibility(View.GONE);
                // The smooth scroll is followed at once by scrollToPosition, so the list jumps
                // straight to row 0.
                recyclerView.smoothScrollToPosition(0);
                recyclerView.scrollToPosition(0);
            }
        });

        refreshLayout = findViewById(R.id.refreshList);
        refreshLayout.setColorScheme(R.color.holo_light_primary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRecentListData();
                        refreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        internetCheck.checkInternet(this);
        // Reloading here picks up entries saved while another screen was in front, such as a
        // player opened from this list.
        getRecentListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    protected void onPause() {
        super.onPause();
        internetCheck.cancelDailogBox();

    }

    @Override
    public void onBackPressed() {
        // Starts RecentActivity explicitly instead of popping the back stack, then finishes this
        // screen.
        startActivity(new Intent(this, RecentActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    protected void onStop() {
        internetCheck.ondestory(this);
        try {
            super.onStop();
        } catch (IllegalArgumentException e) {
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
    }

    private void getRecentListData() {
        // Stays empty when the key is missing or the JSON cannot be parsed.
        List<JustAddedMessages> justAddedRecentList = new ArrayList<>();
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString("recentAllList", null);
            Type type = new TypeToken<List<JustAddedMessages>>() {
            }.getType();
            if (json != null) {
                try {
                    justAddedRecentList = gson.fromJson(json, type);
                } catch (NullPointerException | IllegalArgumentException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        } catch (NullPointerException | NoSuchMethodError error) {
            error.printStackTrace();
        }

        // Gson returns null when the stored JSON is the literal null, so this keeps the size check
        // from throwing.
        if (justAddedRecentList == null) {
            justAddedRecentList = new ArrayList<>();
        }
        // An empty list sets no new adapter, so any list already on screen stays as it is.
        if (justAddedRecentList.size() > 0) {
            // drop later entries that point at the same html file
            for (int i = 0; i < justAddedRecentList.size(); i++) {
                JustAddedMessages main = justAddedRecentList.get(i);
                for (int j = i + 1; j < justAddedRecentList.size(); j++) {
                    JustAddedMessages other = justAddedRecentList.get(j);
                    if (main.getHtmlFile().equalsIgnoreCase(other.getHtmlFile())) {
                        justAddedRecentList.remove(j);
                        // remove shifts later entries left, so j steps back to check the entry
                        // that moved into slot j. Example: [a, b, a, a, c] becomes [a, b, c].
                        j--;
                    }
                }
            }
            // newest entries first
            List<JustAddedMessages> finalListt = new ArrayList<>();
            // Example: after deduplication [a, b, c] is shown as c, b, a, so the last entry in the
            // stored JSON appears first.
            for (int i = justAddedRecentList.size() - 1; i >= 0; i--) {
                finalListt.add(justAddedRecentList.get(i));
            }
            adapter = new RecentListAdapter(WatchLaterActivity.this, finalListt);
            recyclerView.setAdapter(adapter);
        }
    }
}
