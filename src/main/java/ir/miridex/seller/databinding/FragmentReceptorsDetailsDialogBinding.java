/*
 * Holds direct references to the views of one inflated layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves every required descendant by ID in a fixed order, then calls the private constructor
 * with the root and all the views it found. If any required ID is absent from the tree, bind
 * throws instead of returning a partly filled binding, so a returned instance has every field
 * non-null. All fields are final and set once, so the object does not change after construction.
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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class FragmentReceptorsDetailsDialogBinding implements ViewBinding {
  /**
   * The inflated root view; it is private and reached only through getRoot, while the child views
   * below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field name matches the resource ID bind uses to look it up; for example, txtCity
   * comes from R.id.txt_city and constraintLayout10 from R.id.constraintLayout10.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imgAvatarContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView titleTxtDatePayment;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtShippingCost;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtView5;

  @NonNull
  public final TextView txtView6;

  @NonNull
  public final View viewImgAvatarContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument was found and is non-null.
   */
  private FragmentReceptorsDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ImageView imgAvatarContainer, @NonNull TextView textView5,
      @NonNull TextView textView51, @NonNull TextView textView52,
      @NonNull TextView titleTxtDatePayment, @NonNull TextView txtAddress,
      @NonNull TextView txtBranchName, @NonNull TextView txtCity, @NonNull TextView txtInstallment,
      @NonNull TextView txtPhone, @NonNull TextView txtShippingCost, @NonNull TextView txtStoreName,
      @NonNull TextView txtTotalPrice, @NonNull TextView txtView5, @NonNull TextView txtView6,
      @NonNull View viewImgAvatarContainer) {
    // The constructor only stores references and changes nothing on any view, so creating the
    // binding has no visible effect on the tree.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.imgAvatarContainer = imgAvatarContainer;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.titleTxtDatePayment = titleTxtDatePayment;
    this.txtAddress = txtAddress;
    this.txtBranchName = txtBranchName;
    this.txtCity = txtCity;
    this.txtInstallment = txtInstallment;
    this.txtPhone = txtPhone;
    this.txtShippingCost = txtShippingCost;
    this.txtStoreName = txtStoreName;
    this.txtTotalPrice = txtTotalPrice;
    this.txtView5 = txtView5;
    this.txtView6 = txtView6;
    this.viewImgAvatarContainer = viewImgAvatarContainer;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentReceptorsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceptorsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, but attachToRoot
    // is always false here. With true, LayoutInflater.inflate would return the parent instead of
    // the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_receptors_details_dialog, parent, false);
    // Attachment is done by hand afterwards; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required ID is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReceptorsDetailsDialogBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested resource ID, so when control leaves the labeled
    // block early it names exactly the view that was not found.
    int id;
    // The labeled block is a single failure exit: each failed lookup breaks out of it, skipping
    // the return, and falls through to the exception below. A pass in which every lookup succeeds
    // returns from inside the block and never reaches that code.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several IDs are absent,
      // only the earliest one here is named in the error; for example, btn_back is reported before
      // constraintLayout.
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none carries the ID. The cast to the declared type happens on assignment, so a view of the
      // wrong class under a matching ID fails with a ClassCastException, not a null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.img_avatar_container;
      ImageView imgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.title_txt_date_payment;
      TextView titleTxtDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtDatePayment == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_shipping_cost;
      TextView txtShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCost == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtView5;
      TextView txtView5 = ViewBindings.findChildViewById(rootView, id);
      if (txtView5 == null) {
        break missingId;
      }

      id = R.id.txtView6;
      TextView txtView6 = ViewBindings.findChildViewById(rootView, id);
      if (txtView6 == null) {
        break missingId;
      }

      // This lookup is typed as plain View, so a view of any class with this ID is accepted.
      id = R.id.view_img_avatar_container;
      View viewImgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewImgAvatarContainer == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentReceptorsDetailsDialogBinding((ConstraintLayout) rootView, btnBack,
          constraintLayout, constraintLayout10, constraintLayout4, constraintLayout6,
          constraintLayout7, constraintLayout8, constraintLayout9, imgAvatarContainer, textView5,
          textView51, textView52, titleTxtDatePayment, txtAddress, txtBranchName, txtCity,
          txtInstallment, txtPhone, txtShippingCost, txtStoreName, txtTotalPrice, txtView5, txtView6,
          viewImgAvatarContainer);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/txt_city when
    // txt_city is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try/catch; the message names the
    // single missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
