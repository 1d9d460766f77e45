/*
 * An event asking the bottom navigation to show or hide and optionally switch tab. The no-argument
 * form means show, setTabbar returns this for chaining, and the tab stays null when unset.
 */
package com.pelbelia.common.event;

/**
 * 底部导航栏：显示/隐藏，跳转到某个tab
 */
public class NavigationEvent {

    private final boolean mShowTabBar;
    private String mTabbar;

    public NavigationEvent() {
        this(true);
    }

    public NavigationEvent(boolean showTabBar) {
        mShowTabBar = showTabBar;
    }

    public boolean isShowTabBar() {
        return mShowTabBar;
    }

    public String getTabbar() {
        return mTabbar;
    }

    public NavigationEvent setTabbar(String tabbar) {
        mTabbar = tabbar;
        return this;
    }
}
