/*
 * Holds typed references to the views of the fragment_fajr_details_dialog layout, so callers reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and then passes its root to bind, or from bind called directly on a view tree that already
 * exists. bind looks up each required child by ID in a fixed order. The first one that is absent
 * stops the lookup and raises a NullPointerException naming that ID. The root is exposed both
 * through getRoot and through viewParent, and both refer to the same object.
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

/**
 * Instances never change: every reference is set once in the private constructor, so a binding
 * stays tied to the one view tree passed to bind.
 */
public final class FragmentFajrDetailsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that type,
   * so a root of any other class fails with ClassCastException.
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
  public final TextView txtView5;

  @NonNull
  public final View viewImgAvatarContainer;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewParent;

  /**
   * Private, so bind is the only way to get an instance, and its null checks guarantee that every
   * field passed in is non-null.
   */
  private FragmentFajrDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnSend,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imgAvatarContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTxtDatePayment,
      @NonNull TextView txtBranchName, @NonNull TextView txtFullName, @NonNull TextView txtInstallment,
      @NonNull TextView txtStoreName, @NonNull TextView txtTotalDate, @NonNull TextView txtTotalRial,
      @NonNull TextView txtTotalShomaDiscount, @NonNull TextView txtView5,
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
    this.txtView5 = txtView5;
    this.viewImgAvatarContainer = viewImgAvatarContainer;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached for the
   * caller to add.
   */
  @NonNull
  public static FragmentFajrDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFajrDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because with true LayoutInflater returns parent instead
    // of the layout's root, and bind needs the root. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.fragment_fajr_details_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, such as one a fragment already inflated. A view
   * that has a matching ID but a different class causes a ClassCastException at its assignment
   * instead of the missing-view error.
   */
  @NonNull
  public static FragmentFajrDetailsDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the ID of the lookup in progress, so the message below names the first view
    // that was absent. Views later in the order are never checked once one is missing.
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

      id = R.id.txtView5;
      TextView txtView5 = ViewBindings.findChildViewById(rootView, id);
      if (txtView5 == null) {
        break missingId;
      }

      id = R.id.view_img_avatar_container;
      View viewImgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewImgAvatarContainer == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, and this cast fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout viewParent = (ConstraintLayout) rootView;

      return new FragmentFajrDetailsDialogBinding((ConstraintLayout) rootView, btnBack, btnSend,
          constraintLayout, constraintLayout15, constraintLayout6, imgAvatarContainer,
          recyclerView, titleTxtDatePayment, txtBranchName, txtFullName, txtInstallment,
          txtStoreName, txtTotalDate, txtTotalRial, txtTotalShomaDiscount, txtView5,
          viewImgAvatarContainer, viewParent);
    }
    // Turns the numeric ID into its full resource name. For example, a missing btn_back is
    // reported as ir.miridex.seller:id/btn_back, which matches the layout file more directly than
    // the number would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
