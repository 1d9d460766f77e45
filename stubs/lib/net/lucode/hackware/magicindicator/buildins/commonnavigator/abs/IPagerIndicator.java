// Stand-in for MagicIndicator's IPagerIndicator: a view drawn over the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** position and positionOffset as the pager reports them; titles are the laid-out title views */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
