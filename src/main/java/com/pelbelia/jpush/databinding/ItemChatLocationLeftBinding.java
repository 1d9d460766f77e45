/*
 * Binds the item_chat_location_left layout, a RelativeLayout holding address and title text, an
 * avatar with its frame, a map image and a time label. inflate produces the view tree, and bind
 * resolves the six children by id, in order, before building the binding. If any child is absent,
 * bind throws, naming that view.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemChatLocationLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout btnAvatar;

  @NonNull
  public final RoundedImageView map;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemChatLocationLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
      @NonNull RoundedImageView map, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.btnAvatar = btnAvatar;
    this.map = map;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLocationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root that bind expects; parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_chat_location_left, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationLeftBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that could not be found.
    int id;
    // Every step writes id before searching, so a break exits with id on the first view not found;
    // if map is absent, address, avatar and btn_avatar were found and id is R.id.map.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_avatar;
      FrameLayout btnAvatar = rootView.findViewById(id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.map;
      RoundedImageView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemChatLocationLeftBinding((RelativeLayout) rootView, address, avatar, btnAvatar,
          map, time, title);
    }
    // Converts the int id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
