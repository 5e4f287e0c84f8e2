/*
 * Binds the children of the item_list_merchant layout to typed final fields, so callers can reach
 * each view without repeated lookups. Both inflate overloads only inflate the layout and hand its
 * root to bind. bind resolves every required child by ID in a fixed order and then calls the
 * private constructor. The root ConstraintLayout is exposed through getRoot and again as
 * viewParent. The binding only holds view references and sets no view state itself.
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

public final class ItemListMerchantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgScore;

    @NonNull
    public final ConstraintLayout layoutScore;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtProfile;

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTransaction;

    @NonNull
    public final View view1;

    @NonNull
    public final View view6;

    /**
     * This is the same object as the root view, not a separate child: bind takes it from the cast
     * root rather than looking it up by ID.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    private ItemListMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgScore,
            @NonNull ConstraintLayout layoutScore, @NonNull TextView txtDescription,
            @NonNull TextView txtProfile, @NonNull TextView txtScore, @NonNull TextView txtStatus,
            @NonNull TextView txtTransaction, @NonNull View view1, @NonNull View view6,
            @NonNull ConstraintLayout viewParent) {
        this.rootView = rootView;
        this.imgScore = imgScore;
        this.layoutScore = layoutScore;
        this.txtDescription = txtDescription;
        this.txtProfile = txtProfile;
        this.txtScore = txtScore;
        this.txtStatus = txtStatus;
        this.txtTransaction = txtTransaction;
        this.view1 = view1;
        this.view6 = view6;
        this.viewParent = viewParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes from XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListMerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params here. The explicit addView below does the attaching, which keeps root as the
        // inflated view rather than the parent passed to bind.
        View root = inflater.inflate(R.layout.item_list_merchant, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListMerchantBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // Children are checked in the order shown, and the first one not found stops the search.
        // For example, if img_score and layout_score exist but txt_description does not, id holds
        // R.id.txt_description at the break, and the exception names that entry.
        missingId: {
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

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_profile;
            TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtProfile == null) {
                break missingId;
            }

            id = R.id.txt_score;
            TextView txtScore = ViewBindings.findChildViewById(rootView, id);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_transaction;
            TextView txtTransaction = ViewBindings.findChildViewById(rootView, id);
            if (txtTransaction == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException, but
            // only after all nine children were found.
            ConstraintLayout viewParent = (ConstraintLayout) rootView;

            return new ItemListMerchantBinding((ConstraintLayout) rootView, imgScore, layoutScore,
                    txtDescription, txtProfile, txtScore, txtStatus, txtTransaction, view1, view6,
                    viewParent);
        }
        // This is reached only through a break, and id still holds the ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
