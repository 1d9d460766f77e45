/*
 * Holds typed references to the views of the single-call VoIP layout so callers never look them up
 * by ID themselves. Both inflate overloads turn R.layout.activity_voip_activity_single_call into a
 * view tree and hand its root to bind. bind finds thirty-one child views by ID and passes them,
 * with the root, to the private constructor. Every field is final and set once there, so a binding
 * never changes after it is built. If any expected view is absent, bind stops at the first one
 * missing and throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelbelia.jpush.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityVoipActivitySingleCallBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind passes the same object for the public rootView
   * field, so both fields name one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView btnCallingHangUp;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final LinearLayoutCompat callingBelowView;

  @NonNull
  public final GifImageView giftGif;

  @NonNull
  public final SVGAImageView giftSvga;

  @NonNull
  public final ImageView incomeAs;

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
  public final ImageView rcVoipCallHangUp;

  @NonNull
  public final ImageView rcVoipCallHangUp2;

  @NonNull
  public final RelativeLayout rcVoipCallLargePreview;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final FrameLayout rcVoipCallSmallPreview;

  /**
   * bind sets this to the same cast root as rootView_, so a change made through either field shows
   * through the other.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rvAva;

  @NonNull
  public final RelativeLayout rvAvatar;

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
   * Called only from bind, after every lookup has returned a non-null view. The parameters follow
   * the field order, with the root both first and as rootView1.
   */
  private ActivityVoipActivitySingleCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCallingHangUp, @NonNull ImageView btnFollow,
      @NonNull LinearLayoutCompat callingBelowView, @NonNull GifImageView giftGif,
      @NonNull SVGAImageView giftSvga, @NonNull ImageView incomeAs,
      @NonNull ImageView ivCallingGift, @NonNull ImageView ivCallingMeiyan,
      @NonNull ImageView ivCallingSwitchCaramel, @NonNull ImageView ivMale,
      @NonNull RoundedImageView ivPortrait, @NonNull ImageView ivTopMale,
      @NonNull RoundedImageView ivTopPortrait, @NonNull TextView liveStatus2,
      @NonNull SurfaceView rcVoipCallCaramel, @NonNull ImageView rcVoipCallHangUp,
      @NonNull ImageView rcVoipCallHangUp2, @NonNull RelativeLayout rcVoipCallLargePreview,
      @NonNull ImageView rcVoipCallMinimize, @NonNull FrameLayout rcVoipCallSmallPreview,
      @NonNull RelativeLayout rootView1, @NonNull RelativeLayout rvAva,
      @NonNull RelativeLayout rvAvatar, @NonNull RelativeLayout rvCallOutgoing,
      @NonNull RelativeLayout rvCallingTopbar, @NonNull LinearLayout rvIncomeingCall,
      @NonNull RelativeLayout rvInfo, @NonNull RelativeLayout rvUserInfo,
      @NonNull TextView tvCallWaitting, @NonNull TextView tvTopUserName,
      @NonNull TextView tvUserName, @NonNull TextView tvUserid) {
    this.rootView_ = rootView;
    this.btnCallingHangUp = btnCallingHangUp;
    this.btnFollow = btnFollow;
    this.callingBelowView = callingBelowView;
    this.giftGif = giftGif;
    this.giftSvga = giftSvga;
    this.incomeAs = incomeAs;
    this.ivCallingGift = ivCallingGift;
    this.ivCallingMeiyan = ivCallingMeiyan;
    this.ivCallingSwitchCaramel = ivCallingSwitchCaramel;
    this.ivMale = ivMale;
    this.ivPortrait = ivPortrait;
    this.ivTopMale = ivTopMale;
    this.ivTopPortrait = ivTopPortrait;
    this.liveStatus2 = liveStatus2;
    this.rcVoipCallCaramel = rcVoipCallCaramel;
    this.rcVoipCallHangUp = rcVoipCallHangUp;
    this.rcVoipCallHangUp2 = rcVoipCallHangUp2;
    this.rcVoipCallLargePreview = rcVoipCallLargePreview;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallSmallPreview = rcVoipCallSmallPreview;
    this.rootView = rootView1;
    this.rvAva = rvAva;
    this.rvAvatar = rvAvatar;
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
   * Returns the root typed as RelativeLayout, which ViewBinding's getRoot allows, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityVoipActivitySingleCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoipActivitySingleCallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent, and
    // bind needs that root. The parent is still passed so the inflater can build the root's layout
    // params from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_voip_activity_single_call, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is attached before bind runs, so if a view is missing the exception comes after the
    // root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path reach bind with the same root, so they go through
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityVoipActivitySingleCallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the ID
    // that was not found. Reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order. If btn_calling_hang_up and rv_ava were both absent, only
      // btn_calling_hang_up would be reported.
      id = R.id.btn_calling_hang_up;
      // findViewById searches the root and all its descendants. A view of an unrelated class under
      // this ID would make the assignment throw ClassCastException rather than the missing-view
      // error.
      ImageView btnCallingHangUp = rootView.findViewById(id);
      if (btnCallingHangUp == null) {
        break missingId;
      }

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

      id = R.id.gift_gif;
      GifImageView giftGif = rootView.findViewById(id);
      if (giftGif == null) {
        break missingId;
      }

      id = R.id.gift_svga;
      SVGAImageView giftSvga = rootView.findViewById(id);
      if (giftSvga == null) {
        break missingId;
      }

      id = R.id.income_as;
      ImageView incomeAs = rootView.findViewById(id);
      if (incomeAs == null) {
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
      SurfaceView rcVoipCallCaramel = rootView.findViewById(id);
      if (rcVoipCallCaramel == null) {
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

      // The root is not looked up by ID but cast directly, so bind needs a RelativeLayout at the
      // top of the layout and throws ClassCastException otherwise. This step does not change id,
      // so which missing ID gets reported stays the same.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rv_ava;
      RelativeLayout rvAva = rootView.findViewById(id);
      if (rvAva == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RelativeLayout rvAvatar = rootView.findViewById(id);
      if (rvAvatar == null) {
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

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // The first argument and rootView1 are one object, and together they fill rootView_ and the
      // public rootView.
      return new ActivityVoipActivitySingleCallBinding((RelativeLayout) rootView, btnCallingHangUp,
          btnFollow, callingBelowView, giftGif, giftSvga, incomeAs, ivCallingGift, ivCallingMeiyan,
          ivCallingSwitchCaramel, ivMale, ivPortrait, ivTopMale, ivTopPortrait, liveStatus2,
          rcVoipCallCaramel, rcVoipCallHangUp, rcVoipCallHangUp2, rcVoipCallLargePreview,
          rcVoipCallMinimize, rcVoipCallSmallPreview, rootView1, rvAva, rvAvatar, rvCallOutgoing,
          rvCallingTopbar, rvIncomeingCall, rvInfo, rvUserInfo, tvCallWaitting, tvTopUserName,
          tvUserName, tvUserid);
    }
    // Reached only through a break. getResourceName turns the int in id into its full name, for
    // example a string ending in id/rv_ava, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws so that no caller ever receives a binding holding a null view. bind offers no
    // fallback.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
