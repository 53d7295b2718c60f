/*
 * Inflates each listed view-binding class through its static inflate method, using the context of
 * a Robolectric PlayerActivity. For every public instance field, it checks that the field holds a
 * non-null view lying inside that binding's own root. The array and the count assertion must
 * change together when a layout is added or removed.
 */
package infomation.document.pdfupgrade.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import infomation.document.pdfupgrade.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each entry must be a ViewBinding with a static inflate(LayoutInflater, ViewGroup, boolean);
     * otherwise the reflective call or the cast fails the test.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityCompleteDownloadBinding.class, ActivityDownloadManagerBinding.class,
            ActivityDrivePlayerBinding.class, ActivityFeedbackBinding.class, ActivityFilterBinding.class,
            ActivityInnerDownloadBinding.class, ActivityInviteBinding.class, ActivityMainBinding.class,
            ActivityMoreBinding.class, ActivityNewInformationBinding.class, CustomNotificationBinding.class,
            DownloadDeleteBoxBinding.class, DownloadcompletelistBinding.class, DownloaditemlayoutBinding.class,
            EpisodelistBinding.class, FilterLayoutBinding.class, FragmentListViewBinding.class,
            UpdatelayoutBinding.class, VerticalListLayoutBinding.class};

    /** Every binding inflates its layout and finds each of its views, of its class, in that layout. */
    @Test
    public void everyBindingInflatesAndBindsAllItsViews() throws Exception {
        // The activity's inflater carries its theme, which layouts that refer to theme attributes
        // need in order to inflate.
        Activity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        assertEquals(19, BINDINGS.length);
        for (Class<?> type : BINDINGS) {
            // With a null parent and attach false, the inflated root is left detached, so the
            // climb in rootOf ends at the binding's root.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, null, false);
            View root = binding.getRoot();
            // getFields returns only public fields, inherited ones too, and the check below drops
            // the static ones. A public field that is not a View would throw ClassCastException.
            for (Field field : type.getFields()) {
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    // Matching roots proves the field's view belongs to this binding's inflated
                    // tree, which non-null alone does not.
                    assertEquals(type.getSimpleName() + "." + field.getName(), root, rootOf(view));
                }
            }
        }
    }

    private static View rootOf(View view) {
        // The loop stops at the first parent that is not a View; for a detached tree that parent
        // is null, so the topmost view is returned.
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
