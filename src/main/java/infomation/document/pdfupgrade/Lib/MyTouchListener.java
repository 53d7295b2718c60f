/*
 * Turns a RecyclerView's touch stream into three row events through one GestureDetector.
 * onInterceptTouchEvent hands each event to the detector and returns false, so the list keeps its
 * own scrolling. The detector's tap and fling callbacks find the row under the finger and report
 * it, with its adapter position, to the given OnTouchActionListener.
 */
package infomation.document.pdfupgrade.Lib;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which row of a RecyclerView was tapped, or flung left or right. The list still scrolls:
 * touches are only watched, never taken.
 */
public class MyTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Both limits are in raw pixels, not dp: distance in pixels, speed in pixels per second. So
     * the same swipe length covers less physical distance on a denser screen.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MIN_VELOCITY = 100;
    private final GestureDetector gestureDetector;

    public interface OnTouchActionListener {
        void onClick(View view, int position);

        void onLeftSwipe(View view, int position);

        void onRightSwipe(View view, int position);
    }

    public MyTouchListener(Context context, final RecyclerView recyclerView, final OnTouchActionListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps that land between rows or below the last row find no child and report
                // nothing, but still count as handled.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) when the
                    // row's holder has no adapter position, so listeners should check for it.
                    listener.onClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can pass a null start event when it did not see the gesture's down
                // event, and then there is no distance to measure.
                if (e1 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                // Example: 150 px left and 40 px down at 800 px/s passes. 90 px sideways fails the
                // distance test. 150 px sideways with 200 px down fails, since the move is more
                // vertical than horizontal.
                if (Math.abs(distanceX) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY
                        || Math.abs(distanceX) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // The row is looked up where the fling began, so a swipe that ends outside its row
                // still reports that row.
                View child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                if (child != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (distanceX < 0) {
                        listener.onLeftSwipe(child, position);
                    } else {
                        listener.onRightSwipe(child, position);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        // The detector is fed here because onTouchEvent below only gets events after an intercept
        // returns true, which this listener does not do.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
