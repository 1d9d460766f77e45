/*
 * Turns the video chat screen's layout into one object whose final fields hold typed references to
 * its views, so callers do not repeat ID lookups. The inflate overloads build the view tree from
 * R.layout.activity_video_chat and hand its root to bind. bind finds every required ID under that
 * root, wraps the income_view subtree in its own IncomeViewBinding, and passes everything to the
 * private constructor. If any ID is absent, bind throws instead of returning a partly filled
 * binding. The object keeps only these references and has no other state.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelbelia.jpush.R;

import im.zego.commontools.logtools.logLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityVideoChatBinding implements ViewBinding {
    /**
     * The top of the inflated tree, which bind casts to RelativeLayout. getRoot hands it out so an
     * activity can pass it to setContentView.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field from here on is assigned once by the constructor. bind returns a binding
     * only after every lookup returned non-null, so the NonNull marks hold for every binding it
     * returns.
     */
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

    /**
     * This field holds a nested binding rather than a view. Callers reach the income_view
     * subtree's children through it, and its root is the view found under R.id.income_view.
     */
    @NonNull
    public final IncomeViewBinding incomeView;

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
    public final logLinearLayout logView;

    @NonNull
    public final TextureView playView;

    @NonNull
    public final TextureView previewView;

    @NonNull
    public final TextView publishStreamIDTextView;

    /**
     * This hang-up view has a different ID from btnCallingHangUp. bind requires both to be
     * present, so removing either from the layout makes binding fail.
     */
    @NonNull
    public final ImageView rcVoipCallHangUp;

    @NonNull
    public final ImageView rcVoipCallMinimize;

    @NonNull
    public final TextView roomIDTextView;

    @NonNull
    public final RelativeLayout rvAva;

    @NonNull
    public final RelativeLayout rvAvatar;

    @NonNull
    public final RelativeLayout rvCallOutgoing;

    @NonNull
    public final RelativeLayout rvCallingTopbar;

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

    @NonNull
    public final TextView userIDTextView;

    /**
     * The constructor is private, so bind is the only way to build an instance. Arguments are
     * positional and many share a type. With ten ImageView and eight TextView slots, swapping two
     * of them in the call at the end of bind would still compile but wire the wrong views.
     */
    private ActivityVideoChatBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnCallingHangUp, @NonNull ImageView btnFollow,
            @NonNull LinearLayoutCompat callingBelowView, @NonNull GifImageView giftGif,
            @NonNull SVGAImageView giftSvga, @NonNull IncomeViewBinding incomeView,
            @NonNull ImageView ivCallingGift, @NonNull ImageView ivCallingMeiyan,
            @NonNull ImageView ivCallingSwitchCaramel, @NonNull ImageView ivMale,
            @NonNull RoundedImageView ivPortrait, @NonNull ImageView ivTopMale,
            @NonNull RoundedImageView ivTopPortrait, @NonNull TextView liveStatus2,
            @NonNull logLinearLayout logView, @NonNull TextureView playView,
            @NonNull TextureView previewView, @NonNull TextView publishStreamIDTextView,
            @NonNull ImageView rcVoipCallHangUp, @NonNull ImageView rcVoipCallMinimize,
            @NonNull TextView roomIDTextView, @NonNull RelativeLayout rvAva,
            @NonNull RelativeLayout rvAvatar, @NonNull RelativeLayout rvCallOutgoing,
            @NonNull RelativeLayout rvCallingTopbar, @NonNull RelativeLayout rvInfo,
            @NonNull RelativeLayout rvUserInfo, @NonNull TextView tvCallWaitting,
            @NonNull TextView tvTopUserName, @NonNull TextView tvUserName, @NonNull TextView tvUserid,
            @NonNull TextView userIDTextView) {
        this.rootView = rootView;
        this.btnCallingHangUp = btnCallingHangUp;
        this.btnFollow = btnFollow;
        this.callingBelowView = callingBelowView;
        this.giftGif = giftGif;
        this.giftSvga = giftSvga;
        this.incomeView = incomeView;
        this.ivCallingGift = ivCallingGift;
        this.ivCallingMeiyan = ivCallingMeiyan;
        this.ivCallingSwitchCaramel = ivCallingSwitchCaramel;
        this.ivMale = ivMale;
        this.ivPortrait = ivPortrait;
        this.ivTopMale = ivTopMale;
        this.ivTopPortrait = ivTopPortrait;
        this.liveStatus2 = liveStatus2;
        this.logView = logView;
        this.playView = playView;
        this.previewView = previewView;
        this.publishStreamIDTextView = publishStreamIDTextView;
        this.rcVoipCallHangUp = rcVoipCallHangUp;
        this.rcVoipCallMinimize = rcVoipCallMinimize;
        this.roomIDTextView = roomIDTextView;
        this.rvAva = rvAva;
        this.rvAvatar = rvAvatar;
        this.rvCallOutgoing = rvCallOutgoing;
        this.rvCallingTopbar = rvCallingTopbar;
        this.rvInfo = rvInfo;
        this.rvUserInfo = rvUserInfo;
        this.tvCallWaitting = tvCallWaitting;
        this.tvTopUserName = tvTopUserName;
        this.tvUserName = tvUserName;
        this.tvUserid = tvUserid;
        this.userIDTextView = userIDTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that was passed to bind, typed as RelativeLayout, not a
        // copy.
        return rootView;
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root get no parent
        // LayoutParams. The caller attaches the result itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand afterwards. When attachToRoot is true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then
        // search the wrong view. Passing parent still lets the inflater build fitting LayoutParams
        // for the root.
        View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
        if (attachToParent) {
            // Runs only when the caller asked to attach. The root is added as the parent's last
            // child.
            parent.addView(root);
        }
        // Every inflate path ends here, so an inflated tree gets the same missing-view checks as a
        // tree bound directly.
        return bind(root);
    }

    @NonNull
    public static ActivityVideoChatBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing ID is reported below.
        int id;
        // Labeled block. Any break jumps past the return to the throw at the end of the method,
        // and id then still holds the resource ID of the lookup that failed.
        missingId: {
            // id is set before each lookup so that a break reports the right name. For example, if
            // btn_calling_hang_up exists but btn_follow does not, id equals R.id.btn_follow when
            // the throw runs.
            id = R.id.btn_calling_hang_up;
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

            id = R.id.income_view;
            // Looked up as a plain View, because only its existence is checked here. Whatever that
            // view's class is, it becomes the root passed to IncomeViewBinding.bind.
            View incomeView = rootView.findViewById(id);
            if (incomeView == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found. The lookups for the
            // remaining IDs run after this call returns.
            IncomeViewBinding binding_incomeView = IncomeViewBinding.bind(incomeView);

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

            // Typed as the logging layout class imported at the top, so the element with this ID
            // must be that class or a subclass. Otherwise the assignment from findViewById fails
            // with a ClassCastException.
            id = R.id.logView;
            logLinearLayout logView = rootView.findViewById(id);
            if (logView == null) {
                break missingId;
            }

            // findViewById searches rootView and all of its descendants, so these IDs may sit at
            // any depth in the layout, not only as direct children.
            id = R.id.playView;
            TextureView playView = rootView.findViewById(id);
            if (playView == null) {
                break missingId;
            }

            id = R.id.previewView;
            TextureView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.publishStreamIDTextView;
            TextView publishStreamIDTextView = rootView.findViewById(id);
            if (publishStreamIDTextView == null) {
                break missingId;
            }

            id = R.id.rc_voip_call_hang_up;
            ImageView rcVoipCallHangUp = rootView.findViewById(id);
            if (rcVoipCallHangUp == null) {
                break missingId;
            }

            id = R.id.rc_voip_call_minimize;
            ImageView rcVoipCallMinimize = rootView.findViewById(id);
            if (rcVoipCallMinimize == null) {
                break missingId;
            }

            id = R.id.roomIDTextView;
            TextView roomIDTextView = rootView.findViewById(id);
            if (roomIDTextView == null) {
                break missingId;
            }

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

            // This is the last required lookup. Reaching the return means every ID above was
            // found.
            id = R.id.userIDTextView;
            TextView userIDTextView = rootView.findViewById(id);
            if (userIDTextView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, so the layout's top element must be one. Otherwise
            // bind throws ClassCastException even though every child lookup succeeded. The
            // argument order must match the constructor's parameter order exactly.
            return new ActivityVideoChatBinding((RelativeLayout) rootView, btnCallingHangUp,
                    btnFollow, callingBelowView, giftGif, giftSvga, binding_incomeView,
                    ivCallingGift, ivCallingMeiyan, ivCallingSwitchCaramel, ivMale, ivPortrait,
                    ivTopMale, ivTopPortrait, liveStatus2, logView, playView, previewView,
                    publishStreamIDTextView, rcVoipCallHangUp, rcVoipCallMinimize, roomIDTextView,
                    rvAva, rvAvatar, rvCallOutgoing, rvCallingTopbar, rvInfo, rvUserInfo,
                    tvCallWaitting, tvTopUserName, tvUserName, tvUserid, userIDTextView);
        }
        // Converts the numeric ID into its full resource name, in package:type/entry form, so the
        // error names the missing view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing ID in lookup order. Other IDs that are also absent show
        // up one at a time as each is fixed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
