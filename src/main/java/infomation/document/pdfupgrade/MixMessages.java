/*
 * Immutable holder of five id strings. The constructor stores them as given, with no checks, so
 * any of them may be null, and each getter returns its field unchanged. Instances are built once
 * from settings and then only read, so they can be passed between screens without copying.
 */
package infomation.document.pdfupgrade;

/**
 * The AdMob ad unit ids that SplashActivity reads from the settings and the detail screens copy
 * into the preferences.
 */
public class MixMessages {
    private final String admobInterstitialid;
    private final String admobVideoid;
    private final String admobAppodealid;
    private final String admobBannerid;
    private final String admobNativeid;

    public MixMessages(String admobInterstitialid, String admobVideoid, String admobAppodealid,
            String admobBannerid, String admobNativeid) {
        this.admobInterstitialid = admobInterstitialid;
        this.admobVideoid = admobVideoid;
        this.admobAppodealid = admobAppodealid;
        this.admobBannerid = admobBannerid;
        this.admobNativeid = admobNativeid;
    }

    public String getAdmobInterstitialid() {
        return admobInterstitialid;
    }

    public String getAdmobVideoid() {
        return admobVideoid;
    }

    public String getAdmobAppodealid() {
        return admobAppodealid;
    }

    public String getAdmobBannerid() {
        return admobBannerid;
    }

    public String getAdmobNativeid() {
        return admobNativeid;
    }
}
