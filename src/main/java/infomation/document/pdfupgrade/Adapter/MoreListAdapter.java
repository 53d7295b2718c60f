/*
 * Turns a list of JustAddedMessages entries into poster cards in a RecyclerView and opens a detail
 * screen when a card is tapped. onCreateViewHolder inflates each card and hands the activity, the
 * list, backFlag and clickFlag to the holder, which sets up its tap handlers once.
 * onBindViewHolder loads the poster, choosing the loader from the "driveImageShowOrNot" shared
 * preference, and fills the title, category and rating, treating the string "FALSE" as "hide or
 * skip". A tap reads the entry at the holder's current position and starts DetailActivity or
 * WebDetailActivity, putting the entry's fields into intent extras.
 */
package infomation.document.pdfupgrade.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.WebSeries.WebDetailActivity;
import infomation.document.pdfupgrade.R;

import java.util.List;

public class MoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * A null list gives zero items in getItemCount. Each holder keeps the list reference it got
     * when it was created, so assigning a new list to this field does not change what the click
     * handlers of existing holders read.
     */
    public List<JustAddedMessages> productList;
    /**
     * Sent as the "backFlag" extra only to DetailActivity; the WebDetailActivity path sends a
     * fixed "recentBackFlag" of 4 instead.
     */
    private final  int backFlag;
    private final Activity ctx;
    /**
     * Defaults to true. When false, holders attach no click listeners, so taps on the cards do
     * nothing.
     */
    private boolean clickFlag = true;
    /**
     * The three-argument form leaves clickFlag at true, so cards open detail screens.
     */
    public MoreListAdapter(Activity ctx, List<JustAddedMessages> productList, int backFlag) {
        this.productList = productList;
        this.ctx = ctx;
        this.backFlag = backFlag;
    }

    /**
     * Passing false for boxFurtherClick builds cards that show data but do not respond to taps.
     */
    public MoreListAdapter(Activity ctx, List<JustAddedMessages> productList, int backFlag, boolean boxFurtherClick) {
        this.productList = productList;
        this.ctx = ctx;
        this.backFlag = backFlag;
        this.clickFlag = boxFurtherClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.see_more_list,viewGroup,false);
        // Each holder is built with this adapter's current list reference and flags; later changes
        // to clickFlag or the list field do not reach holders that already exist.
        return new RecyclerViewHolder(view,ctx,productList, backFlag,clickFlag);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Throws if the list is shorter than the count RecyclerView was last told.
        JustAddedMessages products = productList.get(i);

        // The cast holds because onCreateViewHolder only creates RecyclerViewHolder instances.
        RecyclerViewHolder dataViewHolder = (RecyclerViewHolder) viewHolder;
        // With a null activity no poster request is made, but the text fields below are still
        // bound.
        if(ctx != null) {
            try {
                // The preference is read again on every bind, so a change takes effect on the next
                // rows that are bound.
                SharedPreferences preferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Activity.MODE_PRIVATE);
                String driveImageShowOrNot = preferences.getString("driveImageShowOrNot",null);

                // A missing key gives null and uses the drive loader, the same as "true" in any
                // case. Any other value, such as "false" or "no", uses the regular image URL.
                if(driveImageShowOrNot != null){
                    if(driveImageShowOrNot.equalsIgnoreCase("true")){
                        driveImageLoad(products,dataViewHolder);

                    }else{
                        myDataLoad(products,dataViewHolder);
                    }
                }else {
                    driveImageLoad(products,dataViewHolder);

                }
            } catch (IllegalArgumentException | NullPointerException exception) {
                // Only these two exception types are caught and logged; binding then continues
                // with the text fields.
                exception.printStackTrace();
            }
        }

        // A movieName of "FALSE" shows no title, so a recycled holder drops the previous row's.
        dataViewHolder.movieName.setText("");
        // From here on, movie name, industry and category must be non-null; unlike the image and
        // rating parts, this code has no catch around it.
        if(!products.getMovieName().equalsIgnoreCase("FALSE")){

            String textName;
            // Short movies get the adult prefix but skip the length cut that the other branch
            // applies.
            if(products.getIndustry().equalsIgnoreCase("short movie")){
                textName = products.getMovieName();
                if(products.getCatergory().equalsIgnoreCase("Adult")){
                    textName ="[+18] "+ textName;
                }

            }else {
                textName = products.getMovieName();
                if(products.getCatergory().equalsIgnoreCase("Adult")){
                    textName ="[+18] "+ textName;
                }


                    // The prefix is added first, so it counts toward the limit. Example: a
                    // 60-character title becomes its first 45 characters plus "...." for 49 in
                    // total; a 50-character title is left whole.
                    if (textName.length() > 50) {
                        StringBuilder sb = new StringBuilder();
                        for (int k = 0; k < 45; k++) {
                            sb.append(textName.charAt(k));
                        }
                        sb.append("....");
                        textName = sb.toString();
                    }

            }

            dataViewHolder.movieName.setText(textName);
        }

        // Category "FALSE" hides the category view, and the else branch makes it visible again on
        // recycled holders.
        if(products.getCatergory().equalsIgnoreCase("FALSE")){
            dataViewHolder.catergory.setVisibility(View.GONE);

        }else {
            dataViewHolder.catergory.setVisibility(View.VISIBLE);
            // Category is checked before latestCatergory, so an entry with category "Fantacy"
            // shows "Fantasy" even if its latestCatergory is "webSeries".
            if (products.getCatergory().equalsIgnoreCase("Fantacy")) {
                dataViewHolder.catergory.setText("Fantasy");
            } else if(products.getLatestCatergory().equalsIgnoreCase("webSeries")){
                dataViewHolder.catergory.setText("Web Series");
            }else{
                dataViewHolder.catergory.setText(products.getCatergory());
            }
        }
        // When industry is null the rating view is not touched, so it keeps whatever visibility
        // and text it had from its previous row.
        if(products.getIndustry() != null) {
            try {
                // Order of checks: "FALSE" hides the rating; industry "Adult" shows it; a rating
                // of "Hindi" or "English" shows it even for web series; industry "webSeries" hides
                // it otherwise; anything else shows it. Example: industry "webSeries", rating
                // "7.5" hides the view, rating "Hindi" shows it.
                if(products.getRating().equalsIgnoreCase("FALSE")){
                    dataViewHolder.rating.setVisibility(View.GONE);

                }else{
                    dataViewHolder.rating.setVisibility(View.VISIBLE);
                    if(products.getIndustry().equalsIgnoreCase("Adult")){
                        dataViewHolder.rating.setText(products.getRating());
                    }
                    else if(products.getRating().equalsIgnoreCase("Hindi") || products.getRating().equalsIgnoreCase("English") ){
                        dataViewHolder.rating.setText(products.getRating());
                    }else if(products.getIndustry().equalsIgnoreCase("webSeries")){
                        dataViewHolder.rating.setVisibility(View.GONE);
                    }else {
                        dataViewHolder.rating.setText(products.getRating());

                    }
                }
            }catch (NullPointerException exception){
                // A null rating lands here and the view is hidden instead of showing stale text.
                exception.printStackTrace();
                dataViewHolder.rating.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Tries the drive horizontal URL with Glide first and, if that fails, falls back to the
     * regular horizontal URL through Picasso, resized to 200 by 200 with the same banner
     * placeholder and error image.
     */
    private void driveImageLoad(JustAddedMessages products, RecyclerViewHolder dataViewHolder) {
        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(dataViewHolder.imageView);
            Glide.with(ctx)
                    .load(products.getDriveImageUrlHorizontal()) // image url
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image)) // any placeholder to load at start
                    .listener(new RequestListener<Drawable>(){

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // fall back to the regular image url via Picasso
                            try {
                                // The listener captures this holder. A rebind cancels this
                                // request first, so it never writes into a later row.
                                Picasso.get().load(products.getImageUrlHorizontal())
                                        .error(R.drawable.banner_hoirzontal_image)
                                        .resize(200, 200)
                                        .placeholder(R.drawable.banner_hoirzontal_image)
                                        .into(dataViewHolder.imageView);
                            }catch (IllegalArgumentException | NullPointerException exception){
                                exception.printStackTrace();
                            }

                            // Returning true tells Glide the failure is handled, so Glide does not
                            // set its own failure drawable and the Picasso request owns the view.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the image
                            // view as usual.
                            return false;
                        }
                    })
                    .into(dataViewHolder.imageView);

        }catch(IllegalArgumentException | NullPointerException exception){
            exception.printStackTrace();
        }
    }

    /**
     * Loads only the regular horizontal URL with Glide, with the banner placeholder and no
     * fallback URL.
     */
    private void myDataLoad(JustAddedMessages products, RecyclerViewHolder dataViewHolder) {
        try {
            Glide.with(ctx)

                    .load(products.getImageUrlHorizontal())
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image))
                    .into(dataViewHolder.imageView);
        }catch(IllegalArgumentException | NullPointerException exception){
            exception.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list shows nothing instead of throwing.
        return productList == null ? 0 : productList.size();
    }

    /**
     * Static, so it keeps no reference to the adapter; everything the click handlers need comes
     * through the constructor.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private final TextView movieName,catergory,rating;
        private final LinearLayout imageLayout;
        private final RoundRectCornerImageView imageView;

        /**
         * The list and flags are captured here and read inside the click handlers at tap time, not
         * at bind time.
         */
        public RecyclerViewHolder(@NonNull View itemView, final Activity ctx, List<JustAddedMessages> productList, int backFlag, boolean clickFlag) {
            super(itemView);

            imageView = (RoundRectCornerImageView) itemView.findViewById(R.id.image);
            // The image view gets its own listener below with the same routing, so a tap on the
            // image and a tap on the surrounding container behave the same way.
            imageView.setClickable(true);
            movieName = itemView.findViewById(R.id.movieName);
            catergory = itemView.findViewById(R.id.catergory);
            rating = itemView.findViewById(R.id.rating);

            LinearLayout imageClick = itemView.findViewById(R.id.imageClick);
            imageLayout = itemView.findViewById(R.id.cardView);

            // With clickFlag false neither listener is attached.
            if(clickFlag){
                imageClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // getAdapterPosition is the holder's position at tap time. It returns
                            // -1 while the row is being removed or before layout, and get(-1)
                            // throws IndexOutOfBoundsException, which the catch below turns into a
                            // tap that does nothing.
                            JustAddedMessages product = productList.get(getAdapterPosition());

                            if (product != null) {
                                // Entries without a key ignore the tap.
                                if (product.getKey() != null) {
                                    // Goes to DetailActivity unless industry is "webSeries" or
                                    // activity is "FALSE". Example: industry "Movie" with activity
                                    // "FALSE" opens WebDetailActivity. A null industry or activity
                                    // throws NullPointerException, which is caught below and only
                                    // logged.
                                    if (!product.getIndustry().equalsIgnoreCase("webSeries") && !product.getActivity().equalsIgnoreCase("FALSE") ) {
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", product.getVideoUrl());
                                        intent.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());

                                        intent.putExtra("directLinkFirst",product.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond",product.getDirectLinkSecond());
                                        intent.putExtra("movieName", product.getMovieName());
                                        intent.putExtra("imbd", product.getImbd());
                                        intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        // For short movies the industry value is sent under
                                        // "Catergory" in place of the category.
                                        if(product.getIndustry().equalsIgnoreCase("short movie")){
                                            intent.putExtra("Catergory", product.getIndustry());

                                        }else {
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
                                        intent.putExtra("backFlag",backFlag);

                                        // CLEAR_TOP: if DetailActivity is already in the task, the
                                        // activities above it are closed and that instance handles
                                        // this intent.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        // Key names differ between the two targets: here "url"
                                        // carries the horizontal image URL, and the video URL goes
                                        // under "videoUrl".
                                        intent.putExtra("url", product.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", product.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", product.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", product.getDriveImageUrlVertical());
                                        intent.putExtra("key", product.getKey());
                                        // A latest value of "FALSE" opens episode "1"; any other
                                        // value is sent as the episode number.
                                        if (product.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");

                                        } else {
                                            intent.putExtra("episodeNo", product.getLatest());

                                        }
                                        intent.putExtra("activity", product.getActivity());

                                        intent.putExtra("videoUrl", product.getVideoUrl());
                                        intent.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                                        intent.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        // "flag" is always "1" on this path.
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", product.getMovieName());
                                        // The entry's path is sent under "season" here, where the
                                        // DetailActivity path sends it as "path".
                                        intent.putExtra("season", product.getPath());
                                        // Fixed at 4 on this path; the adapter's backFlag is not
                                        // sent to WebDetailActivity.
                                        intent.putExtra("recentBackFlag",4);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);


                                    }

                                }
                            }
                        }catch (NullPointerException | IndexOutOfBoundsException exception){
                            // A null field or stale position stops the launch; the error is only
                            // logged and no screen opens.
                            exception.printStackTrace();
                        }

                    }
                });
            
                // Same routing and extras as the container listener above, so changes to one need
                // to be made to the other as well.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JustAddedMessages product = productList.get(getAdapterPosition());
                            if (product != null) {
                                if (product.getKey() != null) {

                                    // Same condition as the container handler: not "webSeries" and
                                    // activity not "FALSE" goes to DetailActivity.
                                    if (!product.getIndustry().equalsIgnoreCase("webSeries") && !product.getActivity().equalsIgnoreCase("FALSE")) {
                                        Intent intent = new Intent(ctx, DetailActivity.class);
                                        intent.putExtra("url", product.getVideoUrl());
                                        intent.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());

                                        intent.putExtra("directLinkFirst",product.getDirectLinkFirst()  );
                                        intent.putExtra("directLinkSecond",product.getDirectLinkSecond());
                                        intent.putExtra("movieName", product.getMovieName());
                                        intent.putExtra("imbd", product.getImbd());
                                        intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intent.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        if(product.getIndustry().equalsIgnoreCase("short movie")){
                                            intent.putExtra("Catergory", product.getIndustry());

                                        }else {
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
                                        // The adapter's backFlag passes through unchanged to
                                        // DetailActivity.
                                        intent.putExtra("backFlag",backFlag);


                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ctx, WebDetailActivity.class);
                                        intent.putExtra("url", product.getImageUrlHorizontal());
                                        intent.putExtra("DriveUrl", product.getDriveImageUrlHorizontal());
                                        intent.putExtra("verticalImage", product.getImageUrlVertical());
                                        intent.putExtra("driveVerticalImage", product.getDriveImageUrlVertical());
                                        intent.putExtra("key", product.getKey());
                                        // As above, "FALSE" in latest falls back to episode "1".
                                        if (product.getLatest().equalsIgnoreCase("FALSE")) {
                                            intent.putExtra("episodeNo", "1");

                                        } else {
                                            intent.putExtra("episodeNo", product.getLatest());

                                        }
                                        intent.putExtra("activity", product.getActivity());

                                        intent.putExtra("videoUrl", product.getVideoUrl());
                                        intent.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());

                                        intent.putExtra("directLinkFirst",product.getDirectLinkFirst());
                                        intent.putExtra("directLinkSecond",product.getDirectLinkSecond());
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("fullName", product.getMovieName());
                                        intent.putExtra("season", product.getPath());
                                        intent.putExtra("recentBackFlag",4);

                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intent);

                                    }

                                }
                            }
                        }catch (NullPointerException | IndexOutOfBoundsException exception){
                            // Same handling as the container listener: the tap is dropped and
                            // logged.
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
