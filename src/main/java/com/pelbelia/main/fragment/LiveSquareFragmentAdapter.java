/*
 * Feeds a ViewPager2 from a list of LiveSquareFragment pages built by the caller: the page count
 * is the list size, and each position returns the instance already in the list.
 */
package com.pelbelia.main.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 直播广场的分页，每个分类一页
 */
public class LiveSquareFragmentAdapter extends FragmentStateAdapter {

    /**
     * The caller's list itself, not a copy.
     */
    private final List<LiveSquareFragment> mFragments;

    public LiveSquareFragmentAdapter(FragmentActivity activity, List<LiveSquareFragment> fragments) {
        super(activity);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
