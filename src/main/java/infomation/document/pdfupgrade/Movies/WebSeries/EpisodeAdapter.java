/*
 * Binds one row per episode of a season. Each row shows "Episode n", counted from the position,
 * and the episode's horizontal poster through Glide. The row whose number equals episodeNo gets a
 * different background color.
 */
package infomation.document.pdfupgrade.Movies.WebSeries;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import infomation.document.pdfupgrade.Movies.Movie.JustAdded.JustAddedMessages;
import infomation.document.pdfupgrade.R;
import infomation.document.pdfupgrade.databinding.EpisodelistBinding;

import java.util.List;

/**
 * The episodes of a season, in order, the one being shown marked. WebDetailActivity handles the
 * taps.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    private final Activity activity;
    private final List<JustAddedMessages> episodes;
    /**
     * A 1-based episode number as text, compared with position + 1, so "3" marks the third row;
     * "03" or null marks none.
     */
    private final String episodeNo;

    public EpisodeAdapter(Activity activity, List<JustAddedMessages> episodes, String episodeNo) {
        this.activity = activity;
        this.episodes = episodes;
        this.episodeNo = episodeNo;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHolder(EpisodelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        // Numbers come from list order, not from the episode data, so the list must already be
        // sorted.
        String episode = Integer.toString(position + 1);
        holder.binding.text.setText("Episode " + episode);
        // Both colors are set on every bind, because a recycled row could still carry the marked
        // color from an earlier position.
        holder.binding.buttonLayout.setBackgroundResource(episode.equals(episodeNo) ? R.color.holo_light_primary : R.color.colorPrimary);
        // The placeholder shows while the poster loads.
        Glide.with(activity).load(episodes.get(position).getImageUrlHorizontal())
                .apply(new RequestOptions().placeholder(R.drawable.banner_hoirzontal_image))
                .into(holder.binding.poster);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    static class EpisodeHolder extends RecyclerView.ViewHolder {
        private final EpisodelistBinding binding;

        EpisodeHolder(EpisodelistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
