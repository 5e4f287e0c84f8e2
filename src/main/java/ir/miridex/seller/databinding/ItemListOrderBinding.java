/*
 * Binds the item_list_order layout's three text children (amount, good and
 * txt_total_price_discount_rial2) to fields, with the root ConstraintLayout also exposed as
 * viewParent. Inflation always goes through bind, which looks each child up by ID, stops at the
 * first missing one and reports its resource name in a NullPointerException.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

public final class ItemListOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtGood;

    @NonNull
    public final TextView txtTotalPriceDiscountRial2;

    /**
     * The root view itself, assigned in bind from the cast root and not found by ID.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    private ItemListOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtAmount,
            @NonNull TextView txtGood, @NonNull TextView txtTotalPriceDiscountRial2,
            @NonNull ConstraintLayout viewParent) {
        this.rootView = rootView;
        this.txtAmount = txtAmount;
        this.txtGood = txtGood;
        this.txtTotalPriceDiscountRial2 = txtTotalPriceDiscountRial2;
        this.viewParent = viewParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are not applied at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params; addView below attaches
        // when asked, and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_list_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListOrderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // Example: if txt_amount is found but txt_good is not, the break leaves id as
        // R.id.txt_good, and the error message carries that resource's name.
        missingId: {
            id = R.id.txt_amount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_good;
            TextView txtGood = ViewBindings.findChildViewById(rootView, id);
            if (txtGood == null) {
                break missingId;
            }

            id = R.id.txt_total_price_discount_rial2;
            TextView txtTotalPriceDiscountRial2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPriceDiscountRial2 == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise ClassCastException, after the
            // three text views were found.
            ConstraintLayout viewParent = (ConstraintLayout) rootView;

            return new ItemListOrderBinding((ConstraintLayout) rootView, txtAmount, txtGood,
                    txtTotalPriceDiscountRial2, viewParent);
        }
        // Only reached via break; getResourceName turns the failing id into a readable entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
