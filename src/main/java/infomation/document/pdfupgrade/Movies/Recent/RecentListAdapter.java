/*
 * Shows saved video entries as rows with a poster, a title and a watch-progress bar, and opens a
 * player screen when a row is tapped. onBindViewHolder reads a stored preference to choose one of
 * two poster loaders. driveImageLoad tries one URL with Glide and falls back to Picasso on another
 * URL. myDataLoad loads only the second URL with Glide. Each holder gets the same Activity and
 * list that the adapter holds, so its tap handlers look up the entry at tap time. Both tappable
 * views send "1" to VideoPlayer, "2" to Youtube and every other activity value to DrivePlayer.
 */
package infomation.document.pdfupgrade.Movies.Recent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;

import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.Movies.Player.DrivePlayer;
import infomation.document.pdfupgrade.Movies.Player.VideoPlayer;
import infomation.document.pdfupgrade.Movies.Player.Youtube;
import infomation.document.pdfupgrade.R;

import java.util.List;

public class RecentListAdapter extends RecyclerView.Adapter<RecentListAdapter.RecyclerViewHolder> {


    /**
     * The same list object is handed to every holder in onCreateViewHolder, so binding and taps
     * always read the same entries; nothing in this class adds to it or removes from it.
     */
    private final List<JustAddedMessages> productList;
    /**
     * An Activity rather than a plain Context, because the holders call startActivity on it and
     * Glide ties each poster request to its lifecycle.
     */
    private final Activity ctx;

