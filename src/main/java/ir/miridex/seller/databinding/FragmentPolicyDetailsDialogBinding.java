/*
 * Wraps the view tree inflated from the fragment_policy_details_dialog layout and holds typed
 * references to its root ConstraintLayout and to thirty-three child views, so callers need not
 * look each one up by id. Both inflate overloads lead into bind. bind searches under the root for
 * each child id in a fixed order and throws on the first one it cannot find, so only a complete
 * set reaches the private constructor. Every field is final, so a binding stays tied to the one
 * tree it was built from; a fresh tree needs a new inflate or bind call.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances can come only from bind, directly or through inflate, so callers never see a binding
 * whose fields are missing.
 */
public final class FragmentPolicyDetailsDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The six expandable layouts match ids expandable_layout_1 to expandable_layout_6 by their
   * numeric suffix; the same numbering links txtPolicyN, viewN and viewParentN to their ids below.
   */
  @NonNull
  public final ExpandableLayout expandableLayout1;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  @NonNull
  public final ExpandableLayout expandableLayout4;

  @NonNull
  public final ExpandableLayout expandableLayout5;

  @NonNull
  public final ExpandableLayout expandableLayout6;

  @NonNull
  public final ScrollView layoutScroll;

  /**
   * txt1 to txt6 come from ids txt_1 to txt_6; txtInstallment and txtPolicy1 to txtPolicy6 are
   * separate ids with no shared lookup.
   */
  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtPolicy1;

  @NonNull
  public final TextView txtPolicy2;

  @NonNull
  public final TextView txtPolicy3;

  @NonNull
  public final TextView txtPolicy4;

  @NonNull
  public final TextView txtPolicy5;

  @NonNull
  public final TextView txtPolicy6;

  /**
   * Typed as plain View, so bind accepts any widget class under these ids, and callers need a cast
   * for anything subtype-specific.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final ConstraintLayout viewParent1;

  @NonNull
  public final ConstraintLayout viewParent2;

  @NonNull
  public final ConstraintLayout viewParent3;

  @NonNull
  public final ConstraintLayout viewParent4;

  @NonNull
  public final ConstraintLayout viewParent5;

  @NonNull
  public final ConstraintLayout viewParent6;

  /**
   * Many parameters share a type, so swapping two TextView or ConstraintLayout arguments here or
   * at the call in bind would still compile but wire the wrong widget to a field; the order must
   * match the call at the end of bind.
   */
  private FragmentPolicyDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ExpandableLayout expandableLayout1,
      @NonNull ExpandableLayout expandableLayout2, @NonNull ExpandableLayout expandableLayout3,
      @NonNull ExpandableLayout expandableLayout4, @NonNull ExpandableLayout expandableLayout5,
      @NonNull ExpandableLayout expandableLayout6, @NonNull ScrollView layoutScroll,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txtInstallment,
      @NonNull TextView txtPolicy1, @NonNull TextView txtPolicy2, @NonNull TextView txtPolicy3,
      @NonNull TextView txtPolicy4, @NonNull TextView txtPolicy5, @NonNull TextView txtPolicy6,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull ConstraintLayout viewParent1,
      @NonNull ConstraintLayout viewParent2, @NonNull ConstraintLayout viewParent3,
      @NonNull ConstraintLayout viewParent4, @NonNull ConstraintLayout viewParent5,
      @NonNull ConstraintLayout viewParent6) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.expandableLayout1 = expandableLayout1;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.expandableLayout4 = expandableLayout4;
    this.expandableLayout5 = expandableLayout5;
    this.expandableLayout6 = expandableLayout6;
    this.layoutScroll = layoutScroll;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtInstallment = txtInstallment;
    this.txtPolicy1 = txtPolicy1;
    this.txtPolicy2 = txtPolicy2;
    this.txtPolicy3 = txtPolicy3;
    this.txtPolicy4 = txtPolicy4;
    this.txtPolicy5 = txtPolicy5;
    this.txtPolicy6 = txtPolicy6;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewParent1 = viewParent1;
    this.viewParent2 = viewParent2;
    this.viewParent3 = viewParent3;
    this.viewParent4 = viewParent4;
    this.viewParent5 = viewParent5;
    this.viewParent6 = viewParent6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the top of the inflated layout and the view to hand
    // to whatever hosts this layout.
    return rootView;
  }

  @NonNull
  public static FragmentPolicyDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, LayoutInflater cannot build parent-specific layout params,
    // so layout_ attributes on the XML root are not applied until some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, because LayoutInflater
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root. The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_policy_details_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups pass. Each lookup searches the descendants of rootView
   * for that id.
   */
  @NonNull
  public static FragmentPolicyDetailsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and names the view that was missing; each break jumps straight to the error path after the
    // block.
    missingId: {
      // Lookup order decides which id is reported: if btn_back and txt_1 were both absent, the
      // message names btn_back, since the block exits at the first null.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.expandable_layout_1;
      ExpandableLayout expandableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout1 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_2;
      ExpandableLayout expandableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout2 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_3;
      ExpandableLayout expandableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout3 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_4;
      ExpandableLayout expandableLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout4 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_5;
      ExpandableLayout expandableLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout5 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_6;
      ExpandableLayout expandableLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout6 == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      // The result of findChildViewById is cast to the declared type, so a view with this id that
      // is not a ScrollView fails with ClassCastException here rather than taking the missing-id
      // path.
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      // txt_installment is checked just like the numbered views; a layout variant without it fails
      // the whole bind, not just this field.
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txt_policy_1;
      TextView txtPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy1 == null) {
        break missingId;
      }

      id = R.id.txt_policy_2;
      TextView txtPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy2 == null) {
        break missingId;
      }

      id = R.id.txt_policy_3;
      TextView txtPolicy3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy3 == null) {
        break missingId;
      }

      id = R.id.txt_policy_4;
      TextView txtPolicy4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy4 == null) {
        break missingId;
      }

      id = R.id.txt_policy_5;
      TextView txtPolicy5 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy5 == null) {
        break missingId;
      }

      id = R.id.txt_policy_6;
      TextView txtPolicy6 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy6 == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Stored as View with no narrower type, so only a missing id can fail these six lookups.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_parent_1;
      // The viewParent lookups run last, so they are reported only when every earlier id was
      // found.
      ConstraintLayout viewParent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewParent1 == null) {
        break missingId;
      }

      id = R.id.view_parent_2;
      ConstraintLayout viewParent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewParent2 == null) {
        break missingId;
      }

      id = R.id.view_parent_3;
      ConstraintLayout viewParent3 = ViewBindings.findChildViewById(rootView, id);
      if (viewParent3 == null) {
        break missingId;
      }

      id = R.id.view_parent_4;
      ConstraintLayout viewParent4 = ViewBindings.findChildViewById(rootView, id);
      if (viewParent4 == null) {
        break missingId;
      }

      id = R.id.view_parent_5;
      ConstraintLayout viewParent5 = ViewBindings.findChildViewById(rootView, id);
      if (viewParent5 == null) {
        break missingId;
      }

      id = R.id.view_parent_6;
      ConstraintLayout viewParent6 = ViewBindings.findChildViewById(rootView, id);
      if (viewParent6 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null, which keeps every @NonNull
      // field promise.
      return new FragmentPolicyDetailsDialogBinding((ConstraintLayout) rootView, btnBack,
          expandableLayout1, expandableLayout2, expandableLayout3, expandableLayout4,
          expandableLayout5, expandableLayout6, layoutScroll, txt1, txt2, txt3, txt4, txt5, txt6,
          txtInstallment, txtPolicy1, txtPolicy2, txtPolicy3, txtPolicy4, txtPolicy5, txtPolicy6,
          view1, view2, view3, view4, view5, view6, viewParent1, viewParent2, viewParent3,
          viewParent4, viewParent5, viewParent6);
    }
    // getResourceName gives the full package:type/entry name, so a missing txt_installment yields
    // a message ending in something like "<package>:id/txt_installment"; the lookup itself throws
    // if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout change that removes or renames any of these
    // ids shows up at bind time, not at a later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
