/*
 * Binds the item_list_my_wallet layout's image, title text and view2 children to fields, with the
 * root ConstraintLayout also exposed as sponsorViewParent. Both inflate overloads pass the
 * inflated root to bind, which performs the lookups in order and builds the instance, or throws
 * naming the first missing child.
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

public final class ItemListMyWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView2;

    /**
     * Same object as the root view; bind assigns it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout sponsorViewParent;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View view2;

    private ItemListMyWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
            @NonNull ConstraintLayout sponsorViewParent, @NonNull TextView txtTitle,
            @NonNull View view2) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.sponsorViewParent = sponsorViewParent;
        this.txtTitle = txtTitle;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens in the addView call
        // below. If attachToParent is true, a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_list_my_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListMyWalletBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // Lookups run imageView2, then txt_title, then view2, and a null result breaks out with id
        // still set to that child's ID.
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The cast runs after imageView2 is found, so a layout lacking imageView2 reports that
            // ID before a wrong root type could raise ClassCastException.
            ConstraintLayout sponsorViewParent = (ConstraintLayout) rootView;

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new ItemListMyWalletBinding((ConstraintLayout) rootView, imageView2,
                    sponsorViewParent, txtTitle, view2);
        }
        // id holds the last ID tried, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
