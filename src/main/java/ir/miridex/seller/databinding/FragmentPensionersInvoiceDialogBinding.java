/*
 * Binds the pensioner invoice dialog layout to typed view references. Both inflate overloads end
 * in bind, which looks up twenty-two children by id in a fixed order and passes them, with the
 * root, to the private constructor. Unlike the invoice details binding, viewParent here is a child
 * found by id, so it is a different view from the root returned by getRoot. The first id that is
 * not found stops the chain and is reported by resource name in a NullPointerException, so a
 * binding that is returned has every reference set.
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

@SuppressWarnings("unchecked")
public final class FragmentPensionersInvoiceDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; distinct from viewParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed TextView, as is constraintLayout4; bind casts whatever view carries this id to TextView,
   * so any other view class there throws a ClassCastException.
   */
  @NonNull
  public final TextView constraintLayout2;

  @NonNull
  public final TextView constraintLayout4;

  @NonNull
  public final ImageView imgAvatarContainer;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView titleTxtDatePayment;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtDatePayment;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtShippingCost;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtTotalPriceDiscount;

  @NonNull
  public final TextView txtTotalPriceDiscountRial;

  @NonNull
  public final TextView txtView5;

  /**
   * Held as a plain View, so only View methods are available without a cast; the same holds for
   * viewDatePayment, viewImgAvatarContainer and viewPrice.
   */
  @NonNull
  public final View viewAmountPayable;

  @NonNull
  public final View viewDatePayment;

  @NonNull
  public final View viewImgAvatarContainer;

  /**
   * A descendant found by the id view_parent, not the root, because findChildViewById never
   * matches rootView itself.
   */
  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final View viewPrice;

  /**
   * Private, so instances come only from bind, after each of the twenty-two lookups has returned
   * non-null.
   */
  private FragmentPensionersInvoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView constraintLayout2, @NonNull TextView constraintLayout4,
      @NonNull ImageView imgAvatarContainer, @NonNull TextView textView12,
      @NonNull TextView textView51, @NonNull TextView titleTxtDatePayment,
      @NonNull TextView txtBranchName, @NonNull TextView txtDatePayment,
      @NonNull TextView txtInstallment, @NonNull TextView txtShippingCost,
      @NonNull TextView txtStoreName, @NonNull TextView txtTotalPrice,
      @NonNull TextView txtTotalPriceDiscount, @NonNull TextView txtTotalPriceDiscountRial,
      @NonNull TextView txtView5, @NonNull View viewAmountPayable, @NonNull View viewDatePayment,
      @NonNull View viewImgAvatarContainer, @NonNull ConstraintLayout viewParent,
      @NonNull View viewPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.imgAvatarContainer = imgAvatarContainer;
    this.textView12 = textView12;
    this.textView51 = textView51;
    this.titleTxtDatePayment = titleTxtDatePayment;
    this.txtBranchName = txtBranchName;
    this.txtDatePayment = txtDatePayment;
    this.txtInstallment = txtInstallment;
    this.txtShippingCost = txtShippingCost;
    this.txtStoreName = txtStoreName;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalPriceDiscount = txtTotalPriceDiscount;
    this.txtTotalPriceDiscountRial = txtTotalPriceDiscountRial;
    this.txtView5 = txtView5;
    this.viewAmountPayable = viewAmountPayable;
    this.viewDatePayment = viewDatePayment;
    this.viewImgAvatarContainer = viewImgAvatarContainer;
    this.viewParent = viewParent;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and without layout params
   * from a parent.
   */
  @NonNull
  public static FragmentPensionersInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPensionersInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root; the root is attached
    // next only when requested, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_pensioners_invoice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. rootView must be a ConstraintLayout for the final
   * cast, and each child must have the class its local is declared with, or a ClassCastException
   * is thrown instead of the missing-view error.
   */
  @NonNull
  public static FragmentPensionersInvoiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check either continues or breaks here with id still naming the view just tried. For
    // example, if textView12 is absent, the first five lookups pass, id holds R.id.textView12, and
    // control jumps to the lines after this block.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      TextView constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      TextView constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.img_avatar_container;
      ImageView imgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarContainer == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.title_txt_date_payment;
      TextView titleTxtDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtDatePayment == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txt_date_payment;
      TextView txtDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePayment == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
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

      id = R.id.txt_total_price_discount;
      TextView txtTotalPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPriceDiscount == null) {
        break missingId;
      }

      id = R.id.txt_total_price_discount_rial;
      TextView txtTotalPriceDiscountRial = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPriceDiscountRial == null) {
        break missingId;
      }

      id = R.id.txtView5;
      TextView txtView5 = ViewBindings.findChildViewById(rootView, id);
      if (txtView5 == null) {
        break missingId;
      }

      id = R.id.view_amount_payable;
      View viewAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountPayable == null) {
        break missingId;
      }

      id = R.id.view_date_payment;
      View viewDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (viewDatePayment == null) {
        break missingId;
      }

      id = R.id.view_img_avatar_container;
      View viewImgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewImgAvatarContainer == null) {
        break missingId;
      }

      // Looked up like the others, so the layout must contain a ConstraintLayout child with this
      // id; the root alone does not satisfy this check.
      id = R.id.view_parent;
      ConstraintLayout viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded. Argument order must match the
      // constructor's parameter list, because many parameters share the TextView type and a swap
      // would still compile.
      return new FragmentPensionersInvoiceDialogBinding((ConstraintLayout) rootView, btnBack,
          constraintLayout, constraintLayout2, constraintLayout4, imgAvatarContainer, textView12,
          textView51, titleTxtDatePayment, txtBranchName, txtDatePayment, txtInstallment,
          txtShippingCost, txtStoreName, txtTotalPrice, txtTotalPriceDiscount,
          txtTotalPriceDiscountRial, txtView5, viewAmountPayable, viewDatePayment,
          viewImgAvatarContainer, viewParent, viewPrice);
    }
    // getResourceName renders the id as package:type/entry, for example
    // ir.miridex.seller:id/view_price, and concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
