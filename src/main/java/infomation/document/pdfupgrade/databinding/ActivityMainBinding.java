/*
 * Binds the two buttons of activity_main to final fields under a LinearLayout root. The inflate
 * overloads inflate the layout and then call bind, which finds both buttons and throws naming the
 * first one absent.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnListView;

  @NonNull
  public final Button btnRecyclerView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnListView,
      @NonNull Button btnRecyclerView) {
    this.rootView = rootView;
    this.btnListView = btnListView;
    this.btnRecyclerView = btnRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.btnListView;
      Button btnListView = rootView.findViewById(id);
      if (btnListView == null) {
        break missingId;
      }

      id = R.id.btnRecyclerView;
      Button btnRecyclerView = rootView.findViewById(id);
      if (btnRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; reaching here means both buttons
      // were found.
      return new ActivityMainBinding((LinearLayout) rootView, btnListView, btnRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
