/*
 * Shows short-movie entries as RecyclerView rows, each with a horizontal poster and a shortened,
 * capitalised title, and opens a player or detail screen when the row is tapped. onBindViewHolder
 * reads a stored preference to pick the poster source. It loads either the drive image through
 * Glide with a Picasso fallback, or the regular image through Glide alone. The adapter and each
 * holder share the same list and activity, and the holder looks up its row only when clicked, so
 * it always uses the item bound at that moment. The backFlag given at construction is passed on
 * only to the detail screen.
 */
package infomation.document.pdfupgrade.Movies.Movie.ShortMovies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import infomation.document.pdfupgrade.Movies.Movie.Home.DetailActivity;
import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;

import java.util.List;

public class ShortMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, and shared with every holder, so a change to this list shows
     * up in both binding and click handling. A null list gives zero rows.
     */
    private final List<JustAddedMessages> productList;
    /**
     * Used as the Glide context, for reading the preferences and for starting every screen opened
     * from a row.
     */
    private final Activity ctx;
    /**
     * Never read when binding; each holder receives it and puts it in the detail screen's intent
     * as "backFlag".
     */
    private final int backFlag;

    public ShortMovieAdapter(Activity ctx, List<JustAddedMessages> productList,int backFlag) {
        this.productList = productList;
        this.ctx = ctx;
        this.backFlag=backFlag;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.short_movie_layout, parent, false);
        // Click listeners are set up once, here, and not on each bind, so the holder needs the
        // list and flag to find its item when tapped.
        return new RecyclerViewHolder(itemView,ctx,productList,backFlag);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are always created as RecyclerViewHolder by onCreateViewHolder, so this cast
        // holds for every row.
        final JustAddedMessages product = productList.get(position);
        final RecyclerViewHolder mainHolder = (RecyclerViewHolder) holder;

        // A name equal to "FALSE", in any letter case, is not passed through validMovieName here.
        if (!product.getMovieName().equalsIgnoreCase("FALSE")) {
            String name = PlayerActivity.validMovieName(product.getMovieName());
            mainHolder.movieName.setText(name);
        }
        try {
            // A missing key gives null, which chooses the drive image path the same way a stored
            // "true" does. Any other stored value chooses the regular image only.
            SharedPreferences sharedPreferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
            String driveImageShowOrNot = sharedPreferences.getString("driveImageShowOrNot", null);
            if (driveImageShowOrNot!=null) {
                if (driveImageShowOrNot.equalsIgnoreCase("true")) {
                    driveImageLoad(product, mainHolder);
                }
                else {
                    myDataLoad(product, mainHolder);
                }
            }
            else
            {
                driveImageLoad(product, mainHolder);
            }
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            e.printStackTrace();
        }
        // The raw name is read again, so the text set above is replaced by the shortened,
        // capitalised form.
        String name = product.getMovieName();
        // Names of 46 characters or more keep their first 40 characters plus "....", so 44
        // characters are left. For example, a 50-character name becomes 44 characters. Names of 41
        // to 45 characters stay whole.
        if (name.length()>45) {
            StringBuilder nameBuild = new StringBuilder();

            for (int i = 0; i < 40; ++i) {

                char ch = name.charAt(i);

                nameBuild.append(ch);
            }
            nameBuild.append("....");
            name=nameBuild.toString();
        }
        // After shortening, the "...." stays attached to the last word, since the dots have no
        // case to change.
        name = firstLetterCaps(name);
        mainHolder.movieName.setText(name);

    }

    /**
     * Tries the drive poster first and, only if Glide reports a failure, loads the regular
     * horizontal poster with Picasso into the same view.
     */
    private void driveImageLoad(final JustAddedMessages product, final RecyclerViewHolder holder) {
        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(holder.imageView);
            // The placeholder shows while loading. Glide's error drawable is not shown on failure,
            // because onLoadFailed returns true.
            Glide.with(ctx)
                    .load(product.getDriveImageUrlHorizontal())
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image).error(R.drawable.banner_hoirzontal_image))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Fall back to the regular horizontal poster when the drive image fails
                            try {
                                // Loads the regular horizontal poster, scaled to 400 by 400, with
                                // the same banner drawable as placeholder and error image.
                                Picasso.get()
                                        .load(product.getImageUrlHorizontal())
                                        .error(R.drawable.banner_hoirzontal_image)
                                        .resize(400, 400)
                                        .placeholder(R.drawable.banner_hoirzontal_image)
                                        .into(holder.imageView);
                            } catch (IllegalArgumentException | NullPointerException exception) {
                                exception.printStackTrace();
                            }
                            // Returning true tells Glide the failure was handled, so Glide does
                            // not put its error drawable over the Picasso load that has just
                            // started.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide place the loaded image into the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Used when the preference holds anything but "true". It loads only the regular horizontal
     * poster and has no fallback.
     */
    private void myDataLoad(final JustAddedMessages product,final RecyclerViewHolder holder) {
        try {
            Glide.with(ctx).load(product.getImageUrlHorizontal())
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image).error(R.drawable.banner_hoirzontal_image))
                    .into(holder.imageView);
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows.
        return productList == null ? 0 : productList.size();
    }


    /**
     * Static, so it keeps no link to the adapter. It gets everything it needs through its
     * constructor.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private final RoundRectCornerImageView imageView;
        private final TextView movieName;
        public RecyclerViewHolder(View itemView, final Activity ctx, final List<JustAddedMessages> productList,final int flag) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            imageView.setClickable(true);
            movieName = itemView.findViewById(R.id.name);
            RelativeLayout detailButton = itemView.findViewById(R.id.detailButton);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // getAdapterPosition is read at click time. If the holder is no longer
                        // bound it gives -1, and get(-1) throws IndexOutOfBoundsException, which
                        // the catch below absorbs, so nothing opens.
                        final JustAddedMessages product = productList.get(getAdapterPosition());
                        int type=-1;
                        // Maps the item's activity code to a screen: "1" gives 0, "2" gives 1, and
                        // any other string keeps -1. A null code makes the switch throw
                        // NullPointerException, which is caught, so no screen opens.
                        switch (product.getActivity())
                        {
                            case "1":
                                type=0;
                                break;
                            case "2":
                                type=1;
                                break;
                        }
                        switch (type)
                        {
                            case 0:
                                // VideoPlayer gets a single url plus key and path. Unlike the
                                // other two players, it gets no second url and no download or
                                // first direct links.
                                Intent intent = new Intent(ctx, VideoPlayer.class);
                                intent.putExtra("url", product.getVideoUrl());
                                intent.putExtra("movieName", product.getMovieName());
                                intent.putExtra("key", product.getKey());
                                intent.putExtra("path", product.getPath());
                                intent.putExtra("flag", 0);
                                intent.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                intent.putExtra("imageVericalPoster", product.getImageUrlVertical());

                                intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());

                                intent.putExtra("Catergory", product.getCatergory());
                                intent.putExtra("activity", product.getActivity());

                                intent.putExtra("rating", product.getRating());

                                intent.putExtra("Industry", product.getIndustry());

                                intent.putExtra("directLinkSecond", product.getDirectLinkSecond());

                                // Set only for VideoPlayer; the Youtube and DrivePlayer intents
                                // carry no catergoryFlag.
                                intent.putExtra("catergoryFlag",0);
                                intent.putExtra("htmlFile",product.getHtmlFile());

                                ctx.startActivity(intent);
                                break;
                            case 1:
                                // Youtube receives both stream urls and both download and direct
                                // links, but no key or path.
                                Intent youtube = new Intent(ctx, Youtube.class);

                                youtube.putExtra("url", product.getVideoUrl());
                                youtube.putExtra("urlSecond", product.getVideoUrlSecond());

                                youtube.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                youtube.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());

                                youtube.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                youtube.putExtra("directLinkSecond", product.getDirectLinkSecond());

                                youtube.putExtra("movieName", product.getMovieName());
                                youtube.putExtra("flag", 0);


                                youtube.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                youtube.putExtra("imageVericalPoster", product.getImageUrlVertical());

                                youtube.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                youtube.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());

                                youtube.putExtra("Catergory", product.getCatergory());
                                youtube.putExtra("activity", product.getActivity());

                                youtube.putExtra("rating", product.getRating());

                                youtube.putExtra("Industry", product.getIndustry());

                                youtube.putExtra("htmlFile",product.getHtmlFile());


                                ctx.startActivity(youtube);
                                break;
                            default:
                                // Reached for every code other than "1" and "2". It sends the same
                                // set of extras as the Youtube intent.
                                Intent drivePlayActivity = new Intent(ctx, DrivePlayer.class);
                                drivePlayActivity.putExtra("url", product.getVideoUrl());
                                drivePlayActivity.putExtra("urlSecond", product.getVideoUrlSecond());

                                drivePlayActivity.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                drivePlayActivity.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());

                                drivePlayActivity.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                drivePlayActivity.putExtra("directLinkSecond", product.getDirectLinkSecond());



                                drivePlayActivity.putExtra("flag", 0);
                                drivePlayActivity.putExtra("movieName", product.getMovieName());
                                drivePlayActivity.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                drivePlayActivity.putExtra("imageVericalPoster", product.getImageUrlVertical());

                                drivePlayActivity.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                drivePlayActivity.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());

                                drivePlayActivity.putExtra("Catergory", product.getCatergory());
                                drivePlayActivity.putExtra("activity", product.getActivity());


                                drivePlayActivity.putExtra("rating", product.getRating());

                                drivePlayActivity.putExtra("Industry", product.getIndustry());

                                drivePlayActivity.putExtra("htmlFile",product.getHtmlFile());
                                ctx.startActivity(drivePlayActivity);
                        }
                    }
                    catch (NullPointerException | IndexOutOfBoundsException nullPointerException)
                    {
                        nullPointerException.printStackTrace();
                    }
                }
            });
            detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // As in the poster click, the row is looked up when the button is tapped,
                        // so a stale or unbound holder fails into the catch instead of opening
                        // another row.
                        final JustAddedMessages product = productList.get(getAdapterPosition());
                        Intent intent=new Intent(ctx,DetailActivity.class);
                        // The detail screen gets the widest set of extras: every link, imbd,
                        // latest, key, path and latestCatergory.
                        intent.putExtra("url",product.getVideoUrl());
                        intent.putExtra("urlSecond",product.getVideoUrlSecond());

                        intent.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                        intent.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());

                        intent.putExtra("directLinkFirst", product.getDirectLinkFirst());
                        intent.putExtra("directLinkSecond", product.getDirectLinkSecond());

                        intent.putExtra("movieName",product.getMovieName());
                        intent.putExtra("imbd",product.getImbd());
                        intent.putExtra("imageHorizontalPoster",product.getImageUrlHorizontal());
                        intent.putExtra("imageVericalPoster",product.getImageUrlVertical());

                        intent.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                        intent.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());

                        // The category is fixed to "short movie" here, while the player intents
                        // pass the item's own category.
                        intent.putExtra("Catergory","short movie");
                        intent.putExtra("activity",product.getActivity());

                        // The item's html file is sent under "shareUrl" here, while the players
                        // receive it as "htmlFile".
                        intent.putExtra("shareUrl",product.getHtmlFile());

                        intent.putExtra("rating",product.getRating());

                        intent.putExtra("Industry",product.getIndustry());

                        intent.putExtra("latest",product.getLatest());

                        intent.putExtra("key",product.getKey());
                        intent.putExtra("path",product.getPath());
                        intent.putExtra("latestCatergory",product.getLatestCatergory());

                        // The adapter's backFlag reaches the detail screen only through this
                        // extra.
                        intent.putExtra("backFlag",flag);
                        ctx.startActivity(intent);
                    }
                    catch (NullPointerException | IndexOutOfBoundsException nullPointerException)
                    {
                        nullPointerException.printStackTrace();
                    }

                }
            });
        }
    }
    /**
     * Splits on single spaces and rebuilds the text with each word's first character uppercased
     * and the rest lowercased, joined by single spaces. For example, "the DARK knight" gives "The
     * Dark Knight".
     */
    private String firstLetterCaps(String data) {
        char firstLetter;
        // An empty input gives one empty word. A leading space also makes the first word empty.
        String[] arr = data.split(" ");
        StringBuilder stringBuilder=new StringBuilder();
        try {
            // When the first word is empty, nothing is appended and an empty string is returned,
            // even if later words exist.
            if (arr[0].length()>0) {
                firstLetter = Character.toUpperCase(arr[0].charAt(0));
                stringBuilder.append(firstLetter);
                // subSequence(1, length) is empty for a one-letter word, so "a" gives "A".
                stringBuilder.append(arr[0].subSequence(1, arr[0].length()).toString().toLowerCase());
                for (int i = 1; i < arr.length; i++) {
                    // An empty word in the middle, caused by two spaces in a row, is skipped. For
                    // example, "a  b" gives "A B". Trailing spaces give no empty word, because
                    // split drops trailing empty strings.
                    if (arr[i].isEmpty()) {
                        continue;
                    }
                    firstLetter = Character.toUpperCase(arr[i].charAt(0));

                    stringBuilder.append(" ");
                    stringBuilder.append(firstLetter);
                    stringBuilder.append(arr[i].subSequence(1, arr[i].length()).toString().toLowerCase());
                }
            }
        }
        catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException)
        {
            // Logged only; the text built so far is still returned.
            stringIndexOutOfBoundsException.printStackTrace();
        }


        return stringBuilder.toString();
    }
}
