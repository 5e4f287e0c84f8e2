/*
 * Binds a list-item layout with question and answer texts, an image, a progress bar and an
 * ExpandableLayout from the net.cachapa library. inflate builds the tree, bind fills every field,
 * and the constructor stores them. Unlike the other bindings, one field is the root itself rather
 * than a descendant, so constraintLayout17 and getRoot return the same object. Any other required
 * ID that is missing makes bind throw, naming that ID.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemListAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  /**
   * bind only locates the ExpandableLayout and does not touch its expanded state; any change to
   * that state is left to the caller.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtQuestion;

  /**
   * viewParent is a descendant found by ID, so it is a different object from the root even though
   * both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewParent;

  private ItemListAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView imageView9, @NonNull ProgressBar progressBar, @NonNull TextView txtAnswer,
      @NonNull TextView txtQuestion, @NonNull ConstraintLayout viewParent) {
    this.rootView = rootView;
    this.constraintLayout17 = constraintLayout17;
    this.expandableLayout = expandableLayout;
    this.imageView9 = imageView9;
    this.progressBar = progressBar;
    this.txtAnswer = txtAnswer;
    this.txtQuestion = txtQuestion;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_list_answer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is exposed as constraintLayout17.
      ConstraintLayout constraintLayout17 = (ConstraintLayout) rootView;

      // From here, lookups run in order; the first missing ID breaks out of the block with id
      // naming it.
      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.view_parent;
      ConstraintLayout viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as constraintLayout17.
      return new ItemListAnswerBinding((ConstraintLayout) rootView, constraintLayout17,
          expandableLayout, imageView9, progressBar, txtAnswer, txtQuestion, viewParent);
    }
    // The message uses the resource name of the failed ID, for example package:id/txt_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
