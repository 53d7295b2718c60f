/*
 * Tests of NetworkError's internet check on a PlayerActivity. While connected it shows no dialog.
 * With the shadowed ConnectivityManager reporting no active network, checkInternet shows a dialog,
 * Retry replaces it with a new one while still offline, cancelDailogBox closes that one, and
 * ondestory closes the dialog that a later check opened.
 */
package infomation.document.pdfupgrade.Network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import infomation.document.pdfupgrade.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    @Test
    public void noDialogWhileConnected() {
        Activity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        new NetworkError().checkInternet(activity);
        // getLatestAlertDialog is null because no dialog was shown during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineShowsADialogThatRetriesAndCloses() {
        Activity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the manager report no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        NetworkError networkError = new NetworkError();

        networkError.checkInternet(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // still offline: Retry leaves a dialog up
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that Retry posted, which checks again and, still offline, shows
        // another dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The new dialog must be a different object from the first one.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        networkError.cancelDailogBox();
        assertFalse(again.isShowing());
        networkError.checkInternet(activity);
        // A fresh check opens a dialog again, and ondestory must close it.
        networkError.ondestory(activity);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
