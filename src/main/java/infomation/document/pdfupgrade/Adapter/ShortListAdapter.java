/*
 * Shows a list of JustAddedMessages entries as fixed-size poster cards in a RecyclerView, and
 * opens a detail screen when a card is tapped. onCreateViewHolder builds each holder, which sizes
 * its card from the screen width and the two flags and sets click listeners that read the same
 * list the adapter binds. onBindViewHolder fills in the title, category and rating text, and picks
 * one of two image-loading paths from a stored preference. The list, activity, backFlag and both
 * flags are set once in a constructor and shared by the adapter and every holder. A tap opens
 * WebDetailActivity when the entry's industry is "webSeries" and DetailActivity otherwise.
 */
package infomation.document.pdfupgrade.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;

import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.R;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;

/**
 * The adapter uses one view type and casts every holder to its own RecyclerViewHolder, so it must
 * only be given holders that it created itself.
 */
public class ShortListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructors store the caller's list as it is, without copying it. The click listeners
     * read it when a tap happens, so changes made to it later show up in both binding and
     * navigation.
     */
    private List<JustAddedMessages> productList;
    private Activity activity;
    /**
     * This is passed unchanged as the "backFlag" extra to DetailActivity only. WebDetailActivity
     * gets a fixed "recentBackFlag" of 2 instead.
     */
    private int backFlag;
    /**
     * When true, every card shows its rating and a "Season- N" label, whatever its category, and
     * the card is 20 dp narrower instead of 15.
     */
    private boolean webSeasonFlag = false;
    /**
     * When true, cards are 210 dp tall instead of 200, and the category label becomes "Part- "
     * plus the path. The label only changes when the web-season branch and the Fantacy/webSeries
     * categories don't apply.
     */
    private boolean moviePartsFlag = false;

    /**
     * Both flags keep their default of false.
     */
    public ShortListAdapter(Activity activity , List<JustAddedMessages> productList , int backFlag){
        this.productList = productList;
        this.activity = activity;
        this.backFlag = backFlag;
    }

    /**
     * moviePartsFlag keeps its default of false.
     */
    public ShortListAdapter(Activity activity , List<JustAddedMessages> productList , int backFlag , boolean webSeasonFlag){
        this.productList = productList;
        this.activity = activity;
        this.backFlag = backFlag;
        this.webSeasonFlag = webSeasonFlag;

    }

    public ShortListAdapter(Activity activity , List<JustAddedMessages> productList , int backFlag , boolean webSeasonFlag, boolean moviePartsFlag){
        this.productList = productList;
        this.activity = activity;
        this.backFlag = backFlag;
        this.webSeasonFlag = webSeasonFlag;
        this.moviePartsFlag = moviePartsFlag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false is needed because RecyclerView attaches the item view
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.short_list_layout , parent, false);
        // The holder gets the flags and backFlag when it is created, so its card size and tap
        // routing are fixed for as long as the holder is reused.
        return new RecyclerViewHolder(view, activity , productList , backFlag  , webSeasonFlag, moviePartsFlag);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes position is within the list, which holds while getItemCount reports the list's
        // size.
        final JustAddedMessages product = productList.get(position);
        final RecyclerViewHolder mainHolder = (RecyclerViewHolder) holder;
        // Both layouts are made visible again on every bind.
        mainHolder.bottomLayout.setVisibility(View.VISIBLE);
        mainHolder.innerLayout.setVisibility(View.VISIBLE);

        try {
            // Only the value "true" (any case) or a missing key sends loading through the
            // drive-first path. Any other stored string, such as "false", uses the single Glide
            // load of the non-drive URL.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("PDFUpgradeAllValues", MODE_PRIVATE);
            if (sharedPreferences.getString("driveImageShowOrNot", null) != null) {
                if (sharedPreferences.getString("driveImageShowOrNot", null).equalsIgnoreCase("true")) {
                    driveImageLoad(product, mainHolder);
                } else {
                    myDataLoad(product, mainHolder);
                }
            } else {
                driveImageLoad(product, mainHolder);
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // "FALSE" marks an entry with no name. In that case the title view is not written, so
            // it keeps whatever text the holder last showed.
            if (product.getMovieName() != null && !product.getMovieName().equals("FALSE")) {
                String name = product.getMovieName();
                // A null category throws here, and the outer catch then skips all the remaining
                // text binding for this row.
                if (product.getCatergory().equalsIgnoreCase("Adult")){
                    // The prefix counts toward the length limit. "[+18] Inception" is 15
                    // characters, so it becomes "[+18] Incepti...".
                    name = "[+18] "+name;
                }
                // Shorten long titles to 13 characters
                if (name.length() > 13){
                    // A title of exactly 13 characters is left as it is. "The Dark Knight" has 15,
                    // so its first 13 characters become "The Dark Knig...".
                    StringBuilder nameNew = new StringBuilder();
                    for (int i=0 ; i<13 ; i++){
                        nameNew.append(name.charAt(i));
                    }
                    nameNew.append("...");
                    name = String.valueOf(nameNew);
                }
                mainHolder.movieName.setText(name);
            }
            // The web-season flag is checked before any category test, so it overrides the
            // Fantacy, webSeries and parts labels.
            if (webSeasonFlag){
                mainHolder.rating.setVisibility(View.VISIBLE);
                mainHolder.catergory.setVisibility(View.VISIBLE);
                String season = product.getPath();
                char seasonNo = ' ';
                try {
                    // The season number is taken as the path's second character. "S2" gives '2',
                    // but "S10" gives only '1'. A path shorter than two characters leaves a space,
                    // which shows as "Season- ". A null path throws, and the outer catch ends
                    // binding.
                    seasonNo = season.charAt(1);
                } catch (StringIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
                mainHolder.rating.setText(product.getRating());
                mainHolder.catergory.setText("Season- "+seasonNo);
            }
            else if (product != null) {
                mainHolder.rating.setVisibility(View.VISIBLE);
                // The stored spelling "Fantacy" is shown to the user as "Fantasy".
                if (product.getCatergory().equalsIgnoreCase("Fantacy")){
                    mainHolder.catergory.setText("Fantasy");
                }
                else if (product.getCatergory().equalsIgnoreCase("webSeries")){
                    // A path of "Complete" is shown as it is. Any other path goes through the same
                    // second-character season extraction used for web seasons.
                    if (product.getPath().equalsIgnoreCase("Complete")){
                        mainHolder.catergory.setText(product.getPath());
                    }
                    else {
                        String season = product.getPath();
                        char seasonNo = ' ';
                        try {
                            seasonNo = season.charAt(1);
                        } catch (StringIndexOutOfBoundsException e){
                            e.printStackTrace();
                        }
                        mainHolder.catergory.setText("Season- "+seasonNo);
                    }
                }
                else if (moviePartsFlag == true){
                    mainHolder.catergory.setText("Part- "+product.getPath());
                }
                else {
                    // Any other category is shown exactly as stored.
                    mainHolder.catergory.setText(product.getCatergory());
                }


                // The rating text is written only when industry is non-null, and both branches
                // write the same thing. When industry is null, the rating view stays visible but
                // keeps its earlier text.
                if (product.getIndustry() != null) {
                    try {
                        if (product.getRating().equalsIgnoreCase("FALSE")) {
                            mainHolder.rating.setVisibility(View.VISIBLE);
                            mainHolder.rating.setText(product.getRating());
                        } else {
                            mainHolder.rating.setVisibility(View.VISIBLE);
                            mainHolder.rating.setText(product.getRating());
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }


            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }


    /**
     * Tries the drive vertical URL with Glide first. If that load fails, it falls back to the
     * non-drive vertical URL through Picasso. Both libraries draw into the same image view.
     */
    private void driveImageLoad(final JustAddedMessages product, final RecyclerViewHolder mainHolder) {
        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(mainHolder.imageView);
            // A null drive URL is handed to Glide, which then reports a failure to the listener,
            // so the Picasso fallback runs.
            Glide.with(activity).load(product.getDriveImageUrlVertical())
                    .apply(new RequestOptions().placeholder(R.drawable.bannerimage))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // The fallback is resized to 200x200 px, and it shows the banner
                            // drawable both while loading and if it also fails.
                            Picasso.get().load(product.getImageUrlVertical()).error(R.drawable.bannerimage).resize(200, 200).placeholder(R.drawable.bannerimage).
                                    into(mainHolder.imageView);
                            // Returning true tells Glide the failure is handled, so Glide does not
                            // draw its own error state over the Picasso image.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the view as
                            // usual.
                            return false;
                        }
                    }).into(mainHolder.imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only the non-drive vertical URL with Glide. There is no second source, and the banner
     * drawable is used both as the placeholder and on error.
     */
    private void myDataLoad(final JustAddedMessages product, final RecyclerViewHolder mainHolder) {
        try {
            Glide.with(activity).load(product.getImageUrlVertical())
                    .apply(new RequestOptions().error(R.drawable.bannerimage)
                            .placeholder(R.drawable.bannerimage)).into(mainHolder.imageView);

        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder never reads a null list.
        return productList ==null?0:productList.size();
    }


    /**
     * An inner class, so it can read the adapter's activity to measure the screen. Each holder
     * keeps its own list and flag values, passed in from onCreateViewHolder.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private RoundRectCornerImageView imageView;
        private TextView movieName , catergory , rating;
        private LinearLayout bottomLayout , innerLayout;
        /**
         * ctx is the activity that each tap uses to start a detail screen, and productList is the
         * list that taps read from.
         */
        RecyclerViewHolder(final View view, final Activity ctx, final List<JustAddedMessages> productList , int backFlag , boolean webSeasonFlag, boolean moviePartsFlag) {
            super(view);
            imageView = view.findViewById(R.id.image);
            // The image has its own click listener below, so a tap on it is handled by that
            // listener rather than by the enclosing imageClick layout's listener.
            imageView.setClickable(true);
            movieName = view.findViewById(R.id.movieName);
            catergory = view.findViewById(R.id.movieCatergory);
            rating = view.findViewById(R.id.rating);
            LinearLayout imageClick = view.findViewById(R.id.imageClick);
            LinearLayout rootLayout = view.findViewById(R.id.rootLayout);
            bottomLayout = view.findViewById(R.id.bottomLayout);
            innerLayout = view.findViewById(R.id.innerLayout);
            // Card width in dp is a third of the screen width, minus a margin. For a 1080 px
            // screen at density 3.0, that is 360 dp / 3 = 120, minus 15 = 105 dp, or 315 px. Web
            // seasons get 100 dp, or 300 px. The integer conversions and division round down.
            int width = pxToDp(ShortListAdapter.this.activity.getWindowManager().getDefaultDisplay().getWidth())/3;
            if (webSeasonFlag == true){
                width = width-20;
            }
            else {
                width = width-15;
            }
            if (moviePartsFlag == true){
                // At density 3.0 these heights are 630 px and 600 px.
                rootLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(width),dpToPx(210)));
            }
            else {
                rootLayout.setLayoutParams(new   LinearLayout.LayoutParams(dpToPx(width),dpToPx(200)));

            }
            // Each tap reads the holder's current adapter position, not the position it was bound
            // at, so it keeps following the item after the list moves.
            imageClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos;
                    // A position above the list size is clamped to the size, which then fails the
                    // range check. RecyclerView's NO_POSITION (-1) also fails it, so taps during a
                    // layout change do nothing.
                    if (getAdapterPosition() > productList.size()) {
                        pos = productList.size();
                    } else {
                        pos = getAdapterPosition();
                    }
                    if (pos >= 0 && pos < productList.size()) {
                        try {
                            JustAddedMessages actorPageMessage = productList.get(pos);

                            if (actorPageMessage != null) {
                                try {
                                    // Industry, not category, decides which screen opens. A null
                                    // industry or a null latest value throws here, and the catch
                                    // logs it with no navigation.
                                    if (actorPageMessage.getIndustry().equalsIgnoreCase("webSeries")) {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        intent.putExtra("url", actorPageMessage.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", actorPageMessage.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", actorPageMessage.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", actorPageMessage.getDriveImageUrlVertical());
                                        intent.putExtra("key", actorPageMessage.getKey());
                                        // "FALSE" in latest means no latest episode, so episode
                                        // "1" is opened. Otherwise latest is passed as the episode
                                        // number.
                                        if (actorPageMessage.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");
                                        } else {
                                            intent.putExtra("episodeNo", actorPageMessage.getLatest());
                                        }
                                        intent.putExtra("activity", actorPageMessage.getActivity());
                                        intent.putExtra("videoUrl", actorPageMessage.getVideoUrl());
                                        intent.putExtra("urlSecond", actorPageMessage.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", actorPageMessage.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", actorPageMessage.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", actorPageMessage.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", actorPageMessage.getDirectLinkSecond());
                                        // WebDetailActivity always gets flag "1" and
                                        // recentBackFlag 2 from this adapter, whatever backFlag
                                        // was given.
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", actorPageMessage.getMovieName());
                                        intent.putExtra("season", actorPageMessage.getPath());
                                        intent.putExtra("recentBackFlag" , 2);
                                        // setFlags replaces any existing flags. CLEAR_TOP makes
                                        // Android close the activities above an existing instance
                                        // of the target in the task, instead of stacking a new
                                        // copy on top of them.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        // The other detail screen gets the video URL as "url",
                                        // while the web screen gets the horizontal image there. It
                                        // also gets category, rating, industry and the adapter's
                                        // backFlag.
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", actorPageMessage.getVideoUrl());
                                        intent.putExtra("urlSecond", actorPageMessage.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", actorPageMessage.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", actorPageMessage.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", actorPageMessage.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", actorPageMessage.getDirectLinkSecond());
                                        intent.putExtra("movieName", actorPageMessage.getMovieName());
                                        intent.putExtra("imbd", actorPageMessage.getImbd());
                                        intent.putExtra("imageHorizontalPoster", actorPageMessage.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", actorPageMessage.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", actorPageMessage.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", actorPageMessage.getDriveImageUrlVertical());
                                        intent.putExtra("Catergory", actorPageMessage.getCatergory());
                                        intent.putExtra("activity", actorPageMessage.getActivity());
                                        intent.putExtra("shareUrl" , actorPageMessage.getHtmlFile());
                                        intent.putExtra("rating",actorPageMessage.getRating());
                                        intent.putExtra("Industry",actorPageMessage.getIndustry());
                                        intent.putExtra("latest",actorPageMessage.getLatest());
                                        intent.putExtra("key",actorPageMessage.getKey());
                                        intent.putExtra("path",actorPageMessage.getPath());
                                        intent.putExtra("latestCatergory",actorPageMessage.getLatestCatergory());
                                        intent.putExtra("backFlag" , backFlag);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    }
                                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }catch (ArrayIndexOutOfBoundsException e){
                            e.printStackTrace();
                        }


                    }

                }
            });
            // This repeats the imageClick routing, with the same extras and targets. Here, though,
            // an out-of-range position is handled by catching the exception from get instead of
            // checking the range first.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos;
                    // A clamped value equal to the size, or -1, makes get throw. The catch below
                    // leaves actorPageMessage null, so nothing opens.
                    if (getAdapterPosition() > productList.size()) {
                        pos = productList.size();
                    } else {
                        pos = getAdapterPosition();
                    }

                    JustAddedMessages actorPageMessage = null;
                    try {
                        actorPageMessage = productList.get(pos);
                    } catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    }

                    if (actorPageMessage != null) {
                        try {
                            // A null industry or a null latest value throws, and the catch logs it
                            // without navigating.
                            if (actorPageMessage.getIndustry().equalsIgnoreCase("webSeries")) {
                                Intent intent = new Intent(ctx, WebDetailActivity.class);
                                intent.putExtra("url", actorPageMessage.getImageUrlHorizontal());
                                intent.putExtra("DriveUrl", actorPageMessage.getDriveImageUrlHorizontal());
                                intent.putExtra("verticalImage", actorPageMessage.getImageUrlVertical());
                                intent.putExtra("driveVerticalImage", actorPageMessage.getDriveImageUrlVertical());
                                intent.putExtra("key", actorPageMessage.getKey());
                                // As in the other listener, "FALSE" means no latest episode, so
                                // episode "1" is requested.
                                if (actorPageMessage.getLatest().equalsIgnoreCase("FALSE")) {
                                    intent.putExtra("episodeNo", "1");
                                } else {
                                    intent.putExtra("episodeNo", actorPageMessage.getLatest());
                                }
                                intent.putExtra("activity", actorPageMessage.getActivity());
                                intent.putExtra("videoUrl", actorPageMessage.getVideoUrl());
                                intent.putExtra("urlSecond", actorPageMessage.getVideoUrlSecond());
                                intent.putExtra("downloadUrlFirst", actorPageMessage.getDownloadUrlFirst());
                                intent.putExtra("downloadUrlSecond", actorPageMessage.getDownloadUrlSecond());
                                intent.putExtra("directLinkFirst", actorPageMessage.getDirectLinkFirst());
                                intent.putExtra("directLinkSecond", actorPageMessage.getDirectLinkSecond());
                                intent.putExtra("flag", "1");
                                intent.putExtra("fullName", actorPageMessage.getMovieName());
                                intent.putExtra("season", actorPageMessage.getPath());
                                intent.putExtra("recentBackFlag" , 2);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ctx.startActivity(intent);
                            } else {
                                // The extras are the same as in the imageClick listener, only in a
                                // different order, so both tap areas open DetailActivity with
                                // identical data.
                                Intent intent = new Intent(ctx, DetailActivity.class);
                                intent.putExtra("url", actorPageMessage.getVideoUrl());
                                intent.putExtra("urlSecond", actorPageMessage.getVideoUrlSecond());
                                intent.putExtra("downloadUrlFirst", actorPageMessage.getDownloadUrlFirst());
                                intent.putExtra("downloadUrlSecond", actorPageMessage.getDownloadUrlSecond());
                                intent.putExtra("directLinkFirst", actorPageMessage.getDirectLinkFirst());
                                intent.putExtra("directLinkSecond", actorPageMessage.getDirectLinkSecond());
                                intent.putExtra("movieName", actorPageMessage.getMovieName());
                                intent.putExtra("imbd", actorPageMessage.getImbd());
                                intent.putExtra("imageHorizontalPoster", actorPageMessage.getImageUrlHorizontal());
                                intent.putExtra("imageVericalPoster", actorPageMessage.getImageUrlVertical());
                                intent.putExtra("driveImageHorizontalPoster", actorPageMessage.getDriveImageUrlHorizontal());
                                intent.putExtra("driveImageVerticalPoster", actorPageMessage.getDriveImageUrlVertical());
                                intent.putExtra("Catergory", actorPageMessage.getCatergory());
                                intent.putExtra("activity", actorPageMessage.getActivity());
                                intent.putExtra("shareUrl" , actorPageMessage.getHtmlFile());
                                intent.putExtra("rating",actorPageMessage.getRating());
                                intent.putExtra("latest",actorPageMessage.getLatest());
                                intent.putExtra("latestCatergory",actorPageMessage.getLatestCatergory());

                                intent.putExtra("Industry",actorPageMessage.getIndustry());
                                intent.putExtra("key",actorPageMessage.getKey());

                                intent.putExtra("path",actorPageMessage.getPath());
                                intent.putExtra("backFlag" , backFlag);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ctx.startActivity(intent);
                            }
                        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

        /**
         * Uses the system display density, not the activity's resources, and truncates the result.
         * For example, 105 dp at density 2.75 gives 288.75, which becomes 288 px.
         */
        private int dpToPx(int dp) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            return (int) (dp * density);
        }

        /**
         * This is the inverse of dpToPx, also truncated. For example, 1080 px at density 2.75
         * gives 392.7, which becomes 392 dp before the width is divided by three.
         */
        private int pxToDp(int px) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            return (int) (px / density);
        }
    }


}
