/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a tab title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** How far this title is selected: 1 when its page is shown, 0 when another is, between while swiping. */
    void onSelectedFraction(float fraction);
}
