/*
 * Binds the single_call_popup layout, whose root is a RelativeLayout. bind finds five child views
 * by id in a fixed order and creates the binding only if every lookup succeeds. It then casts the
 * root into the public rcVoipTwoBtn field, so that field and getRoot share one object. The inflate
 * overloads build the tree and delegate to bind. When a lookup fails, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;

public final class SingleCallPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout callkitCallhangUpLeft;

  @NonNull
  public final ImageView rcVoipCallAnswerBtn;

  @NonNull
  public final ImageView rcVoipCallHangUp;

  @NonNull
  public final RelativeLayout rcVoipCallLargePreview;

  @NonNull
  public final FrameLayout rcVoipCallSmallPreview;

  /**
   * Not looked up by id. bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout rcVoipTwoBtn;

  /**
   * Three RelativeLayout parameters follow the root, and the two ImageViews are adjacent. Swapping
   * arguments in bind's call would still compile but would bind the wrong views, so that call must
   * keep this order.
   */
  private SingleCallPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout callkitCallhangUpLeft, @NonNull ImageView rcVoipCallAnswerBtn,
      @NonNull ImageView rcVoipCallHangUp, @NonNull RelativeLayout rcVoipCallLargePreview,
      @NonNull FrameLayout rcVoipCallSmallPreview, @NonNull RelativeLayout rcVoipTwoBtn) {
    this.rootView = rootView;
    this.callkitCallhangUpLeft = callkitCallhangUpLeft;
    this.rcVoipCallAnswerBtn = rcVoipCallAnswerBtn;
    this.rcVoipCallHangUp = rcVoipCallHangUp;
    this.rcVoipCallLargePreview = rcVoipCallLargePreview;
    this.rcVoipCallSmallPreview = rcVoipCallSmallPreview;
    this.rcVoipTwoBtn = rcVoipTwoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCallPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCallPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent, while returning the root itself. Only when attachToParent is true is it added, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.single_call_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCallPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.callkit_callhang_up_left;
      RelativeLayout callkitCallhangUpLeft = rootView.findViewById(id);
      if (callkitCallhangUpLeft == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_answer_btn;
      ImageView rcVoipCallAnswerBtn = rootView.findViewById(id);
      if (rcVoipCallAnswerBtn == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_hang_up;
      ImageView rcVoipCallHangUp = rootView.findViewById(id);
      if (rcVoipCallHangUp == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_large_preview;
      RelativeLayout rcVoipCallLargePreview = rootView.findViewById(id);
      if (rcVoipCallLargePreview == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_small_preview;
      FrameLayout rcVoipCallSmallPreview = rootView.findViewById(id);
      if (rcVoipCallSmallPreview == null) {
        break missingId;
      }

      // The cast comes after all five lookups. A missing child is therefore reported before a root
      // of the wrong type would throw ClassCastException, the reverse of the order in
      // RcVoipFloatBoxBinding.bind.
      RelativeLayout rcVoipTwoBtn = (RelativeLayout) rootView;

      return new SingleCallPopupBinding((RelativeLayout) rootView, callkitCallhangUpLeft,
          rcVoipCallAnswerBtn, rcVoipCallHangUp, rcVoipCallLargePreview, rcVoipCallSmallPreview,
          rcVoipTwoBtn);
    }
    // Suppose the answer button is present but rc_voip_call_hang_up is not. Then id holds
    // R.id.rc_voip_call_hang_up and the message names it, while the two preview lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
