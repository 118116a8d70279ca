/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView of
 * MagicIndicator, which no registry serves. A tab title of a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The tab became the selected one. */
    void onSelected(int index, int totalCount);

    /** The tab stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /** While scrolling: the tab is leavePercent (0..1) of the way to not being selected. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling: the tab is enterPercent (0..1) of the way to being selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
