/*
 * Binds a chat-row layout with two parallel groups: one named for chat and one for chat support.
 * Each group is a LinearLayout holding a message text and a time text. bind looks up all six views
 * in order and the constructor stores them; a missing ID throws instead of returning. Both groups
 * are present in every binding, so choosing which one to show is left to the caller.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

public final class ItemListChatUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutChat and layoutChatSupport are found independently; bind does not change the visibility
   * of either.
   */
  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutChatSupport;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtChatSupport;

  @NonNull
  public final TextView txtTimeChat;

  @NonNull
  public final TextView txtTimeChatSupport;

  private ItemListChatUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutChat, @NonNull LinearLayout layoutChatSupport,
      @NonNull TextView txtChat, @NonNull TextView txtChatSupport, @NonNull TextView txtTimeChat,
      @NonNull TextView txtTimeChatSupport) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.layoutChatSupport = layoutChatSupport;
    this.txtChat = txtChat;
    this.txtChatSupport = txtChatSupport;
    this.txtTimeChat = txtTimeChat;
    this.txtTimeChatSupport = txtTimeChatSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned; layout params come from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_list_chat_user, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null result breaks out of the block with id holding that ID, so the later
      // lookups are skipped.
      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_chat_support;
      LinearLayout layoutChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatSupport == null) {
        break missingId;
      }

      id = R.id.txt_chat;
      TextView txtChat = ViewBindings.findChildViewById(rootView, id);
      if (txtChat == null) {
        break missingId;
      }

      id = R.id.txt_chat_support;
      TextView txtChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSupport == null) {
        break missingId;
      }

      id = R.id.txt_time_chat;
      TextView txtTimeChat = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeChat == null) {
        break missingId;
      }

      id = R.id.txt_time_chat_support;
      TextView txtTimeChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeChatSupport == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; all six views are non-null here.
      return new ItemListChatUserBinding((ConstraintLayout) rootView, layoutChat, layoutChatSupport,
          txtChat, txtChatSupport, txtTimeChat, txtTimeChatSupport);
    }
    // Builds the message from the resource name of the failed ID, for example package:id/txt_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
