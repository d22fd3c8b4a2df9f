/** Stand-in for the QMUI library (com.qmuiteam.qmui): a popup list shown under an anchor view. */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;

public class QMUIListPopup {
    private final Context mContext;
    private final ListAdapter mAdapter;
    private PopupWindow mPopupWindow;

    /** The library lets direction choose above or below the anchor; this stand-in always shows below. */
    public QMUIListPopup(Context context, int direction, ListAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    /** Makes the list, width wide and at most maxHeight tall. */
    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, Color.LTGRAY);
        int height = Math.min(maxHeight, totalHeight(listView, width));
        mPopupWindow = new PopupWindow(listView, width, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);
    }

    private int totalHeight(ListView listView, int width) {
        int height = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View item = mAdapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight() + listView.getDividerHeight();
        }
        return height;
    }

    public void show(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
