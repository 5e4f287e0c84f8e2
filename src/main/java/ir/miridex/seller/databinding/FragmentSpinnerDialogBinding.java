/*
 * Binds the views of a layout holding a back button, a title text, a search field and a
 * RecyclerView. It follows the same inflate-then-bind sequence as the other bindings: inflate
 * creates the tree, bind looks up six required IDs in order, and the private constructor stores
 * them in final fields. A missing ID stops binding with an exception naming that ID.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

public final class FragmentSpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView businessTitleToolbar;

  @NonNull
  public final EditText edtSearch;

  /**
   * recyclerList is exposed as found; nothing here sets an adapter or layout manager on it, so the
   * caller must supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewTitle;

  private FragmentSpinnerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView businessTitleToolbar,
      @NonNull EditText edtSearch, @NonNull RecyclerView recyclerList, @NonNull View view3,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.businessTitleToolbar = businessTitleToolbar;
    this.edtSearch = edtSearch;
    this.recyclerList = recyclerList;
    this.view3 = view3;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_spinner_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpinnerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.business_title_toolbar;
      TextView businessTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (businessTitleToolbar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // view3 and viewTitle are typed as plain View, so a view of any class under those IDs is
      // accepted.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; every other argument is
      // non-null by this point.
      return new FragmentSpinnerDialogBinding((ConstraintLayout) rootView, btnBack,
          businessTitleToolbar, edtSearch, recyclerList, view3, viewTitle);
    }
    // Turns the failed ID into its resource name for the message, for example
    // package:id/edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
