/*
 * Binds the root and seven child views of the item_chat_voice_left layout into final fields, so
 * callers reach each view directly. inflate builds the tree from that layout and hands its root to
 * bind. bind looks up each child by ID in a fixed order. When all of them are found, it calls the
 * private constructor with them and the root cast to RelativeLayout. When a lookup returns null,
 * bind stops at that view and throws a NullPointerException that carries its resource name.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.custom.BubbleLayout;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.custom.ChatVoiceLayout;

public final class ItemChatVoiceLeftBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final FrameLayout btnAvatar;

    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final TextView duration;

    /**
     * Declared as plain View, so bind stores the findViewById result without a cast and accepts a
     * view of any class under red_point.
     */
    @NonNull
    public final View redPoint;

    @NonNull
    public final TextView time;

    @NonNull
    public final ChatVoiceLayout voice;

    private ItemChatVoiceLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
            @NonNull BubbleLayout bubbleLayout, @NonNull TextView duration, @NonNull View redPoint,
            @NonNull TextView time, @NonNull ChatVoiceLayout voice) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnAvatar = btnAvatar;
        this.bubbleLayout = bubbleLayout;
        this.duration = duration;
        this.redPoint = redPoint;
        this.time = time;
        this.voice = voice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the caller must
        // add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView by hand gives the root its parent-based
        // layout parameters without inflate itself attaching it. A null parent combined with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_chat_voice_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatVoiceLeftBinding bind(@NonNull View rootView) {
        int id;
        // Each result is cast to its field type. A view that has the right ID but the wrong class
        // throws ClassCastException, not the missing-view exception below.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_avatar;
            FrameLayout btnAvatar = (FrameLayout) rootView.findViewById(id);
            if (btnAvatar == null) {
                break missingId;
            }

            id = R.id.bubbleLayout;
            BubbleLayout bubbleLayout = (BubbleLayout) rootView.findViewById(id);
            if (bubbleLayout == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = (TextView) rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.red_point;
            // No cast is needed here, unlike the other lookups, because the field type is View.
            View redPoint = rootView.findViewById(id);
            if (redPoint == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.voice;
            ChatVoiceLayout voice = (ChatVoiceLayout) rootView.findViewById(id);
            if (voice == null) {
                break missingId;
            }

            return new ItemChatVoiceLeftBinding((RelativeLayout) rootView, avatar, btnAvatar,
                    bubbleLayout, duration, redPoint, time, voice);
        }
        // This is reached only through a break. id is whichever ID was looked up last and came
        // back null; for example, when duration is absent, the message ends with the name of
        // R.id.duration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
