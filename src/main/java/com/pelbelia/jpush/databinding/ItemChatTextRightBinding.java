/*
 * Holds typed references to the views of the item_chat_text_right layout, so callers read them as
 * fields instead of searching the tree each time. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds seven child views by ID, checks that each one
 * is present, and passes them with the root to the private constructor. The fields are final and
 * are set only there, so a binding always matches the tree it was bound to. If a child is missing,
 * bind throws a NullPointerException that names that child's ID.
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

public final class ItemChatTextRightBinding implements ViewBinding {

    /**
     * Root of the layout, exposed through getRoot. bind casts the view it receives to
     * RelativeLayout, so a root of any other class fails with ClassCastException before a binding
     * is built.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final FrameLayout btnAvatar;

    @NonNull
    public final BubbleLayout bubble;

    @NonNull
    public final ImageView iconFail;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView time;

    private ItemChatTextRightBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatar, @NonNull FrameLayout btnAvatar,
            @NonNull BubbleLayout bubble, @NonNull ImageView iconFail,
            @NonNull ProgressBar loading, @NonNull TextView text, @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnAvatar = btnAvatar;
        this.bubble = bubble;
        this.iconFail = iconFail;
        this.loading = loading;
        this.text = text;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when a parent is given, so the
        // parent only supplies layout parameters and the real attachment happens just below. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_chat_text_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatTextRightBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. On the first null result, breaking out of this labeled
        // block leaves id holding the missing view's ID. The lookups run in field order: with
        // avatar present and btn_avatar absent, the error names btn_avatar.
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

            id = R.id.bubble;
            BubbleLayout bubble = (BubbleLayout) rootView.findViewById(id);
            if (bubble == null) {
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

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            return new ItemChatTextRightBinding((RelativeLayout) rootView, avatar, btnAvatar,
                    bubble, iconFail, loading, text, time);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
