/*
 * Drives the download screen against a local HTTP server on a free loopback port, reached as a
 * user would: through the detail screen's download icon. The server answers every path with
 * headers only, a 200 with a Content-Length of 3145728, or a 404 with 50 when the path contains
 * "missing". This lets the test check that the size line follows a successful reply and falls back
 * to N/A on an error. The size helper polls the main looper until the size text appears. The
 * server is stopped in finally, so a failed assertion does not leave its port bound.
 */
package infomation.document.pdfupgrade.Movies.Download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.Screens;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerDownloadActivityTest {

    @Test
    public void showsTheFileSizeAndHandsTheFirstLinkToTheDownloadManager() throws Exception {
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            boolean missing = exchange.getRequestURI().getPath().contains("missing");
            exchange.getResponseHeaders().set("Content-Length", missing ? "50" : "3145728");
            // A body length of -1 sends no body at all, so only the Content-Length header carries
            // the size.
            exchange.sendResponseHeaders(missing ? 404 : 200, -1);
            exchange.close();
        });
        files.start();
        String first = "http://127.0.0.1:" + files.getAddress().getPort() + "/files/alpha.mp4";
        try {
            // a title whose first download link is that file, opened from the home
            Intent title = Screens.rowIntent(Screens.home(), "sky-fighters.html").putExtra("downloadUrlFirst", first);
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, title).setup().get();
            detail.findViewById(R.id.downloadIcon).performClick();
            Intent intent = shadowOf(detail).getNextStartedActivity();
            InnerDownloadActivity activity = Robolectric.buildActivity(InnerDownloadActivity.class, intent).setup().get();
            assertEquals("Sky Fighters", ((TextView) activity.findViewById(R.id.movieName)).getText().toString());
            // 3145728 bytes is 3 × 1024 × 1024, which the screen shows as "3.0 MB" with the size
            // bar hidden again.
            assertEquals("Size : 3.0 MB", size(activity));
            assertEquals(View.GONE, activity.findViewById(R.id.sizeProgressBar).getVisibility());
            // the length of an error reply is not the file's
            Intent missing = new Intent(intent).putExtra("downloadUrlFirst", first.replace("alpha", "missing"));
            assertEquals("Size : N/A", size(Robolectric.buildActivity(InnerDownloadActivity.class, missing).setup().get()));

            // Server 1 hands the first link to the system DownloadManager, whose shadow records
            // exactly one request with that URI.
            activity.findViewById(R.id.button1).performClick();
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(manager).getRequestCount());
            assertEquals(first, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        } finally {
            files.stop(0);
        }
    }

    /** The size line, once the server has answered; the size bar shows until then. */
    private static String size(InnerDownloadActivity activity) throws InterruptedException {
        TextView size = activity.findViewById(R.id.movieSize);
        // The reply arrives asynchronously, so the loop sleeps and then idles the main looper to
        // run whatever was posted. The ten-second deadline bounds the wait, and the size bar must
        // stay visible for as long as the text is empty.
        long end = System.currentTimeMillis() + 10000;
        while (size.getText().length() == 0 && System.currentTimeMillis() < end) {
            assertEquals(View.VISIBLE, activity.findViewById(R.id.sizeProgressBar).getVisibility());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return size.getText().toString();
    }
}
