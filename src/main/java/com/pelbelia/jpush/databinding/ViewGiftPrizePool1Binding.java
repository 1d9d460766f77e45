/*
 * Binds a FrameLayout-rooted prize-pool layout to typed, non-null references to its six required
 * children. The inflate overloads inflate the layout without attaching it, add it to the parent on
 * request and pass the root to bind. bind looks up each child by id in a fixed order. It throws,
 * naming the first missing id, unless all six are found.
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

public final class ViewGiftPrizePool1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView guang;

  @NonNull
  public final ImageView meteor;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout winView;

  /**
   * Private; instances come only from bind once every child is found.
   */
  private ViewGiftPrizePool1Binding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView coin, @NonNull ImageView guang,
      @NonNull ImageView meteor, @NonNull TextView name, @NonNull FrameLayout winView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coin = coin;
    this.guang = guang;
    this.meteor = meteor;
    this.name = name;
    this.winView = winView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftPrizePool1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftPrizePool1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attach is false; a non-null parent still lends its
    // layout params.
    View root = inflater.inflate(R.layout.view_gift_prize_pool_1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftPrizePool1Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      // If avatar and winView are both missing, only avatar is reported, since the checks stop at
      // the first failure.
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.guang;
      ImageView guang = rootView.findViewById(id);
      if (guang == null) {
        break missingId;
      }

      id = R.id.meteor;
      ImageView meteor = rootView.findViewById(id);
      if (meteor == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.win_view;
      FrameLayout winView = rootView.findViewById(id);
      if (winView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewGiftPrizePool1Binding((FrameLayout) rootView, avatar, coin, guang, meteor,
          name, winView);
    }
    // id is the one whose lookup failed; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
