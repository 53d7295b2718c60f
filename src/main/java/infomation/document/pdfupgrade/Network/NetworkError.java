package infomation.document.pdfupgrade.Network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the user when the device has no connection: checkInternet shows a dialog whose "Retry"
 * button checks again, cancelDailogBox closes it and ondestory lets it go with the screen.
 */
public class NetworkError {
    private AlertDialog dialog;

    public void checkInternet(final Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no connection.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            cancelDailogBox();
            return;
        }
        // One dialog is reused, so repeated checks while offline show the same dialog and do not
        // stack new ones.
        if (dialog == null) {
            // Not cancelable: only Retry or a restored connection closes it.
            dialog = new AlertDialog.Builder(context)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setCancelable(false)
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // the pressed dialog closes itself after this call: check with a new one
                            dialog = null;
                            checkInternet(context);
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    public void cancelDailogBox() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void ondestory(Context context) {
        cancelDailogBox();
        // Dropped so that the next check builds a dialog with that call's context.
        dialog = null;
    }
}
