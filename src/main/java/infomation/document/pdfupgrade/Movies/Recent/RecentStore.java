package infomation.document.pdfupgrade.Movies.Recent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the players played in the "recentAllList" preference, the list that
 * WatchLaterActivity shows: the title as the player was started with it, and how far it got.
 */
public class RecentStore {

    /**
     * Adds the title that started this player, replacing an older entry for the same htmlFile.
     * A title started without a series key gets "FALSE", the key of titles that no series holds.
     * The times are in milliseconds.
     */
    public static void save(Activity player, long totalTime, long currentTime) {
        Bundle extras = player.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // "latest" wins. For a title started without it, the "episode" extra is stored in its
        // place. The extra names, capitals included, must match the ones the starting screens put.
        String latest = extras.getString("latest", extras.getString("episode"));
        JustAddedMessages played = new JustAddedMessages(extras.getString("activity"),
                extras.getString("imageHorizontalPoster"), extras.getString("imageVericalPoster"),
                extras.getString("url"), extras.getString("urlSecond"), extras.getString("downloadUrlFirst"),
                extras.getString("downloadUrlSecond"), extras.getString("directLinkFirst"),
                extras.getString("directLinkSecond"), extras.getString("movieName"), extras.getString("imbd"),
                extras.getString("Catergory"), extras.getString("rating"), extras.getString("htmlFile"),
                extras.getString("Industry"), latest, extras.getString("latestCatergory"), extras.getString("key", "FALSE"),
                extras.getString("path"), extras.getString("driveImageHorizontalPoster"),
                extras.getString("driveImageVerticalPoster"));
        // Negative values, such as -1 from an unprepared VideoView, are stored as "0".
        played.setTotalTime(Long.toString(Math.max(totalTime, 0)));
        played.setCurrentTime(Long.toString(Math.max(currentTime, 0)));

        SharedPreferences preferences = player.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        Type type = new TypeToken<List<JustAddedMessages>>() {
        }.getType();
        List<JustAddedMessages> recentList = null;
        // A missing preference gives null here. Unreadable JSON also starts a fresh list, so the
        // old entries are dropped.
        try {
            recentList = new Gson().fromJson(preferences.getString("recentAllList", null), type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (recentList == null) {
            recentList = new ArrayList<>();
        }
        // Walks backwards so that a removal does not skip the entry after it. htmlFile is compared
        // without case, and two null htmlFiles count as the same title.
        for (int i = recentList.size() - 1; i >= 0; i--) {
            String htmlFile = recentList.get(i).getHtmlFile();
            if (htmlFile == null ? played.getHtmlFile() == null : htmlFile.equalsIgnoreCase(played.getHtmlFile())) {
                recentList.remove(i);
            }
        }
        // The newest entry is always last.
        recentList.add(played);
        preferences.edit().putString("recentAllList", new Gson().toJson(recentList)).apply();
    }
}
