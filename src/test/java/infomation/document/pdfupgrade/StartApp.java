package infomation.document.pdfupgrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, in Robolectric: the launcher from the manifest, then each screen
 * it opens, with the stubs/ servers up (they stop when it ends). Prints each screen's visible
 * texts and writes target/screen.png of the last one. Run it with the README's start command; it
 * is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Does nothing if the servers are already up in this JVM.
        Servers.up();
        System.out.println("backend at " + Servers.setting("urlPath") + ", Firebase database at " + Servers.setting("recent"));
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        // Only the first launcher is started, and it is named explicitly so that the loop can read
        // intent.getComponent().
        intent.setClassName(packageName, launchers.get(0).activityInfo.name);
        Activity activity = null;
        // Follows each started activity until a screen starts none; activity then holds the last
        // screen.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            Screens.waitFor(() -> false);
            System.out.println("== " + screen.getSimpleName());
            for (String text : Screens.texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // Real pixels come from the NATIVE graphics mode above; the qualifiers fix the screen at
        // 411x891 dp.
        Screens.screenshot(activity, "target/screen.png");
        System.out.println("screenshot: " + new File("target/screen.png").getAbsolutePath());
    }
}
