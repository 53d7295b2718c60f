/*
 * Holds the views of activity_invite as final fields, filled once by bind after either inflate
 * overload inflates that layout. bind looks up twelve child views by id, stops at the first one
 * that is absent and throws with its resource name. Otherwise it casts the root to RelativeLayout
 * and builds the binding, so callers never see a binding with a missing view.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adverstimentLayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ProgressBar linkProgressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton shareApk;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final TextView shareButtonText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RadioButton shareLink;

  @NonNull
  public final TextView sharelinkText;

  @NonNull
  public final Button taptoCopy;

  /**
   * Toolbar here is the AndroidX appcompat widget, matching the import; the view under tool_bar
   * must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  private ActivityInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adverstimentLayout, @NonNull LinearLayout bannerContainer,
      @NonNull ProgressBar linkProgressBar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton shareApk, @NonNull RelativeLayout shareButton,
      @NonNull TextView shareButtonText, @NonNull ImageView shareImage,
      @NonNull RadioButton shareLink, @NonNull TextView sharelinkText, @NonNull Button taptoCopy,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adverstimentLayout = adverstimentLayout;
    this.bannerContainer = bannerContainer;
    this.linkProgressBar = linkProgressBar;
    this.radioGroup = radioGroup;
    this.shareApk = shareApk;
    this.shareButton = shareButton;
    this.shareButtonText = shareButtonText;
    this.shareImage = shareImage;
    this.shareLink = shareLink;
    this.sharelinkText = sharelinkText;
    this.taptoCopy = taptoCopy;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id in "id".
    int id;
    // Checks follow field order, so the first absent id is the one reported; e.g. with shareApk
    // and taptoCopy both missing, the message names shareApk.
    missingId: {
      id = R.id.adverstimentLayout;
      RelativeLayout adverstimentLayout = rootView.findViewById(id);
      if (adverstimentLayout == null) {
        break missingId;
      }

      // Layout id banner_container is bound to bannerContainer; the id and field names differ, so
      // a change on either side must keep this R.id in step.
      id = R.id.banner_container;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.linkProgressBar;
      ProgressBar linkProgressBar = rootView.findViewById(id);
      if (linkProgressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.shareApk;
      RadioButton shareApk = rootView.findViewById(id);
      if (shareApk == null) {
        break missingId;
      }

      id = R.id.shareButton;
      RelativeLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareButtonText;
      TextView shareButtonText = rootView.findViewById(id);
      if (shareButtonText == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareLink;
      RadioButton shareLink = rootView.findViewById(id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.sharelinkText;
      TextView sharelinkText = rootView.findViewById(id);
      if (sharelinkText == null) {
        break missingId;
      }

      id = R.id.taptoCopy;
      Button taptoCopy = rootView.findViewById(id);
      if (taptoCopy == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root element of activity_invite must be a RelativeLayout, otherwise this cast throws
      // ClassCastException after all lookups passed.
      return new ActivityInviteBinding((RelativeLayout) rootView, adverstimentLayout, bannerContainer,
          linkProgressBar, radioGroup, shareApk, shareButton, shareButtonText, shareImage, shareLink,
          sharelinkText, taptoCopy, toolBar);
    }
    // id holds the id whose lookup came back null; getResourceName expands it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
