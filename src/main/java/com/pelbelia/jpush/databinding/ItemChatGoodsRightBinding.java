/*
 * Binds the item_chat_goods_right layout, which has the same avatar, goods card and time views as
 * the left-hand goods item, plus a failure icon and a loading spinner. inflate creates the
 * RelativeLayout tree and hands it to bind. bind resolves ten child ids one after another and
 * stops at the first one not found. Callers then use the public final fields instead of calling
 * findViewById themselves.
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
import com.pelbelia.common.custom.SquareRoundedImageView;
import com.pelbelia.jpush.R;

public final class ItemChatGoodsRightBinding implements ViewBinding {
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
  public final ImageView iconFail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView time;

  private ItemChatGoodsRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
      @NonNull LinearLayout btnGoods, @NonNull TextView goodsPrice, @NonNull TextView goodsSaleNum,
      @NonNull SquareRoundedImageView goodsThumb, @NonNull TextView goodsTitle,
      @NonNull ImageView iconFail, @NonNull ProgressBar loading, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAvatar = btnAvatar;
    this.btnGoods = btnGoods;
    this.goodsPrice = goodsPrice;
    this.goodsSaleNum = goodsSaleNum;
    this.goodsThumb = goodsThumb;
    this.goodsTitle = goodsTitle;
    this.iconFail = iconFail;
    this.loading = loading;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGoodsRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGoodsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.item_chat_goods_right, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGoodsRightBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that could not be found.
    int id;
    // The labeled block gives all failures a single exit, because each step sets id before its
    // lookup and a break leaves id on the first absent view; for example, if icon_fail is missing,
    // the seven earlier lookups pass and id is R.id.icon_fail.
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

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; casting the root throws ClassCastException
      // when it is not a RelativeLayout.
      return new ItemChatGoodsRightBinding((RelativeLayout) rootView, avatar, btnAvatar, btnGoods,
          goodsPrice, goodsSaleNum, goodsThumb, goodsTitle, iconFail, loading, time);
    }
    // getResourceName maps the int id back to a package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
