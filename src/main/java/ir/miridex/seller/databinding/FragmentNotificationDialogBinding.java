/*
 * Holds typed references to the views of the notification dialog layout. Both inflate overloads
 * end in bind, which looks up six children by id in a fixed order, wraps the placeholder child in
 * its own binding, and passes everything to the private constructor. The first lookup that fails
 * stops the chain, and bind throws with that id's resource name, so a binding that is returned has
 * every reference set.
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

@SuppressWarnings("unchecked")
public final class FragmentNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView chatListRecycler;

  @NonNull
  public final ProgressBar progressBarTitle;

  @NonNull
  public final TextView textView2;

  /**
   * A nested binding, not a raw view: bind finds the placeholder child and wraps it with
   * ItemPlaceHolderNotifyBinding.bind.
   */
  @NonNull
  public final ItemPlaceHolderNotifyBinding viewPlaceholder;

  @NonNull
  public final View viewTitle;

  private FragmentNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView chatListRecycler,
      @NonNull ProgressBar progressBarTitle, @NonNull TextView textView2,
      @NonNull ItemPlaceHolderNotifyBinding viewPlaceholder, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chatListRecycler = chatListRecycler;
    this.progressBarTitle = progressBarTitle;
    this.textView2 = textView2;
    this.viewPlaceholder = viewPlaceholder;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root and uses parent only for layout
    // params; the root is attached afterwards, and only on request, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block with id still holding the id just tried, which
    // skips the return and falls through to the throw.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chat_list_recycler;
      RecyclerView chatListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatListRecycler == null) {
        break missingId;
      }

      id = R.id.progressBarTitle;
      ProgressBar progressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }
      // Runs only after the placeholder child is known to be non-null, and before view_title is
      // checked.
      ItemPlaceHolderNotifyBinding binding_viewPlaceholder = ItemPlaceHolderNotifyBinding.bind(viewPlaceholder);

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Casts the root without checking it; a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentNotificationDialogBinding((ConstraintLayout) rootView, btnBack,
          chatListRecycler, progressBarTitle, textView2, binding_viewPlaceholder, viewTitle);
    }
    // getResourceName turns the int into a full name, so a missing btn_back is reported as
    // ir.miridex.seller:id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
