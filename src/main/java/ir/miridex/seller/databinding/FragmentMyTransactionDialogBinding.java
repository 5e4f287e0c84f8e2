/*
 * Binds the fragment_my_transaction_dialog layout's views to typed, final fields. The flow matches
 * the merchant dialog binding: inflate builds the tree, and bind checks three required children
 * (btn_back, recycler_store, txt_installment) in that order before building the holder. Callers
 * show getRoot() and use the fields.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

public final class FragmentMyTransactionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerStore;

  @NonNull
  public final TextView txtInstallment;

  private FragmentMyTransactionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView recyclerStore,
      @NonNull TextView txtInstallment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerStore = recyclerStore;
    this.txtInstallment = txtInstallment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTransactionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTransactionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, never attached by the inflater itself.
    View root = inflater.inflate(R.layout.fragment_my_transaction_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTransactionDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // The first missing view jumps past the return, with id still holding that view's ID; later
    // views are not looked up.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_store;
      RecyclerView recyclerStore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStore == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMyTransactionDialogBinding((ConstraintLayout) rootView, btnBack,
          recyclerStore, txtInstallment);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
