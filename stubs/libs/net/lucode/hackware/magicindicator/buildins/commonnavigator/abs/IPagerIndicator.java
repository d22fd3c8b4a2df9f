/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the mark under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Places the mark from the title of page position towards the next title (null at the end) by positionOffset. */
    void onPageScrolled(View title, View nextTitle, float positionOffset);
}
