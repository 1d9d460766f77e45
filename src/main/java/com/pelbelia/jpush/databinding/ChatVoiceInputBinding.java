/*
 * Wraps the chat_voice_input layout in an object with one typed, final field for each named child
 * view. inflate builds the view tree, and bind looks up nine children by ID, in field order,
 * before calling the private constructor. A missing child stops binding with an exception that
 * names its ID, so every field of a returned instance is non-null.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;

public final class ChatVoiceInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnBg;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnInput;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout group;

  @NonNull
  public final FrameLayout group2;

  @NonNull
  public final TextView tip;

  /**
   * Called only from bind, once all nine lookups have succeeded.
   */
  private ChatVoiceInputBinding(@NonNull RelativeLayout rootView, @NonNull View btnBg,
      @NonNull TextView btnCancel, @NonNull ImageView btnClose, @NonNull ImageView btnInput,
      @NonNull TextView btnSend, @NonNull TextView content, @NonNull RelativeLayout group,
      @NonNull FrameLayout group2, @NonNull TextView tip) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnInput = btnInput;
    this.btnSend = btnSend;
    this.content = content;
    this.group = group;
    this.group2 = group2;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which is what bind needs. If
    // attaching is requested, addView does it just after, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // btn_bg is held as a plain View, so a view of any class under that ID binds. The other
      // fields need the TextView, ImageView, RelativeLayout or FrameLayout types they declare.
      id = R.id.btn_bg;
      View btnBg = rootView.findViewById(id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_input;
      ImageView btnInput = rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group;
      RelativeLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      FrameLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a RelativeLayout
      // or this line throws ClassCastException.
      return new ChatVoiceInputBinding((RelativeLayout) rootView, btnBg, btnCancel, btnClose,
          btnInput, btnSend, content, group, group2, tip);
    }
    // Reached only through a break. id holds the first ID, in lookup order, that was missing, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
