/*
 * Shows the detail page for one movie. It reads the movie's fields from the launching Intent,
 * fills the header text and posters, and when the "databaseUseOrNot" preference is "true" it asks
 * a server script for fresher values that overwrite those fields. Preference flags in
 * "PDFUpgradeAllValues" decide what sits under the header: a recommendation list built from cached
 * JSON lists (with network fallbacks), a self-scrolling ad pager, or a native ad. Taps reach one
 * onClick switch, which opens player, download, trailer or share flows and sends the current field
 * values as extras. The fields are shared state between the Intent read, the server refresh and
 * every outgoing Intent, so an Intent built before a refresh finishes carries the older values.
 */
package infomation.document.pdfupgrade.Movies.Movie.Home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import infomation.document.pdfupgrade.Adapter.AdlayoutPageAdapter;
import infomation.document.pdfupgrade.Adapter.MoreListAdapter;
import infomation.document.pdfupgrade.Adapter.ShortListAdapter;
import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.Movies.Download.InnerDownloadActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfinitePagerAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfiniteViewPager;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.TrailerPlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.Network.NetworkError;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.SplashActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every button registered in onCreate is handled by the
 * single onClick switch keyed on view id, rather than by separate listener objects.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout backButton;

    private RoundRectCornerImageView verticalImageView;

    private AppBarLayout appBarLayout;
    private NestedScrollView nestedScrollView;
    /**
     * These labels are written once, in setPDFUpgradeAllValues, from the Intent values. A later
     * server refresh changes the fields but does not rewrite these labels.
     */
    private TextView movieNameText, printNameText, languageNameText, catergoryNameText, imbdNameText, IndustryNameText;
    private TextView upperPartText;
    private RecyclerView partsRecyclerView, recyclerView;
    private TextView partText;
    private TextView loadDataText;
    private TableRow partsTextRow;
    /**
     * playButton and backButton are hidden while playerServerLayout is shown and made visible
     * again whenever it is hidden, so at most one of the two states is on screen at a time.
     */
    private RelativeLayout playButton, scrollUpImage;
    private RelativeLayout playerServerLayout;
    /**
     * Like and save each use two overlapping icons. Exactly one icon of a pair is visible, and
     * which one it is holds the state: a visible grey icon means not liked or not saved.
     */
    private ImageView NewPrintImage, likeGrey, likeBlue, saveGrey, saveBlue, downloadButton;
    private ImageView blurImageView;
    /**
     * These strings start from Intent extras and can be replaced by a server reply in
     * UpdateVideoUrlFromSearchActivity. Several checks treat the text "FALSE" (any case) as "no
     * value", separately from the empty string used when an extra is missing.
     */
    private String catergory, videoUrl, videoUrlSecond, htmlFile, imbdRating, movieName, horizontalImage, verticalImage, rating, Industry;
    /**
     * Poster URLs that Glide tries first. If Glide fails, Picasso loads horizontalImage or
     * verticalImage into the same view.
     */
    private String driveHorizontalImage, driveVerticalImage;
    /**
     * Dialog shown while a short share link is built. sendInvitation or the failure branch of
     * ShortLink cancels it.
     */
    private ProgressDialog progressBar;
    private ProgressBar videoUrlProgressBar, partsProgressBar;
    private LinearLayout videoPlayLayout;
    /**
     * partsDataTimer makes the parts request again after 3 s without a reply. videoUrlTimer shows
     * the play controls after 3 s even if the server has not answered. loadDataTimer stops the
     * pull-to-refresh spinner after 10 s.
     */
    private CountDownTimer partsDataTimer, videoUrlTimer, loadDataTimer;
    /**
     * productList is the source list for recommendations and is read by checkCatergory and
     * checkIndustry. catergoryList holds the matches. randomList is the sample that is shown and
     * also saved to preferences.
     */
    private List<JustAddedMessages> productList, catergoryList, randomList;
    /**
     * Hidden when getRandomList finishes, and also in both ad branches of onCreate.
     */
    private RelativeLayout loadBarLayout;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout trailerButton;
    /**
     * Sent on to player and download screens. directLinkFirst is also shown as the language label,
     * and directLinkSecond is used as the trailer URL.
     */
    private String downloadUrlFirst, downloadUrlSecond, directLinkFirst, directLinkSecond;
    /**
     * Selects the player in playVideo: "1" opens VideoPlayer, "2" opens Youtube, any other
     * non-empty value opens DrivePlayer. "2" also hides the download icon.
     */
    private String activity;
    /**
     * Both checkVideoSaveAlreadyORNot and saveVideotoDatabase assign refListener, so it holds
     * whichever listener was registered last. refDeleteListener belongs only to
     * deleteVideoToDatabase.
     */
    private ValueEventListener refListener, refDeleteListener;
    /**
     * Static, so it counts across every DetailActivity instance in the process. adCountLogic
     * resets it on reaching 3 and loads a Facebook interstitial.
     */
    public static int AdCounter = 0;
    /**
     * key groups the parts of one title and path is that part's number as text. Both default to
     * "FALSE" when the Intent lacks them, and a server reply may replace them.
     */
    private String key, path;
    private InfiniteViewPager viewPager;
    /**
     * The adapter currently in the ad pager. The auto-scroll runnable reads its count to know when
     * to wrap back to page 0.
     */
    private PagerAdapter pageAdapter;
    /**
     * Static, so a new instance opens the ad pager at the page the previous one last selected.
     */
    private static int imagePosition;
    private Runnable runnable;
    /**
     * A new Handler and Runnable are created on each AutoStartScroll, and AutoStopScroll removes
     * the pending posts from the current handler.
     */
    private Handler handler;
    /**
     * Connectivity check started in onStart. Its dialog is dismissed in onPause and it is released
     * in onStop.
     */
    private final infomation.document.pdfupgrade.Network.NetworkError internetCheck = new NetworkError();
    /**
     * Set from the "backFlag" extra. The value 5 sends Back to PlayerActivity instead of the
     * previous screen, and the value is also passed to MoreListAdapter.
     */
    private int backFlag = 0;
    /**
     * Set by a download tap and cleared in onStart. When it is true, closing the AdMob
     * interstitial opens InnerDownloadActivity.
     */
    private boolean downloadActivityFlag = false;
    /**
     * Lets one full collapse of the app bar go by without showing the scroll-up button after that
     * button was tapped. See the offset listener in onCreate.
     */
    private boolean scrollImageView = true;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;
    /**
     * The AdMob interstitial is created either in onCreate, from a stored unit id, or in
     * getMysqlAdmobId. The Facebook interstitial above only gets its listener in FirstadManage.
     */
    private InterstitialAd FirstInterstitialAd;

    /**
     * Builds the screen in a fixed order. Views are bound and listeners attached, the Intent
     * values are read into fields, the saved state is checked in the online playlist, the lower
     * area (suggestions or ads) is chosen from preferences, and the interstitial ads are set up
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses the moveInformation style.
        setTheme(R.style.moveInformation);
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before setContentView, so the title bar is
        // removed here, before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            setContentView(R.layout.activity_detail);
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        }

        // The play area starts in a loading state, with the spinner shown and the server buttons
        // hidden. A server reply, videoUrlTimer, or the non-database branch in onClick swaps the
        // two.
        try {
            videoUrlProgressBar = findViewById(R.id.videoUrlProgressBar);
            videoUrlProgressBar.setVisibility(View.VISIBLE);
            // The MULTIPLY filter tints the indeterminate spinner with the white_light colour.
            videoUrlProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white_light), PorterDuff.Mode.MULTIPLY);
            videoPlayLayout = findViewById(R.id.videoPlayLayout);
            videoPlayLayout.setVisibility(View.GONE);
            loadBarLayout = findViewById(R.id.loadingBarLayout);
            loadBarLayout.setVisibility(View.GONE);
            refreshLayout = findViewById(R.id.refreshPage);
            loadDataText = findViewById(R.id.dataLoadText);
            loadDataText.setVisibility(View.GONE);
            blurImageView = findViewById(R.id.BlurImageView);
            playButton = findViewById(R.id.playLayout);
            likeGrey = findViewById(R.id.likegrey);
            likeBlue = findViewById(R.id.likeblue);
            saveGrey = findViewById(R.id.savegrey);
            saveBlue = findViewById(R.id.saveblue);
            ImageView shareButton = findViewById(R.id.shareButton);
            RelativeLayout likeLayout = findViewById(R.id.likelayout);
            LinearLayout shareLayout = findViewById(R.id.shareLayout);
            appBarLayout = findViewById(R.id.appBarLayout);
            backButton = findViewById(R.id.crossButton);
            downloadButton = findViewById(R.id.downloadIcon);
            verticalImageView = findViewById(R.id.verticalPoster);
            partText = findViewById(R.id.partText);
            partText.setVisibility(View.GONE);
            partsProgressBar = findViewById(R.id.partsProgressBar);
            partsProgressBar.setVisibility(View.VISIBLE);
            trailerButton = findViewById(R.id.trailerButton);
            trailerButton.setVisibility(View.GONE);
            LinearLayout downloadLayout = findViewById(R.id.downloadLayout);
            partsTextRow = findViewById(R.id.row7);
            partsTextRow.setVisibility(View.GONE);
            upperPartText = findViewById(R.id.partTxt);

            partsRecyclerView = findViewById(R.id.partsRecyclerView);
            partsRecyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off so that the outer NestedScrollView owns vertical
            // scrolling. The parts list only scrolls sideways.
            partsRecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager partRecyclerManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            partsRecyclerView.setLayoutManager(partRecyclerManager);
            partRecyclerManager.setAutoMeasureEnabled(false);
            partRecyclerManager.setSmoothScrollbarEnabled(true);

            NewPrintImage = findViewById(R.id.newImage);
            movieNameText = findViewById(R.id.nameText);
            printNameText = findViewById(R.id.printText);
            languageNameText = findViewById(R.id.languageText);
            IndustryNameText = findViewById(R.id.IndustryText);
            catergoryNameText = findViewById(R.id.catergoryText);
            imbdNameText = findViewById(R.id.ratingText);
            // Both pairs start in the "not set" state. checkVideoSaveAlreadyORNot may switch the
            // save pair to blue once the playlist snapshot arrives.
            likeGrey.setVisibility(View.VISIBLE);
            likeBlue.setVisibility(View.GONE);
            saveGrey.setVisibility(View.VISIBLE);
            saveBlue.setVisibility(View.GONE);

            // All these views share this activity as listener, so onClick tells them apart by view
            // id. Adding a button here needs a matching case there.
            downloadButton.setOnClickListener(this);
            playButton.setOnClickListener(this);
            likeGrey.setOnClickListener(this);
            likeBlue.setOnClickListener(this);
            saveGrey.setOnClickListener(this);
            saveBlue.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            likeLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
            blurImageView.setOnClickListener(this);
            trailerButton.setOnClickListener(this);

        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        CoordinatorLayout relativeLayout = findViewById(R.id.firstRootLayout);

        // Touching empty space on the root closes the server panel and brings back the back and
        // play buttons. Returning true consumes the touch, so the root does not pass it on.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // This pager holds the ad images shown by showImageAdapter. Page margin and padding are 5
        // px each, not dp.
        viewPager = findViewById(R.id.viewPager);
        viewPager.setClipToPadding(true);
        viewPager.setPageMargin(5);
        viewPager.setPadding(5, 0, 5, 0);
        viewPager.setScrollDurationFactor(3);

        // The touch listeners above read playerServerLayout only when a touch happens, so
        // assigning the field here, after they are attached, is in time.
        playerServerLayout = findViewById(R.id.playerServerLayout);
        playerServerLayout.setVisibility(View.GONE);
        // button1 plays videoUrl and button2 plays videoUrlSecond. Both are inside
        // playerServerLayout.
        Button button1 = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);

        scrollUpImage = findViewById(R.id.scrollUpImage);
        scrollUpImage.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(recyclerManager);
        recyclerManager.setAutoMeasureEnabled(false);
        recyclerManager.setSmoothScrollbarEnabled(true);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        // Asking the parent to focus the scroll view itself, then scrolling to the top, keeps the
        // page from opening scrolled down to some focused child view.
        ViewParent nestedScrollViewParent = nestedScrollView.getParent();
        nestedScrollViewParent.requestChildFocus(nestedScrollView, nestedScrollView);
        nestedScrollView.setNestedScrollingEnabled(true);
        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);

        // Any scroll movement closes the server panel, in the same way as a touch on the root.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayout bottomLayout = findViewById(R.id.bottomLayout);

        // Clearing scrollImageView before expanding means the next full collapse does not show
        // this button again. The offset listener sets the flag back to true at that point, so
        // later collapses show it.
        scrollUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollImageView = false;
                nestedScrollView.scrollTo(0, 0);
                nestedScrollView.smoothScrollTo(0, 0);
                appBarLayout.setExpanded(true, true);
                scrollUpImage.setVisibility(View.GONE);
            }
        });

        // Runs only when the suggestion list is enabled, because the scroll-up button only matters
        // over that list. The preference is read again on every offset change, so a change to it
        // takes effect without recreating the screen.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                String showOrNotSuggestionList = preferences.getString("suggestionListShowOrNot", "");
                if (showOrNotSuggestionList != null && showOrNotSuggestionList.equals("true")) {
                    // This is zero only when the bar is fully collapsed. With a total scroll range
                    // of 600 px, an offset of -600 gives 0 and may show the button, while -599
                    // gives -1 and hides it.
                    if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                        if (scrollImageView) {
                            scrollUpImage.setVisibility(View.VISIBLE);
                        }
                        scrollImageView = true;
                    } else {
                        scrollUpImage.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The bottom area behaves like the root: a touch closes the server panel and is consumed.
        bottomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        appBarLayout.setExpanded(true);
        try {
            // Firebase.setAndroidContext must run before any new Firebase(...).
            // checkVideoSaveAlreadyORNot, called a little later in onCreate, creates one.
            Firebase.setAndroidContext(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // A pull only reloads when either suggestion preference is "true"; otherwise the spinner
        // is stopped at once. While the static first-load flag is set, full data is fetched with a
        // 10 s timer as a backstop, and otherwise the list is rebuilt from the cache.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                String suggestionListShowOrNot = preferences.getString("suggestionListShowOrNot", "");
                String sugggestionList = preferences.getString("playerSugggestionList", "");
                if (suggestionListShowOrNot != null) {
                    if (suggestionListShowOrNot.equalsIgnoreCase("true") || sugggestionList.equalsIgnoreCase("true")) {

                        if (WebDetailActivity.MovieDataOnlineLoadFirstTime) {
                            // If allData.php never answers, this timer still stops the spinner
                            // after 10 s. getAllDataFromDatabase cancels it on success.
                            loadDataTimer = new CountDownTimer(10000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    refreshLayout.setRefreshing(false);
                                }
                            };
                            loadDataTimer.start();
                            getAllDataFromDatabase();
                        } else {
                            // After the first successful full download the cache is current, so a
                            // pull only rebuilds and reshuffles the suggestions from it.
                            recommendedList();
                        }
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        refreshLayout.setColorScheme(R.color.holo_light_primary);
        // The Facebook interstitial is created here but loaded only by adCountLogic or when the
        // AdMob interstitial fails to load.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        RelativeLayout bannerLayout = findViewById(R.id.banner_container_layout);
        RelativeLayout nativeLayout = findViewById(R.id.ownBannerLayout);
        bannerLayout.setVisibility(View.GONE);
        nativeLayout.setVisibility(View.GONE);
        TextView textView = findViewById(R.id.recemenderListText);

        // setPDFUpgradeAllValues has to run first because checkVideoSaveAlreadyORNot compares
        // playlist entries against htmlFile, which it fills from the Intent.
        setPDFUpgradeAllValues();
        checkVideoSaveAlreadyORNot();
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        String showOrNotSuggestionList = sharedPreferences.getString("suggestionListShowOrNot", "");
        // There are three possible lower areas. With "suggestionListShowOrNot" true the list is
        // shown; otherwise "adLayoutShowOrNot" chooses between the ad pager and a native ad.
        // "playerSugggestionList" can still fill the list in the non-suggestion branches.
        if (showOrNotSuggestionList != null) {
            if (showOrNotSuggestionList.equals("true")) {
                bannerLayout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.setEnabled(true);
                // Builds the suggestions from cached data straight away. recommendedList may fall
                // back to a network fetch when every cache is empty.
                recommendedList();
            } else {
                String sugggestionList = sharedPreferences.getString("playerSugggestionList", "");
                String adsLayout = sharedPreferences.getString("adLayoutShowOrNot", "");
                // The list adapter is filled here, but the branches below may hide the list
                // itself.
                if (sugggestionList != null && sugggestionList.equals("true")) {
                    recommendedList();
                }
                if (adsLayout != null) {
                    // Ad pager branch. The list and refresh are turned off, and any pending
                    // refresh timer is cancelled so it cannot switch the spinner back on later.
                    if (adsLayout.equalsIgnoreCase("true")) {
                        bannerLayout.setVisibility(View.GONE);
                        nativeLayout.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        loadBarLayout.setVisibility(View.GONE);
                        if (loadDataTimer != null) {
                            loadDataTimer.cancel();
                        }
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(false);
                        // Shows cached ad images, or fetches them first when none are cached.
                        adShowinLayout();
                    } else {
                        nativeLayout.setVisibility(View.GONE);
                        bannerLayout.setVisibility(View.VISIBLE);
                        // dpToPx returns the pixel size of 500 dp, so the banner is 500 dp tall.
                        // The top margin of 30 is in raw pixels.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx());
                        layoutParams.setMargins(0, 30, 0, 0);
                        bannerLayout.setLayoutParams(layoutParams);
                        textView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        loadBarLayout.setVisibility(View.GONE);

                        if (loadDataTimer != null) {
                            loadDataTimer.cancel();
                        }
                        refreshLayout.setRefreshing(false);
                        refreshLayout.setEnabled(false);
                        RelativeLayout linearLayout = findViewById(R.id.banner_container);
                        // The native ad is rendered into banner_container only once it loads, at a
                        // fixed height of 1000 px. onError does nothing, so on failure the
                        // container stays empty.
                        NativeAd nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
                        NativeAdListener nativeAdListener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Colours of the rendered native ad template: background, title,
                                // description and call-to-action button.
                                final NativeAdViewAttributes attribute = new NativeAdViewAttributes()
                                        .setBackgroundColor(Color.parseColor("#7b9052"))
                                        .setTitleTextColor(Color.BLACK)
                                        .setDescriptionTextColor(Color.BLACK)
                                        .setButtonColor(Color.YELLOW)
                                        .setButtonTextColor(Color.BLACK);
                                View adView = NativeAdView.render(DetailActivity.this, nativeAd, attribute);
                                linearLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        };
                        try {
                            // loadAd is wrapped because an IllegalArgumentException from the ad
                            // SDK would otherwise end onCreate before the interstitial setup below
                            // runs.
                            nativeAd.loadAd(
                                    nativeAd.buildLoadAdConfig()
                                            .withAdListener(nativeAdListener)
                                            .build());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // With a stored AdMob unit id the interstitial is created and loaded here. Without one,
        // ids are copied from SplashActivity.mixList into preferences and the ad is loaded.
        String pdfupgradeAdmobID = sharedPreferences.getString("admobinterstitialId", null);
        // The AdMob SDK is initialised before an InterstitialAd is built, on either branch below.
        MobileAds.initialize(DetailActivity.this, "YOUR_ADMOB_APP_ID");
        // A stored id means an earlier run already copied ids into preferences. Otherwise
        // getMysqlAdmobId copies them now, and the next launch takes this branch.
        if (pdfupgradeAdmobID != null) {
            FirstInterstitialAd = new InterstitialAd(this);
            FirstInterstitialAd.setAdUnitId(pdfupgradeAdmobID);
            FirstInterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            try {
                getMysqlAdmobId();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // FirstadManage attaches the AdMob listener only when FirstInterstitialAd is non-null, so
        // it must run after either branch above has assigned it.
        FirstadManage();
    }

    /**
     * Runs on each return to this screen. It checks the network, resets the download intent,
     * closes the server panel and counts one visit toward the interstitial.
     */
    @Override
    protected void onStart() {
        super.onStart();
        internetCheck.checkInternet(this);
        // Clearing the flag means only a download tap made during this visit can make a closing ad
        // open the download screen.
        downloadActivityFlag = false;
        if (playerServerLayout.getVisibility() == View.VISIBLE) {
            playerServerLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
        // Together with the static counter, this loads an interstitial on every third start across
        // detail screens.
        adCountLogic();
    }

    /**
     * Applies the slide-up animation each time the screen resumes, not only on first open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The connectivity dialog is dismissed when the screen leaves the foreground, so it is not
        // left attached to a paused activity.
        internetCheck.cancelDailogBox();
    }

    @Override
    protected void onStop() {
        // Stops the pager's auto-scroll chain so it does not keep posting page changes while the
        // screen is hidden. super.onStop is called on both paths because Android requires it.
        internetCheck.ondestory(this);
        try {
            AutoStopScroll();
            super.onStop();
        } catch (IllegalArgumentException e) {
            // super.onStop still runs if stopping the scroll throws, since skipping it makes
            // Android raise an error.
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Facebook interstitial. Cancelling partsDataTimer stops the 3 s request loop
        // described in setPDFUpgradeAllValues from running after the screen is gone.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (partsDataTimer != null) {
            partsDataTimer.cancel();
        }
    }

    /**
     * When backFlag is 5, Back goes to PlayerActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * PlayerActivity in the task to the top and finishes the activities above it. Any other value
     * gives the normal Back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (backFlag == 5) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
        // The slide-down animation is applied on both paths, whether this screen finishes itself
        // or goes back normally.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    /**
     * Counts calls in the static AdCounter. Example: from 0, the first call gives 1, the second 2,
     * and the third reaches 3, resets to 0 and loads a Facebook interstitial, which the listener
     * from FirstadManage shows as soon as it loads.
     */
    private void adCountLogic() {
        AdCounter++;
        if (AdCounter == 3) {
            AdCounter = 0;
            if (interstitialAd != null) {
                try {
                    // Uses interstitialAdListener, which is built in FirstadManage. Both
                    // exceptions are caught so that a failed load does not break onStart.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } catch (IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used when no AdMob id is stored yet. It copies five ad ids from SplashActivity.mixList into
     * preferences, sets the static banner id, then creates and loads the AdMob interstitial. A
     * NullPointerException anywhere in the block skips everything after it.
     */
    private void getMysqlAdmobId() {
        try {
            String admobInterstitialId = SplashActivity.mixList.getAdmobInterstitialid();
            String admobVideoid = SplashActivity.mixList.getAdmobVideoid();
            String admobAppodealId = SplashActivity.mixList.getAdmobAppodealid();
            String admobBannerId = SplashActivity.mixList.getAdmobBannerid();
            String admobNativeid = SplashActivity.mixList.getAdmobNativeid();
            SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("admobinterstitialId", admobInterstitialId);
            editor.putString("admobvideoId", admobVideoid);
            editor.putString("appodealld", admobAppodealId);
            editor.putString("bannerId", admobBannerId);
            editor.putString("nativeId", admobNativeid);
            // apply writes in the background but updates the in-memory preferences at once, so the
            // getString in the next onCreate finds the id.
            editor.apply();
            // Sets the static banner id directly, so other screens that read
            // SplashActivity.ADMOB_BANNER_ID see it without reading preferences.
            SplashActivity.ADMOB_BANNER_ID = admobBannerId;

            FirstInterstitialAd = new InterstitialAd(this);
            FirstInterstitialAd.setAdUnitId(admobInterstitialId);
            FirstInterstitialAd.loadAd(new AdRequest.Builder().build());
            // This path counts one extra tick toward the interstitial, on top of the tick in
            // onStart.
            adCountLogic();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the listeners for both interstitials. The Facebook one shows its ad as soon as it
     * loads. The AdMob one shows on load, falls back to a Facebook load when it fails, and on
     * close opens the download screen if a download was tapped.
     */
    private void FirstadManage() {
        if (interstitialAd != null) {
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown as soon as it loads, so every successful load started by
                    // adCountLogic or the AdMob fallback is displayed immediately.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
        }
        if (FirstInterstitialAd != null) {
            try {
                FirstInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The AdMob interstitial is shown as soon as it finishes loading, before
                        // the user has done anything on the page.
                        FirstInterstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // When AdMob fails, the Facebook interstitial is loaded instead, so at
                        // most one of the two ad networks is expected to show.
                        if (interstitialAd != null) {
                            interstitialAd.loadAd(
                                    interstitialAd.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build());
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Delays the download screen until the interstitial is closed. The extras
                        // match the download case in onClick, so both ways of opening the screen
                        // send the same data.
                        if (downloadActivityFlag) {
                            Intent innerDownloadActivity = new Intent(DetailActivity.this, InnerDownloadActivity.class);
                            innerDownloadActivity.putExtra("videoUrl", videoUrl);
                            innerDownloadActivity.putExtra("movieName", movieName);
                            innerDownloadActivity.putExtra("key", "false");
                            innerDownloadActivity.putExtra("path", "false");
                            innerDownloadActivity.putExtra("episode", "false");
                            innerDownloadActivity.putExtra("imageHorizontalPoster", horizontalImage);
                            innerDownloadActivity.putExtra("imageVericalPoster", verticalImage);
                            innerDownloadActivity.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            innerDownloadActivity.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            innerDownloadActivity.putExtra("Catergory", catergory);
                            innerDownloadActivity.putExtra("rating", rating);
                            innerDownloadActivity.putExtra("Industry", Industry);
                            innerDownloadActivity.putExtra("latestCatergory", "false");
                            innerDownloadActivity.putExtra("latest", "false");
                            innerDownloadActivity.putExtra("htmlFile", htmlFile);
                            innerDownloadActivity.putExtra("videoUrlSecond", videoUrlSecond);
                            innerDownloadActivity.putExtra("downloadUrlFirst", downloadUrlFirst);
                            innerDownloadActivity.putExtra("downloadUrlSecond", downloadUrlSecond);
                            innerDownloadActivity.putExtra("directLinkFirst", directLinkFirst);
                            innerDownloadActivity.putExtra("directLinkSecond", directLinkSecond);
                            innerDownloadActivity.putExtra("activity", activity);
                            startActivity(innerDownloadActivity);
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the native-ad pager entries from "<urlPath>PhpFile/nativeAdLayout.php", caches them
     * under "nativeAdLayoutList", then calls adShowinLayout again unless the list is empty. If
     * urlPath is "false" the request is never made and nothing is cached.
     */
    private void adsLayout() {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        // This local path is the server base URL read from preferences, with "false" as the
        // default. It hides the field path, which holds the part number.
        String path = sharedPreferences.getString("urlPath", "false");
        @SuppressLint("StaticFieldLeak")
        class NativeAdListTask extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(String s) {
                // A null result means the request was skipped or failed. In that case nothing is
                // cached and adShowinLayout is not called again.
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Each entry becomes a JustAddedMessages holding only an image URL and the
                        // advert's target URL.
                        JSONArray jsonArray = jsonObject.getJSONArray("nativeAdList");
                        List<JustAddedMessages> productList = new ArrayList<>();
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                try {
                                    JustAddedMessages justAddedMessages = new JustAddedMessages(
                                            jsonObject.getString("imageUrl"),
                                            jsonObject.getString("advertismentUrl")
                                    );
                                    productList.add(justAddedMessages);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                // Saving the list before calling adShowinLayout matters, because
                                // that method reads its entries back only from this preference.
                                editor.putString("nativeAdLayoutList", new Gson().toJson(productList));
                                editor.apply();
                                // Calling adShowinLayout again shows the new cache. An empty
                                // list is not shown, so the fetch does not repeat.
                                if (productList.size() > 0) {
                                    adShowinLayout();
                                }
                            } catch (NullPointerException | NoSuchMethodError | OutOfMemoryError | ClassCastException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String doInBackground(String... params) {
                // The task accepts only the "getAllMovieData" argument. Anything else returns null
                // without a network call.
                String data = params[0];
                if (path != null) {
                    if (data.equals("getAllMovieData")) {
                        if (!path.equalsIgnoreCase("false")) {
                            String link = path + "PhpFile/nativeAdLayout.php";
                            try {
                                URL url = new URL(link);
                                // The POST body is referNo=false, form-encoded, so the script
                                // receives a fixed parameter.
                                String postData = URLEncoder.encode("referNo", "UTF-8") + "=" + URLEncoder.encode("false", "UTF-8");
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setDoInput(true);
                                // Five-second read and connect timeouts. On expiry an IOException
                                // is caught and the task returns null.
                                httpURLConnection.setReadTimeout(5 * 1000);
                                httpURLConnection.setConnectTimeout(5 * 1000);
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                                bufferedWriter.write(postData);
                                bufferedWriter.flush();
                                bufferedWriter.close();
                                outputStream.close();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                // The reply is decoded as ISO-8859-1 and its lines are joined with
                                // no separator, so JSON split over several lines still parses.
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                                StringBuilder stringBuilder = new StringBuilder();
                                String st;
                                while ((st = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(st);
                                }
                                bufferedReader.close();
                                inputStream.close();
                                httpURLConnection.disconnect();
                                return stringBuilder.toString();
                            } catch (IOException | NullPointerException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return null;
            }
        }
        try {
            // THREAD_POOL_EXECUTOR lets this request run alongside the other tasks in this class.
            // With plain execute() they would run one after another.
            new NativeAdListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the pager with an empty adapter, then shows the cached ad list if it has entries. An
     * empty cache starts adsLayout, which calls back here once it has stored a non-empty list.
     */
    private void adShowinLayout() {
        List<JustAddedMessages> productList = new ArrayList<>();
        InfinitePagerAdapter adapter = new infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfinitePagerAdapter(new AdlayoutPageAdapter(DetailActivity.this, productList));
        viewPager.setAdapter(adapter);

        try {
            SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // Gson returns null for the JSON text "null", so the null check after the try covers
            // that case as well as a missing key.
            String json = sharedPreferences.getString("nativeAdLayoutList", null);
            Type type = new TypeToken<List<JustAddedMessages>>() {
            }.getType();
            if (json != null) {
                productList = gson.fromJson(json, type);
            }
        } catch (JsonSyntaxException | NullPointerException | IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (productList == null) {
            productList = new ArrayList<>();
        }

        // This choice ends the cycle with adsLayout: a non-empty cache is shown, and only an empty
        // one triggers a fetch.
        if (productList.size() > 0) {
            showImageAdapter(productList.size(), productList);
        } else {
            adsLayout();
        }
    }

    /**
     * Installs the ad images in the infinite pager, restores the static page position, records
     * each selected page, and starts auto-scroll. Dragging pauses the auto-scroll and settling
     * restarts it.
     */
    private void showImageAdapter(int size, List<JustAddedMessages> productList) {
        try {
            pageAdapter = new InfinitePagerAdapter(new AdlayoutPageAdapter(DetailActivity.this, productList));
            viewPager.setAdapter(pageAdapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // The static imagePosition carries the page across instances, so a reopened screen
            // continues from the page shown last.
            viewPager.setCurrentItem(imagePosition);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recording the selected page keeps a manual swipe and the auto-scroll counter in
                // step.
                imagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging stops the timer so it does not move the page under the user's finger.
                // SCROLL_STATE_SETTLING restarts it once the finger is lifted.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AutoStopScroll();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    AutoStartScroll();
                }
            }
        });
        // Starts auto-scroll for the first time. Later stops and starts come from the drag
        // listener and onStop.
        AutoStartScroll();
    }

    /**
     * Advances the ad pager by one page every 5 s. AutoStopScroll runs first, so only one runnable
     * chain is ever pending.
     */
    private void AutoStartScroll() {
        AutoStopScroll();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Wraps to page 0 once the position equals the adapter count. For example,
                    // with getCount() returning 4, the positions visited are 1, 2, 3, 4 and then
                    // 0.
                    if (pageAdapter.getCount() == imagePosition) {
                        imagePosition = 0;
                    } else {
                        imagePosition = imagePosition + 1;
                    }
                    viewPager.setCurrentItem(imagePosition);
                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // The runnable posts itself again, which keeps the 5 s cycle going until
                // AutoStopScroll removes it.
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Removes every pending post from the current handler and steps imagePosition back one page,
     * not going below 0. Because of that step, a stop and restart on page 3 goes back to 2, and
     * the next tick lands on 3 again.
     */
    public void AutoStopScroll() {
        imagePosition = imagePosition - 1;
        if (imagePosition < 0) {
            imagePosition = 0;
        }
        try {
            if (handler != null) {
                if (runnable != null) {
                    // removeCallbacksAndMessages(null) clears everything queued on this handler,
                    // which covers the runnable even if the first removal missed a copy.
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacksAndMessages(runnable);
                    handler.removeCallbacksAndMessages(null);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * One switch for all registered views. Most cases first close the server panel so that it
     * never stays open behind another action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The poster acts like the play button: it toggles the server panel, and in database
            // mode it retries the URL request while the spinner is still up.
            case R.id.BlurImageView:
                if (playerServerLayout.getVisibility() == View.GONE) {
                    playerServerLayout.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);

                    SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                    // The preference is read at tap time, not cached, so a change made elsewhere
                    // applies to the next tap.
                    String databaseUsing = preferences.getString("databaseUseOrNot", "false");
                    if (databaseUsing != null) {
                        if (databaseUsing.equalsIgnoreCase("true")) {
                            // A visible spinner means no reply and no timer expiry yet, so the URL
                            // is requested again. Passing true makes the reply show a "ready"
                            // toast.
                            if (videoUrlProgressBar.getVisibility() == View.VISIBLE) {
                                boolean flag = true;
                                UpdateVideoUrlFromSearchActivity(flag);
                            }
                        } else {
                            // Outside database mode there is nothing to wait for, so the server
                            // buttons are shown at once.
                            videoUrlProgressBar.setVisibility(View.GONE);
                            videoPlayLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
            // "FALSE" marks a server with no link and produces a hint to try the other server. A
            // null URL still goes to playVideo.
            case R.id.button1:
                if (videoUrl != null) {
                    if (videoUrl.equalsIgnoreCase("FALSE")) {
                        Toast.makeText(this, "Try On Server 2 to Play Video", Toast.LENGTH_SHORT).show();
                    } else {
                        playVideo(videoUrl);
                    }
                } else {
                    playVideo(videoUrl);
                }
                break;
            case R.id.button2:
                if (videoUrlSecond != null) {
                    if (videoUrlSecond.equalsIgnoreCase("FALSE")) {
                        Toast.makeText(this, "Try On Server 1 to Play Video", Toast.LENGTH_SHORT).show();
                    } else {
                        playVideo(videoUrlSecond);
                    }
                } else {
                    playVideo(videoUrlSecond);
                }
                break;
            // The close icon takes the same route as the system Back key, including the backFlag
            // check.
            case R.id.crossButton:
                onBackPressed();
                break;

            // Sets downloadActivityFlag before the preference check, so a later AdMob close can
            // open the download screen even when the preference blocks the direct open here.
            case R.id.downloadIcon:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                downloadActivityFlag = true;
                SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                String number = sharedPreferences.getString("downloadButtonShowOrNot", "");
                if (number != null) {
                    if (!number.equals("")) {
                        // Only the preference values "1" and "2" open the download screen
                        // directly. "3" hides the icon in setPDFUpgradeAllValues, and other values
                        // do nothing here.
                        if (number.equalsIgnoreCase("1") || number.equalsIgnoreCase("2")) {
                            Intent innerDownloadActivity = new Intent(this, InnerDownloadActivity.class);
                            innerDownloadActivity.putExtra("videoUrl", videoUrl);
                            innerDownloadActivity.putExtra("movieName", movieName);
                            innerDownloadActivity.putExtra("key", "false");
                            innerDownloadActivity.putExtra("path", "false");
                            innerDownloadActivity.putExtra("episode", "false");
                            innerDownloadActivity.putExtra("imageHorizontalPoster", horizontalImage);
                            innerDownloadActivity.putExtra("imageVericalPoster", verticalImage);
                            innerDownloadActivity.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            innerDownloadActivity.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            innerDownloadActivity.putExtra("Catergory", catergory);
                            innerDownloadActivity.putExtra("rating", rating);
                            innerDownloadActivity.putExtra("Industry", Industry);
                            innerDownloadActivity.putExtra("latestCatergory", "false");
                            innerDownloadActivity.putExtra("latest", "false");
                            innerDownloadActivity.putExtra("htmlFile", htmlFile);
                            innerDownloadActivity.putExtra("videoUrlSecond", videoUrlSecond);
                            innerDownloadActivity.putExtra("downloadUrlFirst", downloadUrlFirst);
                            innerDownloadActivity.putExtra("downloadUrlSecond", downloadUrlSecond);
                            innerDownloadActivity.putExtra("directLinkFirst", directLinkFirst);
                            innerDownloadActivity.putExtra("directLinkSecond", directLinkSecond);
                            innerDownloadActivity.putExtra("activity", activity);
                            startActivity(innerDownloadActivity);
                        }
                    }
                }

                break;
            // The like pair only swaps icons on screen. Nothing is stored, so the like state is
            // lost when the screen closes.
            case R.id.likegrey:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (likeGrey.getVisibility() == View.VISIBLE) {
                    likeGrey.setVisibility(View.GONE);
                    likeBlue.setVisibility(View.VISIBLE);
                } else {
                    likeGrey.setVisibility(View.VISIBLE);
                    likeBlue.setVisibility(View.GONE);
                }
                break;
            case R.id.likeblue:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (likeGrey.getVisibility() == View.VISIBLE) {
                    likeGrey.setVisibility(View.GONE);
                    likeBlue.setVisibility(View.VISIBLE);
                } else {
                    likeGrey.setVisibility(View.VISIBLE);
                    likeBlue.setVisibility(View.GONE);
                }
                break;
            case R.id.likelayout:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (likeGrey.getVisibility() == View.VISIBLE) {
                    likeGrey.setVisibility(View.GONE);
                    likeBlue.setVisibility(View.VISIBLE);
                } else {
                    likeGrey.setVisibility(View.VISIBLE);
                    likeBlue.setVisibility(View.GONE);
                }
                break;
            // Opens or closes the server panel. In database mode with the spinner still shown, it
            // asks the server again so the buttons appear once a URL arrives.
            case R.id.playLayout:
                if (playerServerLayout.getVisibility() == View.GONE) {
                    playerServerLayout.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);

                    SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                    String databaseUsing = preferences.getString("databaseUseOrNot", "false");
                    if (databaseUsing != null) {
                        if (databaseUsing.equalsIgnoreCase("true")) {
                            if (videoUrlProgressBar.getVisibility() == View.VISIBLE) {
                                boolean flag = true;
                                UpdateVideoUrlFromSearchActivity(flag);
                            }
                        } else {
                            videoUrlProgressBar.setVisibility(View.GONE);
                            videoPlayLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
            // A visible grey icon means not saved: the tap marks it saved and writes a playlist
            // entry. Otherwise it clears the mark and removes the entry. The icons change before
            // the database answers.
            case R.id.savegrey:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (saveGrey.getVisibility() == View.VISIBLE) {
                    saveBlue.setVisibility(View.VISIBLE);
                    saveGrey.setVisibility(View.GONE);
                    saveVideotoDatabase();
                } else {
                    saveBlue.setVisibility(View.GONE);
                    saveGrey.setVisibility(View.VISIBLE);
                    // Passes the field activity, although deleteVideoToDatabase matches entries by
                    // htmlFile.
                    deleteVideoToDatabase(activity);
                }
                break;
            case R.id.saveblue:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (saveGrey.getVisibility() == View.VISIBLE) {
                    saveBlue.setVisibility(View.VISIBLE);
                    saveGrey.setVisibility(View.GONE);
                    saveVideotoDatabase();
                } else {
                    saveBlue.setVisibility(View.GONE);
                    saveGrey.setVisibility(View.VISIBLE);
                    deleteVideoToDatabase(activity);
                }

                break;
            case R.id.shareButton:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                // A new dialog is stored on each tap, so the ShortLink callback cancels the one
                // from the latest tap.
                progressBar = new ProgressDialog(DetailActivity.this);
                progressBar.setMessage("Please Wait...");
                progressBar.setCanceledOnTouchOutside(false);
                progressBar.show();
                ShortLink(htmlFile);
                break;
            case R.id.shareLayout:
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                progressBar = new ProgressDialog(DetailActivity.this);
                progressBar.setMessage("Please Wait...");
                progressBar.setCanceledOnTouchOutside(false);
                progressBar.show();
                ShortLink(htmlFile);
                break;

            // directLinkSecond doubles as the trailer URL. setPDFUpgradeAllValues hides this
            // button when that value is null or "FALSE".
            case R.id.trailerButton:
                Intent intent = new Intent(this, TrailerPlayer.class);
                intent.putExtra("url", directLinkSecond);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads every movie field from the Intent, then fills the header labels, the poster images and
     * the download icon. In database mode it also starts the URL refresh and, when enabled, the
     * server parts request; otherwise parts come from the cache after a short delay.
     */
    private void setPDFUpgradeAllValues() {
        // latest starts empty so that, with no extras at all, the "new" badge check below is
        // skipped.
        String latest = "";
        NewPrintImage.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Missing extras become "" and not null, which lets the checks below call
                // equalsIgnoreCase directly. key and path default to "FALSE" instead.
                videoUrl = bundle.getString("url", "");
                videoUrlSecond = bundle.getString("urlSecond", "");
                downloadUrlFirst = bundle.getString("downloadUrlFirst", "");
                downloadUrlSecond = bundle.getString("downloadUrlSecond", "");
                directLinkFirst = bundle.getString("directLinkFirst", "");
                directLinkSecond = bundle.getString("directLinkSecond", "");
                movieName = bundle.getString("movieName", "");
                imbdRating = bundle.getString("imbd", "");
                horizontalImage = bundle.getString("imageHorizontalPoster", "");
                verticalImage = bundle.getString("imageVericalPoster", "");
                driveHorizontalImage = bundle.getString("driveImageHorizontalPoster", "");
                driveVerticalImage = bundle.getString("driveImageVerticalPoster", "");
                catergory = bundle.getString("Catergory", "");
                activity = bundle.getString("activity", "");
                rating = bundle.getString("rating", "");
                Industry = bundle.getString("Industry", "");
                htmlFile = bundle.getString("shareUrl", "");
                latest = bundle.getString("latest", "");
                // getInt defaults to 0, so only an explicit 5 changes the Back behaviour.
                backFlag = bundle.getInt("backFlag", 0);

                key = bundle.getString("key", "FALSE");
                path = bundle.getString("path", "FALSE");
                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                String databaseUsing = preferences.getString("databaseUseOrNot", "false");
                if (databaseUsing != null) {
                    // Database mode keeps the play area in its loading state until either the
                    // server reply or the 3 s timer shows the buttons.
                    if (databaseUsing.equalsIgnoreCase("true")) {
                        videoUrlProgressBar.setVisibility(View.VISIBLE);
                        videoPlayLayout.setVisibility(View.GONE);
                        // The timer is created before UpdateVideoUrlFromSearchActivity, which
                        // starts it. Created later, it would be null at that point and would never
                        // run.
                        videoUrlTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                videoUrlProgressBar.setVisibility(View.GONE);
                                videoPlayLayout.setVisibility(View.VISIBLE);
                            }
                        };
                        // false means the reply shows no toast, because this request happens at
                        // load time and not after a tap.
                        boolean flag = false;
                        UpdateVideoUrlFromSearchActivity(flag);
                        // The part row is shown only when a real part number came in. For example,
                        // path "2" shows "2", and "FALSE" hides the row.
                        if (path != null) {
                            if (!path.equalsIgnoreCase("FALSE")) {
                                partsTextRow.setVisibility(View.VISIBLE);
                                upperPartText.setText(path);
                            } else {
                                partsTextRow.setVisibility(View.GONE);
                            }
                        } else {
                            partsTextRow.setVisibility(View.GONE);
                        }
                        // Parts are loaded only when "movieSuggesionPartsShowOrNot" is true and
                        // the movie has a real key. Otherwise the parts views are hidden or the
                        // spinner is stopped.
                        String showOrNot = preferences.getString("movieSuggesionPartsShowOrNot", "");
                        if (showOrNot != null) {
                            if (showOrNot.equalsIgnoreCase("true")) {
                                if (!key.equalsIgnoreCase("FALSE")) {
                                    // If no reply arrives within 3s of starting, this timer calls
                                    // getVideoPartsForDataBase again, which starts it again. The
                                    // calls repeat every 3s until a reply, or onDestroy, cancels
                                    // it.
                                    partsDataTimer = new CountDownTimer(3000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            getVideoPartsForDataBase();
                                        }
                                    };
                                    getVideoPartsForDataBase();
                                } else {
                                    partsProgressBar.setVisibility(View.GONE);
                                }
                            } else {
                                partText.setVisibility(View.GONE);
                                partsProgressBar.setVisibility(View.GONE);
                                partsRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            partText.setVisibility(View.GONE);
                            partsProgressBar.setVisibility(View.GONE);
                            partsRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // The non-database branch uses the same part-row logic, but its parts come
                        // from the cached full list instead of the server.
                        if (path != null) {
                            if (!path.equalsIgnoreCase("FALSE")) {
                                partsTextRow.setVisibility(View.VISIBLE);
                                upperPartText.setText(path);
                            } else {
                                partsTextRow.setVisibility(View.GONE);
                            }
                        } else {
                            partsTextRow.setVisibility(View.GONE);
                        }
                        String showOrNot = preferences.getString("movieSuggesionPartsShowOrNot", "");
                        if (showOrNot != null) {
                            if (showOrNot.equalsIgnoreCase("true")) {
                                if (!key.equalsIgnoreCase("FALSE")) {
                                    // The 500 ms delay pushes the cache read and list build past
                                    // the first layout pass instead of doing it during onCreate.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getVideoPartsForFirebaseOffline();
                                        }
                                    }, 500);

                                } else {
                                    partsProgressBar.setVisibility(View.GONE);
                                }
                            } else {
                                partText.setVisibility(View.GONE);
                                partsProgressBar.setVisibility(View.GONE);
                                partsRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            partText.setVisibility(View.GONE);
                            partsProgressBar.setVisibility(View.GONE);
                            partsRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // The "new" badge shows only when the latest extra is "yes", ignoring case.
        if (!latest.equalsIgnoreCase("")) {
            if (latest.equalsIgnoreCase("yes")) {
                NewPrintImage.setVisibility(View.VISIBLE);
            }
        }


        if (!movieName.equalsIgnoreCase("")) {
            String str = movieName;
            StringBuilder res;
            if (str != null) {
                // Names longer than 55 characters are cut to the first 50 plus "...". A
                // 60-character name is shown as 53 characters, while a 55-character name is shown
                // in full.
                if (str.length() > 55) {
                    res = new StringBuilder();
                    for (int i = 0; i < 50; i++) {
                        res.append(movieName.charAt(i));
                    }
                    str = res + "...";
                }
            }
            movieNameText.setText(str);
        } else {
            movieNameText.setText("N/A");
        }

        // rating holds the print or quality label. "FALSE", "English" and "Hindi" are all shown as
        // "HD 720p", and any other non-empty text is shown as it is.
        if (!rating.equalsIgnoreCase("")) {
            if (rating.equalsIgnoreCase("FALSE") || rating.equalsIgnoreCase("English") || rating.equalsIgnoreCase("Hindi")) {
                printNameText.setText("HD 720p");
            } else {
                printNameText.setText(rating);
            }
        } else {
            printNameText.setText("N/A");
        }
        // directLinkFirst is shown as the language, with "FALSE" or empty shown as "N/A".
        if (!directLinkFirst.equalsIgnoreCase("")) {
            if (directLinkFirst.equalsIgnoreCase("FALSE")) {
                languageNameText.setText("N/A");
            } else {
                languageNameText.setText(directLinkFirst);
            }
        } else {
            languageNameText.setText("N/A");
        }
        // The stored value "HollywoodEnglish" is shown as "Hollywood". Other industries are shown
        // unchanged.
        if (!Industry.equalsIgnoreCase("")) {
            if (Industry.equalsIgnoreCase("HollywoodEnglish")) {
                IndustryNameText.setText("Hollywood");
            } else {
                IndustryNameText.setText(Industry);
            }
        } else {
            IndustryNameText.setText("N/A");
        }
        if (!catergory.equalsIgnoreCase("")) {
            if (catergory.equalsIgnoreCase("FALSE")) {
                catergoryNameText.setText("N/A");
            } else {
                // Short movies use their horizontal posters in place of vertical ones. This
                // changes the poster loaded below and the extras sent on to players and downloads.
                if (catergory.equalsIgnoreCase("short movie")) {
                    driveVerticalImage = driveHorizontalImage;
                    verticalImage = horizontalImage;
                }
                catergoryNameText.setText(catergory);
            }

        } else {
            catergoryNameText.setText("N/A");
        }


        // An IMDb value is shown out of 10, so "7.5" becomes "7.5/10". "FALSE" and "NA" show
        // "N/A", and an empty value leaves the label as the layout set it.
        if (!imbdRating.equalsIgnoreCase("")) {
            if (imbdRating.equalsIgnoreCase("FALSE") || imbdRating.equalsIgnoreCase("NA")) {
                imbdNameText.setText("N/A");
            } else {
                imbdNameText.setText(imbdRating + "/10");
            }
        }

        // The trailer button needs a usable directLinkSecond, because the trailer case in onClick
        // passes that value as the URL.
        if (directLinkSecond != null) {
            if (!directLinkSecond.equalsIgnoreCase("FALSE")) {
                trailerButton.setVisibility(View.VISIBLE);
            } else {
                trailerButton.setVisibility(View.GONE);
            }
        } else {
            trailerButton.setVisibility(View.GONE);
        }

        // "downloadButtonShowOrNot" = "3" hides the download icon. Any other non-empty value hides
        // it only for activity "2", and otherwise shows it with the first-time hint. An empty
        // preference leaves the layout's own visibility.
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        String number = sharedPreferences.getString("downloadButtonShowOrNot", "");
        if (number != null) {
            if (!number.equals("")) {
                if (number.equalsIgnoreCase("3")) {
                    downloadButton.setVisibility(View.GONE);
                } else {
                    try {
                        if (!activity.equalsIgnoreCase("")) {
                            if (activity.equalsIgnoreCase("2")) {
                                downloadButton.setVisibility(View.GONE);
                            } else {
                                downloadButton.setVisibility(View.VISIBLE);
                                firstTimeShowTapTarget();
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Loads the backdrop from the drive URL with Glide. If that fails, Picasso loads
        // horizontalImage at 400x400 with a placeholder and error image, provided that URL is not
        // empty.
        try {
            Glide.with(DetailActivity.this)
                    .load(driveHorizontalImage)
                    .apply(new RequestOptions())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!horizontalImage.isEmpty()) {
                                try {
                                    Picasso.get().load(horizontalImage).error(R.drawable.banner_hoirzontal_image).resize(400, 400).placeholder(R.drawable.banner_hoirzontal_image).into(blurImageView);
                                } catch (IllegalArgumentException | NullPointerException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            // Returning true tells Glide the failure is handled, so it does not
                            // put its own error result on the view that Picasso is filling.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded image on the target as
                            // usual.
                            return false;
                        }

                    })
                    .into(blurImageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }

        // The vertical poster follows the same Glide-then-Picasso order, at 200x200 with its own
        // placeholder.
        try {
            Glide.with(DetailActivity.this)
                    .load(driveVerticalImage)
                    .apply(new RequestOptions())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!verticalImage.isEmpty()) {
                                try {
                                    Picasso.get().load(verticalImage).error(R.drawable.bannerimage).resize(200, 200).placeholder(R.drawable.bannerimage).into(verticalImageView);
                                } catch (IllegalArgumentException | NullPointerException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                    })
                    .into(verticalImageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * POSTs htmlFile and key to getMovieParts.php and shows the returned parts sorted by part
     * number in the horizontal list. The sorted list is also saved as "movieParts". Each call
     * restarts partsDataTimer, which calls this method again after 3 s.
     */
    private void getVideoPartsForDataBase() {
        // Restarting the timer on every call gives each attempt its own 3 s window.
        if (partsDataTimer != null) {
            partsDataTimer.start();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        // This local path is the server base URL. It hides the field path, which holds the part
        // number.
        String path = sharedPreferences.getString("urlPath", "false");
        @SuppressLint("StaticFieldLeak")
        class MoviePartsTask extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(String s) {
                if (s != null) {
                    // Any non-null reply stops the retry loop, even one that fails to parse below.
                    // Only a null result, from a network failure or skipped request, leaves the
                    // timer to call again.
                    if (partsDataTimer != null) {
                        partsDataTimer.cancel();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Each "partsList" entry is turned into a full JustAddedMessages, in the
                        // same field order used by getJustAddedDataFromOwnDatabase.
                        JSONArray jsonArray = jsonObject.getJSONArray("partsList");
                        try {
                            if (jsonArray.length() >= 0) {
                                List<JustAddedMessages> productList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    try {
                                        JustAddedMessages justAddedMessages = new JustAddedMessages(
                                                jsonObject.getString("activity"),
                                                jsonObject.getString("ImageUrlHorizontal"),
                                                jsonObject.getString("ImageUrlVertical"),
                                                jsonObject.getString("videoUrl"),
                                                jsonObject.getString("videoUrlSecond"),
                                                jsonObject.getString("downloadUrlOne"),
                                                jsonObject.getString("downloadUrlSecond"),
                                                jsonObject.getString("directOne"),
                                                jsonObject.getString("directSecond"),
                                                jsonObject.getString("movieName"),
                                                jsonObject.getString("imbd"),
                                                jsonObject.getString("catergory"),
                                                jsonObject.getString("rating"),
                                                jsonObject.getString("htmlFile"),
                                                jsonObject.getString("Industry"),
                                                jsonObject.getString("latest"),
                                                jsonObject.getString("latestCatergory"),
                                                jsonObject.getString("keyName"),
                                                jsonObject.getString("pathName"),
                                                jsonObject.getString("driveImageUrlHorizontal"),
                                                jsonObject.getString("driveImageUrlVertical")
                                        );
                                        productList.add(justAddedMessages);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (productList.size() > 0) {
                                    // part numbers are sorted, then the matching parts are collected in that order
                                    int partsInt[] = new int[productList.size()];
                                    int counter = 0;
                                    for (int i = 0; i < productList.size(); i++) {
                                        try {
                                            // A path that is not a number is skipped, and its slot
                                            // at the end stays 0. Paths "2", "x", "1" give [2,1,0]
                                            // with counter 2, which sorts to [0,1,2] and collects
                                            // parts "1" then "2".
                                            partsInt[counter] = Integer.parseInt(String.valueOf(productList.get(i).getPath()));
                                            counter++;
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (counter > 0) {
                                        List<JustAddedMessages> partsProductList = new ArrayList<>();
                                        // An exchange sort into ascending order: each slot i is
                                        // swapped with any later smaller value, so [3,1,2] becomes
                                        // [1,3,2] and then [1,2,3].
                                        for (int i = 0; i < productList.size(); i++) {
                                            for (int j = i + 1; j < productList.size(); j++) {
                                                if (partsInt[i] > partsInt[j]) {
                                                    int temp = partsInt[i];
                                                    partsInt[i] = partsInt[j];
                                                    partsInt[j] = temp;
                                                }
                                            }
                                        }
                                        // Every slot is walked, including zeros. Each value adds
                                        // the first item whose path matches it, so a "0" path can
                                        // be added several times. For example, paths 3,1,2 become
                                        // 1,2,3.
                                        for (int partNumber : partsInt) {
                                            String path = String.valueOf(partNumber);
                                            for (int j = 0; j < productList.size(); j++) {
                                                if (path.equalsIgnoreCase(productList.get(j).getPath())) {
                                                    partsProductList.add(productList.get(j));
                                                    break;
                                                }
                                            }
                                        }

                                        try {
                                            SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = preferences.edit();
                                            // Saved as "movieParts" so that other code reading
                                            // that key gets the same ordered list shown here.
                                            editor.putString("movieParts", new Gson().toJson(partsProductList));
                                            editor.apply();
                                        } catch (OutOfMemoryError | NullPointerException | NoSuchMethodError e) {
                                            e.printStackTrace();
                                        }

                                        // The list is shown only when at least one path parsed as
                                        // a number. Otherwise the "parts" label is hidden.
                                        ShortListAdapter movieAdapter = new ShortListAdapter(DetailActivity.this, partsProductList, 1, false, true);
                                        partsRecyclerView.setAdapter(movieAdapter);
                                        partText.setVisibility(View.VISIBLE);
                                    } else {
                                        partText.setVisibility(View.GONE);
                                    }
                                }
                                // The spinner is hidden once a reply has been parsed, whether or
                                // not any parts were found.
                                partsProgressBar.setVisibility(View.GONE);
                            }
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String doInBackground(String... params) {
                String data = params[0];
                if (path != null) {
                    if (data.equals("getAllMovieData")) {
                        if (!path.equalsIgnoreCase("false")) {
                            String link = path + "PhpFile/getMovieParts.php";
                            try {
                                URL url = new URL(link);
                                // Both values are form-encoded. A null htmlFile or key makes
                                // URLEncoder throw, which the catch below turns into a null
                                // result.
                                String postData = URLEncoder.encode("htmlFile", "UTF-8") + "=" + URLEncoder.encode(htmlFile, "UTF-8") + "&" +
                                        URLEncoder.encode("partName", "UTF-8") + "=" + URLEncoder.encode(key, "UTF-8");
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setDoInput(true);
                                httpURLConnection.setReadTimeout(5 * 1000);
                                httpURLConnection.setConnectTimeout(5 * 1000);
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                                bufferedWriter.write(postData);
                                bufferedWriter.flush();
                                bufferedWriter.close();
                                outputStream.close();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                                StringBuilder stringBuilder = new StringBuilder();
                                String st;
                                while ((st = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(st);
                                }
                                bufferedReader.close();
                                inputStream.close();
                                httpURLConnection.disconnect();
                                return stringBuilder.toString();
                            } catch (IOException | NullPointerException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return null;
            }
        }
        try {
            new MoviePartsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks notificationMovie.php for the movie matching htmlFile and, when an entry comes back,
     * overwrites every movie field with the first one. This includes activity, key and path.
     * updateVideoUrl only controls the "ready" toast.
     */
    private void UpdateVideoUrlFromSearchActivity(boolean updateVideoUrl) {
        // videoUrlTimer exists only after setPDFUpgradeAllValues took the database branch.
        // Starting it gives the server 3 s before the buttons appear anyway.
        if (videoUrlTimer != null) {
            videoUrlTimer.start();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        // The base URL is read each time, and "false" means no request is made.
        final String finalpath = sharedPreferences.getString("urlPath", "false");

        @SuppressLint("StaticFieldLeak")
        class MovieRecordTask extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(String s) {
                if (s != null) {
                    // A reply cancels the fallback timer. The buttons are shown below only when
                    // the list has at least one entry.
                    if (videoUrlTimer != null) {
                        videoUrlTimer.cancel();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("movieList");
                        try {
                            // Only the first "movieList" entry is used. An empty list changes no
                            // field.
                            if (jsonArray.length() > 0) {
                                jsonObject = jsonArray.getJSONObject(0);
                                // These values replace the Intent values. Later playVideo calls
                                // and download or player Intents use them, while the header labels
                                // keep the earlier text.
                                activity = jsonObject.getString("activity");
                                videoUrl = jsonObject.getString("videoUrl");
                                videoUrlSecond = jsonObject.getString("videoUrlSecond");
                                downloadUrlFirst = jsonObject.getString("downloadUrlOne");
                                downloadUrlSecond = jsonObject.getString("downloadUrlSecond");
                                directLinkFirst = jsonObject.getString("directOne");
                                directLinkSecond = jsonObject.getString("directSecond");
                                movieName = jsonObject.getString("movieName");
                                imbdRating = jsonObject.getString("imbd");
                                catergory = jsonObject.getString("catergory");
                                horizontalImage = jsonObject.getString("ImageUrlHorizontal");
                                verticalImage = jsonObject.getString("ImageUrlVertical");
                                rating = jsonObject.getString("rating");
                                htmlFile = jsonObject.getString("htmlFile");
                                Industry = jsonObject.getString("Industry");
                                driveHorizontalImage = jsonObject.getString("driveImageUrlHorizontal");
                                driveVerticalImage = jsonObject.getString("driveImageUrlVertical");
                                key = jsonObject.getString("keyName");
                                path = jsonObject.getString("pathName");
                                // A name of "FALSE" is stored as "", so share text and matching
                                // never use that marker text as a title.
                                if (movieName.equalsIgnoreCase("FALSE")) {
                                    movieName = "";
                                }
                                // The toast appears only for a tap-triggered request, telling the
                                // user that the server buttons now work.
                                if (updateVideoUrl) {
                                    Toast.makeText(DetailActivity.this, "Your Video is Ready Go and Play", Toast.LENGTH_SHORT).show();
                                }
                                videoUrlProgressBar.setVisibility(View.GONE);
                                videoPlayLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String doInBackground(String... params) {
                String data = params[0];
                if (finalpath != null) {
                    if (data.equals("getAllMovieData")) {
                        if (!finalpath.equalsIgnoreCase("false")) {
                            String link = finalpath + "PhpFile/notificationMovie.php";
                            try {
                                URL url = new URL(link);
                                // htmlFile is read when the background work runs, so a value
                                // changed in the meantime is the one sent.
                                String postData = URLEncoder.encode("htmlFile", "UTF-8") + "=" + URLEncoder.encode(htmlFile, "UTF-8");
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setDoInput(true);
                                httpURLConnection.setReadTimeout(5 * 1000);
                                httpURLConnection.setConnectTimeout(5 * 1000);
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                                bufferedWriter.write(postData);
                                bufferedWriter.flush();
                                bufferedWriter.close();
                                outputStream.close();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                                StringBuilder stringBuilder = new StringBuilder();
                                String st;
                                while ((st = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(st);
                                }
                                bufferedReader.close();
                                inputStream.close();
                                httpURLConnection.disconnect();
                                return stringBuilder.toString();
                            } catch (IOException | NullPointerException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return null;
            }
        }
        try {
            new MovieRecordTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
        } catch (NullPointerException | RejectedExecutionException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parts taken from the cached global list are entries with the same key, leaving out this
     * movie by htmlFile. They are then ordered by numeric path, with one slot a part as
     * getVideoPartsForDataBase.
     */
    private void getVideoPartsForFirebaseOffline() {
        // Starts from an empty list so that a missing or broken cache gives "no parts" instead of
        // an exception.
        List<JustAddedMessages> productList = new ArrayList<>();
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // "AllListMovieData" is the full list that getAllDataFromDatabase caches, so parts can
            // only be found here after that download has run at least once.
            String json = sharedPreferences.getString("AllListMovieData", null);
            java.lang.reflect.Type type = new TypeToken<List<JustAddedMessages>>() {
            }.getType();
            if (json != null) {
                productList = gson.fromJson(json, type);
            }
        } catch (JsonSyntaxException | NullPointerException | IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        // With an empty cache, none of the parts views change below.
        if (productList == null) {
            productList = new ArrayList<>();
        }
        if (productList.size() > 0) {
            List<JustAddedMessages> partsProductList = new ArrayList<>();
            for (int i = 0; i < productList.size(); i++) {
                // Matching by key is case-insensitive and leaves out the current movie by
                // htmlFile. For example, with three cached entries sharing this key, the other two
                // become the parts.
                if (productList.get(i).getKey().equalsIgnoreCase(key)) {
                    if (!productList.get(i).getHtmlFile().equalsIgnoreCase(htmlFile)) {
                        partsProductList.add(productList.get(i));
                    }
                }
            }
            if (partsProductList.size() > 0) {
                int partsInt[] = new int[partsProductList.size()];
                int counter = 0;
                for (int i = 0; i < partsProductList.size(); i++) {
                    try {
                        // A path that is not a number is skipped, and its slot at the end stays 0,
                        // as in getVideoPartsForDataBase.
                        partsInt[counter] = Integer.parseInt(String.valueOf(partsProductList.get(i).getPath()));
                        counter++;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (counter > 0) {
                    List<JustAddedMessages> sortedParts = new ArrayList<>();
                    for (int i = 0; i < partsProductList.size(); i++) {
                        for (int j = i + 1; j < partsProductList.size(); j++) {
                            if (partsInt[i] > partsInt[j]) {
                                int temp = partsInt[i];
                                partsInt[i] = partsInt[j];
                                partsInt[j] = temp;
                            }
                        }
                    }
                    for (int partNumber : partsInt) {
                        String path = String.valueOf(partNumber);
                        for (int j = 0; j < partsProductList.size(); j++) {
                            if (path.equalsIgnoreCase(partsProductList.get(j).getPath())) {
                                sortedParts.add(partsProductList.get(j));
                                break;
                            }
                        }
                    }
                    try {
                        SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Written to the same "movieParts" key as the server path, so both sources
                        // leave one cached list.
                        editor.putString("movieParts", new Gson().toJson(sortedParts));
                        editor.apply();
                    } catch (OutOfMemoryError | NullPointerException | NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                    ShortListAdapter movieAdapter = new ShortListAdapter(DetailActivity.this, sortedParts, 1, false, true);
                    partsRecyclerView.setAdapter(movieAdapter);
                    partText.setVisibility(View.VISIBLE);
                } else {
                    partText.setVisibility(View.GONE);
                }
                // The spinner is hidden whether or not any part path was numeric.
                partsProgressBar.setVisibility(View.GONE);
            } else {
                // No other movie with this key was found, so the whole parts section is hidden.
                partText.setVisibility(View.GONE);
                partsProgressBar.setVisibility(View.GONE);
                partsRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills productList from the first non-empty cache, trying "AllListMovieData", then
     * "latestListShow", then "justAdded". With all three empty it fetches justAdded.php, whose
     * callback does the category matching. Otherwise it matches on the current category here.
     */
    private void recommendedList() {
        loadDataText.setVisibility(View.GONE);
        // flag stays true unless every cache was empty. In that case the network callback does the
        // category step, and doing it here as well would run it on an empty list.
        boolean flag = true;
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString("AllListMovieData", null);
            java.lang.reflect.Type type = new TypeToken<List<JustAddedMessages>>() {
            }.getType();
            if (json != null) {
                // The list is assigned to the field productList, which checkCatergory and
                // checkIndustry read.
                productList = gson.fromJson(json, type);
            }
        } catch (JsonSyntaxException | NullPointerException | IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (productList == null) {
            productList = new ArrayList<>();
            flag = true;
        }
        // Fewer than one entry means the full list is missing, so the list of latest items is
        // tried next.
        if (productList.size() < 1) {
            flag = true;
           try {
                SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String json = sharedPreferences.getString("latestListShow", null);
                java.lang.reflect.Type type = new TypeToken<List<JustAddedMessages>>() {
                }.getType();
                if (json != null) {
                    productList = gson.fromJson(json, type);
                }
            } catch (JsonSyntaxException | NullPointerException | IllegalArgumentException | OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (productList == null) {
                productList = new ArrayList<>();
            }
            if (productList.size() < 1) {
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                    Gson gson = new Gson();
                    // Last cache tried before going to the network. It is only read when the
                    // latest list was also empty.
                    String json = sharedPreferences.getString("justAdded", null);
                    java.lang.reflect.Type type = new TypeToken<List<JustAddedMessages>>() {
                    }.getType();
                    if (json != null) {
                        productList = gson.fromJson(json, type);
                    }
                } catch (JsonSyntaxException | NullPointerException | IllegalArgumentException | OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            if (productList == null) {
                productList = new ArrayList<>();
                flag = true;
            }
            // Every cache is empty, so the list is fetched. flag becomes false so the switch below
            // does not run on the empty list.
            if (productList.size() < 1) {
                flag = false;
                loadDataText.setVisibility(View.GONE);
                getJustAddedDataFromOwnDatabase();
            }
        }
        if (flag) {
            // A Java switch on String matches exactly, so only the spellings listed here trigger
            // matching, "Romance" and "romance" for example. "ROMANCE" falls to default and
            // nothing is shown, even though checkCatergory itself ignores case.
            switch (catergory) {
                // Short movies are matched by the Industry field in checkIndustry, not by
                // category.
                case "short movie":
                    checkIndustry();
                    break;
                case "Romance":
                    checkCatergory("Romance");
                    break;
                case "Comedy":
                    checkCatergory("Comedy");
                    break;
                case "thriller":
                    checkCatergory("thriller");
                    break;
                case "Thriller":
                    checkCatergory("Thriller");
                    break;
                case "Horror":
                    checkCatergory("Horror");
                    break;
                case "horror":
                    checkCatergory("horror");
                    break;
                case "action":
                    checkCatergory("action");
                    break;
                case "Drama":
                    checkCatergory("Drama");
                    break;
                case "Animation":
                    checkCatergory("Animation");
                    break;
                case "Animated":
                    checkCatergory("Animated");
                    break;
                case "animation":
                    checkCatergory("animation");
                    break;
                case "Action":
                    checkCatergory("Action");
                    break;
                case "drama":
                    checkCatergory("drama");
                    break;
                case "Fantasy":
                    checkCatergory("Fantasy");
                    break;
                case "fantasy":
                    checkCatergory("fantasy");
                    break;
                case "Fantacy":
                    checkCatergory("Fantacy");
                    break;
                case "fantacy":
                    checkCatergory("fantacy");
                    break;
                case "punjabi":
                    checkCatergory("punjabi");
                    break;
                case "Punjabi":
                    checkCatergory("Punjabi");
                    break;
                case "Motivational":
                    checkCatergory("Motivational");
                    break;
                case "motivational":
                    checkCatergory("motivational");
                    break;
                case "Adult":
                    checkCatergory("Adult");
                    break;
                case "comedy":
                    checkCatergory("comedy");
                    break;
                case "romance":
                    checkCatergory("romance");
                    break;
                case "South":
                    checkCatergory("South");
                    break;
                case "south":
                    checkCatergory("south");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches justAdded.php when every cache is empty. It replaces productList with the reply and
     * runs the same category switch as recommendedList. The reply is not written to preferences,
     * so each launch with empty caches fetches it again.
     */
    private void getJustAddedDataFromOwnDatabase() {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        final String finalpath = sharedPreferences.getString("urlPath", "false");
        @SuppressLint("StaticFieldLeak")
        class JustAddedTask extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Reads entries from the "justAddedList" array. Each must have all 21
                        // fields used below, or a JSONException drops the whole reply.
                        JSONArray jsonArray = jsonObject.getJSONArray("justAddedList");
                        // productList is replaced, not added to, so the category filter sees only
                        // the server list.
                        productList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            try {
                                productList.add(new JustAddedMessages(
                                        jsonObject.getString("activity"),
                                        jsonObject.getString("ImageUrlHorizontal"),
                                        jsonObject.getString("ImageUrlVertical"),
                                        jsonObject.getString("videoUrl"),
                                        jsonObject.getString("videoUrlSecond"),
                                        jsonObject.getString("downloadUrlOne"),
                                        jsonObject.getString("downloadUrlSecond"),
                                        jsonObject.getString("directOne"),
                                        jsonObject.getString("directSecond"),
                                        jsonObject.getString("movieName"),
                                        jsonObject.getString("imbd"),
                                        jsonObject.getString("catergory"),
                                        jsonObject.getString("rating"),
                                        jsonObject.getString("htmlFile"),
                                        jsonObject.getString("Industry"),
                                        jsonObject.getString("latest"),
                                        jsonObject.getString("latestCatergory"),
                                        jsonObject.getString("keyName"),
                                        jsonObject.getString("pathName"),
                                        jsonObject.getString("driveImageUrlHorizontal"),
                                        jsonObject.getString("driveImageUrlVertical")
                                ));
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // The same exact-match switch as in recommendedList. A category not
                            // listed leaves the suggestion list unchanged.
                            switch (catergory) {
                                case "short movie":
                                    checkIndustry();
                                    break;
                                case "Romance":
                                    checkCatergory("Romance");
                                    break;
                                case "Comedy":
                                    checkCatergory("Comedy");
                                    break;
                                case "thriller":
                                    checkCatergory("thriller");
                                    break;
                                case "Thriller":
                                    checkCatergory("Thriller");
                                    break;
                                case "Horror":
                                    checkCatergory("Horror");
                                    break;
                                case "horror":
                                    checkCatergory("horror");
                                    break;
                                case "action":
                                    checkCatergory("action");
                                    break;
                                case "Drama":
                                    checkCatergory("Drama");
                                    break;
                                case "Animation":
                                    checkCatergory("Animation");
                                    break;
                                case "Animated":
                                    checkCatergory("Animated");
                                    break;
                                case "animation":
                                    checkCatergory("animation");
                                    break;
                                case "Action":
                                    checkCatergory("Action");
                                    break;
                                case "drama":
                                    checkCatergory("drama");
                                    break;
                                case "Fantasy":
                                    checkCatergory("Fantasy");
                                    break;
                                case "fantasy":
                                    checkCatergory("fantasy");
                                    break;
                                case "Fantacy":
                                    checkCatergory("Fantacy");
                                    break;
                                case "fantacy":
                                    checkCatergory("fantacy");
                                    break;
                                case "punjabi":
                                    checkCatergory("punjabi");
                                    break;
                                case "Punjabi":
                                    checkCatergory("Punjabi");
                                    break;
                                case "Motivational":
                                    checkCatergory("Motivational");
                                    break;
                                case "motivational":
                                    checkCatergory("motivational");
                                    break;
                                case "Adult":
                                    checkCatergory("Adult");
                                    break;
                                case "comedy":
                                    checkCatergory("comedy");
                                    break;
                                case "romance":
                                    checkCatergory("romance");
                                    break;
                                case "South":
                                    checkCatergory("South");
                                    break;
                                case "south":
                                    checkCatergory("south");
                                    break;
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String doInBackground(String... params) {
                String data = params[0];
                if (finalpath != null) {
                    if (data.equals("getAllMovieData")) {
                        if (!finalpath.equalsIgnoreCase("false")) {
                            // Same request form as the other scripts: a fixed referNo=false POST
                            // with 5 s timeouts.
                            String link = finalpath + "PhpFile/justAdded.php";
                            try {
                                URL url = new URL(link);
                                String postData = URLEncoder.encode("referNo", "UTF-8") + "=" + URLEncoder.encode("false", "UTF-8");
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setDoInput(true);
                                httpURLConnection.setReadTimeout(5 * 1000);
                                httpURLConnection.setConnectTimeout(5 * 1000);
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                                bufferedWriter.write(postData);
                                bufferedWriter.flush();
                                bufferedWriter.close();
                                outputStream.close();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                                StringBuilder stringBuilder = new StringBuilder();
                                String st;
                                while ((st = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(st);
                                }
                                bufferedReader.close();
                                inputStream.close();
                                httpURLConnection.disconnect();
                                return stringBuilder.toString();
                            } catch (IOException | NullPointerException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return null;
            }
        }
        try {
            new JustAddedTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects entries whose category equals cat, ignoring case, leaving out any entry with the
     * current movie's name, then passes them to getRandomList for sampling and display.
     */
    private void checkCatergory(String cat) {
        catergoryList = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            JustAddedMessages justAddedMessages = productList.get(i);
            // Compares with cat on the left, so an entry with a null category does not throw.
            if (cat.equalsIgnoreCase(justAddedMessages.getCatergory())) {
                if (!movieName.equalsIgnoreCase(justAddedMessages.getMovieName())) {
                    catergoryList.add(justAddedMessages);
                }
            }
        }
        getRandomList();
    }

    /**
     * Collects entries whose Industry is "short movie", ignoring case, apart from the current
     * title, then samples them like checkCatergory does.
     */
    private void checkIndustry() {
        catergoryList = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            JustAddedMessages justAddedMessages = productList.get(i);
            if ("short movie".equalsIgnoreCase(justAddedMessages.getIndustry())) {
                if (!movieName.equalsIgnoreCase(justAddedMessages.getMovieName())) {
                    catergoryList.add(justAddedMessages);
                }
            }
        }
        getRandomList();
    }

    /**
     * Picks what to show from catergoryList. More than 40 matches gives 40 random draws, 21 to 39
     * gives 30 draws, and exactly 40 or at most 20 shows every match. It then saves the result,
     * sets the adapter and ends all loading states.
     */
    private void getRandomList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        randomList = new ArrayList<>();
        // The cap keeps the list short for large categories. Only catergoryList sizes from 21 to
        // 39 use 30 draws.
        if (catergoryList.size() > 40) {
            int max = 40;
            int min = 0;
            int value[] = new int[max + min];
            int counter = 0;
            for (int i = 0; i < max + min; i++) {
                Random rand = new Random();
                int minIndex = 1;
                int bound = catergoryList.size() - 1;
                // Draws an index from 1 to size-1. With 25 matches, bound is 24 and nextInt(24)+1
                // gives 1 to 24, so index 0 is never drawn.
                int index = rand.nextInt(bound - minIndex + 1) + minIndex;
                value[counter] = index;
                counter++;
                // The first draw (i = 0) is only recorded in value for the duplicate check. Items
                // are added only from the second draw onward.
                if (i > 0) {
                    boolean flag = false;
                    // Checks the new index against the earlier draws. A repeat lowers counter, so
                    // the next draw overwrites that slot and the item is not added twice.
                    for (int j = 0; j < counter - 1; j++) {
                        if (value[j] == index) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        counter--;
                    } else {
                        JustAddedMessages justAddedMessages = catergoryList.get(index);
                        if (!justAddedMessages.getMovieName().equalsIgnoreCase(movieName)) {
                            randomList.add(justAddedMessages);
                        }
                    }
                }
            }
        } else {
            // At most 20 matches skips sampling. 21 to 39 samples 30 draws, and exactly 40 falls
            // to the else below and shows everything.
            if (catergoryList.size() > 20) {
                if (catergoryList.size() < 40) {
                    int max = 30;
                    int min = 0;
                    int value[] = new int[max + min];
                    int counter = 0;
                    for (int i = 0; i < max + min; i++) {
                        Random rand = new Random();
                        int minIndex = 1;
                        int bound = catergoryList.size() - 1;
                        int index = rand.nextInt(bound - minIndex + 1) + minIndex;
                        value[counter] = index;
                        counter++;

                        if (i > 0) {
                            boolean flag = false;
                            for (int j = 0; j < counter - 1; j++) {
                                if (value[j] == index) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) {
                                counter--;
                            } else {
                                JustAddedMessages justAddedMessages = catergoryList.get(index);
                                if (!justAddedMessages.getMovieName().equalsIgnoreCase(movieName)) {
                                    randomList.add(justAddedMessages);
                                }
                            }
                        }
                    }
                } else {
                    // Only reached when the size is exactly 40, because larger lists took the
                    // 40-draw branch and smaller ones took the branches around this one.
                    for (int i = 0; i < catergoryList.size(); i++) {
                        JustAddedMessages justAddedMessages = catergoryList.get(i);
                        if (!justAddedMessages.getMovieName().equalsIgnoreCase(movieName)) {
                            randomList.add(justAddedMessages);
                        }
                    }
                }
            } else {
                // At most 20 matches: all are shown, again without the current title.
                for (int i = 0; i < catergoryList.size(); i++) {
                    JustAddedMessages justAddedMessages = catergoryList.get(i);
                    if (!justAddedMessages.getMovieName().equalsIgnoreCase(movieName)) {
                        randomList.add(justAddedMessages);
                    }
                }
            }
        }

        try {
            SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Saved as "playerSuggestionList". MoreListAdapter receives backFlag so items opened
            // from this list can carry the same Back behaviour.
            editor.putString("playerSuggestionList", new Gson().toJson(randomList));
            editor.apply();
            MoreListAdapter movieAdapter = new MoreListAdapter(DetailActivity.this, randomList, backFlag, true);
            recyclerView.setAdapter(movieAdapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // These steps run even if setting the adapter threw, so the loading overlay, the 10 s
        // timer and the refresh spinner are always ended.
        loadBarLayout.setVisibility(View.GONE);
        if (loadDataTimer != null) {
            loadDataTimer.cancel();
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Chooses the player from activity and sends the chosen URL plus the current movie fields. A
     * null or empty activity does nothing. Only VideoPlayer also gets key, path and
     * directLinkSecond.
     */
    private void playVideo(String videoUrl) {
        try {
            if (activity != null) {
                if (!activity.equalsIgnoreCase("")) {
                    int number = 0;
                    // Maps "1" to 0 and "2" to 1, with any other text as -1. The second switch
                    // then opens VideoPlayer, Youtube or DrivePlayer.
                    switch (activity) {
                        case "1":
                            number = 0;
                            break;
                        case "2":
                            number = 1;
                            break;
                        default:
                            number = -1;
                            break;
                    }

                    switch (number) {
                        case 0:
                            // VideoPlayer gets the most extras, including catergoryFlag 0 and flag
                            // 0, and the part data it needs.
                            Intent videoplayer = new Intent(this, VideoPlayer.class);
                            videoplayer.putExtra("url", videoUrl);
                            videoplayer.putExtra("movieName", movieName);
                            videoplayer.putExtra("imageHorizontalPoster", horizontalImage);
                            videoplayer.putExtra("imageVericalPoster", verticalImage);
                            videoplayer.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            videoplayer.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            videoplayer.putExtra("Catergory", catergory);
                            videoplayer.putExtra("activity", activity);
                            videoplayer.putExtra("rating", rating);
                            videoplayer.putExtra("Industry", Industry);
                            videoplayer.putExtra("catergoryFlag", 0);
                            videoplayer.putExtra("htmlFile", htmlFile);
                            videoplayer.putExtra("key", key);
                            videoplayer.putExtra("path", path);
                            videoplayer.putExtra("directLinkSecond", directLinkSecond);
                            videoplayer.putExtra("flag", 0);
                            startActivity(videoplayer);
                            break;
                        case 1:
                            // Youtube gets the basic movie fields and flag 0, but no key or path.
                            Intent youtube = new Intent(this, Youtube.class);
                            youtube.putExtra("url", videoUrl);
                            youtube.putExtra("movieName", movieName);
                            youtube.putExtra("imageHorizontalPoster", horizontalImage);
                            youtube.putExtra("imageVericalPoster", verticalImage);
                            youtube.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            youtube.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            youtube.putExtra("Catergory", catergory);
                            youtube.putExtra("activity", activity);
                            youtube.putExtra("rating", rating);
                            youtube.putExtra("Industry", Industry);
                            youtube.putExtra("htmlFile", htmlFile);
                            youtube.putExtra("flag", 0);
                            startActivity(youtube);
                            break;
                        default:
                            // Any activity text other than "1" or "2" opens DrivePlayer with the
                            // basic movie fields.
                            Intent drivePlayActivity = new Intent(this, DrivePlayer.class);
                            drivePlayActivity.putExtra("url", videoUrl);
                            drivePlayActivity.putExtra("movieName", movieName);
                            drivePlayActivity.putExtra("imageHorizontalPoster", horizontalImage);
                            drivePlayActivity.putExtra("imageVericalPoster", verticalImage);
                            drivePlayActivity.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            drivePlayActivity.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            drivePlayActivity.putExtra("Catergory", catergory);
                            drivePlayActivity.putExtra("activity", activity);
                            drivePlayActivity.putExtra("rating", rating);
                            drivePlayActivity.putExtra("Industry", Industry);
                            drivePlayActivity.putExtra("htmlFile", htmlFile);
                            drivePlayActivity.putExtra("flag", 0);
                            startActivity(drivePlayActivity);
                            break;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the short link from ShortLink. It dismisses the waiting dialog, then opens a
     * chooser with a plain-text message naming the movie and carrying the link.
     */
    private void sendInvitation(String apn) {

        if (progressBar != null) {
            if (progressBar.isShowing()) {
                progressBar.cancel();
            }
        }
        String message;
        String subject = "Watch Amazing Movies & WebSeries from PDF Upgrade App";
        // The same text goes in EXTRA_TEXT and EXTRA_HTML_TEXT, so receivers that prefer either
        // one get the link.
        message = "Watch Amazing Movies & WebSeries from PDF Upgrade App \n\n"
                + "Movie Name : " + movieName + "\nLink : " + apn + " \n\nUse this Link to Watch -" + movieName;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, message);
        // createChooser shows the app picker every time instead of using a saved default share
        // target.
        startActivity(Intent.createChooser(intent, "Share With"));

    }

    /**
     * Builds a long link around htmlFile and this app's package name, then asks Firebase Dynamic
     * Links for a short link. Success passes it to sendInvitation. Failure cancels the dialog and
     * shows a toast.
     */
    private void ShortLink(String htmlFile) {
        // htmlFile is inserted without encoding, so its text becomes part of the long link as it
        // is.
        String link = "https://share.example/?link=" + htmlFile + "&apn="
                + "infomation.document.pdfupgrade"
                + "&amv=1"
                + "&efr=1";

        // Passing this activity to addOnCompleteListener scopes the callback to it, so the
        // callback is dropped when the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(link))
                .setDomainUriPrefix("share.example")
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri mInvitationUrl = null;
                            // java.util.Objects exists only from API 19 (KITKAT). Below that
                            // mInvitationUrl stays null and no share sheet opens.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Objects.requireNonNull(task.getResult());
                                mInvitationUrl = task.getResult().getShortLink();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Objects.requireNonNull(task.getResult());
                                task.getResult().getPreviewLink();
                            }

                            // Sharing happens only with a short link. A null link leaves the
                            // dialog to the user.
                            if (mInvitationUrl != null) {
                                String mInvitationUrlString = mInvitationUrl.toString();
                                sendInvitation(mInvitationUrlString);
                            }
                        } else {
                            // On failure the waiting dialog is cancelled before the toast, so the
                            // user is not left behind a dialog that cannot be closed by touch.
                            if (progressBar != null) {
                                if (progressBar.isShowing()) {
                                    progressBar.cancel();
                                }
                            }
                            Toast.makeText(DetailActivity.this, "Something Wrong Please try Again", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Downloads the full movie list from allData.php and caches it as "AllListMovieData", along
     * with a name array as "searchNameList". It then clears the static first-load flag and
     * rebuilds the suggestions from the new cache. Unlike the other requests, it sets no timeouts.
     */
    private void getAllDataFromDatabase() {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        final String finalpath = sharedPreferences.getString("urlPath", "false");
        @SuppressLint("StaticFieldLeak")
        class AllDataTask extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("movieList");

                        // The name array matches the reply length, so each name sits at its
                        // entry's index for other code that reads the array.
                        String searchList[] = new String[jsonArray.length()];
                        List<JustAddedMessages> productList = new ArrayList<>();
                        try {
                            int counter = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                // counter rises before the try, so an entry that throws leaves a
                                // null at its slot. For example, a bad second entry gives [name1,
                                // null, name3].
                                counter++;
                                try {
                                    // This list reads an "id" field first, so it uses the
                                    // constructor with 22 arguments.
                                    searchList[counter - 1] = jsonObject.getString("movieName");
                                    JustAddedMessages justAddedMessages = new JustAddedMessages(
                                            jsonObject.getString("id"),
                                            jsonObject.getString("activity"),
                                            jsonObject.getString("ImageUrlHorizontal"),
                                            jsonObject.getString("ImageUrlVertical"),
                                            jsonObject.getString("videoUrl"),
                                            jsonObject.getString("videoUrlSecond"),
                                            jsonObject.getString("downloadUrlOne"),
                                            jsonObject.getString("downloadUrlSecond"),
                                            jsonObject.getString("directOne"),
                                            jsonObject.getString("directSecond"),
                                            jsonObject.getString("movieName"),
                                            jsonObject.getString("imbd"),
                                            jsonObject.getString("catergory"),
                                            jsonObject.getString("rating"),
                                            jsonObject.getString("htmlFile"),
                                            jsonObject.getString("Industry"),
                                            jsonObject.getString("latest"),
                                            jsonObject.getString("latestCatergory"),
                                            jsonObject.getString("keyName"),
                                            jsonObject.getString("pathName"),
                                            jsonObject.getString("driveImageUrlHorizontal"),
                                            jsonObject.getString("driveImageUrlVertical")
                                    );
                                    productList.add(justAddedMessages);

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                Gson gson = new Gson();
                                String productjson = gson.toJson(productList);
                                String jsonsearch = gson.toJson(searchList);
                                // apply updates the in-memory preferences at once, so the
                                // recommendedList call below reads this list back right away.
                                editor.putString("AllListMovieData", productjson);
                                editor.putString("searchNameList", jsonsearch);
                                editor.apply();
                                // Clearing this static flag makes later pull-to-refresh calls,
                                // here and in WebDetailActivity, rebuild from the cache instead of
                                // downloading again.
                                WebDetailActivity.MovieDataOnlineLoadFirstTime = false;

                                if (loadDataTimer != null) {
                                    loadDataTimer.cancel();
                                }
                                refreshLayout.setRefreshing(false);
                                // Rebuilds the suggestions from the cache just written.
                                // "AllListMovieData" now has entries, so the fallback caches are
                                // skipped.
                                recommendedList();
                            } catch (OutOfMemoryError | NullPointerException | NoSuchMethodError | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String doInBackground(String... params) {
                String data = params[0];
                if (finalpath != null) {
                    if (data.equals("getAllMovieData")) {
                        if (!finalpath.equalsIgnoreCase("false")) {
                            String link = finalpath + "PhpFile/allData.php";
                            try {
                                URL url = new URL(link);
                                String postData = URLEncoder.encode("referNo", "UTF-8") + "=" + URLEncoder.encode("false", "UTF-8");
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.setDoOutput(true);
                                // No connect or read timeout is set here, so the platform defaults
                                // apply.
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                                bufferedWriter.write(postData);
                                bufferedWriter.flush();
                                bufferedWriter.close();
                                outputStream.close();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
                                StringBuilder stringBuilder = new StringBuilder();
                                String st;
                                while ((st = bufferedReader.readLine()) != null) {
                                    stringBuilder.append(st);
                                }
                                bufferedReader.close();
                                inputStream.close();
                                httpURLConnection.disconnect();
                                return stringBuilder.toString();
                            } catch (IOException | NullPointerException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                return null;
            }
        }

        try {
            new AllDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a fixed 500 dp to pixels. At density 2.0 it returns 1000, and the cast drops any
     * fraction.
     */
    private int dpToPx() {
        return (int) (500 * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The reverse conversion, px / density truncated: 300 px at density 1.5 gives 200.
     */
    private int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Shows a one-time spotlight on the download icon until the user taps the target.
     * cancelable(false) means it cannot be dismissed by tapping outside.
     */
    private void firstTimeShowTapTarget() {
        final SharedPreferences sharedPref = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        // Defaults to true, so the hint shows on every open until a target tap stores false.
        Boolean firstTime = sharedPref.getBoolean("movieDownloadTarget", true);
        if (firstTime) {
            TapTargetView.showFor(this,
                    TapTarget.forView(findViewById(R.id.downloadIcon), "Download", "One Click to Download Any Movies & WebSeries")
                            .outerCircleColor(R.color.colorPrimaryDark)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.white_light)
                            .titleTextSize(25)
                            .titleTextColor(R.color.white_light)
                            .descriptionTextSize(18)
                            .descriptionTextColor(R.color.light_gray)
                            .textColor(R.color.white_light)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.colorPrimaryDark)
                            .drawShadow(true)
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(false)
                            .targetRadius(60),
                    new TapTargetView.Listener() {
                        boolean doubleTapFlag = true;

                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            // The flag is stored only on a target tap, the only way out of this
                            // non-cancelable hint.
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putBoolean("movieDownloadTarget", false);
                            editor.apply();
                        }
                    });
        }
    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, so "the
     * DARK knight" becomes "The Dark Knight". If the text starts with a space the first word is
     * empty and "" is returned.
     */
    private String firstLetterCaps(String data) {
        String[] separated = data.split(" ");
        StringBuilder first = new StringBuilder();
        // Checking only the first word's length decides the whole result. Later words go straight
        // to charAt(0).
        if (separated[0].length() > 0) {
            first.append(Character.toUpperCase(separated[0].charAt(0)));
            first.append(separated[0].subSequence(1, separated[0].length()).toString().toLowerCase());
            for (int i = 1; i < separated.length; i++) {
                first.append(" ");
                first.append(Character.toUpperCase(separated[i].charAt(0)));
                first.append(separated[i].subSequence(1, separated[i].length()).toString().toLowerCase());
            }
        }


        return first.toString();
    }

    /**
     * Adds this movie to the user's online playlist. The base URL in "recent" (or "false" to skip)
     * is read, one snapshot of the playlist is taken, and the entry is written under the next
     * numeric key. Above 50 entries, the first key is removed as well.
     */
    private void saveVideotoDatabase() {
        saveGrey.setClickable(true);
        saveBlue.setClickable(true);
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        // myRefer names the user's playlist node and has a fixed fallback when nothing is stored.
        String myRefer = sharedPreferences.getString("myRefer", "PRI98036");
        String finalpath = "false";
    boolean flag = true;
        try {
            // "recent" holds the database base URL. "false", or no stored value, skips the save.
            finalpath = sharedPreferences.getString("recent", "false");
            if (finalpath != null) {
                if (finalpath.equalsIgnoreCase("false")) {
                    flag = false;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (finalpath != null) {
            if (flag) {
                if (!finalpath.equalsIgnoreCase("false")) {
                    // The legacy client reads the playlist node for this myRefer. The newer
                    // FirebaseDatabase client below does the write.
                    final String path = finalpath + "pdfupgradePlaylist/" + myRefer;
                    final String mainPath = finalpath;
                    Firebase firebase = new Firebase(path);
                    // The listener removes itself at the end of onDataChange, so it works as a
                    // one-time read of the playlist.
                    refListener = firebase.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            int childrenCount = (int) dataSnapshot.getChildrenCount();
                            // More than 50 entries: the first key in the snapshot is removed and
                            // the new entry goes after the last one, which keeps the playlist from
                            // growing past that size.
                            if (childrenCount > 50) {
                                String[] playListInt = new String[childrenCount];
                                int counter = 0;
                                String playListString = "false";
                                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                    playListString = postSnapshot.getKey();
                                    playListInt[counter] = playListString;
                                    counter++;
                                    try {
                                        // Each key is parsed and incremented, so after the loop
                                        // playListString is the last key plus 1. With keys 0 to 51
                                        // the new key is "52". A last key that is not a number is
                                        // reused as it is.
                                        int i = Integer.parseInt(playListString) + 1;
                                        playListString = Integer.toString(i);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("catergory", catergory);
                                map.put("activity", activity);
                                map.put("htmlFile", htmlFile);
                                map.put("ImageUrlHorizontal", horizontalImage);
                                map.put("ImageUrlVerical", verticalImage);
                                map.put("driveImageUrlHorizontal", driveHorizontalImage);
                                map.put("driveImageUrlVertical", driveVerticalImage);
                                map.put("movieName", movieName);
                                map.put("rating", rating);
                                map.put("videoUrl", videoUrl);
                                map.put("videoUrlSecond", videoUrlSecond);
                                map.put("Industry", Industry);
                                map.put("latest", "");
                                map.put("latestCatergory", "");
                                map.put("key", "");
                                map.put("path", "");

                                // The last character of the base URL is dropped before it is
                                // passed to FirebaseDatabase.getInstance. The path above was built
                                // from the full value.
                                StringBuilder data = new StringBuilder(mainPath);
                                int datalen = mainPath.length();
                                data.deleteCharAt(datalen - 1);

                                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(data.toString());
                                DatabaseReference databaseReference = firebaseDatabase.getReference();
                                // Removes the entry under the first key the snapshot returned. The
                                // write below does not wait for this removal.
                                databaseReference.child("pdfupgradePlaylist").child(myRefer).child(playListInt[0]).removeValue();
                                // Both outcomes set the icons clickable again, so a failed write
                                // still lets the user try once more.
                                databaseReference.child("pdfupgradePlaylist").child(myRefer).child(playListString).setValue(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                saveGrey.setClickable(true);
                                                saveBlue.setClickable(true);

                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        saveGrey.setClickable(true);
                                        saveBlue.setClickable(true);
                                    }
                                });
                            } else {
                                // With 50 or fewer entries the new key is the last key plus 1. An
                                // empty playlist keeps "0" and gets "1".
                                String playListString = "0";
                                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                    playListString = postSnapshot.getKey();
                                }
                                try {
                                    // A last key that is not a number fails to parse, and the new
                                    // entry is then written under that same key.
                                    int i = Integer.parseInt(playListString) + 1;
                                    playListString = Integer.toString(i);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("catergory", catergory);
                                map.put("activity", activity);
                                map.put("htmlFile", htmlFile);
                                map.put("ImageUrlHorizontal", horizontalImage);
                                map.put("ImageUrlVerical", verticalImage);
                                map.put("driveImageUrlHorizontal", driveHorizontalImage);
                                map.put("driveImageUrlVertical", driveVerticalImage);
                                map.put("movieName", movieName);
                                map.put("rating", rating);
                                map.put("videoUrl", videoUrl);
                                map.put("videoUrlSecond", videoUrlSecond);
                                map.put("Industry", Industry);
                                map.put("latest", "");
                                map.put("latestCatergory", "");
                                map.put("key", "");
                                map.put("path", "");
                                StringBuilder data = new StringBuilder(mainPath);
                                int datalen = mainPath.length();
                                data.deleteCharAt(datalen - 1);
                                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(data.toString());
                                DatabaseReference databaseReference = firebaseDatabase.getReference();
                                if (myRefer != null) {
                                    // The map uses the same 16 fields as the branch above, with
                                    // latest, category, key and path left empty.
                                    databaseReference.child("pdfupgradePlaylist").child(myRefer).child(playListString).setValue(map)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    saveGrey.setClickable(true);
                                                    saveBlue.setClickable(true);
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            saveGrey.setClickable(true);
                                            saveBlue.setClickable(true);
                                        }
                                    });
                                }
                            }
                            // The listener is removed after one snapshot, so later changes to the
                            // playlist do not trigger another write.
                            firebase.removeEventListener(refListener);

                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    });
                }
            }
        }
    }

    //delete from database
    private void deleteVideoToDatabase(String activity) {
        // Removes this movie from the online playlist. One snapshot of the node is read, and only
        // the first child whose htmlFile equals the current htmlFile is deleted. The activity
        // parameter hides the field of the same name and is not used.
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        String myRefer = sharedPreferences.getString("myRefer", "PRI98036");
        String finalpath = "false";
        boolean flag = true;
        try {
            finalpath = sharedPreferences.getString("recent", "false");
            if (finalpath != null) {
                if (finalpath.equalsIgnoreCase("false")) {
                    flag = false;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (finalpath != null) {
            if (flag) {
                if (!finalpath.equalsIgnoreCase("false")) {
                    // Uses the same node and base URL handling as saveVideotoDatabase, so both
                    // work on the same playlist.
                    final String path = finalpath + "pdfupgradePlaylist/" + myRefer;
                    final String mainPath = finalpath;

                    Firebase firebase = new Firebase(path);

                    refDeleteListener = firebase.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Children without an htmlFile value throw a NullPointerException
                            // here, which is caught, and the loop moves on to the next child.
                            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                try {
                                    String value = postSnapshot.child("htmlFile").getValue().toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        if (value.equals(htmlFile)) {
                                            final String key = postSnapshot.getKey();
                                            StringBuilder data = new StringBuilder(mainPath);
                                            int datalen = mainPath.length();
                                            data.deleteCharAt(datalen - 1);
                                            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(data.toString());
                                            DatabaseReference databaseReference = firebaseDatabase.getReference().child("pdfupgradePlaylist");
                                            // requireNonNull stops the chain with an exception
                                            // before child(null) would be called.
                                            Objects.requireNonNull(myRefer);
                                            databaseReference.child(myRefer).child(key).removeValue().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    saveGrey.setClickable(true);
                                                    saveBlue.setClickable(true);
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    saveGrey.setClickable(true);
                                                    saveBlue.setClickable(true);
                                                    Toast.makeText(DetailActivity.this, "Something Wrong Please try Again", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                            // Stops at the first match, so duplicate entries for
                                            // the same movie need more taps to remove.
                                            break;
                                        }
                                    }

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The listener is removed after the first snapshot, so this is a
                            // one-time read.
                            firebase.removeEventListener(refDeleteListener);
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the save icon as blue when any playlist entry's htmlFile equals the current htmlFile.
     * It reads the same node that save and delete use.
     */
    private void checkVideoSaveAlreadyORNot() {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        String myRefer = sharedPreferences.getString("myRefer", "PRI98036");
        String finalpath = "false";
        boolean flag = true;
        try {
            finalpath = sharedPreferences.getString("recent", "false");
            if (finalpath != null) {
                if (finalpath.equalsIgnoreCase("false")) {
                    flag = false;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (finalpath != null) {
            if (flag) {
                if (!finalpath.equalsIgnoreCase("false")) {
                    final String path = finalpath + "pdfupgradePlaylist/" + myRefer;
                    Firebase firebase = new Firebase(path);
                    // This listener stays registered, so any later change to the playlist runs the
                    // check again. It only ever switches the icon to saved, never back.
                    refListener = firebase.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                try {
                                    String value = postSnapshot.child("htmlFile").getValue().toString();
                                    if (!value.equalsIgnoreCase("")) {
                                        // An exact, case-sensitive comparison, matching how
                                        // deleteVideoToDatabase finds the entry to remove.
                                        if (value.equals(htmlFile)) {
                                            saveBlue.setVisibility(View.VISIBLE);
                                            saveGrey.setVisibility(View.GONE);
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {
                        }
                    });
                }
            }
        }
    }
}
