/*
 * Holds typed references to the five child views of the
 * fragment_internet_error_bottom_sheet_dialog layout and its ConstraintLayout root. inflate builds
 * the layout and passes the root to bind. bind checks each child by ID in order and throws a
 * NullPointerException that names the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

/**
 * All references are final and set once, so an instance always refers to the view tree it was
 * bound to.
 */
public final class FragmentInternetErrorBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMobile;

  @NonNull
  public final TextView btnWifi;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView99;

  private FragmentInternetErrorBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMobile, @NonNull TextView btnWifi, @NonNull ImageView imageView22,
      @NonNull TextView textView100, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.btnMobile = btnMobile;
    this.btnWifi = btnWifi;
    this.imageView22 = imageView22;
    this.textView100 = textView100;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetErrorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetErrorBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with true it would return parent instead of
    // the layout's root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_internet_error_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetErrorBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id keeps the ID of the lookup in progress, so the error below names the first absent view.
    // Any later views are not checked.
    missingId: {
      id = R.id.btn_mobile;
      TextView btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btn_wifi;
      TextView btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout. This happens
      // only after all five children have been found.
      return new FragmentInternetErrorBottomSheetDialogBinding((ConstraintLayout) rootView,
          btnMobile, btnWifi, imageView22, textView100, textView99);
    }
    // For example, a missing btn_wifi is reported as ir.miridex.seller:id/btn_wifi rather than as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
