/*
 * Binds the views of the filter layout, whose outermost element is a CoordinatorLayout, to typed
 * final fields. The inflate overloads build R.layout.activity_filter and defer to bind, which
 * checks each ID in a fixed order and throws on the first absent one. Nineteen view fields are
 * exposed. One of them, rootLayout, is the root itself rather than a child, so it is the same
 * object that getRoot returns. This class sets no adapter, layout manager or listener on the two
 * RecyclerViews or the SwipeRefreshLayout; it only holds them.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * This is the private root returned by getRoot. The public rootLayout field refers to the same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout adverstimentLayout;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Button clearAllFilter;

  @NonNull
  public final RelativeLayout filterImage;

  /**
   * This is a second list in the layout, separate from recyclerView; bind requires both to be
   * present.
   */
  @NonNull
  public final RecyclerView filterSelectRecyclerView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout gridViewImage;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final RelativeLayout listViewImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView noFilterText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is not looked up by ID. bind fills it by casting rootView, so it is the root
   * CoordinatorLayout and identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout scrollUpImage;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout upperLayout;

  private ActivityFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout adverstimentLayout, @NonNull RelativeLayout backButton,
      @NonNull LinearLayout bannerContainer, @NonNull Button clearAllFilter,
      @NonNull RelativeLayout filterImage, @NonNull RecyclerView filterSelectRecyclerView,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout gridViewImage,
      @NonNull LinearLayout listEmptyLayout, @NonNull RelativeLayout listViewImage,
      @NonNull ProgressBar loadingBar, @NonNull TextView noFilterText,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull RelativeLayout scrollUpImage, @NonNull RelativeLayout searchButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull LinearLayout upperLayout) {
    this.rootView = rootView;
    this.adverstimentLayout = adverstimentLayout;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.clearAllFilter = clearAllFilter;
    this.filterImage = filterImage;
    this.filterSelectRecyclerView = filterSelectRecyclerView;
    this.firstLayout = firstLayout;
    this.gridViewImage = gridViewImage;
    this.listEmptyLayout = listEmptyLayout;
    this.listViewImage = listViewImage;
    this.loadingBar = loadingBar;
    this.noFilterText = noFilterText;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scrollUpImage = scrollUpImage;
    this.searchButton = searchButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated CoordinatorLayout. The
    // parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the ID just tried. The
    // constructor call is reached only when all eighteen ID lookups succeed.
    missingId: {
      id = R.id.adverstimentLayout;
      RelativeLayout adverstimentLayout = rootView.findViewById(id);
      if (adverstimentLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The ID is banner_container, while the field is bannerContainer; the lookup goes by the
      // R.id constant.
      id = R.id.banner_container;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.clearAllFilter;
      Button clearAllFilter = rootView.findViewById(id);
      if (clearAllFilter == null) {
        break missingId;
      }

      id = R.id.filterImage;
      RelativeLayout filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterSelectRecyclerView;
      RecyclerView filterSelectRecyclerView = rootView.findViewById(id);
      if (filterSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.gridViewImage;
      RelativeLayout gridViewImage = rootView.findViewById(id);
      if (gridViewImage == null) {
        break missingId;
      }

      id = R.id.listEmptyLayout;
      LinearLayout listEmptyLayout = rootView.findViewById(id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      id = R.id.listViewImage;
      RelativeLayout listViewImage = rootView.findViewById(id);
      if (listViewImage == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.noFilterText;
      TextView noFilterText = rootView.findViewById(id);
      if (noFilterText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up and gets no missing-ID check: it is the view passed in, cast
      // directly. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // the remaining lookups run. id still holds R.id.recyclerView at this point, which is
      // harmless because no break follows.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.scrollUpImage;
      RelativeLayout scrollUpImage = rootView.findViewById(id);
      if (scrollUpImage == null) {
        break missingId;
      }

      id = R.id.searchButton;
      RelativeLayout searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      LinearLayout upperLayout = rootView.findViewById(id);
      if (upperLayout == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as rootLayout, so
      // both fields refer to one object.
      return new ActivityFilterBinding((CoordinatorLayout) rootView, adverstimentLayout, backButton,
          bannerContainer, clearAllFilter, filterImage, filterSelectRecyclerView, firstLayout,
          gridViewImage, listEmptyLayout, listViewImage, loadingBar, noFilterText, recyclerView,
          rootLayout, scrollUpImage, searchButton, swipeRefreshLayout, title, upperLayout);
    }
    // For example, if only swipeRefreshLayout is absent, every lookup up to searchButton succeeds.
    // id is R.id.swipeRefreshLayout when the break happens, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
