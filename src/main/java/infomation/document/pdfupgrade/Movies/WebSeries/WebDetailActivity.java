/*
 * Shows the detail screen for one web-series season or episode. onCreate reads the key, season
 * path and episode number from the launching intent, and then the series data is requested with a
 * POST of key and season to the server base stored in shared preferences. That request is retried
 * every 3 seconds until a reply arrives. getDataFromAllDataAndWebSeries turns the reply into the
 * episode row, the season row, the title texts and the posters. It also copies the chosen
 * episode's stream, download and trailer links into fields that the click handler, playVideo, the
 * download intents and the playlist writes read later. Tapping another episode goes through
 * startEpisodeList, which swaps those inputs and runs the same fetch again. Below the details,
 * recommenderList shows a random recommendation grid, a self-scrolling in-house ad pager or a
 * native ad, depending on preference flags.
 */
package infomation.document.pdfupgrade.Movies.WebSeries;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import infomation.document.pdfupgrade.Adapter.ShortListAdapter;
import infomation.document.pdfupgrade.Lib.MyTouchListener;
import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.Movies.Download.InnerDownloadActivity;
import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfinitePagerAdapter;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.InfiniteViewPager;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.TrailerPlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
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
 * Implements View.OnClickListener so that one switch in onClick handles every button registered in
 * onCreate. Most fields are written by getDataFromAllDataAndWebSeries after each server reply and
 * read later by click handlers, so a click before the first reply sees the intent values or null.
 */
public class WebDetailActivity extends AppCompatActivity implements View.OnClickListener {

    //interstitial addmob facebook
    private SwipeRefreshLayout refreshLayout;
    /**
     * Admob interstitial, built in onCreate from the cached unit id or in getMysqlAdmobId.
     * FirstadManage gives it a listener that shows it as soon as it loads, and its close callback
     * opens the download screen while downloadActivityFlag is set.
     */
    private InterstitialAd FirstInterstitialAd;
    //silder
    private Handler handler;
    /**
     * Runnable posted by AutoStartScroll every 5 seconds. AutoStartScroll replaces it together
     * with the handler, and AutoStopScroll removes it from that handler's queue.
     */
    private Runnable runnable;
    private InfiniteViewPager viewPager;
    private PagerAdapter pageAdapter;
    /**
     * Static, so the current ad pager page is kept across instances of this activity.
     * onPageSelected writes it, the auto-scroll runnable advances it by one, and AutoStopScroll
     * steps it back by one, never below 0.
     */
    private static int imagePosition = 0;

    private RelativeLayout likeLayout;
    private RelativeLayout crossButton;
    /**
     * 10 second timer started by pull-to-refresh that stops the refresh spinner when it ends. A
     * processed episode reply, the recommendation grid and both ad layouts cancel it early.
     */
    private CountDownTimer loadDataTimer;

    private RelativeLayout loadingLayout;
    private RelativeLayout trailerButton;

    private ProgressDialog progressBar;
    //
    private ImageView saveGreyButton;
    private ImageView saveBlueButton;
    private ImageView likeGreyButton;
    private ImageView likeBlueButton;
    //
    private LinearLayout bottomLayout;

    private RoundRectCornerImageView verticalImageView;

    private RelativeLayout scrollUpImage;

    /**
     * Set when the download icon is tapped and cleared again in each onStart. The Admob close
     * callback opens the download screen only while this is true.
     */
    private boolean downloadActivityFlag = false;
    //check scroll image layout
    private boolean scrollImageView = true;

    public static boolean webSeriesDataOnlineLoadFirsTime = true;

