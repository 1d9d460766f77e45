// Stand-in for MagicIndicator's IPagerTitleView: one title of the strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();

    /** fraction 0..1 of the way from this title towards the next one while the pager scrolls */
    void onLeave(float leavePercent);

    /** fraction 0..1 of the way onto this title while the pager scrolls */
    void onEnter(float enterPercent);
}
