/*
 * Slows a ViewPager's page changes. The constructors use reflection to replace ViewPager's private
 * scroller with a DurationScroller, which multiplies each requested scroll duration by a factor.
 * setScrollDurationFactor can change that factor at any time. If the field cannot be replaced,
 * scroller stays null, setting the factor does nothing and paging keeps its normal speed.
 */
package infomation.document.pdfupgrade.Movies.Movie.JustAdded;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page changes can be slowed down: setScrollDurationFactor(3) makes every
 * scroll take three times as long. Used with InfinitePagerAdapter for slides that go round.
 */
public class InfiniteViewPager extends ViewPager {
    private DurationScroller scroller;

    public InfiniteViewPager(Context context) {
        super(context);
        installScroller();
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller != null) {
            scroller.scrollFactor = scrollFactor;
        }
    }

    private void installScroller() {
        try {
            // The lookup depends on ViewPager's private field name; if that field does not exist,
            // NoSuchFieldException is caught and logged.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(getContext());
            field.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static class DurationScroller extends Scroller {
        /**
         * A factor of 1 leaves durations unchanged until setScrollDurationFactor is called.
         */
        private double scrollFactor = 1;

        DurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Only this five-argument overload is scaled. Example: a 600 ms scroll with factor 3
            // takes 1800 ms; the cast drops any fraction of a millisecond.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