    /**
     * A null list is allowed: getItemCount then returns zero, so onBindViewHolder and the tap
     * handlers never run against it.
     */
    public RecentListAdapter(Activity ctx, List<JustAddedMessages> productList) {
        this.productList = productList;
        this.ctx = ctx;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own width and height parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_list_layout, parent, false);
        // The holder receives the adapter's Activity and list so its click listeners can resolve
        // the tapped entry without calling back into the adapter.
        return new RecyclerViewHolder(view, ctx, productList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1. A null entry skips all binding for this row.
        final JustAddedMessages product = productList.get(position);
        String movieName = null;
        if (product != null) {
            // With no Activity, the poster step is skipped but the title and progress steps below
            // still run.
            if (ctx != null) {
                try {
                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("PDFUpgradeAllValues", Context.MODE_PRIVATE);
                    // A missing value or "true" in any case, such as "TRUE", selects
                    // driveImageLoad. Any other stored value, for example "false" or "no", selects
                    // myDataLoad.
                    String driveOrMyImage = sharedPreferences.getString("driveImageShowOrNot", null);
                    if (driveOrMyImage != null) {
                        if (driveOrMyImage.equalsIgnoreCase("true")) {
                            driveImageLoad(product, holder);
                        } else {
                            myDataLoad(product, holder);
                        }
                    } else {
                        driveImageLoad(product, holder);
                    }
                } catch (IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // The exact string "FALSE" marks an entry with no title. The title view is then not
            // written during this bind.
            if (!product.getMovieName().equals("FALSE")) {
                movieName = product.getMovieName();
                // The "[+18] " prefix is added before the length check, so its 6 characters count
                // toward the 62-character limit.
                if (product.getCatergory().equalsIgnoreCase("Adult")) {
                    movieName = "[+18] " + movieName;
                }
                // Example: a 70-character title keeps characters 0 to 61 and gains "...", giving
                // 65 characters. A title of exactly 62 characters is shown unchanged.
                if (movieName.length() > 62) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < 62; i++) {
                        stringBuilder.append(movieName.charAt(i));
                    }
                    stringBuilder.append("...");
                    movieName = stringBuilder.toString();
                }
                holder.movieName.setText(movieName);
            }

            // An activity value of "false" in any case leaves the bar as it is. "1" may show
            // progress, and any other value hides the bar.
            if (!product.getActivity().equalsIgnoreCase("false")) {
                if (holder.bar != null) {
                    if (product.getActivity().equalsIgnoreCase("1")) {
                        try {
                            // Both times must parse as int. A non-numeric value throws
                            // NumberFormatException, which is caught below, so the bar keeps
                            // whatever visibility and values it had before.
                            int totalTime = Integer.parseInt(product.getTotalTime());
                            int currentTime = Integer.parseInt(product.getCurrentTime());
                            // Example: totalTime 3600 and currentTime 900 show the bar a quarter
                            // full. A zero or negative value in either field hides it.
                            if (totalTime > 0 && currentTime > 0) {
                                holder.bar.setVisibility(View.VISIBLE);
                                holder.bar.setMax(totalTime);
                                holder.bar.setProgress(currentTime);
                            } else {
                                holder.bar.setVisibility(View.GONE);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    } else {
                        holder.bar.setVisibility(View.GONE);
                    }
                }
            }

        }

    }


    /**
     * Glide loads the drive horizontal URL with the banner as placeholder. If that load fails, the
     * listener starts Picasso on the other horizontal URL into the same ImageView. Glide.with
     * throws IllegalArgumentException when the Activity is already destroyed; the outer catch logs
     * that and leaves the view untouched.
     */
    @SuppressLint("CheckResult")
    private void driveImageLoad(final JustAddedMessages product, final RecyclerViewHolder holder) {
        try {
            // A rebound holder drops the fallback that its previous row may have started.
            Picasso.get().cancelRequest(holder.imageView);
            Glide
                    .with(ctx)
                    .load(product.getDriveImageUrlHorizontal())
                    .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            try {
                                // The fallback is resized to 400 by 400 and uses the same banner
                                // as placeholder and error image. If both URLs fail, the view ends
                                // on the banner.
                                Picasso.get()
                                        .load(product.getImageUrlHorizontal())
                                        .error(R.drawable.banner_hoirzontal_image)
                                        .resize(400, 400)
                                        .placeholder(R.drawable.banner_hoirzontal_image)
                                        .into(holder.imageView);
                            } catch (IllegalArgumentException | NullPointerException error) {
                                error.printStackTrace();
                            }
                            // Returning true marks the failure as handled, so Glide does not apply
                            // its own failure result to the target and the view is left to
                            // Picasso.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the
                            // ImageView itself.
                            return false;
                        }
                    })
                    .into(holder.imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only the non-drive horizontal URL with Glide and has no second source. The banner
     * serves as both placeholder and error image, so a failed load ends on the banner.
     */
    private void myDataLoad(JustAddedMessages product, RecyclerViewHolder holder) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.banner_hoirzontal_image)
                    .placeholder(R.drawable.banner_hoirzontal_image);
            Glide
                    .with(ctx)
                    .load(product.getImageUrlHorizontal())
                    .apply(requestOptions)
                    .into(holder.imageView);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Zero for a null list, so RecyclerView asks for no rows and never binds against it.
        int counter = 0;
        if (productList != null) {
            counter = productList.size();
        }
        return counter;
    }


