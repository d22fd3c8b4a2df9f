/** Stand-in for the BannerViewPager library (com.zhpan.bannerview): makes a ViewHolder for each banner page. */
package com.zhpan.bannerview.holder;

public interface HolderCreator {
    ViewHolder createViewHolder();
}
