/*
 * Binds R.layout.view_chat_list, whose root must be a LinearLayout, to typed fields for its child
 * views. inflate builds the tree and passes its root to bind. bind looks up each id beneath it in
 * a fixed order and breaks out at the first null. It then throws a NullPointerException carrying
 * that id's resource name. When every lookup succeeds, bind calls the private constructor with the
 * root and all the views.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ViewChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once the binding exists, because bind throws before
   * construction if any of them is missing.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnIgnore;

  @NonNull
  public final RelativeLayout btnSystemMsg;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout top;

  /**
   * Private; bind is the only caller, and it passes the root followed by the views in the same
   * order as the fields.
   */
  private ViewChatListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView btnBack, @NonNull TextView btnIgnore,
      @NonNull RelativeLayout btnSystemMsg, @NonNull TextView msg, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull TextView redPoint, @NonNull TextView time,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnIgnore = btnIgnore;
    this.btnSystemMsg = btnSystemMsg;
    this.msg = msg;
    this.name = name;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.time = time;
    this.top = top;
  }

  /**
   * Returns the LinearLayout root, so callers need no cast when treating it as that layout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attachment happens only
    // through the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The declared type fixes the required class. A view with this id that is not a
      // RoundedImageView fails the cast instead of being treated as missing.
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      // Required to be a TextView, so a Button would pass, being a TextView subclass, but an
      // ImageView would not.
      TextView btnIgnore = rootView.findViewById(id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_system_msg;
      RelativeLayout btnSystemMsg = rootView.findViewById(id);
      if (btnSystemMsg == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out. The root cast to LinearLayout is
      // the last check performed.
      return new ViewChatListBinding((LinearLayout) rootView, avatar, btnBack, btnIgnore,
          btnSystemMsg, msg, name, recyclerView, redPoint, time, top);
    }
    // Converts the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