    /**
     * Looks up the three row views once and wires both tap targets. The views it stores are the
     * ones onBindViewHolder later fills.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        private final TextView movieName;

        private final ProgressBar bar;

        public RecyclerViewHolder(final View view, final Activity ctx, final List<JustAddedMessages> productList) {
            super(view);
            imageView = view.findViewById(R.id.image);
            movieName = view.findViewById(R.id.movieName);
            bar = view.findViewById(R.id.progressBar);
            // The red SRC_IN tint is set once per holder, so a rebound row keeps it without
            // repeating the call.
            bar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            // This container and the poster image below each get a listener with the same
            // dispatch, so a tap on either opens the same player.
            LinearLayout imageClick = view.findViewById(R.id.imageClick);
            imageClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows the row's current place in the list.
                    // A row with no position, as while the list changes, ignores the tap.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The index from getAdapterPosition is used against the list passed to the
                    // constructor, which is the adapter's own list.
                    final JustAddedMessages product = productList.get(getAdapterPosition());
                    if (product != null) {
                        try {
                            // Entries lacking a key or an activity value are ignored. The activity
                            // check also keeps the String switch below from throwing on null.
                            if (product.getKey() != null && product.getActivity() != null) {
                                // "1" opens VideoPlayer, "2" opens Youtube, and any other value,
                                // including "false", opens DrivePlayer.
                                switch (product.getActivity()) {

                                    case "1":
                                        // This branch alone adds "catergoryFlag" and leaves out
                                        // the second URL and the download and first direct links
                                        // that the other two branches send.
                                        Intent intentNormalVideo = new Intent(ctx, VideoPlayer.class);
                                        // Extra keys go across verbatim, including spellings such
                                        // as imageVericalPoster and Catergory, so a renamed key
                                        // must be matched where the player reads it.
                                        intentNormalVideo.putExtra("url", product.getVideoUrl());
                                        intentNormalVideo.putExtra("movieName", product.getMovieName());
                                        intentNormalVideo.putExtra("flag", 0);
                                        intentNormalVideo.putExtra("catergoryFlag", 0);
                                        intentNormalVideo.putExtra("key", product.getKey());
                                        intentNormalVideo.putExtra("path", product.getPath());
                                        // "episode" and "latest" both carry getLatest().
                                        intentNormalVideo.putExtra("episode", product.getLatest());
                                        intentNormalVideo.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intentNormalVideo.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intentNormalVideo.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intentNormalVideo.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        intentNormalVideo.putExtra("Catergory", product.getCatergory());
                                        intentNormalVideo.putExtra("activity", product.getActivity());
                                        intentNormalVideo.putExtra("rating", product.getRating());
                                        intentNormalVideo.putExtra("Industry", product.getIndustry());
                                        intentNormalVideo.putExtra("latestCatergory", product.getLatestCatergory());
                                        intentNormalVideo.putExtra("latest", product.getLatest());
                                        intentNormalVideo.putExtra("htmlFile", product.getHtmlFile());
                                        intentNormalVideo.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        intentNormalVideo.putExtra("currentTime", product.getCurrentTime());
                                        // With FLAG_ACTIVITY_CLEAR_TOP, if the player is already
                                        // in the task, the activities above it are cleared instead
                                        // of another copy being stacked on top.
                                        intentNormalVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intentNormalVideo);
                                        break;

                                    case "2":
                                        // Sends both stream URLs, both download URLs and both
                                        // direct links, along with the same shared extras as the
                                        // first branch.
                                        Intent intentYoutubeVideo = new Intent(ctx, Youtube.class);
                                        intentYoutubeVideo.putExtra("url", product.getVideoUrl());
                                        intentYoutubeVideo.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intentYoutubeVideo.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intentYoutubeVideo.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                                        intentYoutubeVideo.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                        intentYoutubeVideo.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        intentYoutubeVideo.putExtra("movieName", product.getMovieName());
                                        intentYoutubeVideo.putExtra("flag", 0);
                                        intentYoutubeVideo.putExtra("key", product.getKey());
                                        intentYoutubeVideo.putExtra("path", product.getPath());
                                        intentYoutubeVideo.putExtra("episode", product.getLatest());
                                        intentYoutubeVideo.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intentYoutubeVideo.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intentYoutubeVideo.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intentYoutubeVideo.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        intentYoutubeVideo.putExtra("Catergory", product.getCatergory());
                                        intentYoutubeVideo.putExtra("activity", product.getActivity());
                                        intentYoutubeVideo.putExtra("rating", product.getRating());
                                        intentYoutubeVideo.putExtra("Industry", product.getIndustry());
                                        intentYoutubeVideo.putExtra("latestCatergory", product.getLatestCatergory());
                                        intentYoutubeVideo.putExtra("latest", product.getLatest());
                                        intentYoutubeVideo.putExtra("htmlFile", product.getHtmlFile());
                                        intentYoutubeVideo.putExtra("currentTime", product.getCurrentTime());
                                        intentYoutubeVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intentYoutubeVideo);
                                        break;

                                    default:
                                        // Reached for every activity value other than "1" and "2".
                                        // It sends the same set of extras as the Youtube branch.
                                        Intent intentDriveVideo = new Intent(ctx, DrivePlayer.class);
                                        intentDriveVideo.putExtra("url", product.getVideoUrl());
                                        intentDriveVideo.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intentDriveVideo.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intentDriveVideo.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                                        intentDriveVideo.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                        intentDriveVideo.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        intentDriveVideo.putExtra("movieName", product.getMovieName());
                                        intentDriveVideo.putExtra("flag", 0);
                                        intentDriveVideo.putExtra("key", product.getKey());
                                        intentDriveVideo.putExtra("path", product.getPath());
                                        intentDriveVideo.putExtra("episode", product.getLatest());
                                        intentDriveVideo.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intentDriveVideo.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intentDriveVideo.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intentDriveVideo.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        intentDriveVideo.putExtra("Catergory", product.getCatergory());
                                        intentDriveVideo.putExtra("activity", product.getActivity());
                                        intentDriveVideo.putExtra("rating", product.getRating());
                                        intentDriveVideo.putExtra("Industry", product.getIndustry());
                                        intentDriveVideo.putExtra("latestCatergory", product.getLatestCatergory());
                                        intentDriveVideo.putExtra("latest", product.getLatest());
                                        intentDriveVideo.putExtra("htmlFile", product.getHtmlFile());
                                        intentDriveVideo.putExtra("currentTime", product.getCurrentTime());
                                        intentDriveVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        ctx.startActivity(intentDriveVideo);

                                        break;


                                }
                            }
                        } catch (NullPointerException | ArrayIndexOutOfBoundsException error) {
                            // A NullPointerException while reading the entry or building the
                            // intent is logged, and the tap ends without opening a player.
                            error.printStackTrace();
                        }
                    }

                }
            });

            // Repeats the container's dispatch for taps on the poster. Only the order in which
            // extras are added differs, and each branch sends the same set of keys as before.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the container's listener: while the row has no adapter
                    // position, the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The entry is read at tap time, so it reflects the list's current contents at
                    // this row's position.
                    final JustAddedMessages product = productList.get(getAdapterPosition());
                    if (product != null) {
                        try {
                            // Same requirement as above: a key and an activity value are both
                            // needed before any player is opened.
                            if (product.getKey() != null && product.getActivity() != null) {
                                switch (product.getActivity()) {

                                    case "1":
                                        Intent intentNormalVideo = new Intent(ctx, VideoPlayer.class);
                                        intentNormalVideo.putExtra("url", product.getVideoUrl());
                                        intentNormalVideo.putExtra("movieName", product.getMovieName());
                                        intentNormalVideo.putExtra("flag", 0);
                                        intentNormalVideo.putExtra("catergoryFlag", 0);
                                        intentNormalVideo.putExtra("key", product.getKey());
                                        intentNormalVideo.putExtra("path", product.getPath());
                                        intentNormalVideo.putExtra("episode", product.getLatest());
                                        intentNormalVideo.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intentNormalVideo.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intentNormalVideo.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intentNormalVideo.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        intentNormalVideo.putExtra("Catergory", product.getCatergory());
                                        intentNormalVideo.putExtra("activity", product.getActivity());
                                        intentNormalVideo.putExtra("rating", product.getRating());
                                        intentNormalVideo.putExtra("Industry", product.getIndustry());
                                        intentNormalVideo.putExtra("latestCatergory", product.getLatestCatergory());
                                        intentNormalVideo.putExtra("latest", product.getLatest());
                                        intentNormalVideo.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        intentNormalVideo.putExtra("htmlFile", product.getHtmlFile());
                                        intentNormalVideo.putExtra("currentTime", product.getCurrentTime());
                                        intentNormalVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Same CLEAR_TOP launch as the container's listener, so
                                        // either tap target behaves alike on the back stack.
                                        ctx.startActivity(intentNormalVideo);

                                        break;

                                    case "2":
                                        Intent intentYoutubeVideo = new Intent(ctx, Youtube.class);
                                        intentYoutubeVideo.putExtra("url", product.getVideoUrl());
                                        intentYoutubeVideo.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intentYoutubeVideo.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intentYoutubeVideo.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                                        intentYoutubeVideo.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                        intentYoutubeVideo.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        intentYoutubeVideo.putExtra("movieName", product.getMovieName());
                                        intentYoutubeVideo.putExtra("flag", 0);
                                        intentYoutubeVideo.putExtra("key", product.getKey());
                                        intentYoutubeVideo.putExtra("path", product.getPath());
                                        intentYoutubeVideo.putExtra("episode", product.getLatest());
                                        intentYoutubeVideo.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intentYoutubeVideo.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intentYoutubeVideo.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intentYoutubeVideo.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        intentYoutubeVideo.putExtra("Catergory", product.getCatergory());
                                        intentYoutubeVideo.putExtra("activity", product.getActivity());
                                        intentYoutubeVideo.putExtra("rating", product.getRating());
                                        intentYoutubeVideo.putExtra("Industry", product.getIndustry());
                                        intentYoutubeVideo.putExtra("latestCatergory", product.getLatestCatergory());
                                        intentYoutubeVideo.putExtra("latest", product.getLatest());
                                        intentYoutubeVideo.putExtra("htmlFile", product.getHtmlFile());
                                        intentYoutubeVideo.putExtra("currentTime", product.getCurrentTime());
                                        intentYoutubeVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Starts the Youtube screen with the same extras the
                                        // container's "2" branch sends.
                                        ctx.startActivity(intentYoutubeVideo);

                                        break;

                                    default:


                                        Intent intentDriveVideo = new Intent(ctx, DrivePlayer.class);
                                        intentDriveVideo.putExtra("url", product.getVideoUrl());
                                        intentDriveVideo.putExtra("urlSecond", product.getVideoUrlSecond());
                                        intentDriveVideo.putExtra("downloadUrlFirst", product.getDownloadUrlFirst());
                                        intentDriveVideo.putExtra("downloadUrlSecond", product.getDownloadUrlSecond());
                                        intentDriveVideo.putExtra("directLinkFirst", product.getDirectLinkFirst());
                                        intentDriveVideo.putExtra("directLinkSecond", product.getDirectLinkSecond());
                                        intentDriveVideo.putExtra("movieName", product.getMovieName());
                                        intentDriveVideo.putExtra("flag", 0);
                                        intentDriveVideo.putExtra("key", product.getKey());
                                        intentDriveVideo.putExtra("path", product.getPath());
                                        intentDriveVideo.putExtra("episode", product.getLatest());
                                        intentDriveVideo.putExtra("imageHorizontalPoster", product.getImageUrlHorizontal());
                                        intentDriveVideo.putExtra("imageVericalPoster", product.getImageUrlVertical());
                                        intentDriveVideo.putExtra("driveImageHorizontalPoster", product.getDriveImageUrlHorizontal());
                                        intentDriveVideo.putExtra("driveImageVerticalPoster", product.getDriveImageUrlVertical());
                                        intentDriveVideo.putExtra("Catergory", product.getCatergory());
                                        intentDriveVideo.putExtra("activity", product.getActivity());
                                        intentDriveVideo.putExtra("rating", product.getRating());
                                        intentDriveVideo.putExtra("Industry", product.getIndustry());
                                        intentDriveVideo.putExtra("latestCatergory", product.getLatestCatergory());
                                        intentDriveVideo.putExtra("latest", product.getLatest());
                                        intentDriveVideo.putExtra("htmlFile", product.getHtmlFile());
                                        intentDriveVideo.putExtra("currentTime", product.getCurrentTime());
                                        intentDriveVideo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Starts DrivePlayer for any activity value other than "1"
                                        // and "2", as the container's listener does.
                                        ctx.startActivity(intentDriveVideo);
                                        break;
                                }
                            }
                        } catch (NullPointerException | ArrayIndexOutOfBoundsException error) {
                            // Logged only; the tap has no further effect.
                            error.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
