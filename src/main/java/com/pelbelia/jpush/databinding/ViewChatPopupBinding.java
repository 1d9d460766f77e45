/*
 * Binds R.layout.view_chat_popup, whose root must be a PopupLayout, to two TextView children. The
 * inflate overloads build the tree and pass it to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it returns a
 * binding holding both children.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.common.custom.PopupLayout;
import com.pelbelia.jpush.R;

public final class ViewChatPopupBinding implements ViewBinding {
  @NonNull
  private final PopupLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCopy;

  private ViewChatPopupBinding(@NonNull PopupLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCopy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
  }

  @Override
  @NonNull
  public PopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root here. Attachment happens solely through
    // the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatPopupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by its resource name.
    int id;
missingId:
    {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Checked after btn_cancel, so when both are absent the message names btn_cancel and this
      // lookup never runs.
      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      // Only reached when both children exist; the root cast to PopupLayout is the final check.
      return new ViewChatPopupBinding((PopupLayout) rootView, btnCancel, btnCopy);
    }
    // Turns the failed lookup's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
