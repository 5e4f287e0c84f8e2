/*
 * Binds the pensioner invoice details dialog layout to typed view references. Both inflate
 * overloads end in bind, which checks nineteen child ids in a fixed order, then takes the root
 * itself as viewParent, and passes the root, the nineteen views and viewParent to the private
 * constructor. The first id that is not found stops the chain and is reported by resource name in
 * a NullPointerException, so a binding that is returned never holds a null reference.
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

@SuppressWarnings("unchecked")
public final class FragmentPensionersInvoiceDetailsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as viewParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imgAvatarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTxtDatePayment;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtTotalDate;

  @NonNull
  public final TextView txtTotalRial;

  @NonNull
  public final TextView txtTotalShomaDiscount;

  @NonNull
  public final TextView txtTotalType;

  @NonNull
  public final TextView txtView5;

  @NonNull
  public final TextView txtView6;

  @NonNull
  public final View viewImgAvatarContainer;

  /**
   * Not a separate child: bind stores the cast root here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout viewParent;

  /**
   * Private, so bind is the only way to build an instance, and every argument except the
   * root-derived ones has already passed its null check.
   */
  private FragmentPensionersInvoiceDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnSend,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imgAvatarContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTxtDatePayment,
      @NonNull TextView txtBranchName, @NonNull TextView txtFullName,
      @NonNull TextView txtInstallment, @NonNull TextView txtStoreName,
      @NonNull TextView txtTotalDate, @NonNull TextView txtTotalRial,
      @NonNull TextView txtTotalShomaDiscount, @NonNull TextView txtTotalType,
      @NonNull TextView txtView5, @NonNull TextView txtView6,
      @NonNull View viewImgAvatarContainer, @NonNull ConstraintLayout viewParent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.constraintLayout = constraintLayout;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout6 = constraintLayout6;
    this.imgAvatarContainer = imgAvatarContainer;
    this.recyclerView = recyclerView;
    this.titleTxtDatePayment = titleTxtDatePayment;
    this.txtBranchName = txtBranchName;
    this.txtFullName = txtFullName;
    this.txtInstallment = txtInstallment;
    this.txtStoreName = txtStoreName;
    this.txtTotalDate = txtTotalDate;
    this.txtTotalRial = txtTotalRial;
    this.txtTotalShomaDiscount = txtTotalShomaDiscount;
    this.txtTotalType = txtTotalType;
    this.txtView5 = txtView5;
    this.txtView6 = txtView6;
    this.viewImgAvatarContainer = viewImgAvatarContainer;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's own layout_ attributes have nothing to resolve against; to
   * keep them, pass a parent through the three-argument overload.
   */
  @NonNull
  public static FragmentPensionersInvoiceDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPensionersInvoiceDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the layout root that bind needs; when
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pensioners_invoice_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on roots from inflate; rootView
   * must be a ConstraintLayout or the casts below fail.
   */
  @NonNull
  public static FragmentPensionersInvoiceDetailsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Target for every failed check: break leaves id set to the last id tried, so the code after
    // the block names exactly the missing view. For example, if btn_back is present and btn_send
    // is absent, id holds R.id.btn_send and the message names btn_send.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of the local sets the cast; a view with
      // this id but of another class fails with ClassCastException rather than returning null.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.img_avatar_container;
      ImageView imgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.txt_full_name;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_total_date;
      TextView txtTotalDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDate == null) {
        break missingId;
      }

      id = R.id.txt_total_rial;
      TextView txtTotalRial = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRial == null) {
        break missingId;
      }

      id = R.id.txt_total_shoma_discount;
      TextView txtTotalShomaDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalShomaDiscount == null) {
        break missingId;
      }

      id = R.id.txt_total_type;
      TextView txtTotalType = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalType == null) {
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

      // Last of the id checks; when several views are missing, check order decides which id the
      // message names.
      id = R.id.view_img_avatar_container;
      View viewImgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewImgAvatarContainer == null) {
        break missingId;
      }

      // Taken from rootView directly instead of by id, because findChildViewById searches only
      // rootView's children and never matches rootView itself.
      ConstraintLayout viewParent = (ConstraintLayout) rootView;

      // The root is passed twice, once as the root and once as viewParent, so the two fields alias
      // one view.
      return new FragmentPensionersInvoiceDetailsDialogBinding((ConstraintLayout) rootView, btnBack,
          btnSend, constraintLayout, constraintLayout15, constraintLayout6, imgAvatarContainer,
          recyclerView, titleTxtDatePayment, txtBranchName, txtFullName, txtInstallment,
          txtStoreName, txtTotalDate, txtTotalRial, txtTotalShomaDiscount, txtTotalType, txtView5,
          txtView6, viewImgAvatarContainer, viewParent);
    }
    // Reached only through a break; getResourceName renders the id as, for example,
    // ir.miridex.seller:id/txt_total_rial for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
