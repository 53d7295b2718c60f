/*
 * Turns a list of JustAddedMessages records into RecyclerView tiles in one of two shapes. The
 * constructor's flag picks the shape: 0 gives vertical poster tiles from vertical_list_layout, and
 * any other value gives wide cards from full_list_layout. onCreateViewHolder builds a
 * RecyclerViewHolder, which sizes the tap area from the screen width and attaches click listeners
 * once. onBindViewHolder then fills name, category, rating and poster for each position, loading
 * posters through Glide with a Picasso fallback. The adapter and every holder share one list
 * reference. Each click reads that list at tap time and starts DetailActivity, WebDetailActivity
 * or MoreActivity.
 */
package infomation.document.pdfupgrade.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;

import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.Movies.Extra.MoreActivity;
import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.R;

import java.util.List;

public class FullListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same reference is handed to every holder, so a change to this list shows up in click
     * handling at once. The screen only shows the change after the adapter is told about it.
     */
    private final List<JustAddedMessages> productList;
    private final Activity ctx;
    /**
     * Layout selector fixed for the adapter's life. 0 means the vertical poster tile and every
     * other value means the wide card. The same value goes to each holder, so the view ids looked
     * up there match the layout inflated here.
     */
    private final int flag;
    /**
     * Read only by flag 0 holders. True gives each tile a 5 dp right margin, and false leaves that
     * margin at 0.
     */
    private boolean pixelFlag = false;
    /**
     * When true, the last position of a flag 0 list is drawn as the "more" tile instead of a
     * poster. The wide-card path never reads it.
     */
    private boolean tenOrMoreFlag = false;
    /**
     * Key that the "more" tile maps to a MoreActivity list name. It is set only by the
     * six-argument constructor, and while it is null the "more" tile ignores taps.
     */
    private String catergoryText;



    /**
     * Full form, used when a capped row needs a working "more" tile. The list reference is stored
     * as given, so later changes to the caller's list are seen here too.
     */
    public FullListAdapter(Activity ctx, List<JustAddedMessages> productList, int flag, boolean pixel_flag, boolean tenOrMoreFlag, String catergory) {
        this.productList = productList;
        this.ctx = ctx;
        this.flag = flag;
        this.pixelFlag = pixel_flag;
        this.tenOrMoreFlag = tenOrMoreFlag;
        this.catergoryText = catergory;
    }

    /**
     * Same as the full form but leaves catergoryText null, so a "more" tile from this adapter does
     * nothing when tapped.
     */
    public FullListAdapter(Activity ctx, List<JustAddedMessages> productList, int flag, boolean pixel_flag, boolean tenOrMoreFlag) {
        this.productList = productList;
        this.ctx = ctx;
        this.flag = flag;
        this.pixelFlag = pixel_flag;
        this.tenOrMoreFlag = tenOrMoreFlag;
    }

    /**
     * pixelFlag and tenOrMoreFlag keep their false defaults: flag 0 tiles get no right margin and
     * no "more" tile. catergoryText stays null.
     */
    public FullListAdapter(Activity ctx, List<JustAddedMessages> productList, int flag) {
        this.productList = productList;
        this.ctx = ctx;
        this.flag = flag;
    }

    /**
     * viewType is ignored and the layout follows flag alone. Both branches pass the holder the
     * same arguments, so the holder uses flag to look up the ids of whichever layout it received.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (flag == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_list_layout, parent, false);
            return new RecyclerViewHolder(view,ctx,productList,flag,pixelFlag,catergoryText);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.full_list_layout, parent, false);
            return new RecyclerViewHolder(view,ctx,productList,flag,pixelFlag,catergoryText);
        }

    }

    /**
     * Runs on every bind, including for recycled holders, so the views that depend on the row are
     * set on each path. A null entry leaves the holder showing whatever it last held.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position always fits the list here, since getItemCount reports the list's size.
        JustAddedMessages posterWall = productList.get(position);
        if (posterWall != null) {
            if (flag == 0) {
                RecyclerViewHolder mainHolder = (RecyclerViewHolder) holder;
                try {
                    // The preference is read on each bind rather than cached, so a change applies
                    // to rows bound afterwards. A missing value, or "true" in any case, picks the
                    // drive loader; any other stored value picks the regular poster loader.
                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                    String driveImageShowOrNot = sharedPreferences.getString("driveImageShowOrNot", null);
                    if (driveImageShowOrNot != null) {
                        if (driveImageShowOrNot.equalsIgnoreCase("true")) {
                            driveImageLoad(posterWall, mainHolder);
                        } else {
                            myDataLoad(posterWall,mainHolder);
                        }
                    }else {
                        driveImageLoad(posterWall, mainHolder);
                    }
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }

                // The last tile turns into a "more" button when the row is capped
                if (tenOrMoreFlag){
                    // Only the last index becomes the "more" tile. With 11 entries, position 10
                    // shows oneMoreLayout and positions 0 to 9 show posters. Both layouts are set
                    // in both branches because a recycled holder may have shown the other state.
                    // The poster was still loaded above for the last tile, but its layout is
                    // hidden.
                    if (position == productList.size() -1){
                        mainHolder.innerLayout.setVisibility(View.GONE);
                        mainHolder.oneMoreLayout.setVisibility(View.VISIBLE);
                    }else {
                        mainHolder.oneMoreLayout.setVisibility(View.GONE);
                        mainHolder.innerLayout.setVisibility(View.VISIBLE);

                    }
                }else {
                    // tenOrMoreFlag is fixed for the adapter, so in this case innerLayout is never
                    // hidden and needs no reset.
                    mainHolder.oneMoreLayout.setVisibility(View.GONE);
                }

                // Here only the exact uppercase "FALSE" skips the name, while the wide-card path
                // ignores case. When the name is skipped, a recycled holder keeps its previous
                // name text.
                if (!posterWall.getMovieName().equals("FALSE")) {
                    String name = posterWall.getMovieName();
                    // The prefix is added before truncation, so its six characters count toward
                    // the 10-character limit below.
                    if (posterWall.getCatergory().equalsIgnoreCase("Adult")){
                        name = "[+18] " + name;
                    }
                    // Keeps the first 10 characters and adds "...". "The Dark Knight" (15
                    // characters) becomes "The Dark K...". "Heat" with the adult prefix becomes
                    // "[+18] Heat", exactly 10 characters, and is left whole.
                    if (name.length() > 10) {
                        StringBuilder value = new StringBuilder();
                        for (int i = 0; i < 10; i++) {
                            value.append(name.charAt(i));
                        }
                        value.append("...");
                        name = value.toString();

                    }
                    mainHolder.movieName.setText(name);
                }

                // "Fantacy" in any case is shown as "Fantasy". Web series get a season label built
                // from the path, and every other category is shown as stored.
                if (posterWall.getCatergory().equalsIgnoreCase("Fantacy")) {
                    mainHolder.catergory.setText("Fantasy");

                } else if (posterWall.getCatergory().equalsIgnoreCase("webSeries")) {
                    try {
                        String temp = posterWall.getPath();
                        if (temp != null) {
                            if (!temp.equalsIgnoreCase("false")) {
                                // The first character decides the format, so only a leading S or s
                                // produces a season label.
                                char tempVal = temp.charAt(0);
                                if (tempVal == 's' || tempVal == 'S') {
                                    char seasonNumber = ' ';
                                    try {
                                        // Only the one character after the S is used: "S2" gives
                                        // "Season- 2" and "s12" gives "Season- 1". A bare "S"
                                        // throws here; the catch keeps the default space, and the
                                        // label reads "Season-  ".
                                        seasonNumber = temp.charAt(1);

                                    } catch (StringIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                    // A path that starts with anything else is shown as it is. A
                                    // null, empty or "false" path leaves the previous category
                                    // text on a recycled holder.
                                    mainHolder.catergory.setText("Season- " + seasonNumber);
                                } else {
                                    mainHolder.catergory.setText(posterWall.getPath());
                                }
                            }
                        }
                    } catch (NullPointerException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                } else {
                    mainHolder.catergory.setText(posterWall.getCatergory());
                }

                // A rating of "FALSE" in any case hides the rating view, and every other value,
                // empty included, shows it. Visibility is set in both branches so a recycled
                // holder doesn't keep the last row's state.
                if (posterWall.getRating().equalsIgnoreCase("FALSE")) {
                    mainHolder.rating.setVisibility(View.GONE);
                } else {
                    mainHolder.rating.setVisibility(View.VISIBLE);
                    mainHolder.rating.setText(posterWall.getRating());
                }
            } else {
                // The wide-card path binds the same holder fields. Names may run to 45 characters
                // here, and web series get a fixed category label instead of a season.
                RecyclerViewHolder mainHolder = (RecyclerViewHolder) holder;
                // Reset on every bind: the inner and bottom layouts are shown and both banner
                // containers are hidden, whatever a previous bind left behind.
                mainHolder.innerLayout.setVisibility(View.VISIBLE);
                mainHolder.bottomLayout.setVisibility(View.VISIBLE);
                mainHolder.facebook_banner_layout.setVisibility(View.GONE);
                mainHolder.facebooklayout.setVisibility(View.GONE);

                // Unlike the vertical path, "FALSE" is matched in any case here. A skipped name
                // leaves the recycled text in place.
                if (!posterWall.getMovieName().equalsIgnoreCase("FALSE")) {
                    String name = posterWall.getMovieName();
                    if (posterWall.getCatergory().equalsIgnoreCase("Adult")){
                        name = "[+18] " + name;
                    }
                    // Names over 45 characters are cut to 40 plus "....", so a 46-character name
                    // comes out at 44 characters. Names of 41 to 45 characters are left whole.
                    if (name.length() > 45) {
                        StringBuilder value = new StringBuilder();
                        for (int i = 0; i < 40; i++) {
                            value.append(name.charAt(i));
                        }
                        value.append("....");
                        name = value.toString();

                    }
                    mainHolder.movieName.setText(name);
                }

                // Same preference switch as the vertical path, but the loaders use the horizontal
                // URLs and the horizontal placeholder drawable.
                try {
                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                    String driveImageShowOrNot = sharedPreferences.getString("driveImageShowOrNot", null);
                    if (driveImageShowOrNot != null) {
                        if (driveImageShowOrNot.equalsIgnoreCase("true")) {
                            horizontalDriveImageLoad(posterWall, mainHolder);
                        } else {
                            horizontalMyDataLoad(posterWall,mainHolder);
                        }
                    }else {
                        horizontalDriveImageLoad(posterWall, mainHolder);
                    }
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }


                // Web series show the fixed label "Web Series", and the path isn't read here.
                if (posterWall.getCatergory().equalsIgnoreCase("Fantacy")) {
                    mainHolder.catergory.setText("Fantasy");

                } else if (posterWall.getCatergory().equalsIgnoreCase("webSeries")) {
                    mainHolder.catergory.setText("Web Series");
                } else {
                    mainHolder.catergory.setText(posterWall.getCatergory());
                }

                // The star icon follows the rating view, so a hidden rating doesn't leave a lone
                // star. star exists only in the wide layout, which is the only one this branch
                // binds.
                if (posterWall.getRating().equalsIgnoreCase("FALSE")) {
                    mainHolder.rating.setVisibility(View.GONE);
                    mainHolder.star.setVisibility(View.GONE);
                } else {
                    mainHolder.rating.setVisibility(View.VISIBLE);
                    mainHolder.star.setVisibility(View.VISIBLE);
                    mainHolder.rating.setText(posterWall.getRating());

                }
            }
        }

    }

    // Loads the drive poster, falling back to the regular poster through Picasso on failure
    private void driveImageLoad(JustAddedMessages product, RecyclerViewHolder mHolder) {
        // Glide tries the drive vertical URL first, with bannerimage as placeholder.
        // Glide.with(ctx) ties the request to the activity's lifecycle. The Picasso fallback only
        // starts from the failure callback below.
        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(mHolder.imageView);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bannerimage);
            Glide.with(ctx).load(product.getDriveImageUrlVertical())
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            try {
                                Picasso.get().load(product.getImageUrlVertical()).error(R.drawable.bannerimage)
                                        .resize(200, 200)
                                        .placeholder(R.drawable.bannerimage)
                                        .into(mHolder.imageView);
                            } catch (IllegalArgumentException | NullPointerException exception) {
                                exception.printStackTrace();
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mHolder.imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads only the regular vertical poster through Glide, showing bannerimage while loading and
     * on failure. This path makes no Picasso request.
     */
    private void myDataLoad(JustAddedMessages posterWall,RecyclerViewHolder mHolder) {
        try {
            Glide.with(ctx).load(posterWall.getImageUrlVertical())
                    .apply(new RequestOptions().error(R.drawable.bannerimage).placeholder(R.drawable.bannerimage))
                    .into(mHolder.imageView);
        }catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Horizontal twin of driveImageLoad. The drive horizontal URL goes through Glide, and on
     * failure the regular horizontal URL goes through Picasso, both using banner_hoirzontal_image.
     */
    private void horizontalDriveImageLoad(JustAddedMessages product, RecyclerViewHolder mHolder) {
        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(mHolder.imageView);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image);
            Glide.with(ctx).load(product.getDriveImageUrlHorizontal())
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            try {
                                // The fallback is resized to 200 by 200 pixels and uses the
                                // horizontal drawable as both placeholder and error image.
                                Picasso.get().load(product.getImageUrlHorizontal()).error(R.drawable.banner_hoirzontal_image)
                                        .resize(200, 200)
                                        .placeholder(R.drawable.banner_hoirzontal_image)
                                        .into(mHolder.imageView);
                            } catch (IllegalArgumentException | NullPointerException exception) {
                                exception.printStackTrace();
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mHolder.imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Regular horizontal poster through Glide with a placeholder only. Unlike myDataLoad, no error
     * drawable is set.
     */
    private void horizontalMyDataLoad(JustAddedMessages posterWall,RecyclerViewHolder mHolder) {
        try {
            Glide.with(ctx).load(posterWall.getImageUrlHorizontal())
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image))
                    .into(mHolder.imageView);
        }catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView has no position to bind and
        // onBindViewHolder is never asked to read it.
        return productList == null ? 0 : productList.size();
    }

    @Override
    public long getItemId(int id) {
        // The id is the position itself, so ids are unique at any moment but change when an item
        // moves.
        return id;
    }

    /**
     * The holder binds different view ids for flag 0 and for other flags. Fields that are only
     * found in one layout stay null in the other, such as star and bottomLayout for flag 0, or
     * oneMoreLayout for other flags.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Target for both Glide and Picasso. The drive loaders cancel any Picasso request on it
         * before starting a new Glide load.
         */
        private final RoundRectCornerImageView imageView;
        private final TextView movieName;
        private final TextView catergory;
        private final TextView rating;
        private ImageView star;
        private final LinearLayout innerLayout;
        private RelativeLayout oneMoreLayout;
        private RelativeLayout bottomLayout;
        /**
         * Banner containers that are found only in the wide layout. onBindViewHolder hides both on
         * every bind.
         */
        private RelativeLayout facebooklayout;
        private RelativeLayout facebook_banner_layout;

        /**
         * Runs once per created holder. It looks up the views, sizes the tap area from the screen
         * width, and attaches listeners. The listeners read productList and getAdapterPosition at
         * tap time, so a rebound holder needs no new listeners.
         */
        public RecyclerViewHolder(@NonNull View itemView, Activity ctx, List<JustAddedMessages> productList, int flag, boolean pixel_flag,String catergoryText) {
            super(itemView);
            if (flag == 0) {
                imageView = itemView.findViewById(R.id.image);
                imageView.setClickable(true);
                movieName = itemView.findViewById(R.id.movieName);
                catergory = itemView.findViewById(R.id.movieCatergory);
                rating = itemView.findViewById(R.id.rating);
                // clickLayout is kept only as a local: it is sized here and given its listener
                // below, and binding never touches it.
                RelativeLayout clickLayout = itemView.findViewById(R.id.imageClick);
                innerLayout = itemView.findViewById(R.id.rootLayout);
                oneMoreLayout = itemView.findViewById(R.id.oneMoreLayout);

                if (pixel_flag){
                    // Width is a third of the screen in dp, minus 20. A 1080 px screen at density
                    // 3.0 is 360 dp, giving 100 dp or 300 px, by 600 px for the 200 dp height.
                    // Each conversion truncates: at density 2.625, 1080 px becomes 411 dp, then
                    // 117 dp, then 307 px.
                    int width = pxToDp(ctx.getWindowManager().getDefaultDisplay().getWidth()) / 3 - 20;
                    RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(dpToPx(width), dpToPx(200));
                    // The only difference from the else branch is the 5 dp right margin. The 10 dp
                    // left and 15 dp top margins are shared.
                    firstParams.setMargins(dpToPx(10), dpToPx(15), dpToPx(5), 0);
                    clickLayout.setLayoutParams(firstParams);
                } else {
                    int width = pxToDp(ctx.getWindowManager().getDefaultDisplay().getWidth()) / 3 - 20;
                    RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(dpToPx(width), dpToPx(200));
                    firstParams.setMargins(dpToPx(10), dpToPx(15), 0, 0);
                    clickLayout.setLayoutParams(firstParams);

                }

                // Opens the full list matching this row's category
                oneMoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Guards: without a category key there is no list to open. Position 0
                            // and NO_POSITION (-1) are ignored, so the "more" tile only responds
                            // when it sits past the first position.
                            if (catergoryText == null) {
                                return;
                            }
                            if (getAdapterPosition() <= 0) {
                                return;
                            }


                            // The industry of the tapped entry, the last one in the list, picks
                            // the switch. "webSeries" in any case leads to the web series lists,
                            // and anything else to the movie lists.
                            String value = productList.get(getAdapterPosition()).getIndustry();
                            if (value.equalsIgnoreCase("webSeries")) {
                                // Java string switching is case-sensitive, so a key that differs
                                // only in case falls to default and nothing opens. "Adult" maps to
                                // webSeriesHot, and the other genres map to "webSeries" plus the
                                // genre name.
                                switch (catergoryText) {
                                    case "WebSeriesLatest":
                                        Intent webLatest = new Intent(ctx, MoreActivity.class);
                                        webLatest.putExtra("name","WebSeriesLatest");
                                        ctx.startActivity(webLatest);
                                        break;
                                    case "webSeriespopular":
                                        Intent webPopular = new Intent(ctx, MoreActivity.class);
                                        webPopular.putExtra("name","webSeriespopular");
                                        ctx.startActivity(webPopular);
                                        break;
                                    case "Adult":
                                        Intent adultList = new Intent(ctx, MoreActivity.class);
                                        adultList.putExtra("name","webSeriesHot");
                                        ctx.startActivity(adultList);
                                        break;
                                    case "Thriller":
                                        Intent thrillerList = new Intent(ctx, MoreActivity.class);
                                        thrillerList.putExtra("name","webSeriesThriller");
                                        ctx.startActivity(thrillerList);
                                        break;
                                    case "Action":

                                        Intent actionList = new Intent(ctx, MoreActivity.class);
                                        actionList.putExtra("name","webSeriesAction");
                                        ctx.startActivity(actionList);
                                        break;

                                    case "Mystery":

                                        Intent mysteryList = new Intent(ctx, MoreActivity.class);
                                        mysteryList.putExtra("name","webSeriesMystery");
                                        ctx.startActivity(mysteryList);
                                        break;

                                    case "Crime":

                                        Intent crimeList = new Intent(ctx, MoreActivity.class);
                                        crimeList.putExtra("name","webSeriesCrime");
                                        ctx.startActivity(crimeList);
                                        break;
                                    case "Drama":

                                        Intent dramaList = new Intent(ctx, MoreActivity.class);
                                        dramaList.putExtra("name","webSeriesDrama");
                                        ctx.startActivity(dramaList);
                                        break;
                                    case "Romance":

                                        Intent romanceList = new Intent(ctx, MoreActivity.class);
                                        romanceList.putExtra("name","webSeriesRomance");
                                        ctx.startActivity(romanceList);
                                        break;
                                    case "Horror":

                                        Intent horrorList = new Intent(ctx, MoreActivity.class);
                                        horrorList.putExtra("name","webSeriesHorror");
                                        ctx.startActivity(horrorList);
                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                // Movie keys map to MoreActivity list names. "Latest" and
                                // "Bollywood" both open latestList, "Animated" opens animation and
                                // "justAddedNewList" opens NewPrintList; unknown keys open
                                // nothing.
                                switch (catergoryText) {
                                    case "Latest": {
                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "latestList");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "popular": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name","popularList");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "latestHDPrint": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name","latestHDPrintList");
                                        ctx.startActivity(intent);

                                        break;
                                    }
                                    case "allHDPrint": {
                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name","allHDPrintList");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Bollywood": {
                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name","latestList");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Action": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name","action");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Comedy": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "comedy");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Drama": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "drama");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Horror": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "horror");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Motivational": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "motivational");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Romance": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "romance");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Thriller": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "thriller");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Animated": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "animation");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Fantasy": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "fantasy");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Hollywood": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "hollywood");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Adult": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "adult");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "HollywoodEnglish": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "hollywoodEnglish");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "Punjabi": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "punjabi");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "South": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "south");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    case "justAddedNewList": {

                                        Intent intent = new Intent(ctx, MoreActivity.class);
                                        intent.putExtra("name", "NewPrintList");
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                    default:
                                        break;
                                }

                            }
                        } catch (IndexOutOfBoundsException | NullPointerException exception) {
                            exception.printStackTrace();
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                        }
                    }
                });

                // Tile handler: opens the detail screen for the tapped entry.
                clickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is read at click time through the current adapter position, so
                        // changes made to the shared list after binding are reflected. A tile with
                        // no position, as while the list changes, ignores the tap.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        JustAddedMessages item = productList.get(getAdapterPosition());
                        if (item != null) {
                            // Entries without a key open nothing.
                            if (item.getKey() != null) {
                                try {
                                    // An industry of "webSeries" in any case opens
                                    // WebDetailActivity with the poster URLs, video and download
                                    // links, and the path as season. Every other industry opens
                                    // DetailActivity.
                                    if (item.getIndustry().equalsIgnoreCase("webSeries")) {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        intent.putExtra("url", item.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", item.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", item.getDriveImageUrlVertical());
                                        intent.putExtra("key", item.getKey());

                                        // A latest value of "FALSE" in any case sends episode "1".
                                        // Any other value is passed as the episode, so "4" stays
                                        // "4".
                                        if (item.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");
                                        } else {
                                            intent.putExtra("episodeNo", item.getLatest());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("videoUrl", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());

                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", item.getMovieName());
                                        intent.putExtra("season", item.getPath());
                                        intent.putExtra("recentBackFlag", 2);
                                        // setFlags replaces any flags on the intent with
                                        // FLAG_ACTIVITY_CLEAR_TOP. If the target activity is
                                        // already in the task, the activities above it are closed
                                        // and it receives this intent.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("movieName", item.getMovieName());
                                        intent.putExtra("imbd", item.getImbd());


                                        intent.putExtra("imageHorizontalPoster", item.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", item.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", item.getDriveImageUrlVertical());
                                        // For the industry "short movie" in any case, the
                                        // Catergory extra carries the industry instead of the
                                        // category, so the detail screen sees "short movie" there.
                                        if (item.getIndustry().equalsIgnoreCase("short movie")) {
                                            intent.putExtra("Catergory", item.getIndustry());
                                        } else {
                                            intent.putExtra("Catergory", item.getCatergory());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("shareUrl", item.getHtmlFile());
                                        intent.putExtra("rating", item.getRating());
                                        intent.putExtra("Industry", item.getIndustry());
                                        intent.putExtra("latest", item.getLatest());
                                        intent.putExtra("key", item.getKey());
                                        intent.putExtra("path", item.getPath());
                                        intent.putExtra("latestCatergory", item.getLatestCatergory());
                                        intent.putExtra("backFlag", 4);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    }

                                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });


                // The image is clickable and takes its own taps, so it carries a copy of the tile
                // handler. The two copies must change together, or a tap on the image and a tap
                // elsewhere on the tile would open different screens.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        JustAddedMessages item = productList.get(getAdapterPosition());
                        if (item != null) {
                            if (item.getKey() != null) {
                                try {
                                    // Same branching and extras as the clickLayout handler above,
                                    // including the "FALSE" episode default and the "short movie"
                                    // category rule.
                                    if (item.getIndustry().equalsIgnoreCase("webSeries")) {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        intent.putExtra("url", item.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", item.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", item.getDriveImageUrlVertical());
                                        intent.putExtra("key", item.getKey());

                                        if (item.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");
                                        } else {
                                            intent.putExtra("episodeNo", item.getLatest());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("videoUrl", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());

                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", item.getMovieName());
                                        intent.putExtra("season", item.getPath());
                                        intent.putExtra("recentBackFlag", 2);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("movieName", item.getMovieName());
                                        intent.putExtra("imbd", item.getImbd());


                                        intent.putExtra("imageHorizontalPoster", item.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", item.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", item.getDriveImageUrlVertical());
                                        if (item.getIndustry().equalsIgnoreCase("short movie")) {
                                            intent.putExtra("Catergory", item.getIndustry());
                                        } else {
                                            intent.putExtra("Catergory", item.getCatergory());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("shareUrl", item.getHtmlFile());
                                        intent.putExtra("rating", item.getRating());
                                        intent.putExtra("Industry", item.getIndustry());
                                        intent.putExtra("latest", item.getLatest());
                                        intent.putExtra("key", item.getKey());
                                        intent.putExtra("path", item.getPath());
                                        intent.putExtra("latestCatergory", item.getLatestCatergory());
                                        intent.putExtra("backFlag", 4);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    }

                                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            } else {

                // Wide-card lookups: the category view id is catergory rather than movieCatergory.
                // star, bottomLayout and both banner containers exist only in this layout.
                imageView = itemView.findViewById(R.id.image);
                imageView.setClickable(true);
                movieName = itemView.findViewById(R.id.movieName);
                catergory = itemView.findViewById(R.id.catergory);
                rating = itemView.findViewById(R.id.rating);
                star = itemView.findViewById(R.id.star);
                RelativeLayout clickLayout = itemView.findViewById(R.id.imageClick);
                innerLayout = itemView.findViewById(R.id.innerLayout);
                bottomLayout = itemView.findViewById(R.id.bottomLayout);
                facebooklayout = itemView.findViewById(R.id.banner_container_layout);
                facebook_banner_layout = itemView.findViewById(R.id.banner_container);



                // Half the screen in dp, minus 20. A 1080 px screen at density 3.0 gives 180 − 20
                // = 160 dp, so 480 px wide by 540 px for the 180 dp height. No margins are set in
                // this layout.
                int width = pxToDp(ctx.getWindowManager().getDefaultDisplay().getWidth()) / 2 - 20;
                RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(dpToPx(width), dpToPx(180));
                clickLayout.setLayoutParams(firstParams);
                // In this layout the tap target is innerLayout. clickLayout is sized but gets no
                // listener.
                innerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        JustAddedMessages item = productList.get(getAdapterPosition());
                        if (item != null) {
                            if (item.getKey() != null) {
                                try {
                                    // Same two destinations as the vertical handlers: web series
                                    // go to WebDetailActivity and everything else to
                                    // DetailActivity, with the same extras.
                                    if (item.getIndustry().equalsIgnoreCase("webSeries")) {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        intent.putExtra("url", item.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", item.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", item.getDriveImageUrlVertical());
                                        intent.putExtra("key", item.getKey());

                                        if (item.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");
                                        } else {
                                            intent.putExtra("episodeNo", item.getLatest());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("videoUrl", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());

                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", item.getMovieName());
                                        intent.putExtra("season", item.getPath());
                                        intent.putExtra("recentBackFlag", 2);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("movieName", item.getMovieName());
                                        intent.putExtra("imbd", item.getImbd());


                                        intent.putExtra("imageHorizontalPoster", item.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", item.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", item.getDriveImageUrlVertical());
                                        if (item.getIndustry().equalsIgnoreCase("short movie")) {
                                            intent.putExtra("Catergory", item.getIndustry());
                                        } else {
                                            intent.putExtra("Catergory", item.getCatergory());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("shareUrl", item.getHtmlFile());
                                        intent.putExtra("rating", item.getRating());
                                        // The extras are the same as in the vertical handlers,
                                        // just in a different order. They are looked up by key, so
                                        // the order has no effect.
                                        intent.putExtra("key", item.getKey());
                                        intent.putExtra("path", item.getPath());
                                        intent.putExtra("Industry", item.getIndustry());
                                        intent.putExtra("latest", item.getLatest());
                                        intent.putExtra("latestCatergory", item.getLatestCatergory());
                                        intent.putExtra("backFlag", 4);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    }

                                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

                // Copy of the innerLayout handler for taps that the image takes itself. Both must
                // change together.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        JustAddedMessages item = productList.get(getAdapterPosition());
                        if (item != null) {
                            if (item.getKey() != null) {
                                try {
                                    // Same branching as the innerLayout handler above.
                                    if (item.getIndustry().equalsIgnoreCase("webSeries")) {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        intent.putExtra("url", item.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", item.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", item.getDriveImageUrlVertical());
                                        intent.putExtra("key", item.getKey());

                                        if (item.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");
                                        } else {
                                            intent.putExtra("episodeNo", item.getLatest());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("videoUrl", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());

                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", item.getMovieName());
                                        intent.putExtra("season", item.getPath());
                                        intent.putExtra("recentBackFlag", 2);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", item.getVideoUrl());
                                        intent.putExtra("urlSecond", item.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", item.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", item.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", item.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", item.getDirectLinkSecond());
                                        intent.putExtra("movieName", item.getMovieName());
                                        intent.putExtra("imbd", item.getImbd());


                                        intent.putExtra("imageHorizontalPoster", item.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", item.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", item.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", item.getDriveImageUrlVertical());
                                        if (item.getIndustry().equalsIgnoreCase("short movie")) {
                                            intent.putExtra("Catergory", item.getIndustry());
                                        } else {
                                            intent.putExtra("Catergory", item.getCatergory());
                                        }
                                        intent.putExtra("activity", item.getActivity());
                                        intent.putExtra("shareUrl", item.getHtmlFile());
                                        intent.putExtra("rating", item.getRating());
                                        intent.putExtra("Industry", item.getIndustry());
                                        intent.putExtra("latest", item.getLatest());
                                        intent.putExtra("key", item.getKey());
                                        intent.putExtra("path", item.getPath());
                                        intent.putExtra("latestCatergory", item.getLatestCatergory());
                                        intent.putExtra("backFlag", 4);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    }

                                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });


            }
        }


        /**
         * Divides by the system display density and truncates: 1080 px at density 2.75 is 392.7,
         * which becomes 392 dp.
         */
        private int pxToDp(int px) {
            return (int) (px / Resources.getSystem().getDisplayMetrics().density);
        }

        /**
         * Multiplies by the same density and truncates: 100 dp at 2.75 gives 275 px, and 117 dp at
         * 2.625 gives 307 px.
         */
        private int dpToPx(int dp) {
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        }


    }

}
