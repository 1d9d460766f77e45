/*
 * Binds a LinearLayout-rooted chat-room layout to typed, non-null references to its eight required
 * child views. Both inflate overloads inflate the layout and end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks up the children by id in a fixed order
 * and builds the holder only if all of them are found. Otherwise it throws with the resource name
 * of the first missing id. Every field is final and set once, so the holder mirrors one view tree
 * for its whole life.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.common.custom.DrawableCheckBox;
import com.pelbelia.jpush.R;

public final class ViewChatRoom2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseFollow;

  @NonNull
  public final DrawableCheckBox btnFace;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final LinearLayout btnFollowGroup;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewChatRoom2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCloseFollow, @NonNull DrawableCheckBox btnFace,
      @NonNull TextView btnFollow, @NonNull LinearLayout btnFollowGroup, @NonNull EditText edit,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCloseFollow = btnCloseFollow;
    this.btnFace = btnFace;
    this.btnFollow = btnFollow;
    this.btnFollowGroup = btnFollowGroup;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRoom2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRoom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes inflate return the layout's
    // own root, not the parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_chat_room_2, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRoom2Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById returns its result as the variable's type, so a view of another class under
      // this id throws ClassCastException instead of counting as missing.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close_follow;
      ImageView btnCloseFollow = rootView.findViewById(id);
      if (btnCloseFollow == null) {
        break missingId;
      }

      id = R.id.btn_face;
      DrawableCheckBox btnFace = rootView.findViewById(id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow_group;
      LinearLayout btnFollowGroup = rootView.findViewById(id);
      if (btnFollowGroup == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewChatRoom2Binding((LinearLayout) rootView, btnBack, btnCloseFollow, btnFace,
          btnFollow, btnFollowGroup, edit, recyclerView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in id/btn_back
    // or similar, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
