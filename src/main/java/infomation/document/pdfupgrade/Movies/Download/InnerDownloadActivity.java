/*
 * Shows one title's name and file size and lets the user fetch its files. onCreate reads three
 * intent extras into fields that the click handlers use later. readSize measures the first link on
 * a background thread and posts the result back to the UI thread. Each download button hands one
 * link to the system DownloadManager. The other buttons open the first link in one particular
 * browser app, falling back to that app's store page, or open the system list of downloads.
 */
package infomation.document.pdfupgrade.Movies.Download;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import infomation.document.pdfupgrade.databinding.ActivityInnerDownloadBinding;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The download page of one title: its name, the size of its file, and two download links that
 * the system download manager fetches, or UC Browser.
 */
public class InnerDownloadActivity extends AppCompatActivity {
    private ActivityInnerDownloadBinding binding;
    private String movieName;
    private String downloadUrlFirst;
    private String downloadUrlSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInnerDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra leaves its field null; readSize and download catch the exceptions that a
        // null link raises.
        movieName = getIntent().getStringExtra("movieName");
        downloadUrlFirst = getIntent().getStringExtra("downloadUrlFirst");
        downloadUrlSecond = getIntent().getStringExtra("downloadUrlSecond");
        binding.movieName.setText(movieName);
        // Only the first link is measured; the size line does not change when the second server is
        // used.
        readSize(downloadUrlFirst);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(downloadUrlFirst);
            }
        });
        binding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(downloadUrlSecond);
            }
        });
        binding.ucBrowserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // setPackage limits the intent to that one app. If it is not installed,
                    // startActivity throws ActivityNotFoundException and the catch opens the app's
                    // store listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrlFirst)).setPackage("com.UCMobile.intl"));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.UCMobile.intl")));
                }
            }
        });
        binding.downloadManagerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                } catch (ActivityNotFoundException e) {
                    // A device with no screen for viewing downloads just logs the error; the user
                    // gets no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /** Asks the server for the file's length; the size bar shows while it answers. */
    private void readSize(final String url) {
        // The bar is shown before the thread starts and hidden only in the UI-thread callback, so
        // it stays until the request ends, whether it succeeds or fails.
        binding.sizeProgressBar.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long length = -1;
                try {
                    // Network calls must run off the main thread. A HEAD request returns only the
                    // headers, so the file itself is not fetched.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    // The two 5000 ms timeouts limit how long the bar can spin; a timeout ends in
                    // the catch and shows N/A.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    // the length of an error reply is not the file's
                    length = connection.getResponseCode() / 100 == 2 ? connection.getContentLengthLong() : -1;
                    connection.disconnect();
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }
                // getContentLengthLong gives -1 when the header is absent, which also shows N/A.
                // Example: 157286400 bytes / 1048576 = "150.0 MB". Locale.US keeps the decimal
                // point a dot.
                final String size = length < 0 ? "N/A"
                        : String.format(Locale.US, "%.1f MB", length / (1024.0 * 1024.0));
                // Views may only be changed on the UI thread, so the result is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.movieSize.setText("Size : " + size);
                        binding.sizeProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Queues the file with the system DownloadManager, titled with the movie name, with a
     * notification that stays after completion. Uri.parse(null) throws NullPointerException, and
     * Request rejects any URI that is not http or https with IllegalArgumentException; both end in
     * the toast.
     */
    private void download(String url) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(movieName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(this, "Download Started", Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException | NullPointerException e) {
            Toast.makeText(this, "This link can't be downloaded, try the other server", Toast.LENGTH_LONG).show();
        }
    }
}
