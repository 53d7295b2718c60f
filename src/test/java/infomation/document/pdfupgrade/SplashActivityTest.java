/*
 * Checks two things in Robolectric. First, that the manifest's launcher is SplashActivity, and
 * that creating it stores the shipped settings in the "PDFUpgradeAllValues" preferences and in
 * SplashActivity.mixList, finishes it and opens PlayerActivity titled "PDF Upgrade". Second, how
 * PlayerActivity.validMovieName cleans a name.
 */
package infomation.document.pdfupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherWritesTheSettingsAndOpensTheHome() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match and throws IndexOutOfBoundsException if the
        // manifest declares none for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        // setup() drives create, start and resume, so by the time it returns the settings are
        // written and the next activity is recorded.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        SharedPreferences settings = splash.getSharedPreferences("PDFUpgradeAllValues", 0);
        // The stored backend url must point at this machine.
        assertTrue(settings.getString("urlPath", "").startsWith("http://127.0.0.1:"));
        assertTrue(settings.getString("recent", "").endsWith("/"));
        assertEquals("true", settings.getString("suggestionListShowOrNot", null));
        assertEquals("1", settings.getString("downloadButtonShowOrNot", null));
        assertEquals(SplashActivity.ADMOB_BANNER_ID, SplashActivity.mixList.getAdmobBannerid());
        assertTrue(SplashActivity.mixList.getAdmobInterstitialid().startsWith("ca-app-pub-"));
        assertTrue(splash.isFinishing());
        // A null here, when the splash started nothing, fails the next assertion with a
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());

        // Passing next hands PlayerActivity the same intent, extras included, that the splash
        // started.
        PlayerActivity home = Robolectric.buildActivity(PlayerActivity.class, next).setup().get();
        assertEquals("PDF Upgrade", ((TextView) home.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void validMovieNameDropsWhatAFileNameCannotHold() {
        // The expected values show a colon becoming a gap, runs of blanks collapsing to one space
        // and the ends trimmed; in "A/B?" the '/' becomes a space and the trailing '?' is dropped.
        assertEquals("Iron Man 2", PlayerActivity.validMovieName("  Iron:Man   2 "));
        assertEquals("A B", PlayerActivity.validMovieName("A/B?"));
    }
}
