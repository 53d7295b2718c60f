/*
 * Wraps the episodelist layout in an object with typed fields: a LinearLayout root holding a
 * RelativeLayout, a CircleImageView and a TextView. inflate creates the view tree and calls bind;
 * bind can also attach to a tree inflated elsewhere. bind checks the three children in order and
 * throws on the first one not found, so callers can use every field without null checks.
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

import de.hdodenhof.circleimageview.CircleImageView;

import infomation.document.pdfupgrade.R;

public final class EpisodelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CircleImageView poster;

  @NonNull
  public final TextView text;

  private EpisodelistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull CircleImageView poster,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.poster = poster;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The second inflate argument is used only for layout params; attaching happens through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.episodelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodelistBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so the code after the block can name the missing view.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.poster;
      // The view under R.id.poster must be a CircleImageView from the de.hdodenhof library, or
      // this assignment throws ClassCastException.
      CircleImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EpisodelistBinding((LinearLayout) rootView, buttonLayout, poster, text);
    }
    // Example: if buttonLayout is found but poster is not, id is R.id.poster and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
