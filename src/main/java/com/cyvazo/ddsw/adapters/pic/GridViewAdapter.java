/*
 * Picture grid adapter over a list of file paths or URLs. In publish mode, while there are fewer
 * than MAX_PIC_NUM pictures, one extra position past the list acts as the add tile. getItem
 * returns null for that tile, and getView shows the add label and clears the image there. isLocal
 * decides whether entries load as files or as URL strings.
 */
package com.cyvazo.ddsw.adapters.pic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picture grid. In publish mode an add tile follows the pictures while there are fewer than 9.
 * Local pictures are file paths, the others URLs.
 */
public class GridViewAdapter extends BaseAdapter {

    private static final int MAX_PIC_NUM = 9;
    private Context mContext;
    private ArrayList<String> mList;
    private boolean isPublish;
    private boolean isLocal;

    public GridViewAdapter(Context context, ArrayList<String> list, boolean isPublish, boolean isLocal) {
        mContext = context;
        mList = list;
        this.isPublish = isPublish;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        // For example, publish mode with 3 pictures gives 4 cells, the last being the add tile.
        // With 9 pictures it gives 9 cells and no add tile. Outside publish mode the count is
        // always the list size.
        return isPublish && mList.size() < MAX_PIC_NUM ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_pic, parent, false);
        }
        ImageView ivPic = convertView.findViewById(R.id.iv_pic);
        boolean isAddTile = position >= mList.size();
        convertView.findViewById(R.id.tv_add).setVisibility(isAddTile ? View.VISIBLE : View.GONE);
        if (isAddTile) {
            // Clearing stops a recycled cell from still showing an earlier picture in the add
            // tile.
            Glide.with(mContext).clear(ivPic);
        } else {
            String path = mList.get(position);
            // Local entries are wrapped in File so Glide reads them from disk.
            Glide.with(mContext).load(isLocal ? new File(path) : path).into(ivPic);
        }
        return convertView;
    }
}
