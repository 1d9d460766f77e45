/*
 * Binds the item_chat_location_right layout: address, title, an avatar and its frame, a
 * LinearLayout named group, a map image, a failure icon, a loading spinner and a time label, all
 * under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind resolves
 * the nine children in order and constructs the binding only if every one is present; otherwise it
 * throws with the resource name of the first view it could not find.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemChatLocationRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout btnAvatar;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView iconFail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RoundedImageView map;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemChatLocationRightBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
      @NonNull LinearLayout group, @NonNull ImageView iconFail, @NonNull ProgressBar loading,
      @NonNull RoundedImageView map, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.btnAvatar = btnAvatar;
    this.group = group;
    this.iconFail = iconFail;
    this.loading = loading;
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
  public static ItemChatLocationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root; parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_chat_location_right, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationRightBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that could not be found.
    int id;
    // Because id is reassigned before each of the nine lookups, a break leaves it on the failing
    // one; for example, if group is missing, the first three lookups pass and id is R.id.group
    // when the message is built.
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

      id = R.id.group;
      LinearLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon_fail;
      ImageView iconFail = rootView.findViewById(id);
      if (iconFail == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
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

      // Only reached when all nine views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ItemChatLocationRightBinding((RelativeLayout) rootView, address, avatar, btnAvatar,
          group, iconFail, loading, map, time, title);
    }
    // The resource name makes the message show which view the layout lacks instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
