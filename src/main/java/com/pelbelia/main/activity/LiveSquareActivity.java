/*
 * Shows live streams grouped by class in a ViewPager2 of fragments, one LiveSquareFragment per
 * class taken from the shared app config, with a tab strip kept in step with the pager. watchLive
 * is the entry point for playing an item. Replays play in one VideoView that this activity builds
 * once and shows full screen. Other items go to a CheckLivePresenter that is created on first use.
 * The player follows the activity's pause, resume and destroy, and back leaves full screen before
 * it leaves the screen. main must set mClassList before the navigator builds any title, because
 * the adapter reads that list.
 */
package com.pelbelia.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.PortraitWhenFullScreenController;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.common.bean.LiveClassBean;
import com.pelbelia.common.interfaces.OnItemClickListener;
import com.pelbelia.common.utils.DpUtil;
import com.pelbelia.common.utils.ProxyVideoCacheManager;
import com.pelbelia.common.utils.Utils;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.jpush.helper.ViewpagerHelper;
import com.pelbelia.live.presenter.CheckLivePresenter;
import com.pelbelia.live.utils.LiveStorge;
import com.pelbelia.main.R;
import com.pelbelia.main.adapter.LiveListAdapter;
import com.pelbelia.main.fragment.LiveSquareFragment;
import com.pelbelia.main.fragment.LiveSquareFragmentAdapter;
import com.pelbelia.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

public class LiveSquareActivity extends AbsActivity implements OnItemClickListener<LiveBean> {

    private CheckLivePresenter mCheckLivePresenter;
    private MagicIndicator mIndicator;
    private ViewPager2 mPager;
    /**
     * Live classes from the config. Their order sets both tab order and page order, so index i in
     * the tab strip and index i in the pager always name the same class.
     */
    private List<LiveClassBean> mClassList;
    /**
     * Holds one fragment per entry of mClassList, in the same order.
     */
    private List<LiveSquareFragment> mFragments;
    private LiveListAdapter mAdapter;
    /**
     * Built on the first replay by initVideoView and reused after that. It is null before then and
     * after onDestroy, which is why the lifecycle methods check it.
     */
    private VideoView mVideoView;
    private String mLiveName;