    public static boolean firstTimeLoadData = true;
    //data Static Variable
    public static boolean MovieDataOnlineLoadFirstTime = true;
    public static boolean allEpisodeListFlag = true;
    //
    private static List<JustAddedMessages> allEpisodeList;
    /**
     * Server 1 stream link. It comes from the intent when the flag extra is "0" and is emptied
     * otherwise, then the chosen episode of each reply replaces it. The literal "FALSE" means no
     * link, and button1 then shows a toast instead of playing.
     */
    private String videoUrl;
    private String htmlFile;
    /**
     * Season path sent as the season parameter of the episode request and matched against each
     * entry's path. The intent gives it under "path" when the flag is "0" and under "season"
     * otherwise. startEpisodeList replaces it with the tapped episode's path.
     */
    private String path;
    private String videoUrlSecond;
    private String downloadUrlFirst;
    private String downloadUrlSecond;
    private String directLinkFirst;
    private String directLinkSecond;
    /**
     * The season path that the last processed reply was filtered by. The player intents and the
     * playlist entries send this value, not path.
     */
    private String savePath;
    private String driveHorizontalPoster;
    private String driveVerticalImage;
    /**
     * Read from the intent extra recentBackFlag, 1 when absent. Only the value 5 changes back
     * handling, sending the user to PlayerActivity.
     */
    private int homeBackFlag;
    //
    private String catergory;
    /**
     * Series key, compared case-insensitively with each entry's key, sent in the request, shown as
     * the title and left out of the recommendations when the list is large enough to sample.
     */
    private String key;
    private String activity;
    /**
     * Label used in player intents, shares and playlist entries. getDataFromAllDataAndWebSeries
     * builds it from key, season label and episode. For key "K", path "S2" and episode "5" it
     * reads "K Season-2 Episode 5".
     */
    private String saveMovieName;
    private String horizontalImage;
    private String driveHorizontalImage;
    //
    private String episodeNo;
    //
    private String horizontalPoster;
    private String verticalImage;
    //
    private RecyclerView episodeList;
    private LinearLayoutManager episodeLayoutManager;
    private RecyclerView recomendedList;
    /**
     * Episodes of the current key and season, in reply order. The item touch listener in onStart
     * indexes into it by the tapped position.
     */
    private List<JustAddedMessages> episodeMessage;
    /**
     * Other seasons of the same key found in the last reply. sortSeasonList orders them for the
     * season row.
     */
    private List<JustAddedMessages> seasonMessage;
    /**
     * One adapter field is reused for the episode, season and recommendation lists, so it only
     * ever holds the adapter set most recently.
     */
    private RecyclerView.Adapter adapter;
    //
    private ImageView imageView;
    private TextView movieText;
    private TextView episodeText;
    private TextView seasonText;
    private TextView episodeNameText;
    private RelativeLayout playButton;
    private LinearLayout buttonLayout;
    private TableLayout detailListLayout;
    private TextView seasonNameText;
    private TextView languageText;
    private TextView ratingText;
    private TextView catergoryText;
    private ImageView downloadButton;
    //    facebookads
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Built anew in each FirstadManage call. adCountLogic runs after it in onStart and passes it
     * to the Facebook load config.
     */
    private InterstitialAdListener interstitialAdListener;
    private RelativeLayout facebookBannerLayout;
    //
    private final NetworkError internetCheck = new NetworkError();
    private RelativeLayout playerServerLayout;
    /**
     * 3 second retry timer for the episode request. getWebSeriesEpisodeList starts it at each
     * attempt, a non-null reply cancels it, and onDestroy cancels it.
     */
    private CountDownTimer webSeriesEpisodeCountTimer;
    private RecyclerView seasonList;
    private ProgressBar movieProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so the no-title and fullscreen
        // window flags are applied before the layout is inflated.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // onCreate already runs on the UI thread, so runOnUiThread runs this at once and the
            // view lookups below find the inflated layout. An OutOfMemoryError while inflating is
            // only logged.
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  setContentView(R.layout.activity_web_detail);
                              }
                          }
            );
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        try {
            loadingLayout = findViewById(R.id.loadingBarLayout);
            // The loading overlay stays until the recommendation grid or one of the ad layouts
            // hides it.
            loadingLayout.setVisibility(View.VISIBLE);
            likeLayout = findViewById(R.id.likelayout);
            crossButton = findViewById(R.id.crossButton);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        trailerButton = findViewById(R.id.trailerButton);
        refreshLayout = findViewById(R.id.refreshPage);
        buttonLayout = findViewById(R.id.buttonLayout);
        imageView = findViewById(R.id.BlurImageView);
        playButton = findViewById(R.id.playLayout);
        movieText = findViewById(R.id.nameText);
        episodeText = findViewById(R.id.episodeTxt);
        seasonText = findViewById(R.id.seasonTxt);
        episodeNameText = findViewById(R.id.episodeText);
        seasonNameText = findViewById(R.id.seasonText);
        languageText = findViewById(R.id.languageText);
        ratingText = findViewById(R.id.ratingText);
        catergoryText = findViewById(R.id.catergoryText);
        verticalImageView = findViewById(R.id.verticalPoster);
        downloadButton = findViewById(R.id.downloadIcon);
        detailListLayout = findViewById(R.id.detailListLayout);
        movieProgressBar = findViewById(R.id.movieNameProgresBar);
        // Tints the progress spinner with the light white colour. It stays visible until the first
        // episode reply arrives, and startEpisodeList shows it again.
        movieProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white_light), PorterDuff.Mode.MULTIPLY);
        movieProgressBar.setVisibility(View.VISIBLE);
        // make visibility gone
        downloadButton.setVisibility(View.GONE);
        // The buttons, detail table and section headers stay hidden until
        // getDataFromAllDataAndWebSeries shows them for the first reply.
        buttonLayout.setVisibility(View.GONE);
        trailerButton.setVisibility(View.GONE);
        detailListLayout.setVisibility(View.GONE);
        episodeText.setVisibility(View.GONE);
        seasonText.setVisibility(View.GONE);
        LinearLayout downloadLayout = findViewById(R.id.downloadLayout);
        saveGreyButton = findViewById(R.id.savegrey);
        saveBlueButton = findViewById(R.id.saveblue);
        ImageView shareButton = findViewById(R.id.shareButton);
        likeGreyButton = findViewById(R.id.likegrey);
        likeBlueButton = findViewById(R.id.likeblue);

        /////buttonClickListener

        saveGreyButton.setOnClickListener(this);
        // Every one of these views goes through onClick below, which tells them apart by view id.
        saveBlueButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        likeGreyButton.setOnClickListener(this);
        likeBlueButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);

        //Recycler View

        episodeList = findViewById(R.id.episodeList);
        // The episode row does not scroll on its own inside the nested scroll view. Its horizontal
        // layout manager is kept in episodeLayoutManager so that the chosen episode can be
        // scrolled into view later.
        episodeList.setHasFixedSize(true);
        episodeList.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(WebDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        episodeList.setLayoutManager(layoutManager);
        episodeLayoutManager = layoutManager;
        episodeLayoutManager.setAutoMeasureEnabled(false);
        episodeLayoutManager.setSmoothScrollbarEnabled(true);
        //season recycler view
        seasonList = findViewById(R.id.seasonList);
        // The season row gets a horizontal list of the same kind, filled by sortSeasonList.
        seasonList.setHasFixedSize(true);
        seasonList.setNestedScrollingEnabled(false);

        LinearLayoutManager seasonLayoutManager = new LinearLayoutManager(WebDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        seasonList.setLayoutManager(seasonLayoutManager);
        seasonLayoutManager.setAutoMeasureEnabled(false);
        seasonLayoutManager.setSmoothScrollbarEnabled(true);
        //
        recomendedList = findViewById(R.id.recommenderList);
        recomendedList.setHasFixedSize(true);
        recomendedList.setNestedScrollingEnabled(false);

        // The recommendations use a 3-column grid. The variable is typed LinearLayoutManager
        // because GridLayoutManager extends it.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recomendedList.setLayoutManager(mLayoutManager);
        mLayoutManager.setAutoMeasureEnabled(false);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        // bannerad
        facebookBannerLayout = findViewById(R.id.banner_container_layout);
        // The native ad container starts hidden, and only the native-ad branch of recommenderList
        // shows it.
        facebookBannerLayout.setVisibility(View.GONE);

        //silder integration
        viewPager = findViewById(R.id.viewPager);
        viewPager.setClipToPadding(true);
        viewPager.setPageMargin(5);
        viewPager.setPadding(5, 0, 5, 0);
        viewPager.setScrollDurationFactor(3);

        //Admob
        AdRequest adView = new AdRequest.Builder().build();
        // The Admob banner loads its ad at once, whatever the server data.
        AdView admobBannerAd = findViewById(R.id.adView);
        admobBannerAd.loadAd(adView);

        //firebase
        try {
            // The Firebase client needs the context before any Firebase reference is built in the
            // save, delete and saved-check methods.
            Firebase.setAndroidContext(WebDetailActivity.this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Pull-to-refresh shows the spinner for at most 10 seconds and refetches the current key
        // and season. The replaced retry timer below keeps the request repeating every 3 seconds
        // until a reply arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                //load timer10sec
                loadDataTimer = new CountDownTimer(10000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.setRefreshing(false);

                    }
                };
                // The spinner timer is only a ceiling. A processed reply cancels it and stops the
                // spinner earlier.
                loadDataTimer.start();
                //
                webSeriesEpisodeCountTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        getWebSeriesEpisodeList();
                    }
                };
                // The fetch uses the current key and path, so a refresh after an episode tap
                // reloads the tapped episode.
                getWebSeriesEpisodeList();
            }
        });
        refreshLayout.setColorScheme(R.color.holo_light_primary);

        // ad initialize
        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        //call back standard admob not fcebook
        SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
        // The Admob interstitial unit id is cached in preferences. When it is absent,
        // getMysqlAdmobId takes it from SplashActivity.mixList and stores it for later launches.
        String adId = preferences.getString("admobinterstitialId", null);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        if (adId != null) {
            FirstInterstitialAd = new InterstitialAd(this);
            FirstInterstitialAd.setAdUnitId(adId);
            FirstInterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            try {
                getMysqlAdmobId();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Touching the root layout closes the server chooser and brings back the cross and play
        // buttons. Returning true marks the touch as consumed.
        CoordinatorLayout relativeLayout = findViewById(R.id.firstRootLayout);
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // This view is looked up after the touch listener above is set. That is fine because the
        // listener only reads it when a touch arrives, after onCreate has finished.
        playerServerLayout = findViewById(R.id.playerServerLayout);
        playerServerLayout.setVisibility(View.GONE);

        // button1 and button2 pick server 1 or server 2 inside the chooser. onClick plays videoUrl
        // or videoUrlSecond.
        Button button = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);

        //media Player

        button.setOnClickListener(this);
        button2.setOnClickListener(this);

        //scrollupButton
        scrollUpImage = findViewById(R.id.scrollUpImage);
        scrollUpImage.setVisibility(View.GONE);

        // nestedScrollView

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        // Requesting focus for the scroll view and scrolling to 0,0 makes the screen open at its
        // top, even when a child view would otherwise take focus and scroll itself into view.
        nestedScrollView.getParent().requestChildFocus(nestedScrollView, nestedScrollView);
        nestedScrollView.setNestedScrollingEnabled(true);
        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);

        // Any scroll of the content closes the server chooser, in the same way as touching the
        // root or bottom layout.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });

        //appBar layout
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        //
        bottomLayout = findViewById(R.id.bottomLayout);
        // The bottom section, with the episode, season and recommendation lists, stays hidden
        // until a reply is processed. startEpisodeList hides it again while it loads.
        bottomLayout.setVisibility(View.GONE);
        // for scroll List
        scrollUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing scrollImageView stops the next collapsed offset callback, which can
                // still arrive while the bar starts expanding, from showing the button again. That
                // callback then sets the flag back to true.
                scrollImageView = false;
                nestedScrollView.scrollTo(0, 0);
                nestedScrollView.smoothScrollTo(0, 0);
                appBarLayout.setExpanded(true, true);
                scrollUpImage.setVisibility(View.GONE);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The flag is read again on every offset change. With any value other than "true"
                // the scroll-up button is never shown here.
                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
                String listShowOrNot = preferences.getString("suggestionListShowOrNot", "");
                if (listShowOrNot.equals("true")) {
                    // A verticalOffset whose magnitude equals the total scroll range means the
                    // app bar is collapsed.
                    if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                        //  Collapsed
                        if (scrollImageView) {
                            scrollUpImage.setVisibility(View.VISIBLE);
                        }
                        // After any collapsed callback the flag is true again, so one click only
                        // suppresses a single callback.
                        scrollImageView = true;
                    } else {
                        //Expanded
                        scrollUpImage.setVisibility(View.GONE);
                    }

                }
            }
        });
        // bottom
        bottomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom layout closes the chooser on touch in the same way as the root
                // layout.
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        //
        appBarLayout.setExpanded(true);
        // A launch without extras loads nothing: no fetch is scheduled and the poster stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                String flag = bundle.getString("flag");
                // A missing flag extra throws here, the catch at the end of this block logs it,
                // and neither fetch nor poster load happens.
                Objects.requireNonNull(flag);
                // Flag "0" carries every stream and download link plus the season under "path".
                // Any other flag carries only posters, key, episode and the season under "season",
                // and the links then come from the server reply.
                if (flag.equalsIgnoreCase("0")) {
                    horizontalPoster = bundle.getString("url", "");
                    driveHorizontalPoster = bundle.getString("DriveUrl", "");
                    verticalImage = bundle.getString("verticalImage", "");
                    driveVerticalImage = bundle.getString("driveVerticalImage", "");
                    key = bundle.getString("key", "");
                    episodeNo = bundle.getString("episodeNo", "");
                    activity = bundle.getString("activity", "");
                    videoUrl = bundle.getString("videoUrl", "");
                    videoUrlSecond = bundle.getString("urlSecond", "");
                    downloadUrlFirst = bundle.getString("downloadUrlFirst", "");
                    downloadUrlSecond = bundle.getString("downloadUrlSecond", "");
                    directLinkFirst = bundle.getString("directLinkFirst", "");
                    directLinkSecond = bundle.getString("directLinkSecond", "");
                    // Defaults to 1 when absent, so back behaves normally unless the caller passes
                    // 5.
                    homeBackFlag = bundle.getInt("recentBackFlag", 1);
                    path = bundle.getString("path", "");

                    //delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posted with a 100 ms delay, this runs on a later pass of the main
                            // looper after onCreate returns. Both branches make the same two
                            // calls: the episode fetch and the recommendation section.
                            if (firstTimeLoadData) {
                                getInnerKey();
                                recommenderList();
                            } else {
                                getInnerKey();
                                recommenderList();
                            }
                        }
                    }, 100);
                } else {
                    // Both stream links start empty in this branch, so a server button pressed
                    // before the reply passes an empty link to playVideo.
                    videoUrl = "";
                    videoUrlSecond = "";
                    horizontalPoster = bundle.getString("url", "");
                    driveHorizontalPoster = bundle.getString("DriveUrl", "");
                    verticalImage = bundle.getString("verticalImage", "");
                    driveVerticalImage = bundle.getString("driveVerticalImage", "");
                    key = bundle.getString("key", "");
                    episodeNo = bundle.getString("episodeNo", "");
                    path = bundle.getString("season", "");
                    homeBackFlag = bundle.getInt("recentBackFlag", 1);
                    //delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (firstTimeLoadData) {
                                getInnerKey();
                                recommenderList();
                            } else {
                                getInnerKey();
                                recommenderList();
                            }
                        }
                    }, 100);
                }
                //Glide
                try {
                    // Glide loads the drive poster. When that fails and a plain poster URL exists,
                    // Picasso loads the plain poster at 400 by 400 with a placeholder. Returning
                    // true from onLoadFailed keeps Glide from setting its own error result on the
                    // view. Returning false from onResourceReady lets Glide show the loaded
                    // drawable.
                    Glide.with(WebDetailActivity.this).load(driveHorizontalPoster).apply(new RequestOptions()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!horizontalPoster.isEmpty()) {
                                try {
                                    Picasso.get().load(horizontalPoster).
                                            error(R.drawable.banner_hoirzontal_image).
                                            resize(400, 400).
                                            placeholder(R.drawable.banner_hoirzontal_image).into(imageView);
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
                    }).into(imageView);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    // The vertical poster follows the same fallback: the drive image first, then
                    // the plain vertical image through Picasso at 200 by 200.
                    Glide.with(WebDetailActivity.this).load(driveVerticalImage).apply(new RequestOptions()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!verticalImage.isEmpty()) {
                                try {
                                    Picasso.get().load(verticalImage).
                                            error(R.drawable.bannerimage).
                                            resize(200, 200).
                                            placeholder(R.drawable.bannerimage).into(verticalImageView);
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
                    }).into(verticalImageView);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The network check runs on every return to the screen. onPause cancels its dialog and
        // onStop calls its teardown.
        internetCheck.checkInternet(WebDetailActivity.this);
        // Returning from the download screen or an ad clears the flag, so a later ad close does
        // not open the download screen again.
        downloadActivityFlag = false;
        if (playerServerLayout.getVisibility() == View.VISIBLE) {
            playerServerLayout.setVisibility(View.GONE);
            crossButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
        // admob ads
        FirstadManage();
        // Runs after FirstadManage so that the Facebook listener field is already set when the
        // load config uses it. Each onStart counts once toward the shared ad counter.
        adCountLogic();

        // A tap on an episode card other than the current one loads that episode through
        // startEpisodeList. Swipes are ignored.
        episodeList.addOnItemTouchListener(new MyTouchListener(WebDetailActivity.this, episodeList, new MyTouchListener.OnTouchActionListener() {
            @Override
            public void onClick(View view, int position) {
                if (position >= 0) {
                    try {
                        int episodeNumber = 0;
                        try {
                            // episodeNo "" or "Complete" fails to parse and leaves 0, so taps do
                            // nothing while a whole season or an unnumbered episode is shown.
                            episodeNumber = Integer.parseInt(episodeNo);
                        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        if (episodeNumber > 0) {
                            // Positions are 0-based and episode numbers 1-based. With episode "3"
                            // showing, a tap on position 4 gives pos 5, which differs from 3, so
                            // episode "5" is loaded. A tap on position 2 gives 3 and is ignored.
                            int pos = position + 1;
                            if (episodeNumber != pos) {
                                // A position beyond episodeMessage throws
                                // IndexOutOfBoundsException. That exception is not among the
                                // caught types.
                                JustAddedMessages episode = episodeMessage.get(position);

                                if (episode != null) {
                                    startEpisodeList(episode.getImageUrlHorizontal(), episode.getDriveImageUrlHorizontal(), episode.getKey(), episode.getPath(), Integer.toString(pos));
                                }
                            }
                        }
                    } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLeftSwipe(View view, int position) {
            }

            @Override
            public void onRightSwipe(View view, int position) {
            }

        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume plays the slide-up transition, including a return from the player or
        // download screens.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //checkInternet
        internetCheck.cancelDailogBox();
    }

    @Override
    protected void onStop() {
        //checkInternet
        internetCheck.ondestory(WebDetailActivity.this);
        // super.onStop must be called in either case or the framework throws. The catch makes sure
        // it still runs when stopping the auto-scroll throws IllegalArgumentException.
        try {
            AutoStopScroll();
            super.onStop();
        } catch (IllegalArgumentException e) {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Facebook interstitial and stops the retry timer, so no new episode request
        // is started after the activity is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (webSeriesEpisodeCountTimer != null) {
            webSeriesEpisodeCountTimer.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        // homeBackFlag 5 sends the user to PlayerActivity. FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above an existing PlayerActivity instance, and this screen finishes. Any
        // other value uses normal back.
        if (homeBackFlag == 5) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
        // The slide-down transition is applied on both paths, after either finish or the default
        // back.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    /**
     * The counter is shared with DetailActivity. The Facebook interstitial is loaded on every third
     * call, and the counter then restarts at 0. Calls 1 and 2 do nothing.
     */
    private void adCountLogic() {
        DetailActivity.AdCounter++;
        // With a counter of 0 on entry, the calls move it to 1, 2 and then 3. The third call
        // resets it to 0 and loads the ad, whose listener shows it once loaded.
        if (DetailActivity.AdCounter == 3) {
            DetailActivity.AdCounter = 0;
            if (interstitialAd != null) {
                try {
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } catch (IllegalArgumentException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only attaches listeners. Loading happens in onCreate or getMysqlAdmobId. Because onAdLoaded
     * calls show, the Admob ad appears as soon as it finishes loading.
     */
    private void FirstadManage() {
        if (FirstInterstitialAd != null) {
            try {
                FirstInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        FirstInterstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                        // open the download screen once the ad is closed
                        if (downloadActivityFlag) {
                            // The extras match those of the direct download path in onClick, so
                            // the download screen gets the same data whichever way it is opened.
                            Intent intent = new Intent(WebDetailActivity.this, InnerDownloadActivity.class);
                            intent.putExtra("activity", activity);
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("movieName", saveMovieName);
                            intent.putExtra("key", key);
                            intent.putExtra("path", path);
                            intent.putExtra("imageHorizontalPoster", horizontalImage);
                            intent.putExtra("imageVericalPoster", verticalImage);
                            intent.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            intent.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            intent.putExtra("Catergory", catergory);
                            intent.putExtra("rating", "false");
                            intent.putExtra("Industry", "webSeries");
                            intent.putExtra("latestCatergory", "false");
                            intent.putExtra("latest", "false");
                            intent.putExtra("htmlFile", htmlFile);
                            intent.putExtra("videoUrlSecond", videoUrlSecond);
                            intent.putExtra("downloadUrlFirst", downloadUrlFirst);
                            intent.putExtra("downloadUrlSecond", downloadUrlSecond);
                            intent.putExtra("directLinkFirst", directLinkFirst);
                            intent.putExtra("directLinkSecond", directLinkSecond);
                            intent.putExtra("activity", activity);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        //Interstitial
        if (interstitialAd != null) {
            // Shows the Facebook interstitial as soon as a load started by adCountLogic completes.
            // The other callbacks do nothing.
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
                    // Interstitial ad is loaded and ready to be displayed
                    // Show the ad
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
    }

    /////set ID
    private void getMysqlAdmobId() {
        try {
            // mixList holds ad ids that SplashActivity read earlier. When it is null, the
            // NullPointerException is caught and no Admob interstitial is created on this screen.
            String interstitialId = SplashActivity.mixList.getAdmobInterstitialid();
            String videoid = SplashActivity.mixList.getAdmobVideoid();
            String appodealid = SplashActivity.mixList.getAdmobAppodealid();
            String bannerId = SplashActivity.mixList.getAdmobBannerid();
            String nativeId = SplashActivity.mixList.getAdmobNativeid();

            // Caching the five ids means the next onCreate finds admobinterstitialId and skips
            // this method.
            SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("admobinterstitialId", interstitialId);
            editor.putString("admobvideoId", videoid);
            editor.putString("appodealld", appodealid);
            editor.putString("bannerId", bannerId);
            editor.putString("nativeId", nativeId);
            editor.apply();

            // Also shares the banner id through a static field of SplashActivity.
            SplashActivity.ADMOB_BANNER_ID = bannerId;
            // The new interstitial may still be loading when onStart runs FirstadManage, and the
            // listener attached there shows it once it loads.
            FirstInterstitialAd = new InterstitialAd(WebDetailActivity.this);
            FirstInterstitialAd.setAdUnitId(interstitialId);
            FirstInterstitialAd.loadAd(new AdRequest.Builder().build());
            // This path advances the shared ad counter once more, in addition to the call in
            // onStart.
            adCountLogic();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the screen to a tapped episode: it stores the episode's posters, key, season path
     * and number in the fields, reloads the horizontal poster and refetches after 200 ms. The
     * progress bar shows and the bottom section hides until the new reply arrives.
     */
    private void startEpisodeList(String savehorizontalImage, String driveVerticalImage, String savekey, String saveSeason, String saveepisode) {
        movieProgressBar.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        horizontalImage = savehorizontalImage;
        horizontalPoster = savehorizontalImage;
        // The parameter named driveVerticalImage is the drive horizontal poster of the tapped
        // episode. It lands in driveHorizontalPoster, and its plain poster, the fallback, in
        // horizontalPoster.
        driveHorizontalPoster = driveVerticalImage;
        // key, path and episodeNo are what the next request sends and what the reply is filtered
        // by, so they must be set before the delayed fetch below.
        key = savekey;
        path = saveSeason;
        episodeNo = saveepisode;
        try {
            // Same drive-then-plain fallback as in onCreate, now with the tapped episode's
            // posters.
            Glide.with(WebDetailActivity.this).load(driveHorizontalPoster).apply(new RequestOptions()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (!horizontalPoster.isEmpty()) {
                        try {
                            Picasso.get().load(horizontalPoster).
                                    error(R.drawable.banner_hoirzontal_image).
                                    placeholder(R.drawable.banner_hoirzontal_image).
                                    resize(400, 400).
                                    into(imageView);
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
            }).into(imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
        // Both branches post the same fetch and recommendation refresh 200 ms later.
        if (firstTimeLoadData) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInnerKey();
                    recommenderList();
                }
            }, 200);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInnerKey();
                    recommenderList();
                }
            }, 200);
        }
    }

    /**
     * Picks one of three outcomes from preference flags. suggestionListShowOrNot "true" shows the
     * recommendation grid. Otherwise adLayoutShowOrNot "true" shows the in-house ad pager.
     * Anything else shows a Facebook native ad in a container 500 dp tall. The loading overlay is
     * hidden by whichever path completes.
     */
    private void recommenderList() {
        // The in-house banner starts hidden on every call, so only the ad-layout branch shows it.
        RelativeLayout ownBannerLayout = findViewById(R.id.ownBannerLayout);
        ownBannerLayout.setVisibility(View.GONE);
        TextView textView = findViewById(R.id.recemenderListText);
        SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
        String listShowOrNot = preferences.getString("suggestionListShowOrNot", "");
        if (listShowOrNot != null) {
            if (listShowOrNot.equals("true")) {
                facebookBannerLayout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                recomendedList.setVisibility(View.VISIBLE);
                //recommenderList
                Gson gson = new Gson();
                // The cached series list is read with Gson. An absent key gives fromJson a null
                // string, which returns null, and the list check below then skips the grid.
                List<JustAddedMessages> list = gson.fromJson(preferences.getString("webSeriesList", null), new TypeToken<List<JustAddedMessages>>() {
                }.getType());
                if (list != null) {
                    try {
                        if (list.size() > 0) {
                            List<JustAddedMessages> recommendedList = new ArrayList<>();

                            // Takes only the leading run of entries whose activity is "FALSE" and
                            // stops at the first other entry. For activities FALSE, FALSE, 1,
                            // FALSE only the first two are used.
                            for (int i = 0; i < list.size(); i++) {
                                String checkFalse = list.get(i).getActivity();
                                if (checkFalse.equalsIgnoreCase("FALSE")) {
                                    recommendedList.add(list.get(i));
                                } else {
                                    break;
                                }
                            }
                            // getRandomList fills the grid and hides the loading overlay. A null
                            // activity throws before that, and the catch below then leaves the
                            // overlay up until the refresh timer or the other paths hide it.
                            getRandomList(recommendedList);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String adLayoutShowOrNot = preferences.getString("adLayoutShowOrNot", "");
                if (adLayoutShowOrNot != null) {
                    if (adLayoutShowOrNot.equalsIgnoreCase("true")) {
                        facebookBannerLayout.setVisibility(View.GONE);
                        // The in-house ad branch hides the recommendation views and the loading
                        // overlay, then fills the pager from the cache or the server.
                        ownBannerLayout.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        recomendedList.setVisibility(View.GONE);
                        //loadingBarLayout
                        loadingLayout.setVisibility(View.GONE);
                        if (loadDataTimer != null) {
                            loadDataTimer.cancel();
                        }
                        adShowinLayout();
                    } else {
                        //showAdLayout
                        try {
                            ownBannerLayout.setVisibility(View.GONE);
                            facebookBannerLayout.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            recomendedList.setVisibility(View.GONE);
                            try {
                                // The native ad container gets a height of 500 dp in pixels and a
                                // 30 pixel top margin. LinearLayout.LayoutParams is used here, and
                                // the ClassCastException catch covers a parent of another type.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx());
                                layoutParams.setMargins(0, 30, 0, 0);
                                facebookBannerLayout.setLayoutParams(layoutParams);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                            //loadingBarLayout
                            loadingLayout.setVisibility(View.GONE);
                            if (loadDataTimer != null) {
                                loadDataTimer.cancel();
                            }
                            RelativeLayout nativeAdLayout = findViewById(R.id.banner_container);
                            // A new native ad object is created on each call. Its listener renders
                            // the ad into the banner container once it loads.
                            NativeAd nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
                            //nativeads
                            NativeAdListener nativeAdListener = new NativeAdListener() {
                                @Override
                                public void onMediaDownloaded(Ad ad) {
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Inflate Native Banner Ad into Container
                                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                                            .setBackgroundColor(Color.parseColor("#7b9052"))
                                            .setTitleTextColor(Color.BLACK)
                                            .setDescriptionTextColor(Color.BLACK)
                                            .setButtonColor(Color.YELLOW)
                                            .setButtonTextColor(Color.BLACK);
                                    // NativeAdView.render builds the ad view from the loaded ad
                                    // with the colour attributes above.
                                    View adView = NativeAdView.render(WebDetailActivity.this, nativeAd, viewAttributes);
                                    // The rendered ad is given a fixed height of 1000 pixels, in
                                    // place of the ad of an episode shown before.
                                    nativeAdLayout.removeAllViews();
                                    nativeAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            };
                            try {
                                nativeAd.loadAd(
                                        nativeAd.buildLoadAdConfig()
                                                .withAdListener(nativeAdListener)
                                                .build());

                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Fetches the in-house ad list from the server and caches it as JSON under
     * "nativeAdLayoutList", then calls adShowinLayout again unless the list is empty, so an empty
     * reply stops after one pass.
     */
    private void adsLayout() {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
        // urlPath is the server base stored in preferences. "false" is the default when it is
        // absent, and doInBackground then returns null without any request.
        final String urlPath = sharedPreferences.getString("urlPath", "false");
        try {
            class NativeAdListTask extends AsyncTask<String, Void, String> {

                @Override
                protected void onPreExecute() {
                }

                @Override
                protected void onPostExecute(String s) {
                    // ValueOf Data
                    if (s != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The reply must be an object with a nativeAdList array whose items
                            // have imageUrl and advertismentUrl. A missing field throws
                            // JSONException, which ends processing and leaves the cache unchanged.
                            JSONArray jsonArray = jsonObject.getJSONArray("nativeAdList");
                            List<JustAddedMessages> inListData = new ArrayList<JustAddedMessages>();
                            try {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    try {
                                        JustAddedMessages justAddedMessages = new JustAddedMessages(
                                                object.getString("imageUrl"),
                                                object.getString("advertismentUrl"));
                                        inListData.add(justAddedMessages);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    Gson gson = new Gson();
                                    // The list is cached even when empty. adShowinLayout finds the
                                    // empty cache and calls this method again, so an empty reply
                                    // leads to one more request on each call of adShowinLayout.
                                    editor.putString("nativeAdLayoutList", gson.toJson(inListData));
                                    editor.apply();
                                    if (inListData.size() > 0) {
                                        adShowinLayout();
                                    }
                                } catch (NullPointerException | NoSuchMethodError | OutOfMemoryError |
                                        JsonSyntaxException | ClassCastException e) {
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
                    String data = "";
                    String path = params[0];
                    // The request goes out only when params[0] is "getAllMovieData" and a server
                    // base is stored. Otherwise null comes back, and onPostExecute does nothing.
                    if (urlPath != null && path.equals("getAllMovieData") && !urlPath.equalsIgnoreCase("false")) {
                        String webPath = urlPath + "PhpFile/nativeAdLayout.php";
                        try {
                            URL url = new URL(webPath);
                            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                            httpURLConnection.setRequestMethod("POST");
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setDoInput(true);
                            httpURLConnection.setReadTimeout(5000);
                            httpURLConnection.setConnectTimeout(5000);
                            OutputStream outputStream = httpURLConnection.getOutputStream();
                            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                            // The POST body is the form-encoded pair referNo=false. The 5 second
                            // connect and read timeouts make a failure return null.
                            String postData = URLEncoder.encode("referNo", "UTF-8") + "=" + URLEncoder.encode("false", "UTF-8");
                            bufferedWriter.write(postData);
                            bufferedWriter.flush();
                            bufferedWriter.close();
                            outputStream.close();
                            InputStream inputStream = httpURLConnection.getInputStream();
                            // The reply is decoded as ISO-8859-1, and lines are joined without
                            // their line breaks. That is enough for the single JSON value parsed
                            // in onPostExecute.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                            String line;
                            StringBuilder builder = new StringBuilder();
                            while ((line = reader.readLine()) != null) {
                                builder.append(line);
                            }
                            data = builder.toString();
                            reader.close();
                            inputStream.close();
                            httpURLConnection.disconnect();
                        } catch (IOException | NullPointerException | IllegalArgumentException e) {
                            e.printStackTrace();
                            return null;
                        }
                    } else {
                        return null;
                    }
                    return data;
                }
            }

            // THREAD_POOL_EXECUTOR lets this request run alongside the episode request instead of
            // queueing behind it on the serial executor.
            new NativeAdListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void adShowinLayout() {
        InfinitePagerAdapter mAdapter;
        List<JustAddedMessages> list = new ArrayList<>();
        // An adapter over an empty list is set first, so the pager shows nothing while the cache
        // is read or the server is asked.
        mAdapter = new InfinitePagerAdapter(new AdlayoutPageAdapter(WebDetailActivity.this, list));
        viewPager.setAdapter(mAdapter);
        //
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<JustAddedMessages>>() {
            }.getType();
            String json = sharedPreferences.getString("nativeAdLayoutList", null);
            // A cached value replaces the empty list. A parse failure is caught and leaves the
            // empty list, which leads to a server fetch.
            if (json != null) {
                list = gson.fromJson(json, type);
            }
        } catch (JsonSyntaxException | NullPointerException
                | IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Gson returns null for the JSON text "null", so the empty list is restored before the
        // size check.
        if (list == null) {
            list = new ArrayList<>();
        }
        // A non-empty cache is shown at once. An empty one starts adsLayout, which calls back here
        // after caching a non-empty reply.
        if (list.size() > 0) {
            showImageAdapter(list.size(), list);
        } else {
            adsLayout();
        }
    }

    /**
     * Wraps the ad list in an InfinitePagerAdapter, restores the saved page and starts
     * auto-scroll. pageAdapter is the adapter that the auto-scroll runnable reads the page count
     * from.
     */
    private void showImageAdapter(final int pageCount, final List<JustAddedMessages> list) {
        try {
            pageAdapter = new InfinitePagerAdapter(new AdlayoutPageAdapter(this, list));
            viewPager.setAdapter(pageAdapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // The static imagePosition carries over from earlier instances, so the pager reopens
            // on the page last reached.
            viewPager.setCurrentItem(imagePosition);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Manual and automatic page changes both land here, so the runnable always
                // advances from the page actually shown.
                imagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // A user drag pauses auto-scroll. Settling after the drag restarts it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AutoStopScroll();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    AutoStartScroll();
                }
            }
        };
        //add onPageChangeListener
        viewPager.addOnPageChangeListener(listener);

        // Auto-scroll starts 5 seconds after the pager is filled.
        AutoStartScroll();

    }

    private void AutoStartScroll() {
        // Clearing the previous runnable first keeps a single auto-scroll loop running when this
        // method is called again, for example on each settle after a drag.
        AutoStopScroll();
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                try {
                    int count = pageAdapter.getCount();
                    // Once imagePosition reaches the adapter count it wraps to 0. Otherwise it
                    // moves one page forward.
                    if (count == imagePosition) {
                        imagePosition = 0;
                    } else {
                        imagePosition = imagePosition + 1;
                    }
                    viewPager.setCurrentItem(imagePosition);
                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // The runnable posts itself again after each step, so it runs every 5 seconds
                // until AutoStopScroll removes it.
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    public void AutoStopScroll() {
        // Stepping back by one, never below 0, balances the one-page step that the next tick adds:
        // page 3 becomes 2 on stop, and the first tick after a restart shows 3 again.
        imagePosition = imagePosition - 1;
        if (imagePosition < 0)
            imagePosition = 0;
        try {
            if (handler != null && runnable != null) {
                // Each AutoStartScroll creates its own handler, so clearing all callbacks and
                // messages of this handler touches only the auto-scroll loop.
                handler.removeCallbacks(runnable);
                handler.removeCallbacksAndMessages(runnable);
                handler.removeCallbacks(null);
                handler.removeCallbacksAndMessages(null);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a fixed 500 dp into pixels with the system display density. Density 2.0 gives 1000
     * pixels and density 3.0 gives 1500.
     */
    private int dpToPx() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (500 * displayMetrics.density);
    }


    /**
     * Fills the recommendation grid. Large lists are sampled at random so that at most 30 cards
     * are shown, and the loading overlay is hidden at the end.
     */
    private void getRandomList(List<JustAddedMessages> recommendedList) {
        List<JustAddedMessages> randomList = new ArrayList<>();
        int length = recommendedList.size() - 1;
        // length is one less than the list size, so sampling starts at 32 entries. With 31 or
        // fewer the whole list is shown in order, the current series included.
        if (length > 30) {
            try {
                // Candidate indices 0 to length-1 are drawn without repeats by removing each drawn
                // index. With a size of 40 there are 39 candidates.
                ArrayList<Integer> list = new ArrayList<Integer>(length);
                for (int i = 0; i < length; i++) {
                    list.add(i);
                }
                Random rand = new Random();

                int counter = 0;
                // Stops after 30 accepted picks or when the candidates run out. Entries with the
                // current key are discarded and do not count.
                while (list.size() > 0 && counter != 30) {
                    int index = rand.nextInt(list.size());
                    int position = list.remove(index);
                    try {
                        if (!recommendedList.get(position).getKey().equals(key)) {
                            randomList.add(recommendedList.get(position));
                            counter++;
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }

            try {
                adapter = new ShortListAdapter(WebDetailActivity.this, randomList, 0);
                recomendedList.setAdapter(adapter);
            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {

            try {
                adapter = new ShortListAdapter(WebDetailActivity.this, recommendedList, 0);
                recomendedList.setAdapter(adapter);
            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // This is the grid's counterpart of the ad branches: the overlay is hidden and the refresh
        // timer is cancelled whether or not the adapter was set.
        loadingLayout.setVisibility(View.GONE);
        if (loadDataTimer != null) {
            loadDataTimer.cancel();
        }
    }

    /**
     * Creates the 3 second retry timer, then starts the first fetch. getWebSeriesEpisodeList
     * restarts the timer on every attempt, so the fetch repeats every 3 seconds until a reply
     * arrives or onDestroy cancels it.
     */
    private void getInnerKey() {
        webSeriesEpisodeCountTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                getWebSeriesEpisodeList();
            }
        };
        // The first request goes out at once. The timer created above is started inside
        // getWebSeriesEpisodeList and repeats it.
        getWebSeriesEpisodeList();
    }

    private void getWebSeriesEpisodeList() {
        // Starting the timer before the request means that an attempt with no reply within 3
        // seconds is followed by another attempt.
        if (webSeriesEpisodeCountTimer != null) {
            webSeriesEpisodeCountTimer.start();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
        final String urlPath = sharedPreferences.getString("urlPath", "false");
        try {
            try {
                class EpisodeListTask extends AsyncTask<String, Void, String> {
                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // ValueOf Data
                        if (s != null) {
                            // Only a non-null reply, or onDestroy, stops the retries. A network
                            // failure returns null, so the timer fires again.
                            if (webSeriesEpisodeCountTimer != null) {
                                webSeriesEpisodeCountTimer.cancel();
                            }
                            try {
                                // The retry timer is already cancelled here, so a reply that is
                                // not valid JSON is logged and no further attempt is made.
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply must hold a webSeriesEpisodeList array. Each item
                                // needs all 21 fields, and getString throws JSONException for any
                                // missing one, which aborts the whole list at the outer catch, not
                                // only that item.
                                JSONArray jsonArray = jsonObject.getJSONArray("webSeriesEpisodeList");
                                List<JustAddedMessages> inListData = new ArrayList<JustAddedMessages>();
                                try {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        try {
                                            JustAddedMessages justAddedMessages = new JustAddedMessages(
                                                    object.getString("activity"),
                                                    object.getString("ImageUrlHorizontal"),
                                                    object.getString("ImageUrlVertical"),
                                                    object.getString("videoUrl"),
                                                    object.getString("videoUrlSecond"),
                                                    object.getString("downloadUrlOne"),
                                                    object.getString("downloadUrlSecond"),
                                                    object.getString("directOne"),
                                                    object.getString("directSecond"),
                                                    object.getString("movieName"),
                                                    object.getString("imbd"),
                                                    object.getString("catergory"),
                                                    object.getString("rating"),
                                                    object.getString("htmlFile"),
                                                    object.getString("Industry"),
                                                    object.getString("latest"),
                                                    object.getString("latestCatergory"),
                                                    object.getString("keyName"),
                                                    object.getString("pathName"),
                                                    object.getString("driveImageUrlHorizontal"),
                                                    object.getString("driveImageUrlVertical"));
                                            inListData.add(justAddedMessages);
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        // A processed reply ends both the 10 second spinner timer
                                        // and the spinner itself.
                                        if (loadDataTimer != null) {
                                            loadDataTimer.cancel();
                                        }
                                        if (refreshLayout.isRefreshing()) {
                                            refreshLayout.setRefreshing(false);
                                        }

                                        // path here is the activity field, not the local in
                                        // doInBackground, so the list is filtered by the season
                                        // that was sent.
                                        getDataFromAllDataAndWebSeries(path, inListData);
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
                        String data = "";
                        String path = params[0];
                        // key and path are read on the worker thread when the request runs. A null
                        // value makes URLEncoder throw NullPointerException, caught below, and the
                        // timer then retries.
                        if (urlPath != null && path.equals("getAllMovieData") && !urlPath.equalsIgnoreCase("false")) {
                            String webPath = urlPath + "PhpFile/webSeriesEpisodeList.php";
                            try {
                                URL url = new URL(webPath);
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                httpURLConnection.setRequestMethod("POST");
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setDoInput(true);
                                httpURLConnection.setReadTimeout(5000);
                                httpURLConnection.setConnectTimeout(5000);
                                OutputStream outputStream = httpURLConnection.getOutputStream();
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                                String postData = URLEncoder.encode("key", "UTF-8") + "=" + URLEncoder.encode(key, "UTF-8")
                                        + "&" + URLEncoder.encode("season", "UTF-8") + "=" + URLEncoder.encode(WebDetailActivity.this.path, "UTF-8");
                                bufferedWriter.write(postData);
                                bufferedWriter.flush();
                                bufferedWriter.close();
                                outputStream.close();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
                                String line;
                                StringBuilder builder = new StringBuilder();
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                                data = builder.toString();
                                reader.close();
                                inputStream.close();
                                httpURLConnection.disconnect();
                            } catch (IOException | NullPointerException | IllegalArgumentException e) {
                                e.printStackTrace();
                                // Any IO, URL or encoding failure returns null. onPostExecute
                                // ignores null, so the retry timer stays in charge.
                                return null;
                            }
                        } else {
                            return null;
                        }
                        return data;
                    }
                }

                // Overlapping attempts can run in parallel on the pool. A
                // RejectedExecutionException from a full pool is only logged, and the timer tries
                // again.
                new EpisodeListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "getAllMovieData");
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes one pass over the reply. The first non-episode entry for the key and season gives the
     * rating and category texts. Episode entries, those whose latest is not "FALSE", for the same
     * key and season are counted in reply order, and the one at position episodeNo supplies every
     * link field. webSeries entries of the same key with other seasons fill seasonMessage. Titles,
     * the episode and season rows, posters, trailer and download buttons follow.
     */
    private void getDataFromAllDataAndWebSeries(final String pathName, final List<JustAddedMessages> list) {
        String latestData = "";
        String latestPath = "";
        String rating = "";

        int episodeCount = 0;
        try {
            // Both lists are rebuilt on every reply, so a new fetch never keeps episodes or
            // seasons from an earlier one.
            seasonMessage = new ArrayList<>();
            savePath = pathName;
            episodeMessage = new ArrayList<>();
            movieProgressBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            trailerButton.setVisibility(View.VISIBLE);
            detailListLayout.setVisibility(View.VISIBLE);
            episodeText.setVisibility(View.VISIBLE);
            seasonText.setVisibility(View.VISIBLE);
            SharedPreferences suggestionListPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
            SharedPreferences.Editor suggestionListEditor = suggestionListPreferences.edit();
            Gson suggestionListGson = new Gson();
            // The full reply is cached as JSON under playerSuggestionList before any filtering.
            suggestionListEditor.putString("playerSuggestionList", suggestionListGson.toJson(list));
            suggestionListEditor.apply();
            // firstTimeLoadData is cleared after the first processed reply.
            firstTimeLoadData = false;
            try {
                // initialData makes only the first matching summary entry set the rating and
                // category texts.
                boolean initialData = true;
                if (list != null && key != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JustAddedMessages entry = list.get(i);
                        if (initialData && entry.getLatest().equalsIgnoreCase("FALSE")) {
                            if (entry.getKey().equalsIgnoreCase(key) && entry.getPath().equalsIgnoreCase(pathName)) {

                                // Each comma of this field gets a space after it, so "Drama,Crime"
                                // shows as "Drama, Crime".
                                String array = list.get(i).getDirectLinkFirst();
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int k = 0; k < array.length(); k++) {
                                    char category = array.charAt(k);
                                    stringBuilder.append(category);
                                    if (category == ',') {
                                        stringBuilder.append(" ");
                                    }
                                }
                                // Shown out of ten, so an imbd value of "8.1" reads "8.1/10".
                                ratingText.setText(list.get(i).getImbd() + "/10");
                                catergoryText.setText(stringBuilder.toString());
                                initialData = false;
                            }
                        } else if (!entry.getLatest().equalsIgnoreCase("FALSE")) {
                            if (entry.getKey().equalsIgnoreCase(key) && entry.getPath().equalsIgnoreCase(pathName)) {
                                // episodeCount is the 1-based position of this entry among
                                // matching episodes, not a number stored in the entry.
                                episodeCount = episodeCount + 1;
                                // The cast to short keeps the same value while episodeCount stays
                                // within 32767.
                                int count = (short) episodeCount;
                                try {
                                    latestData = entry.getLatest();
                                    try {
                                        episodeMessage.add(list.get(i));
                                        // An empty episodeNo takes the first matching episode's
                                        // links. Otherwise the match at that position wins: with
                                        // episodeNo "3", the third matching entry in reply order
                                        // supplies the links.
                                        if (episodeNo.equalsIgnoreCase("") && count == 1) {
                                            activity = entry.getActivity();
                                            videoUrl = entry.getVideoUrl();
                                            videoUrlSecond = entry.getVideoUrlSecond();
                                            htmlFile = entry.getHtmlFile();
                                            horizontalImage = entry.getImageUrlHorizontal();
                                            verticalImage = entry.getImageUrlVertical();
                                            driveHorizontalImage = entry.getDriveImageUrlHorizontal();
                                            driveVerticalImage = entry.getDriveImageUrlVertical();
                                            downloadUrlFirst = entry.getDownloadUrlFirst();
                                            downloadUrlSecond = entry.getDownloadUrlSecond();
                                            directLinkFirst = entry.getDirectLinkFirst();
                                            directLinkSecond = entry.getDirectLinkSecond();
                                            catergory = entry.getCatergory();
                                            rating = entry.getRating();

                                        } else if (episodeNo.equalsIgnoreCase(Integer.toString(count))) {

                                            // Same copy as the branch above. rating ends up
                                            // holding the selected episode's rating, which is
                                            // shown as the language text further down.
                                            activity = entry.getActivity();
                                            videoUrl = entry.getVideoUrl();
                                            videoUrlSecond = entry.getVideoUrlSecond();
                                            htmlFile = entry.getHtmlFile();
                                            horizontalImage = entry.getImageUrlHorizontal();
                                            verticalImage = entry.getImageUrlVertical();
                                            driveHorizontalImage = entry.getDriveImageUrlHorizontal();
                                            driveVerticalImage = entry.getDriveImageUrlVertical();
                                            downloadUrlFirst = entry.getDownloadUrlFirst();
                                            downloadUrlSecond = entry.getDownloadUrlSecond();
                                            directLinkFirst = entry.getDirectLinkFirst();
                                            directLinkSecond = entry.getDirectLinkSecond();
                                            catergory = entry.getCatergory();
                                            rating = entry.getRating();

                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    // latestPath is set whenever any episode matched, so the
                                    // "Complete" test further down is true for any matched episode
                                    // when the season path is "Complete".
                                    latestPath = pathName;

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Season entries are webSeries rows with videoUrl "FALSE" and the same
                        // key, excluding the current path and the path "Complete". For path "S2",
                        // rows with paths "S1" and "S3" are collected.
                        if (entry.getIndustry().equalsIgnoreCase("webSeries")) {
                            if (entry.getVideoUrl().equalsIgnoreCase("FALSE")) {
                                if (entry.getKey().equalsIgnoreCase(key) && !entry.getPath().equalsIgnoreCase(pathName) && !entry.getPath().equalsIgnoreCase("Complete")) {
                                    try {
                                        seasonMessage.add(list.get(i));
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // Two or more matching episodes mean a multi-episode season with the row. Fewer
                // means a single episode or a complete-season entry, and the episode header is
                // hidden.
                episodeText.setVisibility(View.VISIBLE);
                if (episodeCount >= 2) {
                    if (!episodeNo.equalsIgnoreCase("")) {
                        // The key "GOT" gets a fixed display title, and any other key is shown as
                        // it is.
                        if (key.equalsIgnoreCase("GOT")) {
                            movieText.setText("Game of Thrones");
                        } else {
                            movieText.setText(key);
                        }
                        StringBuilder stringBuilder = new StringBuilder(pathName);
                        // Inserting "eason-" after the first character turns "S2" into "Season-2"
                        // for the saved name.
                        stringBuilder.insert(1, "eason-");
                        String season = stringBuilder.toString();
                        saveMovieName = key + " " + season + " Episode " + episodeNo;
                        // Only the digits of the path are kept for the season number, so "S12"
                        // shows as "12".
                        seasonNameText.setText(pathName.replaceAll("[^0-9]", ""));
                        if (episodeNo.equalsIgnoreCase("Complete")) {
                            episodeText.setVisibility(View.GONE);
                            saveMovieName = key + " " + season + " Complete";
                            episodeNameText.setText("Complete");
                        } else if (!rating.equalsIgnoreCase("FALSE") && !rating.equalsIgnoreCase("")) {
                            // With a usable rating, the episode number is shown and the rating
                            // goes to the language text. Otherwise only the number is shown.
                            episodeNameText.setText(episodeNo);
                            languageText.setText(rating);
                        } else {
                            episodeNameText.setText(episodeNo);
                        }
                    }
                } else {
                    // This branch handles at most one matching episode.
                    episodeText.setVisibility(View.GONE);

                    if (key.equalsIgnoreCase("GOT")) {
                        movieText.setText("Game of Thrones");
                    } else {

                        movieText.setText(key);
                    }
                    String season = "";
                    // whole season
                    if (latestData.equalsIgnoreCase("Complete") || latestPath.equalsIgnoreCase("Complete")) {
                        // An empty path leaves the season label empty, giving a name such as "K
                        // Complete".
                        if (pathName.length() > 0) {
                            try {
                                StringBuilder stringBuilder = new StringBuilder(pathName);
                                stringBuilder.insert(1, "eason-");
                                season = stringBuilder.toString();
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                        }
                        // A whole season is saved as key, season label and "Complete", for example
                        // "K Season-2 Complete".
                        saveMovieName = key + " " + season + " Complete";
                        if (rating.equalsIgnoreCase("FALSE") || rating.equalsIgnoreCase("")) {
                            episodeNameText.setText("Complete");
                        } else {
                            seasonNameText.setText(pathName.replaceAll("[^0-9]", ""));
                            episodeNameText.setText("Complete");
                            languageText.setText(rating);
                        }
                    }
                    // single episode
                    else {
                        // A single episode is always labelled as episode 1, whatever episodeNo
                        // holds.
                        String seasonLabel = "";
                        if (pathName != null) {
                            try {
                                if (pathName.length() > 0) {
                                    try {
                                        StringBuilder stringBuilder = new StringBuilder(pathName);
                                        stringBuilder.insert(1, "eason-");
                                        seasonLabel = stringBuilder.toString();
                                    } catch (StringIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                                saveMovieName = key + " " + seasonLabel + " Episode 1";
                                seasonNameText.setText(pathName.replaceAll("[^0-9]", ""));
                                if (rating.equalsIgnoreCase("FALSE") || rating.equalsIgnoreCase("")) {
                                    episodeNameText.setText("Episode-1");
                                } else {
                                    episodeNameText.setText("Episode-1");
                                    languageText.setText(rating);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                        // Setting the count to 2 lets the episode row below be built from the zero
                        // or one entry found.
                        episodeCount = 2;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                // A NullPointerException in the pass above returns before the buttons, rows and
                // images below are set up.
                return;
            }
            try {
                downloadButton.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                // The save icons are reset to not saved first, and the asynchronous saved-check
                // below switches them to saved when the playlist already holds this htmlFile.
                saveBlueButton.setVisibility(View.GONE);
                saveGreyButton.setVisibility(View.VISIBLE);
                checkVideoSaveAlreadyORNot();
                // The episode row is built for multi-episode seasons, and also for the
                // single-episode case through the forced count of 2, but not when episodeNo is
                // "Complete".
                if (episodeCount > 1) {
                    if (!episodeNo.equalsIgnoreCase("Complete")) {
                        try {
                            adapter = new EpisodeAdapter(WebDetailActivity.this, episodeMessage, episodeNo);
                            episodeList.setAdapter(adapter);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        int position = 0;
                        try {
                            // A non-numeric episodeNo leaves 0, so the row starts at its first
                            // card.
                            position = Integer.parseInt(episodeNo);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Episodes after 3 are scrolled so that two earlier cards stay visible:
                        // episode 7 scrolls to position 5, while episodes 1 to 3 start at position
                        // 0.
                        if (position > 3) {
                            position = position - 2;
                        } else {
                            position = 0;
                        }
                        if (episodeMessage != null && episodeMessage.size() > 0) {
                            episodeLayoutManager.scrollToPosition(position);
                            episodeLayoutManager.scrollToPositionWithOffset(position, episodeMessage.size());
                            episodeLayoutManager.setSmoothScrollbarEnabled(true);
                        }
                    }
                }
                //season setText
                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
                // The season row needs webSeriesSeasonShowOrNot "true" and at least one other
                // season. Otherwise its header stays hidden.
                String seasonList = preferences.getString("webSeriesSeasonShowOrNot", "");
                if (seasonList != null) {
                    if (seasonList.equalsIgnoreCase("true")) {
                        if (seasonMessage != null) {
                            if (seasonMessage.size() > 0) {
                                seasonText.setVisibility(View.VISIBLE);
                                try {
                                    // sortSeasonList also sets the season row's adapter. A
                                    // NullPointerException there leaves the header visible with
                                    // the previous adapter.
                                    sortSeasonList();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                seasonText.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        seasonText.setVisibility(View.GONE);
                    }
                } else {
                    seasonText.setVisibility(View.GONE);
                }

                //img
                try {
                    // The posters are reloaded with the same drive-then-plain fallback.
                    // driveVerticalImage and verticalImage may now hold the chosen episode's
                    // values from this reply.
                    Glide.with(WebDetailActivity.this).load(driveHorizontalPoster).apply(new RequestOptions()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!horizontalPoster.isEmpty()) {
                                try {
                                    Picasso.get().load(horizontalPoster).
                                            error(R.drawable.banner_hoirzontal_image).
                                            resize(400, 400).
                                            placeholder(R.drawable.banner_hoirzontal_image).into(imageView);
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
                    }).into(imageView);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    // A vertical drive image that fails to load falls back to the plain vertical
                    // image, now possibly the chosen episode's.
                    Glide.with(WebDetailActivity.this).load(driveVerticalImage).apply(new RequestOptions()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!verticalImage.isEmpty()) {
                                try {
                                    Picasso.get().load(verticalImage).
                                            error(R.drawable.bannerimage).
                                            resize(200, 200).
                                            placeholder(R.drawable.bannerimage).into(verticalImageView);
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
                    }).into(verticalImageView);
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }

                // directLinkSecond doubles as the trailer link: "FALSE" or null hides the trailer
                // button, and any other value shows it and is passed to TrailerPlayer.
                if (directLinkSecond != null) {
                    if (directLinkSecond.equalsIgnoreCase("FALSE")) {
                        trailerButton.setVisibility(View.GONE);
                    } else {
                        trailerButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    trailerButton.setVisibility(View.GONE);
                }
                SharedPreferences download = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                String downloadShowOrNot = download.getString("downloadButtonShowOrNot", "");
                // An empty preference leaves the download icon visible as set above. "3" hides it,
                // and any other non-empty value shows it.
                if (downloadShowOrNot != null && !downloadShowOrNot.equals("")) {
                    if (downloadShowOrNot.equalsIgnoreCase("3")) {
                        downloadButton.setVisibility(View.GONE);
                    } else {
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Orders the season entries by number. What follows the first character of each path is read
     * as the number, so "S2" gives 2 and "S12" gives 12. The number array has 20 slots, so
     * seasonMessage must hold at most 20 entries here.
     */
    private void sortSeasonList() {
        int[] number = new int[20];
        List<JustAddedMessages> sortedSeasons = new ArrayList<>();
        // One season needs no ordering, and the list goes to the row as it is.
        if (seasonMessage.size() > 1) {
            String[] tempArray = new String[seasonMessage.size()];
            for (int i = 0; i < seasonMessage.size(); i++) {
                JustAddedMessages season = seasonMessage.get(i);
                try {
                    String seasonPath = season.getPath();
                    // Only the part after the first character is parsed. A path without a number
                    // leaves its slot at 0.
                    number[i] = Integer.parseInt(seasonPath.substring(1));
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Exchange sort into ascending order: numbers 3, 1, 2 become 1, 2, 3.
            for (int i = 0; i < seasonMessage.size(); i++) {
                for (int j = i + 1; j < seasonMessage.size(); j++) {
                    if (number[i] > number[j]) {
                        int temp = number[i];
                        number[i] = number[j];
                        number[j] = temp;
                    }
                }
            }
            for (int i = 0; i < seasonMessage.size(); i++) {
                try {
                    // Rebuilds each id from its number, so slot value 2 gives "S2" and an unparsed
                    // slot gives "S0".
                    tempArray[i] = "S" + number[i];
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Each sorted id "S" + number is matched back to the first entry with that exact path.
            // Paths that do not rebuild exactly, such as "S01", drop out of the sorted list.
            for (String s : tempArray) {
                // With two entries of the same path, both sorted ids match the first of them.
                for (int m = 0; m < seasonMessage.size(); m++) {
                    String pathName = seasonMessage.get(m).getPath();
                    if (s.equalsIgnoreCase(pathName)) {
                        sortedSeasons.add(seasonMessage.get(m));
                        break;
                    }
                }
            }
            try {
                adapter = new ShortListAdapter(WebDetailActivity.this, sortedSeasons, 1, true);
                seasonList.setAdapter(adapter);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {
            try {
                adapter = new ShortListAdapter(WebDetailActivity.this, seasonMessage, 1, true);
                seasonList.setAdapter(adapter);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the player chosen by the activity code of the selected episode: "2" opens the Youtube
     * screen, "1" opens VideoPlayer, and any other non-empty code opens DrivePlayer. A null or
     * empty code starts nothing. Each intent carries the given link plus the current naming,
     * poster, category and season fields.
     */
    private void playVideo(String savePlayerVideoUrl) {
        if (activity != null) {
            try {
                if (!activity.equalsIgnoreCase("")) {
                    switch (activity) {
                        case "2": {
                            Intent intent = new Intent(WebDetailActivity.this, Youtube.class);
                            intent.putExtra("url", savePlayerVideoUrl);
                            intent.putExtra("movieName", saveMovieName);
                            intent.putExtra("flag", 0);
                            intent.putExtra("key", key);
                            intent.putExtra("path", savePath);
                            intent.putExtra("episode", episodeNo);
                            intent.putExtra("imageHorizontalPoster", horizontalImage);
                            intent.putExtra("imageVericalPoster", verticalImage);
                            intent.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            intent.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            intent.putExtra("Catergory", catergory);
                            intent.putExtra("activity", activity);
                            intent.putExtra("rating", "false");
                            intent.putExtra("Industry", "webSeries");
                            intent.putExtra("latestCatergory", "false");
                            intent.putExtra("latest", episodeNo);
                            intent.putExtra("htmlFile", htmlFile);
                            startActivity(intent);
                            break;
                        }
                        case "1": {
                            Intent intent = new Intent(WebDetailActivity.this, VideoPlayer.class);
                            intent.putExtra("url", savePlayerVideoUrl);
                            intent.putExtra("movieName", saveMovieName);
                            intent.putExtra("flag", 0);
                            // Only VideoPlayer gets catergoryFlag 1 and the directLinkSecond
                            // extra.
                            intent.putExtra("catergoryFlag", 1);
                            intent.putExtra("key", key);
                            intent.putExtra("path", savePath);
                            intent.putExtra("episode", episodeNo);
                            intent.putExtra("imageHorizontalPoster", horizontalImage);
                            intent.putExtra("imageVericalPoster", verticalImage);
                            intent.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            intent.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            intent.putExtra("Catergory", catergory);
                            intent.putExtra("activity", activity);
                            intent.putExtra("rating", "false");
                            intent.putExtra("Industry", "webSeries");
                            intent.putExtra("latestCatergory", "false");
                            intent.putExtra("directLinkSecond", directLinkSecond);
                            intent.putExtra("latest", episodeNo);
                            intent.putExtra("htmlFile", htmlFile);
                            startActivity(intent);
                            break;
                        }
                        default: {
                            Intent intent = new Intent(WebDetailActivity.this, DrivePlayer.class);

                            intent.putExtra("url", savePlayerVideoUrl);
                            intent.putExtra("movieName", saveMovieName);
                            intent.putExtra("flag", 0);
                            intent.putExtra("key", key);
                            intent.putExtra("path", savePath);
                            intent.putExtra("episode", episodeNo);
                            intent.putExtra("imageHorizontalPoster", horizontalImage);
                            intent.putExtra("imageVericalPoster", verticalImage);
                            intent.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                            intent.putExtra("driveImageVerticalPoster", driveVerticalImage);
                            intent.putExtra("Catergory", catergory);
                            intent.putExtra("activity", activity);
                            intent.putExtra("rating", "false");
                            intent.putExtra("Industry", "webSeries");
                            intent.putExtra("latestCatergory", "false");
                            intent.putExtra("latest", episodeNo);
                            intent.putExtra("htmlFile", htmlFile);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id. The chooser, save, share, like and download cases also close
        // the server chooser first.
        switch (view.getId()) {
            // The poster and the play button both toggle the chooser, and the cross and play
            // buttons are hidden while it is open.
            case R.id.BlurImageView: {
                if (playerServerLayout.getVisibility() == View.GONE) {
                    playerServerLayout.setVisibility(View.VISIBLE);
                    crossButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                } else {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.button1: {
                // "FALSE", in any case, points the user to the other server. A null link still
                // reaches playVideo, and the player gets a null url.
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
            }

            case R.id.button2: {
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
            }
            // Both save icons share one case. Grey visible means not saved yet, so it saves.
            // Otherwise it deletes by htmlFile. The icons flip at once, before the database call
            // finishes.
            case R.id.saveblue:
            case R.id.savegrey: {

                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                if (saveGreyButton.getVisibility() == View.VISIBLE) {
                    saveBlueButton.setVisibility(View.VISIBLE);
                    saveGreyButton.setVisibility(View.GONE);
                    saveVideotoDatabase();
                } else {
                    saveBlueButton.setVisibility(View.GONE);
                    saveGreyButton.setVisibility(View.VISIBLE);
                    deleteVideoToDatabase(htmlFile);
                }
                break;
            }

            case R.id.shareButton: {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                // The dialog stays up until the short-link request completes. sendInvitation or
                // the failure branch cancels it.
                progressBar = new ProgressDialog(WebDetailActivity.this);
                progressBar.setMessage("Please Wait...");
                progressBar.setCanceledOnTouchOutside(false);
                progressBar.show();
                // htmlFile identifies the episode in the long link.
                ShortLink(htmlFile);
                break;
            }
            case R.id.likegrey:
            case R.id.likeblue:
            case R.id.likelayout: {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                // Liking only swaps the two icons. Nothing is stored, so the state is lost when
                // the screen is recreated.
                if (likeGreyButton.getVisibility() == View.VISIBLE) {
                    likeGreyButton.setVisibility(View.GONE);
                    likeBlueButton.setVisibility(View.VISIBLE);
                } else {
                    likeGreyButton.setVisibility(View.VISIBLE);
                    likeBlueButton.setVisibility(View.GONE);
                }
                break;
            }

            case R.id.crossButton: {
                this.onBackPressed();
                break;
            }

            case R.id.playLayout: {
                if (playerServerLayout.getVisibility() == View.GONE) {
                    playerServerLayout.setVisibility(View.VISIBLE);
                    crossButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                } else {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
            }

            case R.id.downloadIcon: {
                if (playerServerLayout.getVisibility() == View.VISIBLE) {
                    playerServerLayout.setVisibility(View.GONE);
                    crossButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                }
                // The flag is set before the preference check, so with a value other than "1" or
                // "2" the download screen can still open later from the Admob close callback.
                downloadActivityFlag = true;
                SharedPreferences preferences = getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                String downloadShowOrNot = preferences.getString("downloadButtonShowOrNot", "");
                if (downloadShowOrNot != null && !downloadShowOrNot.equals("")) {
                    if (downloadShowOrNot.equalsIgnoreCase("1") || downloadShowOrNot.equalsIgnoreCase("2")) {
                        Intent innerDownloadActivity = new Intent(WebDetailActivity.this, InnerDownloadActivity.class);
                        innerDownloadActivity.putExtra("activity", activity);
                        innerDownloadActivity.putExtra("videoUrl", videoUrl);
                        innerDownloadActivity.putExtra("movieName", saveMovieName);
                        innerDownloadActivity.putExtra("key", key);
                        innerDownloadActivity.putExtra("path", path);
                        innerDownloadActivity.putExtra("imageHorizontalPoster", horizontalImage);
                        innerDownloadActivity.putExtra("imageVericalPoster", verticalImage);
                        innerDownloadActivity.putExtra("driveImageHorizontalPoster", driveHorizontalImage);
                        innerDownloadActivity.putExtra("driveImageVerticalPoster", driveVerticalImage);
                        innerDownloadActivity.putExtra("Catergory", catergory);
                        innerDownloadActivity.putExtra("rating", "false");
                        innerDownloadActivity.putExtra("Industry", "webSeries");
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
                break;
            }
            case R.id.trailerButton: {

                // The trailer button is only visible when directLinkSecond holds a value other
                // than "FALSE".
                Intent intent = new Intent(WebDetailActivity.this, TrailerPlayer.class);
                intent.putExtra("url", directLinkSecond);
                startActivity(intent);
                break;
            }


            default:
                break;
        }
    }


    /**
     * Closes the progress dialog and opens the system share chooser with the short link and the
     * saved name in the text. The same text is sent as plain and as HTML.
     */
    private void sendInvitation(String shortLink) {

        if ((progressBar != null) && (progressBar.isShowing())) {
            progressBar.cancel();
        }
        String text = "Watch Amazing Movies & WebSeries from PDF Upgrade App \n\n"
                + "WebSeries Name : " + saveMovieName + "\n"
                + "Link : " + shortLink
                + " \n\n" + "Use this Link to Watch -" + saveMovieName;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Watch Amazing Movies & WebSeries from PDF Upgrade App");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share With"));
    }

    /**
     * Builds the long dynamic link with htmlFile as its link parameter and the app package, then
     * asks Firebase Dynamic Links for a short link. Success passes the short link to
     * sendInvitation, and failure cancels the dialog and shows a toast.
     */
    private void ShortLink(String text) {
        String link = "https://movielinks.example/?link=" + text + "&apn=infomation.document.pdfupgrade&amv=1&efr=1";
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(link))
                .setDomainUriPrefix("movielinks.example")
                .buildShortDynamicLink()
                .addOnCompleteListener(WebDetailActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // The listener is bound to this activity, so it is dropped if the activity
                        // stops before the task completes.
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = null;
                            // shortLink stays null below KitKat, and then no share chooser opens.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                shortLink = Objects.requireNonNull(task.getResult()).getShortLink();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Objects.requireNonNull(task.getResult()).getPreviewLink();
                            }
                            if (shortLink != null) {
                                String shortL = shortLink.toString();
                                sendInvitation(shortL);
                            }
                        } else {
                            if ((progressBar != null) && (progressBar.isShowing())) {
                                progressBar.cancel();
                            }
                            Toast.makeText(WebDetailActivity.this, "Something Wrong Please try Again", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }



    //firebase
    private ValueEventListener refListener;

//saveToDatabase

    private void saveVideotoDatabase() {
        // Appends the current episode to the user's playlist in the realtime database. The node is
        // read once for its children, the next numeric key is worked out, and the entry is
        // written, dropping the oldest when more than 50 exist.
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
        // The playlist node is keyed by the myRefer preference, with a fixed default when none is
        // stored.
        final String refer = sharedPreferences.getString("myRefer", "PRI98036");
        String url = "false";
        boolean flag = true;
        try {
            // "recent" holds the database base URL. When it is absent or "false", nothing is
            // saved, though the icon has already switched.
            url = sharedPreferences.getString("recent", "false");
            flag = !url.equalsIgnoreCase("false");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (url != null && flag && !url.equalsIgnoreCase("false")) {
            // userUrl is built for the legacy Firebase client, and the same base without its last
            // character is used for the newer client below.
            String userUrl = url + "pdfupgradePlaylist/" + refer;
            final Firebase firebase = new Firebase(userUrl);
            final String saveURL = url;
            refListener = firebase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String keyValue = "0";
                    // The children come in key order, with keys that parse as integers ordered
                    // numerically, so the last key seen is the highest.
                    int count = (int) dataSnapshot.getChildrenCount();

                    // With 51 children keyed 0 to 50, key "0" is removed and the new entry goes
                    // under "51". With 50 or fewer nothing is removed.
                    if (count > 50) {
                        // drop the oldest entry and append after the last key
                        String[] temp = new String[count];
                        int i = 0;
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            keyValue = snapshot.getKey();
                            temp[i++] = keyValue;
                            try {
                                // keyValue ends as the last key plus one. A non-numeric key is
                                // logged and left as it is, and the entry then overwrites that
                                // key.
                                int value = Integer.parseInt(keyValue) + 1;
                                keyValue = Integer.toString(value);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();

                            }
                        }
                        // Field names match what the playlist readers expect. rating is always
                        // "false" and latest carries the episode number.
                        Map<String, String> link = new HashMap<>();
                        link.put("catergory", catergory);
                        link.put("activity", activity);
                        link.put("htmlFile", htmlFile);
                        link.put("ImageUrlHorizontal", horizontalImage);
                        link.put("ImageUrlVerical", verticalImage);
                        link.put("driveImageUrlHorizontal", driveHorizontalImage);
                        link.put("driveImageUrlVertical", driveVerticalImage);
                        link.put("movieName", saveMovieName);
                        link.put("rating", "false");
                        link.put("videoUrl", videoUrl);
                        link.put("secondUrl", videoUrlSecond);
                        link.put("Industry", "webSeries");
                        link.put("latest", episodeNo);
                        link.put("latestCatergory", "");
                        link.put("key", key);
                        link.put("path", savePath);

                        String newString = saveURL;
                        // Drops the last character of the base URL, the separator that the
                        // concatenation above relies on, so FirebaseDatabase gets the base alone.
                        newString = newString.substring(0, newString.length() - 1);
                        DatabaseReference databaseReference = FirebaseDatabase.getInstance(newString).getReference();
                        if (refer != null) {
                            // temp[0] is the first key in order, the lowest one, so the oldest
                            // entry is removed before the new one is written.
                            databaseReference.child("pdfupgradePlaylist").child(refer).child(temp[0]).removeValue();
                        }
                        if (refer != null) {
                            databaseReference.child("pdfupgradePlaylist").child(refer).child(keyValue).setValue(link).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    saveGreyButton.setClickable(true);
                                    saveBlueButton.setClickable(true);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    saveGreyButton.setClickable(true);
                                    saveBlueButton.setClickable(true);
                                }
                            });
                        }
                    } else {
                        // At most 50 entries: with keys "0" to "9" the last is "9" and the new key
                        // is "10". An empty playlist keeps "0" and the first entry goes under "1".
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            keyValue = snapshot.getKey();
                        }
                        try {
                            int value = Integer.parseInt(keyValue) + 1;
                            keyValue = Integer.toString(value);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        Map<String, String> link = new HashMap<>();
                        link.put("catergory", catergory);
                        link.put("activity", activity);
                        link.put("htmlFile", htmlFile);
                        link.put("ImageUrlHorizontal", horizontalImage);
                        link.put("ImageUrlVerical", verticalImage);
                        link.put("driveImageUrlHorizontal", driveHorizontalImage);
                        link.put("driveImageUrlVertical", driveVerticalImage);
                        link.put("movieName", saveMovieName);
                        link.put("rating", "false");
                        link.put("videoUrl", videoUrl);
                        link.put("secondUrl", videoUrlSecond);
                        link.put("Industry", "webSeries");
                        link.put("latest", episodeNo);
                        link.put("latestCatergory", "");
                        link.put("key", key);
                        link.put("path", savePath);


                        String newString = saveURL;
                        newString = newString.substring(0, newString.length() - 1);
                        DatabaseReference databaseReference = FirebaseDatabase.getInstance(newString).getReference();
                        if (refer != null) {
                            databaseReference.child("pdfupgradePlaylist").child(refer).child(keyValue).setValue(link).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    saveGreyButton.setClickable(true);
                                    saveBlueButton.setClickable(true);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    saveGreyButton.setClickable(true);
                                    saveBlueButton.setClickable(true);
                                }
                            });
                        }

                    }
                    // Removing the listener after the first delivery turns it into a single read,
                    // so the write above does not trigger another save.
                    firebase.removeEventListener(refListener);
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                }
            });
        }
    }

    //delete
    private ValueEventListener refDeleteListener;

    /**
     * Removes the first playlist entry whose htmlFile equals the current htmlFile field, then
     * stops looking. Like the save, it reads the node once and removes its listener.
     */
    private void deleteVideoToDatabase(String removeHtmlFileName) {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
        final String refer = sharedPreferences.getString("myRefer", "PRI98036");
        String url = "false";
        boolean flag = true;
        try {
            url = sharedPreferences.getString("recent", "false");
            flag = !url.equalsIgnoreCase("false");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (url != null && flag && !url.equalsIgnoreCase("false")) {
            String userUrl = url + "pdfupgradePlaylist/" + refer;
            final Firebase firebase = new Firebase(userUrl);
            final String saveURL = url;
            refDeleteListener = firebase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {
                            // Entries with an empty htmlFile are skipped. A missing htmlFile makes
                            // getValue return null, which throws here and is logged, and the loop
                            // moves to the next entry.
                            if (!snapshot.child("htmlFile").getValue().toString().equalsIgnoreCase("")) {
                                if (snapshot.child("htmlFile").getValue().toString().equals(htmlFile)) {
                                    String fetchValue = snapshot.getKey();
                                    //
                                    String newString = saveURL;
                                    newString = newString.substring(0, newString.length() - 1);
                                    DatabaseReference databaseReference = FirebaseDatabase.getInstance(newString).getReference();
                                    if (refer != null) {
                                        databaseReference.child("pdfupgradePlaylist").child(refer).child(fetchValue).removeValue().addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                saveGreyButton.setClickable(true);
                                                saveBlueButton.setClickable(true);
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                saveGreyButton.setClickable(true);
                                                saveBlueButton.setClickable(true);
                                                Toast.makeText(WebDetailActivity.this, "Something Wrong Please try Again", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                    // Only the first match is removed, so a second copy of the
                                    // same episode stays in the playlist.
                                    break;
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }


                    }
                    // Removed after the first delivery, so the removal does not deliver another
                    // snapshot to this listener.
                    firebase.removeEventListener(refDeleteListener);
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                }
            });
        }
    }

    /**
     * Marks the save icon blue when any playlist entry has the current htmlFile, compared
     * case-insensitively. The listener stays registered, so later playlist changes run it again,
     * and it only ever switches the icons to saved.
     */
    private void checkVideoSaveAlreadyORNot() {
        SharedPreferences sharedPreferences = getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
        final String refer = sharedPreferences.getString("myRefer", "PRI98036");
        String url = "false";
        boolean flag = true;
        try {
            url = sharedPreferences.getString("recent", "false");
            flag = !url.equalsIgnoreCase("false");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (url != null && flag && !url.equalsIgnoreCase("false")) {
            String userUrl = url + "pdfupgradePlaylist/" + refer;
            Firebase firebase = new Firebase(userUrl);
            refListener = firebase.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {
                            // A child without htmlFile throws on getValue, is logged and skipped,
                            // so one malformed entry does not stop the check.
                            String fetchValue = snapshot.child("htmlFile").getValue().toString();
                            if (!fetchValue.equalsIgnoreCase("")) {
                                if (fetchValue.equalsIgnoreCase(htmlFile)) {
                                    saveBlueButton.setVisibility(View.VISIBLE);
                                    saveGreyButton.setVisibility(View.GONE);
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
