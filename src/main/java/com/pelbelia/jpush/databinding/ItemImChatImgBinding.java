/*
 * Wraps the item_im_chat_img layout, whose root is itself a MyImageView2, and looks up no child
 * views. inflate builds the view and passes it to bind. bind only checks the root for null and
 * casts it, so the binding holds that single view.
 */
package com.pelbelia.jpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelia.jpush.R;
import com.pelbelia.jpush.custom.MyImageView2;

public final class ItemImChatImgBinding implements ViewBinding {

    @NonNull
    private final MyImageView2 rootView;

    private ItemImChatImgBinding(@NonNull MyImageView2 rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MyImageView2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImChatImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImChatImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attachment happens below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_im_chat_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImChatImgBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check is what keeps a null root from being stored.
        // It fails early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a MyImageView2 throws ClassCastException here.
        return new ItemImChatImgBinding((MyImageView2) rootView);
    }
}