    /**
     * Starts this screen from any context with no extras; everything it shows comes from the
     * shared config.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, LiveSquareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_square;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.live_square));
        // The indicator id and the tab colours come from the mall module's R class, not this
        // module's.
        mIndicator = (MagicIndicator) findViewById(com.pelbelia.mall.R.id.indicator);
        mPager = findViewById(R.id.view_pager);
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        // With no config loaded, neither the navigator nor the pager adapter is set, so the screen
        // stays empty with no tabs.
        if (configBean == null) {
            return;
        }
        mClassList = configBean.getLiveClass();
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mClassList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title colour moves between gray3 and global as the selected page changes.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, com.pelbelia.mall.R.color.gray3));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, com.pelbelia.mall.R.color.global));
                simplePagerTitleView.setText(mClassList.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click drives the indicator by hand through settle, select,
                        // scroll and idle, so the highlight moves to the tapped tab, and pages the
                        // pager to that class. It also records the tapped class name in mLiveName.
                        mIndicator.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
                        mIndicator.onPageSelected(index);
                        mIndicator.onPageScrolled(index,0,0);
                        mIndicator.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
                        mLiveName = mClassList.get(index).getName();
                        mPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The white line is drawn under the title text, shortened at each end by the 5dp x
                // offset, 2dp high with 1dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(DpUtil.dp2px(5));
                indicator.setLineHeight(DpUtil.dp2px(2));
                indicator.setRoundRadius(DpUtil.dp2px(1));
                indicator.setColors( ContextCompat.getColor(mContext,R.color.white));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mFragments = new ArrayList<>();
        // Each fragment gets only its own class id and name. Example: a config with three classes
        // gives three fragments and three tabs, at indices 0 to 2.
        for (LiveClassBean bean : mClassList) {
            mFragments.add(LiveSquareFragment.createFragment(bean.getId(),bean.getName()));
        }

        LiveSquareFragmentAdapter adapter = new LiveSquareFragmentAdapter(this, mFragments);
        mPager.setAdapter(adapter);
        // Links pager scroll events to the indicator, so swiping also moves the highlight; title
        // clicks drive the indicator by hand instead.
        ViewpagerHelper.bind(mIndicator, mPager);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen, releases the player and forces portrait instead
        // of closing. A second back then reaches super and closes the activity.
        if (mVideoView != null && mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
            mVideoView.release();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onItemClick(LiveBean bean, int position) {

    }


    /**
     * Requires login: a logged-out user is sent to login and nothing plays. gameType 13, or the
     * class name "直播回放", plays the bean's video_url in fullscreen. Anything else goes to
     * CheckLivePresenter under the "liveSquare" tag.
     */
    public void watchLive(LiveBean bean, int position, int gameType, String liveName) {
        if (!CommonAppConfig.getInstance().isLogin()) {
            LoginActivity.forward(mContext);
            return;
        }
        if (gameType == 13 || "直播回放".equals(liveName)) {
            // The player is built once and then reused; its title follows the item played.
            if (mVideoView == null) {
                initVideoView(bean.getTitle());
            }
            // mTitleView is created together with the player in initVideoView, so it is non-null
            // whenever mVideoView is.
            mTitleView.setTitle(bean.getTitle());
            String url = bean.getVideo_url();
            // The stream URL is swapped for the caching proxy's URL, so playback goes through
            // ProxyVideoCacheManager's cache.
            url = ProxyVideoCacheManager.getProxy(this).getProxyUrl(url);
            mVideoView.setUrl(url);
            mVideoView.start();
            mVideoView.startFullScreen();
        } else {
            // The presenter is kept across items until onDestroy cancels it and drops it.
            if (mCheckLivePresenter == null) {
                mCheckLivePresenter = new CheckLivePresenter(mContext);
            }
            mCheckLivePresenter.watchLive(bean, "liveSquare", position);
        }
    }
    /**
     * mCurPos and mLastPos use -1 to mean no position. The idle listener copies mCurPos into
     * mLastPos, then resets mCurPos to -1.
     */
    protected int mCurPos = -1;
    protected int mLastPos = -1;
     protected CompleteView mCompleteView;
    protected ErrorView mErrorView;
    protected StandardVideoController mController;
    protected TitleView mTitleView;
    /**
     * Builds the player and a controller stacked with error, completion, title and gesture
     * components. The title shows the given item title, and orientation handling is turned on.
     */
    protected void initVideoView(String title) {
        mVideoView = new VideoView(LiveSquareActivity.this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器回到空闲状态时，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // On idle, the player view is detached from whatever parent holds it, so a
                    // later replay starts from a detached view.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new PortraitWhenFullScreenController(this);
        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this);
        mTitleView.setTitle(title);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(this));
        // Lets the controller react to device orientation while playing.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);
    }


    @Override
    protected void onDestroy() {
        // Drops whatever LiveStorge holds under "liveSquare", the same tag watchLive passes to the
        // presenter. It then cancels requests tagged getLists and getRecommendList.
        LiveStorge.getInstance().remove("liveSquare");
        MainHttpUtil.cancel("getLists");
        MainHttpUtil.cancel("getRecommendList");
        if (mCheckLivePresenter != null) {
            // A pending presenter check is cancelled and the reference cleared, so no result comes
            // back to this screen.
            mCheckLivePresenter.cancel();
        }
        mCheckLivePresenter = null;

        if (mVideoView != null) {
            // The player is released and cleared so nothing keeps playing after the screen goes.
            mVideoView.release();
            mVideoView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming and pausing with the activity stops a replay in the background and continues it
        // on return. Nothing happens until a replay has built the player.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

}
