/*
 * Binds the item_list_store layout's cart_price, imageView25, avatar image, name_page, avatar
 * container and view_title children to fields, with the root ConstraintLayout also exposed as
 * viewParent. Inflation goes through bind, which looks children up in order, builds the instance
 * when all exist and otherwise throws naming the first absent ID.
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

public final class ItemListStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cartPrice;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView imgAvatarContainer;

    @NonNull
    public final TextView namePage;

    @NonNull
    public final View viewImgAvatarContainer;

    /**
     * Same object as the root view, assigned by casting rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    @NonNull
    public final View viewTitle;

    private ItemListStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cartPrice,
            @NonNull ImageView imageView25, @NonNull ImageView imgAvatarContainer,
            @NonNull TextView namePage, @NonNull View viewImgAvatarContainer,
            @NonNull ConstraintLayout viewParent, @NonNull View viewTitle) {
        this.rootView = rootView;
        this.cartPrice = cartPrice;
        this.imageView25 = imageView25;
        this.imgAvatarContainer = imgAvatarContainer;
        this.namePage = namePage;
        this.viewImgAvatarContainer = viewImgAvatarContainer;
        this.viewParent = viewParent;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML layout params of the root are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false; the addView below
        // does the attaching and throws NullPointerException when attachToParent is true but
        // parent is null.
        View root = inflater.inflate(R.layout.item_list_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListStoreBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // Lookups follow the field order shown. If, say, name_page is absent, id equals
        // R.id.name_page at the break, and the later children are never searched.
        missingId: {
            id = R.id.cart_price;
            TextView cartPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartPrice == null) {
                break missingId;
            }

            id = R.id.imageView25;
            ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.img_avatar_container;
            ImageView imgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatarContainer == null) {
                break missingId;
            }

            id = R.id.name_page;
            TextView namePage = ViewBindings.findChildViewById(rootView, id);
            if (namePage == null) {
                break missingId;
            }

            id = R.id.view_img_avatar_container;
            View viewImgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewImgAvatarContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast runs after five children were found
            // and before view_title, so a wrong root type throws ClassCastException there.
            ConstraintLayout viewParent = (ConstraintLayout) rootView;

            id = R.id.view_title;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            return new ItemListStoreBinding((ConstraintLayout) rootView, cartPrice, imageView25,
                    imgAvatarContainer, namePage, viewImgAvatarContainer, viewParent, viewTitle);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
