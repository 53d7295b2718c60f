/*
 * Displays search results as a list of rows, each built from R.layout.see_more_list and filled
 * from a JustAddedMessages item with a poster, a title, a category label and a rating.
 * onCreateViewHolder makes a RecyclerViewHolder that shares the adapter's Activity, list and
 * backFlag, and onBindViewHolder fills its views from the item at the bound position. The poster
 * source depends on a shared preference that is read on each bind. driveImageLoad tries the drive
 * URL through Glide and falls back to Picasso, while myDataLoad loads the regular URL through
 * Glide alone. Tapping the row or the poster looks up the item at tap time and starts either
 * WebDetailActivity or DetailActivity, passing the item's fields as extras.
 */
package infomation.document.pdfupgrade.Movies.Search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>

{
    /**
     * The type is Activity rather than a plain Context because it serves as the Glide lifecycle
     * owner and its Context is what the holders' click handlers start detail screens from.
     */
    private final Activity ctx;
    /**
     * Public, and getItemCount reads it on every call. The same reference is handed to every
     * holder this adapter creates, and the holders use it to resolve what a tap opens.
     */
    public  List<JustAddedMessages>productList;
    /**
     * Passed unchanged as the "backFlag" extra to DetailActivity, while WebDetailActivity always
     * gets a fixed "recentBackFlag" of 4 instead.
     */
    private final int backFlag;



    /**
     * Only references are stored and the list is not copied, so in-place changes to it show up
     * once the adapter is notified.
     */
    public SearchListAdapter(Activity ctx, List<JustAddedMessages> productList,int backFlag)
    {
        this.productList=productList;
        this.ctx=ctx;
        this.backFlag=backFlag;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's own layout params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.see_more_list, viewGroup, false);
        // Click listeners are wired once, when the holder is created, instead of on every bind.
        return new RecyclerViewHolder(view,ctx,productList,backFlag);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {

        final JustAddedMessages products = productList.get(i);
        // This cast holds because onCreateViewHolder only ever creates RecyclerViewHolder
        // instances.
        final RecyclerViewHolder holder=(RecyclerViewHolder) viewHolder;
        try {
            // The preference is read on every bind, so a change takes effect for rows bound after
            // it. A missing value (null) is treated like "true", which makes drive images the
            // default, and any other string, for example "false", selects myDataLoad.
            SharedPreferences prefs = ctx.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            String driveImageShowOrNot = prefs.getString("driveImageShowOrNot", null);
            if (driveImageShowOrNot != null) {
                if (driveImageShowOrNot.equalsIgnoreCase("true")) {
                    driveImageLoad(products,holder);
                } else {
                    myDataLoad(products,holder);
                }
            } else {
                driveImageLoad(products,holder);
            }
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            e.printStackTrace();
        }

        // "FALSE" is used as a sentinel for an absent name, which shows no title, so a recycled
        // holder drops the previous row's.
        holder.movieName.setText("");
        if (!products.getMovieName().equalsIgnoreCase("FALSE"))
        {
            // Short movies get the adult prefix but are never truncated. Titles from every other
            // industry go through the length limit below.
            if (products.getIndustry().equalsIgnoreCase("short movie"))
            {
                String s= products.getMovieName();
                if (products.getCatergory().equalsIgnoreCase("Adult"))
                {
                    holder.movieName.setText("[+18] "+s);
                }
                else
                {
                    holder.movieName.setText(s);
                }
            }
            else
            {
                String s = products.getMovieName();
                // The prefix is added before the length test, so it counts toward the 50-character
                // limit. For example, a 46-character adult title becomes 52 characters and is cut.
                if (products.getCatergory().equalsIgnoreCase("Adult"))
                {
                    s="[+18] "+s;
                }
                if (s.length() > 50 ) {
                    StringBuilder sb =new StringBuilder();
                    // Copies the first 45 characters and then appends "....", so a 60-character
                    // title shows as 49 characters. A title of exactly 50 characters is kept
                    // whole.
                    for(int j =0 ; j< 45 ; j++)
                    {
                        sb.append(s.charAt(j));
                    }
                    holder.movieName.setText(sb.append("....").toString());
                }
                else
                {
                    holder.movieName.setText(s);
                }

            }

        }

        // Visibility is set in both branches because a recycled holder may still carry the
        // previous row's hidden or shown state.
        if(products.getCatergory().equalsIgnoreCase("FALSE"))
        {
            holder.catergory.setVisibility(View.GONE);
        }
        else
        {
            holder.catergory.setVisibility(View.VISIBLE);
            // Order matters here: a "Fantacy" category is relabelled "Fantasy" even when the
            // item's latest category is webSeries.
            if (products.getCatergory().equalsIgnoreCase("Fantacy"))
            {
                holder.catergory.setText("Fantasy");
            }
            else if (products.getLatestCatergory().equalsIgnoreCase("webSeries"))
            {
                // Any other item whose latest category is webSeries shows "Web Series" instead of
                // its own category text.
                holder.catergory.setText("Web Series");
            }
            else
            {
                holder.catergory.setText(products.getCatergory());
            }
        }


        // The null check guards only getIndustry(). A null rating is caught by the
        // NullPointerException handler below, which hides the rating view.
        if (products.getIndustry()!=null)
        {
            try {
                // A rating of "FALSE" hides the view. Otherwise the view is made visible first, so
                // that the webSeries branch below is the only one that hides it again.
                if (products.getRating().equalsIgnoreCase("FALSE"))
                {
                    holder.rating.setVisibility(View.GONE);
                }
                else
                {
                    holder.rating.setVisibility(View.VISIBLE);
                    // The checks run in this order: an adult industry shows the rating, a rating
                    // of "Hindi" or "English" is shown even for webSeries items, remaining
                    // webSeries items hide it, and everything else shows it. For example, industry
                    // "webSeries" with rating "7.5" hides the view, but with rating "Hindi" the
                    // view shows "Hindi".
                    if (products.getIndustry().equalsIgnoreCase("Adult")) {
                        holder.rating.setText(products.getRating());

                    }
                    else if (products.getRating().equalsIgnoreCase("Hindi") || products.getRating().equalsIgnoreCase("English"))
                    {
                        holder.rating.setText(products.getRating());
                    }
                    else if (products.getIndustry().equalsIgnoreCase("webSeries"))
                    {
                        holder.rating.setVisibility(View.GONE);
                    }
                    else
                    {
                        holder.rating.setText(products.getRating());
                    }
                }

            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
                holder.rating.setVisibility(View.GONE);
            }
        }





    }

    /**
     * Loads the drive-hosted horizontal poster with Glide and shows the banner drawable while it
     * loads. If that load fails, the listener switches to the regular horizontal URL through
     * Picasso.
     */
    private void driveImageLoad(final JustAddedMessages products, final RecyclerViewHolder holder)
    {

        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(holder.imageView);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.banner_hoirzontal_image);
            // Glide.with(ctx) ties the request to the Activity's lifecycle, and into() replaces
            // any earlier Glide request on the same view.
            Glide.with(ctx).load(products.getDriveImageUrlHorizontal()).apply(requestOptions).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    try {
                        // The fallback image is resized to 200x200, and the banner drawable is
                        // shown both while it loads and if it fails.
                        Picasso.get().load(products.getImageUrlHorizontal()).error(R.drawable.banner_hoirzontal_image).resize(200, 200).placeholder(R.drawable.banner_hoirzontal_image).into(holder.imageView);
                    } catch (IllegalArgumentException | NullPointerException exception) {
                        exception.printStackTrace();
                    }
                    // Returning true tells Glide the failure is handled, so Glide does not pass it
                    // on to the target and the view is left to Picasso.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide set the loaded drawable into the view as usual.
                    return false;
                }
            }).into(holder.imageView);
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads the regular horizontal poster through Glide only, using the same placeholder and with
     * no fallback source.
     */
    private void myDataLoad(JustAddedMessages products, RecyclerViewHolder holder)
    {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.banner_hoirzontal_image);
            Glide.with(ctx).load(products.getImageUrlHorizontal()).apply(requestOptions).into(holder.imageView);
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount()
    {
        // A null list reads as an empty result instead of throwing.
        return productList == null ? 0 : productList.size();
    }

    /**
     * Holds one row's views along with two click listeners that behave identically: one on the
     * clickable layout and one on the poster image.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        RoundRectCornerImageView imageView;
        TextView movieName;
        TextView catergory;
        TextView rating;
        LinearLayout layout;
        LinearLayout firstLayout;
        LinearLayout imageLayout;
        Context ctx;

        public RecyclerViewHolder(@NonNull View itemView, final Activity ctx, final List<JustAddedMessages> productList,final int backFlag)
        {
            super(itemView);
            this.ctx=ctx;
            // Every one of these IDs must exist in see_more_list. findViewById returns null for a
            // missing ID, and the setOnClickListener calls below would then throw while the holder
            // is being created.
            imageView = itemView.findViewById(R.id.image);
            movieName = itemView.findViewById(R.id.movieName);
            catergory = itemView.findViewById(R.id.catergory);
            rating = itemView.findViewById(R.id.rating);
            layout = itemView.findViewById(R.id.imageClick);
            firstLayout = itemView.findViewById(R.id.firstLayout);
            imageLayout = itemView.findViewById(R.id.cardView);



            // The item is looked up when the tap happens, not captured at construction, so a
            // recycled holder opens whichever row it is bound to at that moment.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getAdapterPosition() returns NO_POSITION (-1) while a row is being
                        // removed or rebound. List.get(-1) throws IndexOutOfBoundsException, which
                        // the catch below ignores.
                        JustAddedMessages products = productList.get(getAdapterPosition());
                        if (products != null) {
                            // An item with a null key is ignored, and the tap does nothing.
                            if (products.getKey() != null) {
                                // Routing works like this: industry "webSeries" or activity
                                // "FALSE" opens WebDetailActivity, and anything else opens
                                // DetailActivity. The industry is checked first, so a null
                                // industry throws here and the exception is swallowed below.
                                if (products.getIndustry().equalsIgnoreCase("webSeries") || products.getActivity().equalsIgnoreCase("FALSE")) {
                                    Intent intent = new Intent(ctx, WebDetailActivity.class);
                                    // passing image urls and episode data as extras
                                    intent.putExtra("url", products.getImageUrlHorizontal());
                                    intent.putExtra("DriveUrl", products.getDriveImageUrlHorizontal());
                                    intent.putExtra("verticalImage", products.getImageUrlVertical());
                                    intent.putExtra("driveVerticalImage", products.getDriveImageUrlVertical());
                                    intent.putExtra("key", products.getKey());
                                    // A latest value of "FALSE" is sent as episode "1", and any
                                    // other value is passed through as the episode number.
                                    if (products.getLatest().equalsIgnoreCase("FALSE")) {
                                        intent.putExtra("episodeNo", "1");
                                    } else {
                                        intent.putExtra("episodeNo", products.getLatest());
                                    }
                                    intent.putExtra("activity", products.getActivity());
                                    intent.putExtra("videoUrl", products.getVideoUrl());
                                    intent.putExtra("urlSecond", products.getVideoUrlSecond());
                                    intent.putExtra("downloadUrlFirst", products.getDownloadUrlFirst());
                                    intent.putExtra("downloadUrlSecond", products.getDownloadUrlSecond());
                                    intent.putExtra("directLinkFirst", products.getDirectLinkFirst());
                                    intent.putExtra("directLinkSecond", products.getDirectLinkSecond());
                                    intent.putExtra("flag", "1");
                                    intent.putExtra("fullName", products.getMovieName());
                                    intent.putExtra("season", products.getPath());
                                    // A fixed value, independent of the backFlag this adapter was
                                    // built with.
                                    intent.putExtra("recentBackFlag", 4);
                                    // setFlags replaces any existing flags with CLEAR_TOP alone.
                                    // If the target activity is already in the task, the
                                    // activities above it are closed and that instance receives
                                    // this intent.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ctx.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ctx, DetailActivity.class);
                                    // In this branch the "url" extra carries the video URL,
                                    // whereas the web-series branch uses "url" for the horizontal
                                    // image.
                                    intent.putExtra("url", products.getVideoUrl());
                                    intent.putExtra("urlSecond", products.getVideoUrlSecond());
                                    intent.putExtra("downloadUrlFirst", products.getDownloadUrlFirst());
                                    intent.putExtra("downloadUrlSecond", products.getDownloadUrlSecond());
                                    intent.putExtra("directLinkFirst", products.getDirectLinkFirst());
                                    intent.putExtra("directLinkSecond", products.getDirectLinkSecond());
                                    intent.putExtra("movieName", products.getMovieName());
                                    intent.putExtra("imbd", products.getImbd());
                                    intent.putExtra("imageHorizontalPoster", products.getImageUrlHorizontal());
                                    intent.putExtra("imageVericalPoster", products.getImageUrlVertical());
                                    intent.putExtra("driveImageHorizontalPoster", products.getDriveImageUrlHorizontal());
                                    intent.putExtra("driveImageVerticalPoster", products.getDriveImageUrlVertical());
                                    // Short movies send their industry, rather than their
                                    // category, as the "Catergory" extra.
                                    if (products.getIndustry().equalsIgnoreCase("short movie")) {
                                        intent.putExtra("Catergory", products.getIndustry());
                                    } else {
                                        intent.putExtra("Catergory", products.getCatergory());
                                    }
                                    intent.putExtra("activity", products.getActivity());
                                    intent.putExtra("shareUrl", products.getHtmlFile());
                                    intent.putExtra("rating", products.getRating());
                                    intent.putExtra("Industry", products.getIndustry());
                                    intent.putExtra("latest", products.getLatest());
                                    intent.putExtra("key", products.getKey());
                                    intent.putExtra("path", products.getPath());
                                    intent.putExtra("latestCatergory", products.getLatestCatergory());
                                    // Only this branch forwards the adapter's backFlag.
                                    intent.putExtra("backFlag", backFlag);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ctx.startActivity(intent);
                                }
                            }
                        }
                    }
                    catch (NullPointerException | IndexOutOfBoundsException e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            // Same lookup, routing and extras as the row listener above, so any change to one has
            // to be made in both.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // A position of -1 ends the same way as in the row listener: the resulting
                        // IndexOutOfBoundsException is caught below.
                        JustAddedMessages products = productList.get(getAdapterPosition());
                        if (products!=null)
                        {
                            if (products.getKey() != null)
                            {
                                // Same routing test as the row listener: a webSeries industry or
                                // an activity of "FALSE" goes to the web-series screen.
                                if (products.getIndustry().equalsIgnoreCase("webSeries")||products.getActivity().equalsIgnoreCase("FALSE"))
                                {
                                    Intent intent = new Intent(ctx, WebDetailActivity.class);
                                    // passing image urls and episode data as extras
                                    intent.putExtra("url", products.getImageUrlHorizontal());
                                    intent.putExtra("DriveUrl", products.getDriveImageUrlHorizontal());
                                    intent.putExtra("verticalImage",products.getImageUrlVertical());
                                    intent.putExtra("driveVerticalImage",products.getDriveImageUrlVertical());
                                    intent.putExtra("key", products.getKey());
                                    // Same episode rule: "FALSE" becomes episode "1".
                                    if (products.getLatest().equalsIgnoreCase("FALSE")) {
                                        intent.putExtra("episodeNo","1");
                                    }
                                    else
                                    {
                                        intent.putExtra("episodeNo", products.getLatest());
                                    }
                                    intent.putExtra("activity", products.getActivity());
                                    intent.putExtra("videoUrl", products.getVideoUrl());
                                    intent.putExtra("urlSecond", products.getVideoUrlSecond());
                                    intent.putExtra("downloadUrlFirst", products.getDownloadUrlFirst());
                                    intent.putExtra("downloadUrlSecond", products.getDownloadUrlSecond());
                                    intent.putExtra("directLinkFirst", products.getDirectLinkFirst());
                                    intent.putExtra("directLinkSecond", products.getDirectLinkSecond());
                                    intent.putExtra("flag", "1");
                                    intent.putExtra("fullName", products.getMovieName());
                                    intent.putExtra("season", products.getPath());
                                    // Fixed at 4, as in the row listener.
                                    intent.putExtra("recentBackFlag",4);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ctx.startActivity(intent);
                                }
                                else
                                {

                                    Intent intent = new Intent(ctx, DetailActivity.class);
                                    // "url" carries the video URL here, matching the row
                                    // listener's movie branch.
                                    intent.putExtra("url",products.getVideoUrl());
                                    intent.putExtra("urlSecond",products.getVideoUrlSecond());
                                    intent.putExtra("downloadUrlFirst",products.getDownloadUrlFirst());
                                    intent.putExtra("downloadUrlSecond",products.getDownloadUrlSecond());
                                    intent.putExtra("directLinkFirst",products.getDirectLinkFirst());
                                    intent.putExtra("directLinkSecond",products.getDirectLinkSecond());
                                    intent.putExtra("movieName",products.getMovieName());
                                    intent.putExtra("imbd",products.getImbd());
                                    intent.putExtra("imageHorizontalPoster",products.getImageUrlHorizontal());
                                    intent.putExtra("imageVericalPoster",products.getImageUrlVertical());
                                    intent.putExtra("driveImageHorizontalPoster",products.getDriveImageUrlHorizontal());
                                    intent.putExtra("driveImageVerticalPoster",products.getDriveImageUrlVertical());
                                    // Short movies again send their industry as the category
                                    // extra.
                                    if (products.getIndustry().equalsIgnoreCase("short movie"))
                                    {
                                        intent.putExtra("Catergory",products.getIndustry());
                                    }
                                    else
                                    {
                                        intent.putExtra("Catergory",products.getCatergory());
                                    }
                                    intent.putExtra("activity",products.getActivity());
                                    intent.putExtra("shareUrl",products.getHtmlFile());
                                    intent.putExtra("rating",products.getRating());
                                    intent.putExtra("Industry",products.getIndustry());
                                    intent.putExtra("latest",products.getLatest());
                                    intent.putExtra("key",products.getKey());
                                    intent.putExtra("path",products.getPath());
                                    intent.putExtra("latestCatergory",products.getLatestCatergory());
                                    // The adapter's backFlag is forwarded only to DetailActivity.
                                    intent.putExtra("backFlag", backFlag);
                                    // CLEAR_TOP replaces any other flags here as well.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    ctx.startActivity(intent);
                                }
                            }
                        }
                    }
                    catch (NullPointerException | IndexOutOfBoundsException e)
                    {
                        e.printStackTrace();
                    }

                }
            });

        }
    }
}
