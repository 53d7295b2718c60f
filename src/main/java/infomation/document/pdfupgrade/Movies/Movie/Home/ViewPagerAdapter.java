/*
 * Supplies the pages of a ViewPager from a list of JustAddedMessages: each page is inflated from
 * custom_layout and shows either a rendered native ad or a poster with a quality badge, a language
 * label, a horizontal image and two server buttons. instantiateItem builds and attaches a page,
 * and destroyItem removes it and destroys any NativeAd stored in the view's tag, so the two are
 * linked through that tag. The poster's server buttons go through playVideo, whose behaviour
 * depends on the flag given at construction: 0 launches a player activity chosen by the item's
 * activity code, and any other value opens a detail screen or hides an expanded bottom sheet.
 * Poster images come from driveImageLoad or myDataLoad, chosen by a value in shared preferences.
 */
package infomation.document.pdfupgrade.Movies.Movie.Home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.R;

import java.util.List;
import java.util.Objects;

/**
 * The key object handed back to the ViewPager for each page is the inflated root view itself,
 * which is what isViewFromObject compares against and what destroyItem removes.
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Used to get the inflater, as the Glide context, as the ad's context and to start every
     * Intent, so it is held for the adapter's whole life.
     */
    private final Activity context;
    /**
     * Read by index in instantiateItem and sized in getCount; the adapter stores the caller's list
     * reference, so later calls see changes the caller makes to it.
     */
    private final List<JustAddedMessages> productList;
    /**
     * Only consulted in playVideo when flag is not 0; it is null when the three-argument
     * constructor is used, and the null check there then skips the hide step.
     */
    private final BottomSheetBehavior bottomSheetBehavior;
    /**
     * Selects playVideo's mode: 0 starts a player directly, and any other value goes through the
     * bottom sheet check and then a detail screen.
     */
    private final int flag;

    /**
     * Used where playing goes through a bottom sheet, so that a button press while the sheet is
     * expanded only hides it.
     */
    public ViewPagerAdapter(Activity context, List<JustAddedMessages> productList, int flag, BottomSheetBehavior bottomSheetBehavior) {
        this.context = context;
        this.productList = productList;
        this.flag = flag;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    /**
     * Leaves bottomSheetBehavior null, so when flag is not 0 playVideo never tries to hide a sheet
     * and goes straight to the detail screens.
     */
    public ViewPagerAdapter(Activity context, List<JustAddedMessages> productList, int flag) {
        this.context = context;
        this.productList = productList;
        this.flag = flag;
        bottomSheetBehavior = null;
    }

    @Override
    public int getCount() {
        // One page per list entry, ad entries included, so an ad item takes its own page slot
        // rather than being inserted between items.
        return productList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with attachToRoot false and only added to the container at the end,
        // after all setup, so it is attached even when a caught exception stops setup partway.
        View view = Objects.requireNonNull(inflater).inflate(R.layout.custom_layout, container, false);
        // ArrayIndexOutOfBoundsException and NullPointerException during setup are logged and the
        // partly prepared page is still added and returned, so a bad item gives a blank or partial
        // page instead of a crash.
        try {
            final RelativeLayout posterLayout = view.findViewById(R.id.poster_Layout);
            final RelativeLayout bannerContainer = view.findViewById(R.id.banner_container);
            final RelativeLayout bannerContainerLayout = view.findViewById(R.id.banner_container_layout);
            TextView printText = view.findViewById(R.id.printText);
            final TextView languageText = view.findViewById(R.id.languageText);
            final RelativeLayout printLayout = view.findViewById(R.id.printLayout);
            RelativeLayout languageLayout = view.findViewById(R.id.languageLayout);
            final RelativeLayout playLayout = view.findViewById(R.id.playLayout);
            Button button1 = view.findViewById(R.id.button1);
            Button button2 = view.findViewById(R.id.button2);
            // Defaults for every page: the two server buttons start hidden and the badge and
            // language labels start shown; the ad branch below hides the labels again.
            playLayout.setVisibility(View.GONE);
            printLayout.setVisibility(View.VISIBLE);
            languageLayout.setVisibility(View.VISIBLE);
            final JustAddedMessages product = productList.get(position);
            // Pages flagged for an ad (except the first one) show a native ad instead of the poster
            if (product.isShowFacbookAd() && position != 0) {
                // The poster, badge and language views are hidden so only the ad container fills
                // the page; on this path the item's movie fields are never read and no buttons get
                // listeners.
                posterLayout.setVisibility(View.GONE);
                bannerContainerLayout.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.VISIBLE);
                printLayout.setVisibility(View.GONE);
                languageLayout.setVisibility(View.GONE);
                // A new NativeAd is made for each instantiation, so paging away and back creates
                // and loads a fresh ad after destroyItem has destroyed the old one.
                final NativeAd nativeAd = new NativeAd(context, "FACEBOOK_NATIVE_AD_PLACEMENT_ID");
                // kept with the page, so that destroyItem destroys it
                view.setTag(nativeAd);
                // Only onAdLoaded acts; after an error the banner container stays visible but
                // empty.
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Styling for the SDK's template render: background, title, description
                        // and button colours are fixed here rather than read from resources.
                        NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                                .setBackgroundColor(Color.parseColor("#7b9052"))
                                .setTitleTextColor(Color.BLACK)
                                .setDescriptionTextColor(Color.BLACK)
                                .setButtonColor(Color.YELLOW)
                                .setButtonTextColor(Color.BLACK);
                        // render builds the template view from the loaded ad, and it is added to
                        // bannerContainer sized to fill it in both directions.
                        View nativeAdView = NativeAdView.render(context, nativeAd, nativeAdViewAttributes);
                        bannerContainer.addView(nativeAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                try {
                    // The listener is attached through the load config, and the result arrives
                    // later in the callbacks above; instantiateItem does not wait for it, and an
                    // IllegalArgumentException raised while requesting is only logged.
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                // Badge: a null or empty rating shows N/A. Ratings FALSE, English or Hindi in any
                // case always give a green HD badge; otherwise webSeries items get green HD, and
                // for other industries pDVDRip gives pDVD on the shadow background while HD 720p
                // or HD 1080p give green HD. Any other rating, or a null industry, leaves the
                // layout's own text and background.
                if (product.getRating() == null || product.getRating().equalsIgnoreCase("")) {
                    printText.setText("N/A");
                } else {
                    // For example rating "hd 1080p" on a Bollywood item passes this test, matches
                    // the HD 1080p case ignoring case and shows HD on green; rating "CAM" on the
                    // same item matches no case and keeps the layout default.
                    if (!product.getRating().equalsIgnoreCase("FALSE") && !product.getRating().equalsIgnoreCase("English") && !product.getRating().equalsIgnoreCase("Hindi")) {
                        if (product.getIndustry() != null) {
                            if (product.getIndustry().equalsIgnoreCase("webSeries")) {
                                printLayout.setBackground(context.getResources().getDrawable(R.drawable.print_green_layout));
                                printText.setText("HD");
                            } else {
                                if (product.getRating().equalsIgnoreCase("pDVDRip")) {
                                    printText.setText("pDVD");
                                    printLayout.setBackground(context.getResources().getDrawable(R.drawable.print_layout_shadow));
                                } else if (product.getRating().equalsIgnoreCase("HD 720p") || product.getRating().equalsIgnoreCase("HD 1080p")) {
                                    printText.setText("HD");
                                    printLayout.setBackground(context.getResources().getDrawable(R.drawable.print_green_layout));
                                }
                            }
                        }
                    } else {
                        printText.setText("HD");
                        printLayout.setBackground(context.getResources().getDrawable(R.drawable.print_green_layout));
                    }
                }
                // Language label: only set when htmlFile is non-null. An empty htmlFile gives N/A;
                // otherwise the industry maps Bollywood and South to Hindi, Hollywood to Dubbed,
                // HollywoodEnglish to English, Punjabi to Punjabi, webSeries to its rating text
                // and anything else to N/A. A null htmlFile or a null industry leaves the layout's
                // own text.
                if (product.getHtmlFile() != null) {
                    if (!product.getHtmlFile().equalsIgnoreCase("")) {
                        if (product.getIndustry() != null) {
                            if (product.getIndustry().equalsIgnoreCase("Bollywood") || product.getIndustry().equalsIgnoreCase("South")) {
                                languageText.setText("Hindi");
                            } else if (product.getIndustry().equalsIgnoreCase("Hollywood")) {
                                languageText.setText("Dubbed");
                            } else if (product.getIndustry().equalsIgnoreCase("HollywoodEnglish")) {
                                languageText.setText("English");
                            } else if (product.getIndustry().equalsIgnoreCase("Punjabi")) {
                                languageText.setText("Punjabi");
                            } else if (product.getIndustry().equalsIgnoreCase("webSeries")) {
                                // Web series show their rating string as the language, so a web
                                // series rated Hindi reads Hindi here and also got the green HD
                                // badge in the step above.
                                languageText.setText(product.getRating());
                            } else {
                                languageText.setText("N/A");
                            }
                        }
                    } else {
                        languageText.setText("N/A");
                    }
                }
                posterLayout.setVisibility(View.VISIBLE);
                bannerContainerLayout.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
                ImageView information = view.findViewById(R.id.information);
                TextView movieName = view.findViewById(R.id.movieName);
                movieName.setText(product.getMovieName());
                RoundRectCornerImageView imageView = view.findViewById(R.id.imageView);
                if (flag == 0) {
                    information.setVisibility(View.GONE);
                } else {
                    information.setVisibility(View.GONE);
                }
                // Server 1: a videoUrl of FALSE in any case shows a toast pointing to server 2
                // instead of playing; any other value, null included, is handed to playVideo,
                // which passes it on as the url extra.
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.getVideoUrl() != null) {
                            if (product.getVideoUrl().equalsIgnoreCase("FALSE")) {
                                Toast.makeText(context, "Try On Server 2 to Play Video", Toast.LENGTH_SHORT).show();
                            } else {
                                playVideo(product.getVideoUrl(), product);
                            }
                        } else {
                            playVideo(product.getVideoUrl(), product);
                        }
                    }
                });

                // Server 2 mirrors server 1 using videoUrlSecond, and on FALSE the toast points
                // back to server 1.
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.getVideoUrlSecond() != null) {
                            if (product.getVideoUrlSecond().equalsIgnoreCase("FALSE")) {
                                Toast.makeText(context, "Try On Server 1 to Play Video", Toast.LENGTH_SHORT).show();
                            } else {
                                playVideo(product.getVideoUrlSecond(), product);
                            }
                        } else {
                            playVideo(product.getVideoUrlSecond(), product);
                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new MovieFragment is created on every tap only so AutoStopScroll can
                        // be called on it; it is not attached anywhere in this code.
                        MovieFragment movieFragment = new MovieFragment();
                        // Web series open their detail screen directly. Any other industry, or
                        // none, toggles the inline play buttons, and scrolling is stopped while
                        // they are showing.
                        if (product.getIndustry() != null && product.getIndustry().equalsIgnoreCase("webSeries")) {
                            try {
                                // Same extras as the web-series branch of playVideo; episodeNo and
                                // flag are passed as the string "1", not as ints, and the season
                                // extra carries the item's path.
                                Intent intent = new Intent(context, WebDetailActivity.class);
                                intent.putExtra("url", product.getImageUrlHorizontal());
                                intent.putExtra("DriveUrl", product.getDriveImageUrlHorizontal());
                                intent.putExtra("verticalImage", product.getImageUrlVertical());
                                intent.putExtra("driveVerticalImage", product.getDriveImageUrlVertical());
                                intent.putExtra("key", product.getKey());
                                intent.putExtra("episodeNo", "1");
                                intent.putExtra("flag", "1");
                                intent.putExtra("fullName", product.getMovieName());
                                intent.putExtra("season", product.getPath());
                                intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                                intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                intent.putExtra("Catergory", product.getCatergory());
                                intent.putExtra("activity", product.getActivity());
                                intent.putExtra("rating", product.getRating());
                                intent.putExtra("Industry", product.getIndustry());
                                intent.putExtra("latestCatergory", product.getLatestCatergory());
                                intent.putExtra("latest", product.getLatest());
                                intent.putExtra("htmlFile", product.getHtmlFile());
                                context.startActivity(intent);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Toggle: the first tap shows the two server buttons and stops auto
                            // scroll, the next tap hides them; hiding does not call anything to
                            // restart scrolling.
                            if (playLayout.getVisibility() == View.GONE) {
                                playLayout.setVisibility(View.VISIBLE);
                                movieFragment.AutoStopScroll();
                            } else {
                                playLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                information.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens DetailActivity for any industry, passing the first server URL as
                        // url, the second as urlSecond and htmlFile under the key shareUrl.
                        Intent intent = new Intent(context, DetailActivity.class);
                        intent.putExtra("url", product.getVideoUrl());
                        intent.putExtra("urlSecond", product.getVideoUrlSecond());
                        intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                        intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                        intent.putExtra("directLinkFirst", product.getDirectLinkFirst());
                        intent.putExtra("directLinkSecond", product.getDirectLinkSecond());
                        intent.putExtra("movieName", product.getMovieName());
                        intent.putExtra("imbd", product.getImbd());
                        intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                        intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                        intent.putExtra("Catergory", product.getCatergory());
                        intent.putExtra("activity", product.getActivity());
                        intent.putExtra("shareUrl", product.getHtmlFile());
                        intent.putExtra("rating", product.getRating());
                        intent.putExtra("Industry", product.getIndustry());
                        intent.putExtra("latest", product.getLatest());
                        intent.putExtra("key", product.getKey());
                        intent.putExtra("path", product.getPath());
                        intent.putExtra("latestCatergory", product.getLatestCatergory());
                        context.startActivity(intent);
                    }
                });
                // The image source comes from the PDFUpgradeAllValues preference
                // driveImageShowOrNot: true in any case, or no stored value, uses driveImageLoad;
                // any other stored value uses myDataLoad.
                try {
                    if (context != null) {
                        try {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                            String driveImageShowOrNot = sharedPreferences.getString("driveImageShowOrNot", null);
                            if (driveImageShowOrNot != null) {
                                if (driveImageShowOrNot.equalsIgnoreCase("true")) {
                                    driveImageLoad(product, imageView);
                                } else {
                                    myDataLoad(product, imageView);
                                }
                            } else {
                                driveImageLoad(product, imageView);
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        container.addView(view);
        return view;
    }

    /**
     * Receives the chosen server's URL, which may be null or any string other than FALSE, plus the
     * item that supplies every other extra.
     */
    private void playVideo(String videoUrl, JustAddedMessages product) {
        // With flag 0 a player is picked by the item's activity code: "1" opens VideoPlayer, "2"
        // opens Youtube, anything else DrivePlayer. A null activity makes the string switch throw
        // NullPointerException, which is caught below so the tap does nothing.
        if (flag == 0) {
            try {
                switch (product.getActivity()) {
                    case "1": {
                        Intent intent = new Intent(context, VideoPlayer.class);
                        intent.putExtra("url", videoUrl);
                        intent.putExtra("movieName", product.getMovieName());
                        // VideoPlayer gets the int flag 3 and catergoryFlag 0 and, unlike the
                        // other two players, also gets directLinkSecond.
                        intent.putExtra("flag", 3);
                        intent.putExtra("catergoryFlag", 0);
                        intent.putExtra("key", product.getKey());
                        intent.putExtra("path", product.getPath());
                        intent.putExtra("episode", "1");
                        intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                        intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                        intent.putExtra("Catergory", product.getCatergory());
                        intent.putExtra("activity", product.getActivity());
                        intent.putExtra("rating", product.getRating());
                        intent.putExtra("Industry", product.getIndustry());
                        intent.putExtra("latestCatergory", product.getLatestCatergory());
                        intent.putExtra("latest", product.getLatest());
                        intent.putExtra("directLinkSecond", product.getDirectLinkSecond());
                        intent.putExtra("htmlFile", product.getHtmlFile());
                        context.startActivity(intent);
                    }
                    break;
                    case "2": {
                        Intent intent = new Intent(context, Youtube.class);
                        intent.putExtra("url", videoUrl);
                        intent.putExtra("movieName", product.getMovieName());
                        // Youtube and DrivePlayer both get the int flag 0, and every player gets
                        // episode as the string "1".
                        intent.putExtra("flag", 0);
                        intent.putExtra("key", product.getKey());
                        intent.putExtra("path", product.getPath());
                        intent.putExtra("episode", "1");
                        intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                        intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                        intent.putExtra("Catergory", product.getCatergory());
                        intent.putExtra("activity", product.getActivity());
                        intent.putExtra("rating", product.getRating());
                        intent.putExtra("Industry", product.getIndustry());
                        intent.putExtra("latestCatergory", product.getLatestCatergory());
                        intent.putExtra("latest", product.getLatest());
                        intent.putExtra("htmlFile", product.getHtmlFile());
                        context.startActivity(intent);
                    }
                    break;
                    default: {
                        Intent intent = new Intent(context, DrivePlayer.class);
                        intent.putExtra("url", videoUrl);
                        intent.putExtra("flag", 0);
                        intent.putExtra("movieName", product.getMovieName());
                        intent.putExtra("key", product.getKey());
                        intent.putExtra("path", product.getPath());
                        intent.putExtra("episode", "1");
                        intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                        intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                        intent.putExtra("Catergory", product.getCatergory());
                        intent.putExtra("activity", product.getActivity());
                        intent.putExtra("rating", product.getRating());
                        intent.putExtra("Industry", product.getIndustry());
                        intent.putExtra("latestCatergory", product.getLatestCatergory());
                        intent.putExtra("latest", product.getLatest());
                        intent.putExtra("htmlFile", product.getHtmlFile());
                        context.startActivity(intent);
                    }
                    break;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // With a non-zero flag, a tap while the sheet is expanded only sets it to hidden and
            // opens nothing, so the user must tap again to reach a detail screen.
            if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                try {
                    // Items without a key are ignored. With a key but a null industry, the next
                    // test throws NullPointerException, which is caught and logged below, so
                    // nothing opens.
                    if (product.getKey() != null) {
                        if (!product.getIndustry().equalsIgnoreCase("webSeries")) {
                            Intent intent = new Intent(context, DetailActivity.class);
                            intent.putExtra("url", videoUrl);
                            intent.putExtra("urlSecond", product.getVideoUrlSecond());
                            intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                            intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                            intent.putExtra("directLinkFirst", product.getDirectLinkFirst());
                            intent.putExtra("directLinkSecond", product.getDirectLinkSecond());
                            intent.putExtra("movieName", product.getMovieName());
                            intent.putExtra("imbd", product.getImbd());
                            intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                            intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                            intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                            intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                            // Short movies send their industry as the Catergory extra in place of
                            // the category; for example industry "Short Movie" sends "Short
                            // Movie", while "Bollywood" sends the item's own category.
                            if (product.getIndustry().equalsIgnoreCase("short movie")) {
                                intent.putExtra("Catergory", product.getIndustry());
                            } else {
                                intent.putExtra("Catergory", product.getCatergory());
                            }
                            intent.putExtra("activity", product.getActivity());
                            intent.putExtra("shareUrl", product.getHtmlFile());
                            intent.putExtra("rating", product.getRating());
                            intent.putExtra("Industry", product.getIndustry());
                            intent.putExtra("latest", product.getLatest());
                            intent.putExtra("key", product.getKey());
                            intent.putExtra("path", product.getPath());
                            intent.putExtra("latestCatergory", product.getLatestCatergory());
                            context.startActivity(intent);
                        } else {
                            // Web series open WebDetailActivity with the same extras as the poster
                            // tap in instantiateItem; the server URL given to this method is not
                            // passed on.
                            Intent intent = new Intent(context, WebDetailActivity.class);
                            intent.putExtra("url", product.getImageUrlHorizontal());
                            intent.putExtra("DriveUrl", product.getDriveImageUrlHorizontal());
                            intent.putExtra("verticalImage", product.getImageUrlVertical());
                            intent.putExtra("driveVerticalImage", product.getDriveImageUrlVertical());
                            intent.putExtra("key", product.getKey());
                            intent.putExtra("episodeNo", "1");
                            intent.putExtra("flag", "1");
                            intent.putExtra("fullName", product.getMovieName());
                            intent.putExtra("season", product.getPath());
                            intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                            intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                            intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                            intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                            intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                            intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                            intent.putExtra("Catergory", product.getCatergory());
                            intent.putExtra("activity", product.getActivity());
                            intent.putExtra("rating", product.getRating());
                            intent.putExtra("Industry", product.getIndustry());
                            intent.putExtra("latestCatergory", product.getLatestCatergory());
                            intent.putExtra("latest", product.getLatest());
                            intent.putExtra("htmlFile", product.getHtmlFile());
                            context.startActivity(intent);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tries the drive horizontal image with Glide first; if that load fails, onLoadFailed loads
     * the plain horizontal URL with Picasso into the same view, resized to 400 by 400, with the
     * banner drawable as both placeholder and error image.
     */
    private void driveImageLoad(final JustAddedMessages product, final ImageView imageView) {
        try {
            Glide.with(context)
                    .load(product.getDriveImageUrlHorizontal())
                    .apply(new RequestOptions())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            try {
                                Picasso.get().load(product.getImageUrlHorizontal())
                                        .error(R.drawable.banner_hoirzontal_image)
                                        .resize(400, 400)
                                        .placeholder(R.drawable.banner_hoirzontal_image)
                                        .into(imageView);
                            } catch (IllegalArgumentException | NullPointerException e1) {
                                e1.printStackTrace();
                            }
                            // Returning true tells Glide the failure is handled, so Glide does not
                            // apply its own error handling to the target and Picasso's fallback
                            // request owns the view.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // false lets Glide set the loaded drawable into the view as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only the plain horizontal URL with Glide, with no drive attempt and no Picasso
     * fallback; the banner drawable is set as placeholder and error image in the options.
     */
    private void myDataLoad(final JustAddedMessages product, final ImageView imageView) {
        try {
            Glide.with(context)
                    .load(product.getImageUrlHorizontal())
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image).error(R.drawable.banner_hoirzontal_image))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true keeps Glide from calling the target's failure
                            // handler, so the error drawable from the options is not applied by
                            // the target and the view keeps the placeholder set when the load
                            // started.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page, then destroys the NativeAd that the ad branch stored in the view's
        // tag; poster pages carry no NativeAd tag and skip the destroy.
        container.removeView((RelativeLayout) object);
        if (((View) object).getTag() instanceof NativeAd) {
            ((NativeAd) ((View) object).getTag()).destroy();
        }
    }
}
