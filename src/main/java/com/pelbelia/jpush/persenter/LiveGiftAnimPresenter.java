/*
 * Shows a received gift as an icon plus one line of text, built from the sender's nickname, the
 * gift name and the count. Both views are hidden again after SHOW_TIME milliseconds. The hide is a
 * single Runnable posted on the root view, so a gift that arrives while one is showing cancels the
 * pending hide and restarts the full window. The tip TextView is created once in the constructor
 * and reused for every gift.
 */
package com.pelbelia.jpush.persenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelbelia.common.bean.LiveReceiveGiftBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtils;
import com.pelbelia.jpush.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 收到礼物的动画：礼物图标和“谁送出了什么”显示一段时间后消失
 */
public class LiveGiftAnimPresenter {

    /**
     * Milliseconds that icon and text stay visible after the most recent showGiftAnim call.
     */
    private static final long SHOW_TIME = 3000;

    private final Context mContext;
    private final View mRoot;
    private final GifImageView mGifImageView;
    private final ViewGroup mGiftGroup;
    private final TextView mTip;
    /**
     * One shared instance, so removeCallbacks in showGiftAnim can find and cancel the hide that is
     * still pending.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mGifImageView.setVisibility(View.GONE);
            mGiftGroup.setVisibility(View.GONE);
        }
    };

    public LiveGiftAnimPresenter(Context context, View root, GifImageView gifImageView, SVGAImageView svgaImageView, ViewGroup giftGroup) {
        mContext = context;
        mRoot = root;
        mGifImageView = gifImageView;
        mGiftGroup = giftGroup;
        // Created and appended to giftGroup once per presenter, so two presenters built on the
        // same group add two tip views.
        mTip = new TextView(context);
        mGiftGroup.addView(mTip);
    }

    public void showGiftAnim(LiveReceiveGiftBean bean) {
        ImgLoader.loadPortrait(mContext, CommonUtils.getImgUrl(bean.getGifticon()), R.mipmap.default_ico, mGifImageView);
        mTip.setText(mContext.getString(R.string.gift_send_tip, bean.getUserNiceName(), bean.getGiftname(), bean.getGiftcount()));
        mGifImageView.setVisibility(View.VISIBLE);
        mGiftGroup.setVisibility(View.VISIBLE);
        // Removing before posting keeps at most one hide pending. With gifts at 0 ms and 2000 ms,
        // the views stay until 5000 ms instead of vanishing at 3000 ms.
        mRoot.removeCallbacks(mHideRunnable);
        mRoot.postDelayed(mHideRunnable, SHOW_TIME);
    }
}
