/*
 * Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator of MagicIndicator, which no
 * registry serves. What a MagicIndicator shows: it receives the pager's scroll events.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when set on a MagicIndicator; a navigator that is a View is already added to it. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its data. */
    void notifyDataSetChanged();
}
