/*
 * Binds the fragment_my_merchant_dialog layout's views to typed, final fields, so callers use them
 * without looking each one up by ID. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds every required child by ID and builds the holder, or throws if one is
 * absent. Callers then show getRoot() and read the public fields.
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

public final class FragmentMyMerchantDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEnterOther;

  @NonNull
  public final RecyclerView recyclerStore;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final View view;

  private FragmentMyMerchantDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnEnterOther,
      @NonNull RecyclerView recyclerStore, @NonNull TextView txtInstallment, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEnterOther = btnEnterOther;
    this.recyclerStore = recyclerStore;
    this.txtInstallment = txtInstallment;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMerchantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMerchantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent, if given, only supplies the root's
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_merchant_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMerchantDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // Views are checked in this order, and the first absent one breaks out of the block before the
    // constructor runs. For example, if btn_back exists but btn_enter_other does not, id is left
    // as R.id.btn_enter_other, and the remaining lookups never happen.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enter_other;
      TextView btnEnterOther = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterOther == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMyMerchantDialogBinding((ConstraintLayout) rootView, btnBack, btnEnterOther,
          recyclerStore, txtInstallment, view);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
