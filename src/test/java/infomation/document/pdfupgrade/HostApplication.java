package infomation.document.pdfupgrade;

import android.app.Application;

/**
 * The application in Robolectric, the app's host (robolectric.properties). A device creates the
 * content providers of the manifest when the app's process starts; Robolectric creates them only
 * when asked, so this asks for Picasso's, which Picasso.get() needs.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is closed at once, since only the provider's creation is wanted.
        getContentResolver().acquireContentProviderClient(getPackageName() + ".com.squareup.picasso").close();
    }
}
