/*
 * Binds the item_chat_goods_left layout, a RelativeLayout holding an avatar, its frame, a goods
 * block with thumbnail, title, price and sale count, and a time label. Either inflate overload
 * creates the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all eight are found. Callers then use the public final fields to
 * reach those views without further lookups.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.custom.SquareRoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemChatGoodsLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout btnAvatar;

  @NonNull
  public final LinearLayout btnGoods;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSaleNum;

  @NonNull
  public final SquareRoundedImageView goodsThumb;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView time;

  private ItemChatGoodsLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
      @NonNull LinearLayout btnGoods, @NonNull TextView goodsPrice, @NonNull TextView goodsSaleNum,
      @NonNull SquareRoundedImageView goodsThumb, @NonNull TextView goodsTitle,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAvatar = btnAvatar;
    this.btnGoods = btnGoods;
    this.goodsPrice = goodsPrice;
    this.goodsSaleNum = goodsSaleNum;
    this.goodsThumb = goodsThumb;
    this.goodsTitle = goodsTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGoodsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGoodsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the inflated root that bind needs
    // rather than parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_chat_goods_left, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGoodsLeftBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that could not be found.
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the absent
    // view; for example, if btn_goods is missing, avatar and btn_avatar succeed and id ends as
    // R.id.btn_goods.
    missingId: {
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

      id = R.id.btn_goods;
      LinearLayout btnGoods = rootView.findViewById(id);
      if (btnGoods == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_sale_num;
      TextView goodsSaleNum = rootView.findViewById(id);
      if (goodsSaleNum == null) {
        break missingId;
      }

      id = R.id.goods_thumb;
      SquareRoundedImageView goodsThumb = rootView.findViewById(id);
      if (goodsThumb == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemChatGoodsLeftBinding((RelativeLayout) rootView, avatar, btnAvatar, btnGoods,
          goodsPrice, goodsSaleNum, goodsThumb, goodsTitle, time);
    }
    // Turns the numeric id into its resource name so the error message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
