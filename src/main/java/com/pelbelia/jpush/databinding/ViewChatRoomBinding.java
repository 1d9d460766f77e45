/*
 * Binds the main chat-room layout, rooted in a FrameLayout, to typed, non-null references to its
 * sixteen required child views. The two inflate overloads inflate the layout and hand its root to
 * bind, which can also be called on a root inflated elsewhere. bind looks up the children by id in
 * a fixed order and builds the holder only when all sixteen are present. The first missing one
 * aborts with a NullPointerException naming its resource. The holder only stores references set
 * once in the constructor, so any changing state lives in the views themselves.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.common.custom.DrawableCheckBox;
import com.pelbelia.jpush.R;

public final class ViewChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseFollow;

  @NonNull
  public final DrawableCheckBox btnFace;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final LinearLayout btnFollowGroup;

  @NonNull
  public final ImageView btnUserReport;

  @NonNull
  public final DrawableCheckBox btnVoiceRecord;

  @NonNull
  public final TextView btnVoiceRecordEdit;

  @NonNull
  public final EditText edit;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout groupVoiceRecordTip;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it just stores the
   * seventeen references.
   */
  private ViewChatRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnBack, @NonNull ImageView btnCloseFollow,
      @NonNull DrawableCheckBox btnFace, @NonNull TextView btnFollow,
      @NonNull LinearLayout btnFollowGroup, @NonNull ImageView btnUserReport,
      @NonNull DrawableCheckBox btnVoiceRecord, @NonNull TextView btnVoiceRecordEdit,
      @NonNull EditText edit, @NonNull FrameLayout faceContainer, @NonNull FrameLayout flTop,
      @NonNull LinearLayout groupVoiceRecordTip, @NonNull FrameLayout moreContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCloseFollow = btnCloseFollow;
    this.btnFace = btnFace;
    this.btnFollow = btnFollow;
    this.btnFollowGroup = btnFollowGroup;
    this.btnUserReport = btnUserReport;
    this.btnVoiceRecord = btnVoiceRecord;
    this.btnVoiceRecordEdit = btnVoiceRecordEdit;
    this.edit = edit;
    this.faceContainer = faceContainer;
    this.flTop = flTop;
    this.groupVoiceRecordTip = groupVoiceRecordTip;
    this.moreContainer = moreContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself rather than the
    // parent; parent, when given, only supplies layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.view_chat_room, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRoomBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      // Lookup order decides the message when several views are missing: if both btn_user_report
      // and edit were absent, btn_user_report is checked first, so it is the one reported.
      id = R.id.btn_add;
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException rather than being reported missing.
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close_follow;
      ImageView btnCloseFollow = rootView.findViewById(id);
      if (btnCloseFollow == null) {
        break missingId;
      }

      id = R.id.btn_face;
      DrawableCheckBox btnFace = rootView.findViewById(id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow_group;
      LinearLayout btnFollowGroup = rootView.findViewById(id);
      if (btnFollowGroup == null) {
        break missingId;
      }

      id = R.id.btn_user_report;
      ImageView btnUserReport = rootView.findViewById(id);
      if (btnUserReport == null) {
        break missingId;
      }

      id = R.id.btn_voice_record;
      DrawableCheckBox btnVoiceRecord = rootView.findViewById(id);
      if (btnVoiceRecord == null) {
        break missingId;
      }

      id = R.id.btn_voice_record_edit;
      TextView btnVoiceRecordEdit = rootView.findViewById(id);
      if (btnVoiceRecordEdit == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.face_container;
      FrameLayout faceContainer = rootView.findViewById(id);
      if (faceContainer == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.group_voice_record_tip;
      LinearLayout groupVoiceRecordTip = rootView.findViewById(id);
      if (groupVoiceRecordTip == null) {
        break missingId;
      }

      id = R.id.more_container;
      FrameLayout moreContainer = rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ViewChatRoomBinding((FrameLayout) rootView, btnAdd, btnBack, btnCloseFollow,
          btnFace, btnFollow, btnFollowGroup, btnUserReport, btnVoiceRecord, btnVoiceRecordEdit,
          edit, faceContainer, flTop, groupVoiceRecordTip, moreContainer, recyclerView, titleView);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // full resource name, such as one ending in id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
