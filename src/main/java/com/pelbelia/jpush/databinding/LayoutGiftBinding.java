/*
 * Binds the layout_gift layout, whose root is a RelativeLayout, to twenty-eight public view
 * fields. bind finds twenty-seven of these by id in field-name order. It fills the remaining
 * field, root, by casting the root view itself. bind creates the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id that was not found. The inflate overloads
 * create the tree and delegate to bind. Because every field is final, a binding keeps the views it
 * was built from.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.custom.MyFrameLayout2;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.custom.StarView;

public final class LayoutGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final FrameLayout drawGiftContainer;

  @NonNull
  public final MyFrameLayout2 enterRoomGroup;

  @NonNull
  public final TextView gifGiftTip;

  @NonNull
  public final LinearLayout gifGiftTipGroup;

  @NonNull
  public final FrameLayout giftGroup1;

  @NonNull
  public final FrameLayout giftGroup2;

  @NonNull
  public final FrameLayout giftGroupDraw;

  @NonNull
  public final ImageView goodsThumb;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout groupChat;

  @NonNull
  public final LinearLayout groupGoods;

  @NonNull
  public final TextView idVal;

  @NonNull
  public final FrameLayout innerContainer;

  @NonNull
  public final RoundedImageView jgAvatar;

  @NonNull
  public final ImageView jgBg;

  @NonNull
  public final TextView jgName;

  @NonNull
  public final RelativeLayout jgUser;

  @NonNull
  public final ImageView levelAnchor;

  @NonNull
  public final FrameLayout luckContainer;

  @NonNull
  public final TextView name;

  /**
   * Not found by id. bind casts the root view into this field, so root and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StarView star;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final RecyclerView userRecyclerView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Eight parameters are FrameLayouts and several others share a type. If two arguments were
   * swapped in bind's call, the code would still compile but the fields would point at the wrong
   * views, so the order here must match that call.
   */
  private LayoutGiftBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull FrameLayout btnContainer, @NonNull TextView btnFollow,
      @NonNull RecyclerView chatRecyclerView, @NonNull FrameLayout drawGiftContainer,
      @NonNull MyFrameLayout2 enterRoomGroup, @NonNull TextView gifGiftTip,
      @NonNull LinearLayout gifGiftTipGroup, @NonNull FrameLayout giftGroup1,
      @NonNull FrameLayout giftGroup2, @NonNull FrameLayout giftGroupDraw,
      @NonNull ImageView goodsThumb, @NonNull LinearLayout group1, @NonNull LinearLayout groupChat,
      @NonNull LinearLayout groupGoods, @NonNull TextView idVal,
      @NonNull FrameLayout innerContainer, @NonNull RoundedImageView jgAvatar,
      @NonNull ImageView jgBg, @NonNull TextView jgName, @NonNull RelativeLayout jgUser,
      @NonNull ImageView levelAnchor, @NonNull FrameLayout luckContainer, @NonNull TextView name,
      @NonNull RelativeLayout root, @NonNull StarView star, @NonNull FrameLayout titleContainer,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnContainer = btnContainer;
    this.btnFollow = btnFollow;
    this.chatRecyclerView = chatRecyclerView;
    this.drawGiftContainer = drawGiftContainer;
    this.enterRoomGroup = enterRoomGroup;
    this.gifGiftTip = gifGiftTip;
    this.gifGiftTipGroup = gifGiftTipGroup;
    this.giftGroup1 = giftGroup1;
    this.giftGroup2 = giftGroup2;
    this.giftGroupDraw = giftGroupDraw;
    this.goodsThumb = goodsThumb;
    this.group1 = group1;
    this.groupChat = groupChat;
    this.groupGoods = groupGoods;
    this.idVal = idVal;
    this.innerContainer = innerContainer;
    this.jgAvatar = jgAvatar;
    this.jgBg = jgBg;
    this.jgName = jgName;
    this.jgUser = jgUser;
    this.levelAnchor = levelAnchor;
    this.luckContainer = luckContainer;
    this.name = name;
    this.root = root;
    this.star = star;
    this.titleContainer = titleContainer;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    // Those attributes take effect only once a caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater create layout params
    // suited to the parent, and still returns the layout root rather than the parent. addView
    // attaches the root only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each step assigns id before searching, so after a break id names the view that was missing.
    // findViewById also tests rootView itself, so a root that carried one of these ids would
    // satisfy that lookup.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_container;
      FrameLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.chat_recyclerView;
      RecyclerView chatRecyclerView = rootView.findViewById(id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.draw_gift_container;
      FrameLayout drawGiftContainer = rootView.findViewById(id);
      if (drawGiftContainer == null) {
        break missingId;
      }

      // Assigning findViewById's result to a typed variable casts it. A view that has this id but
      // is of another class throws ClassCastException instead of taking the missing-id path, and
      // the same holds for star and the other typed lookups.
      id = R.id.enter_room_group;
      MyFrameLayout2 enterRoomGroup = rootView.findViewById(id);
      if (enterRoomGroup == null) {
        break missingId;
      }

      id = R.id.gif_gift_tip;
      TextView gifGiftTip = rootView.findViewById(id);
      if (gifGiftTip == null) {
        break missingId;
      }

      id = R.id.gif_gift_tip_group;
      LinearLayout gifGiftTipGroup = rootView.findViewById(id);
      if (gifGiftTipGroup == null) {
        break missingId;
      }

      id = R.id.gift_group_1;
      FrameLayout giftGroup1 = rootView.findViewById(id);
      if (giftGroup1 == null) {
        break missingId;
      }

      id = R.id.gift_group_2;
      FrameLayout giftGroup2 = rootView.findViewById(id);
      if (giftGroup2 == null) {
        break missingId;
      }

      id = R.id.gift_group_draw;
      FrameLayout giftGroupDraw = rootView.findViewById(id);
      if (giftGroupDraw == null) {
        break missingId;
      }

      id = R.id.goods_thumb;
      ImageView goodsThumb = rootView.findViewById(id);
      if (goodsThumb == null) {
        break missingId;
      }

      id = R.id.group_1;
      LinearLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_chat;
      LinearLayout groupChat = rootView.findViewById(id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.group_goods;
      LinearLayout groupGoods = rootView.findViewById(id);
      if (groupGoods == null) {
        break missingId;
      }

      id = R.id.id_val;
      TextView idVal = rootView.findViewById(id);
      if (idVal == null) {
        break missingId;
      }

      id = R.id.inner_container;
      FrameLayout innerContainer = rootView.findViewById(id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.jg_avatar;
      RoundedImageView jgAvatar = rootView.findViewById(id);
      if (jgAvatar == null) {
        break missingId;
      }

      id = R.id.jg_bg;
      ImageView jgBg = rootView.findViewById(id);
      if (jgBg == null) {
        break missingId;
      }

      id = R.id.jg_name;
      TextView jgName = rootView.findViewById(id);
      if (jgName == null) {
        break missingId;
      }

      id = R.id.jg_user;
      RelativeLayout jgUser = rootView.findViewById(id);
      if (jgUser == null) {
        break missingId;
      }

      id = R.id.level_anchor;
      ImageView levelAnchor = rootView.findViewById(id);
      if (levelAnchor == null) {
        break missingId;
      }

      id = R.id.luck_container;
      FrameLayout luckContainer = rootView.findViewById(id);
      if (luckContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // No lookup here: the root view itself is this field. A root that is not a RelativeLayout
      // throws ClassCastException at this point, before star is ever searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.star;
      StarView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.user_recyclerView;
      RecyclerView userRecyclerView = rootView.findViewById(id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the private root returned by getRoot and once
      // as the public root field.
      return new LayoutGiftBinding((RelativeLayout) rootView, avatar, btnContainer, btnFollow,
          chatRecyclerView, drawGiftContainer, enterRoomGroup, gifGiftTip, gifGiftTipGroup,
          giftGroup1, giftGroup2, giftGroupDraw, goodsThumb, group1, groupChat, groupGoods, idVal,
          innerContainer, jgAvatar, jgBg, jgName, jgUser, levelAnchor, luckContainer, name, root,
          star, titleContainer, userRecyclerView);
    }
    // If only luck_container were absent, the first twenty-two lookups would succeed and the
    // twenty-third would break. id would then hold R.id.luck_container, and the message would name
    // it. The lookups after it, from name through user_recyclerView, would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
