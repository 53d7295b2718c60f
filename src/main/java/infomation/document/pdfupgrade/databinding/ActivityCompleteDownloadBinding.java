/*
 * Binds the views of the activity_complete_download layout to typed final fields so callers can
 * reach them without repeated lookups. The inflate methods build the view tree and pass its root
 * to bind, which looks up every required child by id and stops at the first one that is absent.
 * The root must be a CoordinatorLayout and is stored twice, as the value returned by getRoot and
 * as rootFirstLayout. All fields are set once in the private constructor, so a binding always
 * refers to the same views.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import infomation.document.pdfupgrade.R;

public final class ActivityCompleteDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final RelativeLayout crossButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout folderOpen;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootFirstLayout;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final RelativeLayout selectedfirstLayout;

  @NonNull
  public final ImageView tickImageAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView tollbar;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityCompleteDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull RelativeLayout crossButton,
      @NonNull ImageView deleteButton, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout folderOpen, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootFirstLayout, @NonNull ImageView selectAll,
      @NonNull RelativeLayout selectLayout, @NonNull RelativeLayout selectedfirstLayout,
      @NonNull ImageView tickImageAll, @NonNull TextView title, @NonNull CardView tollbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.crossButton = crossButton;
    this.deleteButton = deleteButton;
    this.firstLayout = firstLayout;
    this.folderOpen = folderOpen;
    this.recyclerView = recyclerView;
    this.rootFirstLayout = rootFirstLayout;
    this.selectAll = selectAll;
    this.selectLayout = selectLayout;
    this.selectedfirstLayout = selectedfirstLayout;
    this.tickImageAll = tickImageAll;
    this.title = title;
    this.tollbar = tollbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes LayoutInflater return the layout's own root rather than
    // the parent, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_complete_download, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it, with id still
    // holding the id that failed. For example, if backButton and crossButton are found but
    // deleteButton is not, id equals R.id.deleteButton when the message is built.
    missingId: {
      id = R.id.backButton;
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.crossButton;
      RelativeLayout crossButton = rootView.findViewById(id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.folderOpen;
      RelativeLayout folderOpen = rootView.findViewById(id);
      if (folderOpen == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException.
      CoordinatorLayout rootFirstLayout = (CoordinatorLayout) rootView;

      id = R.id.selectAll;
      ImageView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectedfirstLayout;
      RelativeLayout selectedfirstLayout = rootView.findViewById(id);
      if (selectedfirstLayout == null) {
        break missingId;
      }

      id = R.id.tickImageAll;
      ImageView tickImageAll = rootView.findViewById(id);
      if (tickImageAll == null) {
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

      // Reached only when all twelve id lookups succeeded.
      return new ActivityCompleteDownloadBinding((CoordinatorLayout) rootView, backButton,
          crossButton, deleteButton, firstLayout, folderOpen, recyclerView, rootFirstLayout,
          selectAll, selectLayout, selectedfirstLayout, tickImageAll, title, tollbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a required view is reported at bind time, naming the
    // view, rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
