/** Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a title drawn in the clip colour as it is selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ClipPagerTitleView extends ColorTransitionPagerTitleView {

    public ClipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setTextColor(int color) {
        setNormalColor(color);
        super.setTextColor(color);
    }

    public void setClipColor(int clipColor) {
        setSelectedColor(clipColor);
    }
}
