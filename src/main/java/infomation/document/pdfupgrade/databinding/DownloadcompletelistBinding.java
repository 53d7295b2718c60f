/*
 * Exposes the views of the downloadcompletelist layout as final fields: four ImageViews, one
 * TextView, one child RelativeLayout, and the root exposed a second time as rootLayout. An
 * instance comes from inflate, which inflates the layout and then calls bind, or from bind on an
 * existing view. bind resolves the children one by one and casts the root for rootLayout. It
 * throws a NullPointerException naming the first absent ID, so no instance is built with a missing
 * view.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class DownloadcompletelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView movieText;

  @NonNull
  public final ImageView optionImage;

  /**
   * Refers to the same RelativeLayout as rootView, so changes through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final ImageView thumnail;

  @NonNull
  public final ImageView tickImage;

  private DownloadcompletelistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView movieText, @NonNull ImageView optionImage,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout selectLayout,
      @NonNull ImageView thumnail, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.movieText = movieText;
    this.optionImage = optionImage;
    this.rootLayout = rootLayout;
    this.selectLayout = selectLayout;
    this.thumnail = thumnail;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadcompletelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadcompletelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's own root, which bind expects;
    // the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.downloadcompletelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadcompletelistBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the error path after this block can report the
    // exact view that was not found.
    missingId: {
      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.movieText;
      TextView movieText = rootView.findViewById(id);
      if (movieText == null) {
        break missingId;
      }

      id = R.id.optionImage;
      ImageView optionImage = rootView.findViewById(id);
      if (optionImage == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.selectLayout;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.thumnail;
      ImageView thumnail = rootView.findViewById(id);
      if (thumnail == null) {
        break missingId;
      }

      // The field is tickImage while the resource ID is tick_image, so this reference must change
      // with the layout if the ID is renamed.
      id = R.id.tick_image;
      ImageView tickImage = rootView.findViewById(id);
      if (tickImage == null) {
        break missingId;
      }

      return new DownloadcompletelistBinding((RelativeLayout) rootView, emptyImage, movieText,
          optionImage, rootLayout, selectLayout, thumnail, tickImage);
    }
    // For example, if optionImage is absent, the first two lookups succeed, id holds
    // R.id.optionImage, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
