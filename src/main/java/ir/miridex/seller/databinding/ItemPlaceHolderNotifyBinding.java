/*
 * Binds the item_place_holder_notify layout's image and text children to fields, and exposes the
 * root ConstraintLayout through getRoot. Both inflate overloads pass the new root to bind, which
 * finds both children or throws a NullPointerException naming the missing one.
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

public final class ItemPlaceHolderNotifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final TextView textView39;

    private ItemPlaceHolderNotifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView16, @NonNull TextView textView39) {
        this.rootView = rootView;
        this.imageView16 = imageView16;
        this.textView39 = textView39;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaceHolderNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaceHolderNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and addView attaches it below, requiring a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_place_holder_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaceHolderNotifyBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // imageView16 is checked before textView39; if both are absent, only imageView16 is
        // reported.
        missingId: {
            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView textView39 = ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise,
            // after both children were found.
            return new ItemPlaceHolderNotifyBinding((ConstraintLayout) rootView, imageView16,
                    textView39);
        }
        // id still holds the ID whose lookup failed when the block was left by break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
