package infomation.document.pdfupgrade;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: writes the settings that ship with the app (res/values/settings.xml) into the
 * preferences, keeps the AdMob ids for the detail screens, then opens the home.
 */
public class SplashActivity extends AppCompatActivity {
    public static MixMessages mixList;
    public static String ADMOB_BANNER_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences.Editor editor = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE).edit();
        for (String setting : getResources().getStringArray(R.array.settings)) {
            // Each entry is "name=value", split at the first '=', so a value may itself hold '='.
            // Every entry must hold an '='.
            int equals = setting.indexOf('=');
            editor.putString(setting.substring(0, equals), setting.substring(equals + 1));
        }
        // Written on every launch, so these keys always return to the shipped values.
        editor.apply();
        String[] admobIds = getResources().getStringArray(R.array.admobIds);
        // The array needs at least five ids, in the order that MixMessages takes them.
        mixList = new MixMessages(admobIds[0], admobIds[1], admobIds[2], admobIds[3], admobIds[4]);
        ADMOB_BANNER_ID = mixList.getAdmobBannerid();
        startActivity(new Intent(this, PlayerActivity.class));
        // Finished so that back from the home leaves the app instead of returning here.
        finish();
    }
}
