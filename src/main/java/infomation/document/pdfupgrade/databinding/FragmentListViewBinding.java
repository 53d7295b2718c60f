/*
 * Binds the fragment_list_view layout, whose root is itself the ListView, so no child lookups are
 * needed. inflate builds the layout and calls bind, which only casts the root.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class FragmentListViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same ListView as rootView.
   */
  @NonNull
  public final ListView listView;

  private FragmentListViewBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewBinding bind(@NonNull View rootView) {
    // A null argument throws with the message rootView; there is no missing-ID path because no
    // child is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView makes this cast throw ClassCastException.
    ListView listView = (ListView) rootView;
    return new FragmentListViewBinding((ListView) rootView, listView);
  }
}
