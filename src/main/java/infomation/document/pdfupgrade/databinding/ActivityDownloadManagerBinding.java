/*
 * Holds typed references to the nine named views of the download-manager layout, so callers need
 * no lookups of their own. Either inflate overload builds the tree from
 * R.layout.activity_download_manager and hands it to bind. bind finds each view by ID under the
 * given root and returns an instance only when all nine are present. getRoot returns the outermost
 * RelativeLayout. Every field is final and is set only by the private constructor, so one instance
 * always describes one view tree.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class ActivityDownloadManagerBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It stays private and is reached only through getRoot,
   * which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final RelativeLayout downloadCompleteButton;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView tollbar;

  private ActivityDownloadManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull TextView completeText,
      @NonNull RelativeLayout downloadCompleteButton, @NonNull RelativeLayout firstLayout,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull CardView tollbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completeText = completeText;
    this.downloadCompleteButton = downloadCompleteButton;
    this.firstLayout = firstLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tollbar = tollbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a container, so its layout_*
    // attributes are ignored until a caller adds it somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent then only supplies
    // LayoutParams for the root's layout_* attributes, and the returned view is the inflated
    // layout rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // When a lookup fails, the code breaks out of this labeled block with id still holding the ID
    // just tried. The code after the block uses it to name the absent view. A complete set returns
    // from inside the block and never reaches that code.
    missingId: {
      id = R.id.backButton;
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.completeText;
      TextView completeText = rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.downloadCompleteButton;
      RelativeLayout downloadCompleteButton = rootView.findViewById(id);
      if (downloadCompleteButton == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tollbar;
      CardView tollbar = rootView.findViewById(id);
      if (tollbar == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout. Any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityDownloadManagerBinding((RelativeLayout) rootView, backButton, completeText,
          downloadCompleteButton, firstLayout, imageView, progressBar, recyclerView, title,
          tollbar);
    }
    // getResourceName gives the full package:type/entry form. For example, an absent tollbar is
    // reported as something like <package>:id/tollbar, which is more readable in a crash log than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
