/*
 * Binds the twelve named views of the feedback layout, whose outermost element is a ScrollView;
 * the views include a Google Mobile Ads AdView and an appcompat Toolbar. inflate builds the tree
 * from R.layout.activity_feedback, optionally adds it to a parent, and passes it to bind. bind
 * resolves each view by ID in a fixed order, then either builds the binding or throws, naming the
 * first absent ID. Instances never change: every view field is final and is assigned only by the
 * private constructor.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import infomation.document.pdfupgrade.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the ad banner view found in the layout. This class only holds the reference and does
   * not load or configure any ad.
   */
  @NonNull
  public final AdView ad1;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RelativeLayout adverstimentLayout;

  /**
   * Found under R.id.banner_container; the field name is the camelCase form of that snake_case ID.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final EditText enterText;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ProgressBar pleaseWaitBar;

  @NonNull
  public final TextView pleaseWaitText;

  @NonNull
  public final LinearLayout rottLayout;

  @NonNull
  public final Button send;

  /**
   * Found under R.id.tool_bar. It is typed as the androidx appcompat Toolbar rather than the
   * platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull AdView ad1,
      @NonNull ImageView addImage, @NonNull RelativeLayout adverstimentLayout,
      @NonNull LinearLayout bannerContainer, @NonNull RelativeLayout buttonLayout,
      @NonNull EditText enterText, @NonNull LinearLayout innerLayout,
      @NonNull ProgressBar pleaseWaitBar, @NonNull TextView pleaseWaitText,
      @NonNull LinearLayout rottLayout, @NonNull Button send, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ad1 = ad1;
    this.addImage = addImage;
    this.adverstimentLayout = adverstimentLayout;
    this.bannerContainer = bannerContainer;
    this.buttonLayout = buttonLayout;
    this.enterText = enterText;
    this.innerLayout = innerLayout;
    this.pleaseWaitBar = pleaseWaitBar;
    this.pleaseWaitText = pleaseWaitText;
    this.rottLayout = rottLayout;
    this.send = send;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is done by addView below,
    // so the returned root is the ScrollView and not the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves the labeled block with id set to the ID just tried. Only a full set
    // of twelve reaches the return inside the block.
    missingId: {
      id = R.id.ad1;
      AdView ad1 = rootView.findViewById(id);
      if (ad1 == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.adverstimentLayout;
      RelativeLayout adverstimentLayout = rootView.findViewById(id);
      if (adverstimentLayout == null) {
        break missingId;
      }

      // The ID differs from the field name (banner_container versus bannerContainer). The R.id
      // constant is tied to the layout's ID, not to the field.
      id = R.id.banner_container;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.enterText;
      EditText enterText = rootView.findViewById(id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.pleaseWaitBar;
      ProgressBar pleaseWaitBar = rootView.findViewById(id);
      if (pleaseWaitBar == null) {
        break missingId;
      }

      id = R.id.pleaseWaitText;
      TextView pleaseWaitText = rootView.findViewById(id);
      if (pleaseWaitText == null) {
        break missingId;
      }

      id = R.id.rottLayout;
      LinearLayout rottLayout = rootView.findViewById(id);
      if (rottLayout == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ScrollView; any other type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((ScrollView) rootView, ad1, addImage, adverstimentLayout,
          bannerContainer, buttonLayout, enterText, innerLayout, pleaseWaitBar, pleaseWaitText,
          rottLayout, send, toolBar);
    }
    // The failure is reported as a NullPointerException, not a resource exception. Its message
    // carries the full resource name of the first absent view, for example the tool_bar entry if
    // only the Toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
