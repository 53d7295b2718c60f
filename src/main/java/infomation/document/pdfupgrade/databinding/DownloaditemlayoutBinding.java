/*
 * Collects the views of the downloaditemlayout layout into one object with non-null fields: four
 * TextViews, three ImageViews, a RelativeLayout, a RoundedHorizontalProgressBar, and the root
 * LinearLayout. inflate builds the layout with the given inflater and passes the result to bind,
 * which also works on its own for an existing tree. bind checks nine children in declaration order
 * and treats the root LinearLayout as rootLayoutTop. It throws on the first missing ID, so a
 * partly bound instance is never returned.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import infomation.document.pdfupgrade.R;

public final class DownloaditemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dotImage;

  @NonNull
  public final TextView messageBox;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView moviePerCent;

  @NonNull
  public final TextView movieSize;

  @NonNull
  public final ImageView pauseImage;

  /**
   * Typed as the library class from com.sasank.roundedhorizontalprogress, so the view with ID
   * progressBar in the layout must be that class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final RoundedHorizontalProgressBar progressBar;

  @NonNull
  public final ImageView resumeImage;

  /**
   * Same view as rootView; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout rootLayoutTop;

  @NonNull
  public final ImageView waitingImage;

  private DownloaditemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dotImage, @NonNull TextView messageBox, @NonNull TextView movieName,
      @NonNull TextView moviePerCent, @NonNull TextView movieSize, @NonNull ImageView pauseImage,
      @NonNull RoundedHorizontalProgressBar progressBar, @NonNull ImageView resumeImage,
      @NonNull LinearLayout rootLayoutTop, @NonNull ImageView waitingImage) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.messageBox = messageBox;
    this.movieName = movieName;
    this.moviePerCent = moviePerCent;
    this.movieSize = movieSize;
    this.pauseImage = pauseImage;
    this.progressBar = progressBar;
    this.resumeImage = resumeImage;
    this.rootLayoutTop = rootLayoutTop;
    this.waitingImage = waitingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloaditemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloaditemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.downloaditemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloaditemlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched.
    missingId: {
      id = R.id.dotImage;
      RelativeLayout dotImage = rootView.findViewById(id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.messageBox;
      TextView messageBox = rootView.findViewById(id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.moviePerCent;
      TextView moviePerCent = rootView.findViewById(id);
      if (moviePerCent == null) {
        break missingId;
      }

      id = R.id.movieSize;
      TextView movieSize = rootView.findViewById(id);
      if (movieSize == null) {
        break missingId;
      }

      id = R.id.pauseImage;
      ImageView pauseImage = rootView.findViewById(id);
      if (pauseImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findViewById takes its type from the variable, so a view of another class under this ID
      // throws ClassCastException here instead of taking the missing-view path.
      RoundedHorizontalProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resumeImage;
      ImageView resumeImage = rootView.findViewById(id);
      if (resumeImage == null) {
        break missingId;
      }

      // Sits between lookups but needs no ID; the cast fails if the layout root is not a
      // LinearLayout.
      LinearLayout rootLayoutTop = (LinearLayout) rootView;

      id = R.id.waitingImage;
      ImageView waitingImage = rootView.findViewById(id);
      if (waitingImage == null) {
        break missingId;
      }

      // rootView and rootLayoutTop receive the same object.
      return new DownloaditemlayoutBinding((LinearLayout) rootView, dotImage, messageBox, movieName,
          moviePerCent, movieSize, pauseImage, progressBar, resumeImage, rootLayoutTop,
          waitingImage);
    }
    // For example, if pauseImage is absent, five lookups succeed, id is R.id.pauseImage, and the
    // exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
