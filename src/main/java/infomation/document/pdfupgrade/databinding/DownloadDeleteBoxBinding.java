/*
 * Holds typed references to the views of the download_delete_box layout: a CardView root with five
 * child views, four TextViews and one CheckBox. inflate creates the layout and hands it to bind;
 * bind can also be called directly on a tree that is already inflated. bind finds the five
 * children in a fixed order and stops at the first one missing, so a returned instance never has a
 * null field.
 */
package infomation.document.pdfupgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class DownloadDeleteBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deletxt;

  private DownloadDeleteBoxBinding(@NonNull CardView rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox checkbox, @NonNull TextView deleteButton, @NonNull TextView deleteText,
      @NonNull TextView deletxt) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkbox = checkbox;
    this.deleteButton = deleteButton;
    this.deleteText = deleteText;
    this.deletxt = deletxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDeleteBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDeleteBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned root is the inflated
    // CardView itself rather than the parent; addView then attaches it.
    View root = inflater.inflate(R.layout.download_delete_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDeleteBoxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.deletxt;
      TextView deletxt = rootView.findViewById(id);
      if (deletxt == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a CardView; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DownloadDeleteBoxBinding((CardView) rootView, cancelButton, checkbox, deleteButton,
          deleteText, deletxt);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; for example, if
    // cancelButton is found and checkbox is not, id is R.id.checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
