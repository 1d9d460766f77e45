/*
 * Binds the layout R.layout.test to typed fields so callers reach its views without repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required id beneath that root, in a fixed order. It stops at the first id it cannot find
 * and throws a NullPointerException naming that id's resource. Only when every lookup succeeds
 * does bind call the private constructor, so a TestBinding never holds a null view.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.jpush.R;

/**
 * Implements ViewBinding only through getRoot; every other view is reached through the public
 * final fields, which are set once in the constructor and never reassigned.
 */
public final class TestBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind searches beneath this view for all the other fields, and it must
   * be a RelativeLayout because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id. None can be null,
   * because bind throws before the constructor runs if any lookup returns null.
   */
  @NonNull
  public final ImageView btnCallingHangUp;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final LinearLayoutCompat callingBelowView;

  @NonNull
  public final ImageView ivCallingGift;

  @NonNull
  public final ImageView ivCallingMeiyan;

  @NonNull
  public final ImageView ivCallingSwitchCaramel;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ImageView ivTopMale;

  @NonNull
  public final RoundedImageView ivTopPortrait;

  @NonNull
  public final TextView liveStatus2;

  @NonNull
  public final SurfaceView rcVoipCallCaramel;

  @NonNull
  public final ImageView rcVoipCallHangAnswer;

  @NonNull
  public final ImageView rcVoipCallHangUp;

  @NonNull
  public final ImageView rcVoipCallHangUp2;

  @NonNull
  public final RelativeLayout rcVoipCallLargePreview;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final FrameLayout rcVoipCallSmallPreview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rvAva;

  @NonNull
  public final RelativeLayout rvCallOutgoing;

  @NonNull
  public final RelativeLayout rvCallingTopbar;

  @NonNull
  public final LinearLayout rvIncomeingCall;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final RelativeLayout rvUserInfo;

  @NonNull
  public final TextView tvCallWaitting;

  @NonNull
  public final TextView tvTopUserName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, so bind is the only way to create an instance; it stores the views bind has already
   * checked, with the root first and the rest in field order.
   */
  private TestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCallingHangUp,
      @NonNull ImageView btnFollow, @NonNull LinearLayoutCompat callingBelowView,
      @NonNull ImageView ivCallingGift, @NonNull ImageView ivCallingMeiyan,
      @NonNull ImageView ivCallingSwitchCaramel, @NonNull ImageView ivMale,
      @NonNull RoundedImageView ivPortrait, @NonNull ImageView ivTopMale,
      @NonNull RoundedImageView ivTopPortrait, @NonNull TextView liveStatus2,
      @NonNull SurfaceView rcVoipCallCaramel, @NonNull ImageView rcVoipCallHangAnswer,
      @NonNull ImageView rcVoipCallHangUp, @NonNull ImageView rcVoipCallHangUp2,
      @NonNull RelativeLayout rcVoipCallLargePreview, @NonNull ImageView rcVoipCallMinimize,
      @NonNull FrameLayout rcVoipCallSmallPreview, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rvAva,
      @NonNull RelativeLayout rvCallOutgoing, @NonNull RelativeLayout rvCallingTopbar,
      @NonNull LinearLayout rvIncomeingCall, @NonNull RelativeLayout rvInfo,
      @NonNull RelativeLayout rvUserInfo, @NonNull TextView tvCallWaitting,
      @NonNull TextView tvTopUserName, @NonNull TextView tvUserName, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.btnCallingHangUp = btnCallingHangUp;
    this.btnFollow = btnFollow;
    this.callingBelowView = callingBelowView;
    this.ivCallingGift = ivCallingGift;
    this.ivCallingMeiyan = ivCallingMeiyan;
    this.ivCallingSwitchCaramel = ivCallingSwitchCaramel;
    this.ivMale = ivMale;
    this.ivPortrait = ivPortrait;
    this.ivTopMale = ivTopMale;
    this.ivTopPortrait = ivTopPortrait;
    this.liveStatus2 = liveStatus2;
    this.rcVoipCallCaramel = rcVoipCallCaramel;
    this.rcVoipCallHangAnswer = rcVoipCallHangAnswer;
    this.rcVoipCallHangUp = rcVoipCallHangUp;
    this.rcVoipCallHangUp2 = rcVoipCallHangUp2;
    this.rcVoipCallLargePreview = rcVoipCallLargePreview;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallSmallPreview = rcVoipCallSmallPreview;
    this.recyclerview = recyclerview;
    this.rlAvatar = rlAvatar;
    this.rvAva = rvAva;
    this.rvCallOutgoing = rvCallOutgoing;
    this.rvCallingTopbar = rvCallingTopbar;
    this.rvIncomeingCall = rvIncomeingCall;
    this.rvInfo = rvInfo;
    this.rvUserInfo = rvUserInfo;
    this.tvCallWaitting = tvCallWaitting;
    this.tvTopUserName = tvTopUserName;
    this.tvUserName = tvUserName;
    this.tvUserid = tvUserid;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * container, and the caller must add it somewhere itself.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attachment, even when a parent is given. The parent is still used to
    // produce layout params for the root, but adding the root is left to the explicit addView
    // below, so the inflated root is what reaches bind either way.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked for attachment; the root is added as the parent's last
      // child.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout, not only one made by
   * inflate. It either returns a complete binding or throws.
   */
  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by its resource name.
    int id;
    // The labelled block acts as a single exit for every failed lookup. A break skips the return
    // and falls through to the throw with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so it always names the view being searched for when a
      // break happens.
      id = R.id.btn_calling_hang_up;
      // findViewById searches the root and its descendants. Its generic result is cast to the
      // declared type, so a view with this id but of another class throws ClassCastException
      // instead of reaching the break.
      ImageView btnCallingHangUp = rootView.findViewById(id);
      if (btnCallingHangUp == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If btn_calling_hang_up is present but btn_follow is
      // absent, the break leaves id equal to R.id.btn_follow, and the message names btn_follow
      // even if later ids are missing too.
      id = R.id.btn_follow;
      ImageView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.calling_below_view;
      LinearLayoutCompat callingBelowView = rootView.findViewById(id);
      if (callingBelowView == null) {
        break missingId;
      }

      id = R.id.iv_calling_gift;
      ImageView ivCallingGift = rootView.findViewById(id);
      if (ivCallingGift == null) {
        break missingId;
      }

      id = R.id.iv_calling_meiyan;
      ImageView ivCallingMeiyan = rootView.findViewById(id);
      if (ivCallingMeiyan == null) {
        break missingId;
      }

      id = R.id.iv_calling_switch_caramel;
      ImageView ivCallingSwitchCaramel = rootView.findViewById(id);
      if (ivCallingSwitchCaramel == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      // RoundedImageView comes from the makeramen library, so the view with this id must be that
      // class or a subclass for the cast to succeed.
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_top_male;
      ImageView ivTopMale = rootView.findViewById(id);
      if (ivTopMale == null) {
        break missingId;
      }

      id = R.id.iv_top_portrait;
      RoundedImageView ivTopPortrait = rootView.findViewById(id);
      if (ivTopPortrait == null) {
        break missingId;
      }

      id = R.id.liveStatus2;
      TextView liveStatus2 = rootView.findViewById(id);
      if (liveStatus2 == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_caramel;
      // Requires a SurfaceView under this id; a plain View or an ImageView here fails the cast
      // rather than the null check.
      SurfaceView rcVoipCallCaramel = rootView.findViewById(id);
      if (rcVoipCallCaramel == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_hang_answer;
      ImageView rcVoipCallHangAnswer = rootView.findViewById(id);
      if (rcVoipCallHangAnswer == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_hang_up;
      ImageView rcVoipCallHangUp = rootView.findViewById(id);
      if (rcVoipCallHangUp == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_hang_up2;
      ImageView rcVoipCallHangUp2 = rootView.findViewById(id);
      if (rcVoipCallHangUp2 == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_large_preview;
      RelativeLayout rcVoipCallLargePreview = rootView.findViewById(id);
      if (rcVoipCallLargePreview == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_minimize;
      ImageView rcVoipCallMinimize = rootView.findViewById(id);
      if (rcVoipCallMinimize == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_small_preview;
      FrameLayout rcVoipCallSmallPreview = rootView.findViewById(id);
      if (rcVoipCallSmallPreview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rv_ava;
      RelativeLayout rvAva = rootView.findViewById(id);
      if (rvAva == null) {
        break missingId;
      }

      id = R.id.rv_call_outgoing;
      RelativeLayout rvCallOutgoing = rootView.findViewById(id);
      if (rvCallOutgoing == null) {
        break missingId;
      }

      id = R.id.rv_calling_topbar;
      RelativeLayout rvCallingTopbar = rootView.findViewById(id);
      if (rvCallingTopbar == null) {
        break missingId;
      }

      id = R.id.rv_incomeing_call;
      // Unlike most of the containers found here, this one must be a LinearLayout, not a
      // RelativeLayout.
      LinearLayout rvIncomeingCall = rootView.findViewById(id);
      if (rvIncomeingCall == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RelativeLayout rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_user_info;
      RelativeLayout rvUserInfo = rootView.findViewById(id);
      if (rvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_call_waitting;
      TextView tvCallWaitting = rootView.findViewById(id);
      if (tvCallWaitting == null) {
        break missingId;
      }

      id = R.id.tv_top_user_name;
      TextView tvTopUserName = rootView.findViewById(id);
      if (tvTopUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id was found.
      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // The root is cast here rather than checked earlier, so a root of another class fails with
      // ClassCastException only after all view lookups have succeeded.
      return new TestBinding((RelativeLayout) rootView, btnCallingHangUp, btnFollow,
          callingBelowView, ivCallingGift, ivCallingMeiyan, ivCallingSwitchCaramel, ivMale,
          ivPortrait, ivTopMale, ivTopPortrait, liveStatus2, rcVoipCallCaramel, rcVoipCallHangAnswer,
          rcVoipCallHangUp, rcVoipCallHangUp2, rcVoipCallLargePreview, rcVoipCallMinimize,
          rcVoipCallSmallPreview, recyclerview, rlAvatar, rvAva, rvCallOutgoing, rvCallingTopbar,
          rvIncomeingCall, rvInfo, rvUserInfo, tvCallWaitting, tvTopUserName, tvUserName, tvUserid);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example "Missing
    // required view with ID: " plus the name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
