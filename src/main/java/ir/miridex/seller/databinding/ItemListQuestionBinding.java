/*
 * Binds the item_list_question layout: a question text, an image, a progress bar, an
 * ExpandableLayout and a RecyclerView for questions. Here the root ConstraintLayout is exposed as
 * constraintLayout17, while viewParent is a separate child found by the view_parent ID, unlike the
 * other item bindings in this package. Both inflate overloads route through bind, which casts the
 * root first and then resolves the six children in order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemListQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout17;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerQuestions;

    @NonNull
    public final TextView txtQuestion;

    /**
     * A descendant located by R.id.view_parent, not the root; bind fails if the layout lacks it.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    private ItemListQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout17,
            @NonNull ExpandableLayout expandableLayout, @NonNull ImageView imageView9,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerQuestions,
            @NonNull TextView txtQuestion, @NonNull ConstraintLayout viewParent) {
        this.rootView = rootView;
        this.constraintLayout17 = constraintLayout17;
        this.expandableLayout = expandableLayout;
        this.imageView9 = imageView9;
        this.progressBar = progressBar;
        this.recyclerQuestions = recyclerQuestions;
        this.txtQuestion = txtQuestion;
        this.viewParent = viewParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attaching done by addView below;
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_list_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListQuestionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child can be reported.
            ConstraintLayout constraintLayout17 = (ConstraintLayout) rootView;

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

            id = R.id.recycler_questions;
            RecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerQuestions == null) {
                break missingId;
            }

            id = R.id.txt_question;
            TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestion == null) {
                break missingId;
            }

            // The search covers the root's descendants, so a view_parent ID placed on the root
            // itself would not be found here and the bind would fail.
            id = R.id.view_parent;
            ConstraintLayout viewParent = ViewBindings.findChildViewById(rootView, id);
            if (viewParent == null) {
                break missingId;
            }

            return new ItemListQuestionBinding((ConstraintLayout) rootView, constraintLayout17,
                    expandableLayout, imageView9, progressBar, recyclerQuestions, txtQuestion,
                    viewParent);
        }
        // id is the ID of the lookup that returned null; for example, with the progress bar absent
        // it is R.id.progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
