/*
 * Binds the item_list_statement layout's cart_price, avatar image, textView52, description, title
 * and view_title children to fields, with the root ConstraintLayout also exposed as viewParent.
 * Callers either inflate, which creates the views and forwards the root to bind, or call bind on
 * an existing root. bind fills the fields in a fixed order and throws a NullPointerException
 * naming the first missing ID.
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

public final class ItemListStatementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cartPrice;

    @NonNull
    public final ImageView imgAvatarContainer;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtTitle;

    /**
     * Same object as the root, taken by cast in bind rather than by ID.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    @NonNull
    public final View viewTitle;

    private ItemListStatementBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cartPrice, @NonNull ImageView imgAvatarContainer,
            @NonNull TextView textView52, @NonNull TextView txtDescription,
            @NonNull TextView txtTitle, @NonNull ConstraintLayout viewParent,
            @NonNull View viewTitle) {
        this.rootView = rootView;
        this.cartPrice = cartPrice;
        this.imgAvatarContainer = imgAvatarContainer;
        this.textView52 = textView52;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.viewParent = viewParent;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes from XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, and the parent only provides
        // layout params. The addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListStatementBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        // Each lookup sets id first, so a break always leaves id naming the child that was
        // missing. For example, a missing txt_title leaves id as R.id.txt_title.
        missingId: {
            id = R.id.cart_price;
            TextView cartPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartPrice == null) {
                break missingId;
            }

            id = R.id.img_avatar_container;
            ImageView imgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatarContainer == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast sits between the title and view_title lookups: a missing earlier child is
            // reported before a wrong root type, and a wrong root type throws ClassCastException
            // before view_title is checked.
            ConstraintLayout viewParent = (ConstraintLayout) rootView;

            id = R.id.view_title;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            return new ItemListStatementBinding((ConstraintLayout) rootView, cartPrice,
                    imgAvatarContainer, textView52, txtDescription, txtTitle, viewParent,
                    viewTitle);
        }
        // This is reached only via break, with id set to the ID whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
