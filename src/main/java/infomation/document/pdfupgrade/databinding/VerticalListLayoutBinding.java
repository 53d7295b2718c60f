/*
 * Binds the vertical_list_layout resource to typed fields: a RoundRectCornerImageView, text views
 * for name, category, rating and a more-count label, and several container layouts. Both inflate
 * overloads create the view tree and hand its root to bind. bind resolves the children by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. imageClick is
 * never looked up; bind reuses the root for it, so imageClick and getRoot() return the same
 * RelativeLayout, and the root must be a RelativeLayout for both casts to succeed.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.Lib.RoundRectCornerImageView;
import infomation.document.pdfupgrade.R;

public final class VerticalListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectCornerImageView image;

  /**
   * Same object as rootView, so a click listener set on this field is set on the root of the item.
   */
  @NonNull
  public final RelativeLayout imageClick;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView movieCatergory;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final RelativeLayout oneMoreLayout;

  @NonNull
  public final TextView rating;

  /**
   * Looked up by id inside the tree; getRoot returns the RelativeLayout root, not this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tenPlustMoreText;

  private VerticalListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectCornerImageView image, @NonNull RelativeLayout imageClick,
      @NonNull RelativeLayout imageLayout, @NonNull LinearLayout innerLayout,
      @NonNull TextView movieCatergory, @NonNull TextView movieName,
      @NonNull RelativeLayout oneMoreLayout, @NonNull TextView rating,
      @NonNull LinearLayout rootLayout, @NonNull TextView tenPlustMoreText) {
    this.rootView = rootView;
    this.image = image;
    this.imageClick = imageClick;
    this.imageLayout = imageLayout;
    this.innerLayout = innerLayout;
    this.movieCatergory = movieCatergory;
    this.movieName = movieName;
    this.oneMoreLayout = oneMoreLayout;
    this.rating = rating;
    this.rootLayout = rootLayout;
    this.tenPlustMoreText = tenPlustMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand when attachToParent is true; in
    // that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.vertical_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      RoundRectCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No lookup and no null check: the root view itself is used as imageClick, so this step
      // cannot report a missing id. The cast throws ClassCastException instead if the root is not
      // a RelativeLayout.
      RelativeLayout imageClick = (RelativeLayout) rootView;

      id = R.id.imageLayout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.movieCatergory;
      TextView movieCatergory = rootView.findViewById(id);
      if (movieCatergory == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.oneMoreLayout;
      RelativeLayout oneMoreLayout = rootView.findViewById(id);
      if (oneMoreLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tenPlustMoreText;
      TextView tenPlustMoreText = rootView.findViewById(id);
      if (tenPlustMoreText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; rootView and imageClick are the
      // same object.
      return new VerticalListLayoutBinding((RelativeLayout) rootView, image, imageClick, imageLayout,
          innerLayout, movieCatergory, movieName, oneMoreLayout, rating, rootLayout,
          tenPlustMoreText);
    }
    // For example, if the tree has every view up to movieName but no oneMoreLayout, id still holds
    // R.id.oneMoreLayout. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
