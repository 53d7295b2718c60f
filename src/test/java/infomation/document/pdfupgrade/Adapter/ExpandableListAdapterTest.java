/*
 * Checks that the adapter's row count and row layout follow its flag, using a PlayerActivity built
 * by Robolectric as the context. Flag 0 gives one text row per list entry. Flags 1, 2 and 7 report
 * five rows whatever list they get, even null.
 */
package infomation.document.pdfupgrade.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import infomation.document.pdfupgrade.PlayerActivity;
import infomation.document.pdfupgrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableListAdapterTest {

    @Test
    public void textRowsForFlagZeroAndFiveLoadingRowsForTheOthers() {
        Activity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // A bare FrameLayout is the parent passed to onCreateViewHolder; it is never attached to a
        // window.
        FrameLayout parent = new FrameLayout(activity);

        ExpandableListAdapter text = new ExpandableListAdapter(new ArrayList<>(Arrays.asList("one", "two")), activity, 0);
        assertEquals(2, text.getItemCount());
        ExpandableListAdapter.RecyclerViewHolder holder = text.onCreateViewHolder(parent, 0);
        text.onBindViewHolder(holder, 1);
        assertEquals("two", ((TextView) holder.itemView.findViewById(R.id.textView)).getText().toString());

        // Flags 1 and 2 get a null list yet still report five rows, so the count cannot come from
        // the list, and binding the last position, 4, needs no entry either.
        for (int flag : new int[]{1, 2}) {
            ExpandableListAdapter loading = new ExpandableListAdapter(null, activity, flag);
            assertEquals(5, loading.getItemCount());
            ExpandableListAdapter.RecyclerViewHolder row = loading.onCreateViewHolder(parent, 0);
            loading.onBindViewHolder(row, 4);
            assertNull(row.itemView.findViewById(R.id.textView));
        }
        // Flag 7 with one entry still reports five rows, and here the created row's root view
        // itself carries the textView id.
        ExpandableListAdapter other = new ExpandableListAdapter(new ArrayList<>(Arrays.asList("x")), activity, 7);
        assertEquals(5, other.getItemCount());
        assertEquals(R.id.textView, other.onCreateViewHolder(parent, 0).itemView.getId());
    }
}
