/*
 * Binds a list item with a score image, a score container, a selection image and a score text.
 * inflate creates the tree and passes it to bind. bind requires all four IDs to be present and
 * otherwise throws, naming the first one that is missing.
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

public final class ItemListCategoryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView txtScore;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private ItemListCategoryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgScore, @NonNull ConstraintLayout layoutScore,
      @NonNull ImageView selected, @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.imgScore = imgScore;
    this.layoutScore = layoutScore;
    this.selected = selected;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the item root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_list_category_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCategoryProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: if both img_score and txt_score are missing, only
      // img_score is reported.
      id = R.id.img_score;
      ImageView imgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.layout_score;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      // The field named selected is an ImageView found by ID; bind sets nothing on it, so its
      // image and visibility are whatever the layout gives until the caller changes them.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ItemListCategoryProductBinding((ConstraintLayout) rootView, imgScore, layoutScore,
          selected, txtScore);
    }
    // getResourceName gives the full name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
