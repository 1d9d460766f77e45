/*
 * Main screen. For each entry of the main_tab_names and main_tab_paths arrays it builds a
 * WebViewHolder loading host plus path, and a matching equal-width tab label. Holder i, container
 * child i and tab label i share one index, which is how selectTab shows one page and colours one
 * label. The selected tab can also come from the tab extra, onNewIntent or NavigationEvent. An
 * invalid login opens the login screen; a successful login reloads every page and starts the web
 * socket.
 */
package com.pelbelia.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.common.event.LoginInvalidEvent;
import com.pelbelia.common.event.LoginSuccessEvent;
import com.pelbelia.common.event.NavigationEvent;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.jpush.utils.WebSocketUtil;
import com.pelbelia.main.R;
import com.pelbelia.main.http.MainHttpUtil;
import com.pelbelia.main.views.WebViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：底部导航栏，每个tab一个网页
 */
public class MainActivity extends AbsActivity {

    /**
     * selectTab assumes container child i and tab bar child i both belong to holder i.
     */
    private final List<WebViewHolder> mHolders = new ArrayList<>();
    private FrameLayout mContainer;
    private LinearLayout mTabBar;

    /**
     * @param tab 要选中的tab序号，空则不变
     */
    public static void forward(Context context, String tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void main() {
        mContainer = findViewById(R.id.container);
        mTabBar = findViewById(R.id.tab_bar);
        // paths needs at least as many entries as names, or paths[i] throws inside the loop.
        String[] names = getResources().getStringArray(R.array.main_tab_names);
        String[] paths = getResources().getStringArray(R.array.main_tab_paths);
        String host = WordUtil.getString(R.string.host);
        for (int i = 0; i < names.length; i++) {
            WebViewHolder holder = new WebViewHolder(mContext, mContainer, host + paths[i], names[i]);
            holder.addToParent();
            // Each holder subscribes to the activity lifecycle here and is unsubscribed in
            // onDestroy.
            holder.subscribeActivityLifeCycle();
            mHolders.add(holder);
            TextView tab = new TextView(mContext);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly, so four tabs each get a quarter.
            mTabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Tab 0 is shown first. The extra overrides it only if it parses to a valid index, because
        // the String overload ignores non-numbers and the int overload ignores out-of-range
        // values.
        selectTab(0);
        selectTab(getIntent().getStringExtra("tab"));
        MainHttpUtil.getConfig();
        // The socket starts here only for a user already logged in; otherwise onLoginSuccessEvent
        // starts it.
        if (CommonAppConfig.getInstance().isLogin()) {
            WebSocketUtil.getInstance().init(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With CLEAR_TOP and SINGLE_TOP set by forward, a running instance receives the new tab
        // here instead of being recreated.
        selectTab(intent.getStringExtra("tab"));
    }

    /**
     * A null or non-numeric value makes parseInt throw NumberFormatException, which is swallowed.
     * For example, "x" leaves the tab unchanged, while "2" selects the third tab.
     */
    private void selectTab(String tab) {
        try {
            selectTab(Integer.parseInt(tab));
        } catch (NumberFormatException e) {
            // 不是tab序号，不切换
        }
    }

    private void selectTab(int index) {
        // The index must lie in [0, size); with three tabs, 3 or -1 returns without any change.
        if (index < 0 || index >= mHolders.size()) {
            return;
        }
        for (int i = 0; i < mHolders.size(); i++) {
            mContainer.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            ((TextView) mTabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(mContext,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationEvent(NavigationEvent e) {
        // Tab bar visibility follows the event even when the tab index is invalid and the
        // selection stays as it is.
        mTabBar.setVisibility(e.isShowTabBar() ? View.VISIBLE : View.GONE);
        selectTab(e.getTabbar());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent e) {
        LoginActivity.forward(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent e) {
        for (WebViewHolder holder : mHolders) {
            // Every page reloads so it picks up the new login state before the socket is started.
            holder.reload();
        }
        WebSocketUtil.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (WebViewHolder holder : mHolders) {
            holder.unSubscribeActivityLifeCycle();
        }
    }
}
