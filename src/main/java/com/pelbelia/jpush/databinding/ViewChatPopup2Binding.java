/*
 * Binds R.layout.view_chat_popup_2, whose root must be a PopupLayout, to its single TextView
 * child. inflate builds the tree, and bind finds the child by id or throws a NullPointerException
 * naming it.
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

public final class ViewChatPopup2Binding implements ViewBinding {
  /**
   * The root's type is PopupLayout from the common module, so getRoot returns it already typed and
   * bind's cast requires exactly that class or a subclass.
   */
  @NonNull
  private final PopupLayout rootView;

  @NonNull
  public final TextView btnCancel;

  private ViewChatPopup2Binding(@NonNull PopupLayout rootView, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public PopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPopup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatPopup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_popup_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatPopup2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by its resource name.
    int id;
// With only one lookup, a break here always means btn_cancel was missing.
missingId:
    {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root is cast to PopupLayout only after the child lookup succeeds.
      return new ViewChatPopup2Binding((PopupLayout) rootView, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
