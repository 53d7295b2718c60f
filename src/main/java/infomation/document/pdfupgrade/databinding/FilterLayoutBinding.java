/*
 * Gives typed access to the views of filter_layout: the root LinearLayout, exposed both as the
 * root and as checkBoxLayout, and one CheckBox. inflate builds the layout and passes it to bind,
 * which needs the checkbox child to be present.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching by ID.
   */
  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final CheckBox checkbox;

  private FilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxLayout, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkBoxLayout = checkBoxLayout;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is set, but it cannot break out, so the only break below happens
      // after id holds R.id.checkbox.
      LinearLayout checkBoxLayout = (LinearLayout) rootView;

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      return new FilterLayoutBinding((LinearLayout) rootView, checkBoxLayout, checkbox);
    }
    // Only the checkbox lookup can lead here, so the message always names R.id.checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
