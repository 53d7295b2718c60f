/*
 * Wraps the inflated activity_inner_download layout and exposes its views as final fields, so
 * callers reach them without repeated lookups. An instance comes only from bind, which either
 * inflate overload reaches after inflating the layout. bind looks up each field's view under the
 * root and throws if any is absent, so a built instance never holds a null view. The layout's root
 * must be a CoordinatorLayout, because bind casts it before calling the private constructor.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;

import infomation.document.pdfupgrade.R;

public final class ActivityInnerDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout button1;

  @NonNull
  public final RelativeLayout button2;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout downloadManagerIcon;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView movieSize;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final ProgressBar sizeProgressBar;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final Button ucBrowserButton;

  /**
   * Player view from the YouTube Android Player API library, found by id like every other field
   * and so non-null once bind returns.
   */
  @NonNull
  public final YouTubePlayerView youtubeVideo1;

  private ActivityInnerDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout button1, @NonNull RelativeLayout button2,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout downloadManagerIcon,
      @NonNull TextView movieName, @NonNull TextView movieSize, @NonNull TextView note,
      @NonNull TextView noteText, @NonNull LinearLayout rootLayout, @NonNull ScrollView scrollLayout,
      @NonNull ProgressBar sizeProgressBar, @NonNull TextView step1, @NonNull TextView step1Text,
      @NonNull TextView step2, @NonNull TextView step2Text, @NonNull RelativeLayout toolBar,
      @NonNull Button ucBrowserButton, @NonNull YouTubePlayerView youtubeVideo1) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.downloadManagerIcon = downloadManagerIcon;
    this.movieName = movieName;
    this.movieSize = movieSize;
    this.note = note;
    this.noteText = noteText;
    this.rootLayout = rootLayout;
    this.scrollLayout = scrollLayout;
    this.sizeProgressBar = sizeProgressBar;
    this.step1 = step1;
    this.step1Text = step1Text;
    this.step2 = step2;
    this.step2Text = step2Text;
    this.toolBar = toolBar;
    this.ucBrowserButton = ucBrowserButton;
    this.youtubeVideo1 = youtubeVideo1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind cast and stored, so every call gives the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityInnerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add it to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInnerDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply layout params for the root; the optional attach follows on the next lines.
    View root = inflater.inflate(R.layout.activity_inner_download, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInnerDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id in "id".
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent the
    // error names only the first; e.g. with backButton and note both missing, the message names
    // backButton.
    missingId: {
      id = R.id.backButton;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id; a view of another type under this id fails with ClassCastException at the assignment
      // instead of reaching the error path.
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button1;
      RelativeLayout button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      RelativeLayout button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.downloadManagerIcon;
      RelativeLayout downloadManagerIcon = rootView.findViewById(id);
      if (downloadManagerIcon == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.movieSize;
      TextView movieSize = rootView.findViewById(id);
      if (movieSize == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sizeProgressBar;
      ProgressBar sizeProgressBar = rootView.findViewById(id);
      if (sizeProgressBar == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = rootView.findViewById(id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2Text;
      TextView step2Text = rootView.findViewById(id);
      if (step2Text == null) {
        break missingId;
      }

      // Layout id tool_bar is bound to the field toolBar; renaming the id in the layout requires
      // the matching R.id here.
      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.ucBrowserButton;
      Button ucBrowserButton = rootView.findViewById(id);
      if (ucBrowserButton == null) {
        break missingId;
      }

      id = R.id.youtubeVideo1;
      YouTubePlayerView youtubeVideo1 = rootView.findViewById(id);
      if (youtubeVideo1 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here even after every child lookup passed.
      return new ActivityInnerDownloadBinding((CoordinatorLayout) rootView, backButton, bottomLayout,
          button1, button2, buttonLayout, downloadManagerIcon, movieName, movieSize, note, noteText,
          rootLayout, scrollLayout, sizeProgressBar, step1, step1Text, step2, step2Text, toolBar,
          ucBrowserButton, youtubeVideo1);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind or inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
