/*
 * List adapter for the user's bound enterprises. Each row shows a name, an identifier and a chosen
 * or not-chosen icon, depending on whether its position equals mIndex. Callers move the mark with
 * setIndex and must refresh the list themselves, because setIndex does not notify the list.
 */
package com.cyvazo.ddsw.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.http.entities.HttpMyEnterpriseBean;
import com.cyvazo.ddsw.R;

import java.util.List;

/**
 * The user's bound enterprises; the row at setIndex is marked chosen.
 */
public class ChooseBusAdapter extends BaseAdapter {

    private Context mContext;
    private List<HttpMyEnterpriseBean.ParamBean> mList;
    /**
     * -1 matches no row, so nothing is marked until setIndex is called.
     */
    private int mIndex = -1;

    public ChooseBusAdapter(Context context, List<HttpMyEnterpriseBean.ParamBean> list) {
        mContext = context;
        mList = list;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through convertView; the name, identifier and icon are set on every
        // call, so no old content remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_bus, parent, false);
        }
        HttpMyEnterpriseBean.ParamBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_identifier)).setText(bean.getIdentifier());
        ((ImageView) convertView.findViewById(R.id.iv_choose)).setImageResource(position == mIndex ? R.drawable.img_choose : R.drawable.img_notchoose);
        return convertView;
    }
}
