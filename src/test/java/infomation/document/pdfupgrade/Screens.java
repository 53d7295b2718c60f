package infomation.document.pdfupgrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import infomation.document.pdfupgrade.Adapter.MoreListAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the tests do as a user would: wait for a screen, read it, tap a row. */
public final class Screens {

    /** The launcher, then the home it opens, with its rows loaded from the stubs/ backend. */
    public static PlayerActivity home() throws Exception {
        // The stub servers must be up before any screen is built, since the home loads its rows
        // from them.
        Servers.up();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The home is built from the splash's intent, so it gets the extras the splash sends.
        PlayerActivity home = Robolectric.buildActivity(PlayerActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewGroup rows = home.findViewById(R.id.rowsLayout);
        // A home with no rows after ten seconds fails here instead of in a later, less clear
        // check.
        if (!waitFor(() -> rows.getChildCount() > 0)) {
            throw new AssertionError("the home shows no rows");
        }
        // Intents started while loading are dropped, so a test's getNextStartedActivity returns
        // what its own tap started.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds, for
     * ten seconds at most.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each turn moves the looper clock 50 ms and sleeps 50 ms of real time, so posted delays
        // and background threads both progress; a condition that holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The visible texts of a view and its children, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels never take a place in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lays a list out on a phone-sized area, so that its rows exist. */
    public static <T extends View> T layOut(T list) {
        // Exactly 1080 px wide and at most 4000 px high, so rows beyond that height are not
        // created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // At least 1 px high, since a list of zero height would lay out no rows.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list;
    }

    /** The home's row under a title, laid out. */
    public static RecyclerView row(PlayerActivity home, String title) {
        ViewGroup rows = home.findViewById(R.id.rowsLayout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.rowTitle)).getText().toString().equals(title)) {
                return layOut(rows.getChildAt(i).findViewById(R.id.rowList));
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Shows the adapter in a list on the host screen, taps the view of a row, and gives the screen it starts. */
    public static Intent tap(Activity host, RecyclerView.Adapter<?> adapter, int position, int viewId) {
        // The row at the position exists only because show() laid the list out.
        show(host, adapter).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Shows the adapter in a list on the host screen, laid out. */
    public static RecyclerView show(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Adding it to the content attaches the list to the host's window, as a list of the app
        // would be.
        host.addContentView(list, new ViewGroup.LayoutParams(1080, 4000));
        return layOut(list);
    }

    /** The intent that a suggestion row of the app, on the host screen, sends for a title of the backend's data file. */
    public static Intent rowIntent(Activity host, String htmlFile) throws IOException {
        // The record is the adapter's only row, so position 0 is it.
        return tap(host, new MoreListAdapter(host, Collections.singletonList(record(htmlFile)), 4), 0, R.id.imageClick);
    }

    /** The home pager's page at a position, brought to the front. */
    public static View page(PlayerActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Without animation the move is immediate; idling runs the page creation it posts.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pager children are not in position order; the front page is the one whose left edge
            // equals the pager's scroll.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** A title of the backend's data file, by its htmlFile. */
    public static JustAddedMessages record(String htmlFile) throws IOException {
        return record(data(htmlFile));
    }

    /** A title of the backend's data file, by its htmlFile, as the backend sends it. */
    public static JsonObject data(String htmlFile) throws IOException {
        // The path is relative to the working directory, and the file is read again on every call.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(new File("stubs/backend-data.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement element : data.getAsJsonArray("movieList")) {
            if (element.getAsJsonObject().get("htmlFile").getAsString().equals(htmlFile)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(htmlFile);
    }

    /** A title that the backend sends, as the app reads it. */
    public static JustAddedMessages record(JsonObject r) {
        // Keys are in the order of the JustAddedMessages constructor; a key missing from the
        // record makes get() return null and the next line throw.
        String[] keys = {"activity", "ImageUrlHorizontal", "ImageUrlVertical", "videoUrl", "videoUrlSecond",
                "downloadUrlOne", "downloadUrlSecond", "directOne", "directSecond", "movieName", "imbd", "catergory",
                "rating", "htmlFile", "Industry", "latest", "latestCatergory", "keyName", "pathName",
                "driveImageUrlHorizontal", "driveImageUrlVertical"};
        String[] v = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            v[i] = r.get(keys[i]).getAsString();
        }
        return new JustAddedMessages(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20]);
    }

    /**
     * Taps a view of a list's row as the list's data changes, before the list is laid out again:
     * the row has no position then.
     */
    public static void tapWhileChanging(RecyclerView list, int position, int viewId) {
        // The view is taken before the change; after notifyDataSetChanged and before the next
        // layout its holder has no adapter position.
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        list.getAdapter().notifyDataSetChanged();
        view.performClick();
    }

    /** Writes a picture of the screen. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
