/*
 * Pager adapter with one fit-centred ImageView per entry of the list it is given, loaded by Glide.
 * The list is kept by reference, so the pager follows removals made by the caller once the adapter
 * is notified.
 */
package com.cyvazo.ddsw.adapters.pic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-size page per picture path or URL of the shared list.
 */
public class PlusImageViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mImgList;

    public PlusImageViewPagerAdapter(Context context, ArrayList<String> imgList) {
        mContext = context;
        mImgList = imgList;
    }

    @Override
    public int getCount() {
        return mImgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mImgList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    // 删除图片后让所有页面重建，被删的图片随之消失
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
