/*
 * Binds a FrameLayout-rooted gift layout to typed, non-null references to its twelve required
 * children plus the root itself. The inflate overloads inflate the layout unattached, optionally
 * add it to the parent, then call bind. bind looks the children up in a fixed order and keeps the
 * root in a second field. It throws, naming the first id it cannot find, so the holder is built
 * only when every lookup succeeds.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

public final class ViewLiveGiftLuckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Typed as plain View, as are left, right and star, so any view class under these ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftGroupCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final View left;

  @NonNull
  public final TextView mulSign;

  @NonNull
  public final TextView name;

  @NonNull
  public final View right;

  /**
   * The same object as getRoot returns; it is not looked up but taken from the root passed to
   * bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View star;

  @NonNull
  public final TextView zhong;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ViewLiveGiftLuckBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull View bg, @NonNull TextView content, @NonNull TextView giftCount,
      @NonNull TextView giftGroupCount, @NonNull ImageView giftIcon, @NonNull View left,
      @NonNull TextView mulSign, @NonNull TextView name, @NonNull View right,
      @NonNull FrameLayout root, @NonNull View star, @NonNull TextView zhong) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.content = content;
    this.giftCount = giftCount;
    this.giftGroupCount = giftGroupCount;
    this.giftIcon = giftIcon;
    this.left = left;
    this.mulSign = mulSign;
    this.name = name;
    this.right = right;
    this.root = root;
    this.star = star;
    this.zhong = zhong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGiftLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGiftLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root itself; parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_live_gift_luck, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGiftLuckBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // Typed lookups cast their result, so a view of another class under the id throws
      // ClassCastException rather than being reported missing.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_group_count;
      TextView giftGroupCount = rootView.findViewById(id);
      if (giftGroupCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.left;
      View left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mul_sign;
      TextView mulSign = rootView.findViewById(id);
      if (mulSign == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      View right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged here; a root that
      // is not a FrameLayout throws ClassCastException at this cast, after ten lookups have
      // passed.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.star;
      View star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.zhong;
      TextView zhong = rootView.findViewById(id);
      if (zhong == null) {
        break missingId;
      }

      return new ViewLiveGiftLuckBinding((FrameLayout) rootView, avatar, bg, content, giftCount,
          giftGroupCount, giftIcon, left, mulSign, name, right, root, star, zhong);
    }
    // id holds the last id assigned, which is the one that failed, e.g. R.id.star if only star is
    // missing; getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
