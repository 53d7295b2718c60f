package infomation.document.pdfupgrade.Movies.Movie.JustAdded;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a PagerAdapter so that paging goes round: page n shows the wrapped page n modulo its
 * count, and there is always a next page.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // With no pages, the count is 0, so no page is created and the modulo below never divides
        // by zero.
        return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 4 slides, page 9 shows slide 1. Paging starts at 0, so there is room only forward.
        return adapter.instantiateItem(container, position % adapter.getCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.destroyItem(container, position % adapter.getCount(), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
