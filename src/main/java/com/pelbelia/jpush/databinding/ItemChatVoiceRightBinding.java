/*
 * Gives typed access to the root and eight child views of the item_chat_voice_right layout,
 * including a loading bar and a failure icon as well as the voice and duration views. The inflate
 * overloads create the tree from that layout and route its root through bind. bind resolves every
 * child by ID in declaration order and builds the binding only when all eight are found. Because
 * the fields are final and set in the private constructor, a binding never holds a partial set of
 * views. A missing child ends bind with a NullPointerException that names the first absent ID.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.custom.BubbleLayout;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.custom.ChatVoiceLayout;

public final class ItemChatVoiceRightBinding implements ViewBinding {

    /**
     * Returned by getRoot as RelativeLayout. bind casts the incoming view to that class, so the
     * layout's root must be a RelativeLayout or the cast throws.
     */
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

    @NonNull
    public final ImageView iconFail;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView time;

    @NonNull
    public final ChatVoiceLayout voice;

    /**
     * Private, so every instance comes from bind and carries views that bind has already checked
     * for null.
     */
    private ItemChatVoiceRightBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
            @NonNull BubbleLayout bubbleLayout, @NonNull TextView duration,
            @NonNull ImageView iconFail, @NonNull ProgressBar loading, @NonNull TextView time,
            @NonNull ChatVoiceLayout voice) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnAvatar = btnAvatar;
        this.bubbleLayout = bubbleLayout;
        this.duration = duration;
        this.iconFail = iconFail;
        this.loading = loading;
        this.time = time;
        this.voice = voice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that passes a null parent and false, which leaves the root detached and
        // without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflate can build layout parameters for the root;
        // attachToParent decides the attachment separately below. If attachToParent is true while
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_voice_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatVoiceRightBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early with break skips the return, so the code after the block runs
        // only for a missing view. Assigning id before each findViewById lets that code report
        // exactly which lookup failed, for example icon_fail when the first four views exist and
        // it does not.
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

            id = R.id.icon_fail;
            ImageView iconFail = (ImageView) rootView.findViewById(id);
            if (iconFail == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.voice;
            // The cast fails with ClassCastException if the view with the voice ID is not a
            // ChatVoiceLayout.
            ChatVoiceLayout voice = (ChatVoiceLayout) rootView.findViewById(id);
            if (voice == null) {
                break missingId;
            }

            return new ItemChatVoiceRightBinding((RelativeLayout) rootView, avatar, btnAvatar,
                    bubbleLayout, duration, iconFail, loading, time, voice);
        }
        // Converts the failing ID to its full resource name so the exception message shows a name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
