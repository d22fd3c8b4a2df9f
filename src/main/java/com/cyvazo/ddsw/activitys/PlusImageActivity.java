/*
 * Full-screen image pager over a list of image strings passed in the intent, with an "n/total"
 * counter and an optional delete button. onCreate reads the list, start index and delete flag,
 * then initView wires up the pager, adapter and clicks. Deleting edits the list after a
 * confirmation dialog. Every exit path (back arrow, back key, deleting the last image) goes
 * through back, which returns the current list as the activity result.
 */
package com.cyvazo.ddsw.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.adapters.pic.PlusImageViewPagerAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;

public class PlusImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Extra keys for the start index and the image list; RESULT_CODE_VIEW_IMG is the result code
     * that back sets.
     */
    public static final String POSITION = "position";
    public static final String IMG_LIST = "img_list";
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
    private PlusImageViewPagerAdapter mAdapter;
    private int mPosition;

    private ArrayList<String> imgList;
    private ViewPager viewPager;
    private TextView positionTv;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;


    /**
     * Whether the delete button is shown; read from the "canDelete" extra and true when that extra
     * is absent.
     */
    private boolean canDelete=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_plus_image);

        Toolbar toolbar=(Toolbar)findViewById(R.id.titlebar);
        // Pads the toolbar by the platform status_bar_height dimension so it sits below the
        // translucent status bar set at the end of onCreate. If the resource is not found, the
        // padding is 0.
        int resourceIdh = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int notchHeight = resourceIdh > 0 ? getApplicationContext().getResources().getDimensionPixelSize(resourceIdh) : 0;
        toolbar.setPadding(0,notchHeight,0,0);

        canDelete= getIntent().getBooleanExtra("canDelete",true);
        // The list must be present: initView calls size() on it and hands it to the adapter.
        imgList = getIntent().getStringArrayListExtra(PlusImageActivity.IMG_LIST);
        mPosition = getIntent().getIntExtra(POSITION, 0);
        initView();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        positionTv = (TextView) findViewById(R.id.position_tv);
        findViewById(R.id.rl_left_back).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);
        if(getIntent().getBooleanExtra("canDelete",true)){
            findViewById(R.id.delete_iv).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.delete_iv).setVisibility(View.GONE);
        }
        viewPager.addOnPageChangeListener(this);
        mAdapter = new PlusImageViewPagerAdapter(PlusImageActivity.this, imgList);
        viewPager.setAdapter(mAdapter);

        // The counter is one-based: starting at index 0 with 5 images shows "1/5".
        positionTv.setText((mPosition + 1)+ "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);

        if(canDelete){
            findViewById(R.id.delete_iv).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.delete_iv).setVisibility(View.GONE);
        }
    }

    //删除
    private void deletePic() {
        // The list changes only in the delete action; the cancel action just closes the dialog.
        new QMUIDialog.MessageDialogBuilder(PlusImageActivity.this)
                .setTitle("删除图片").setMessage("确定要删除吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", 2,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                 // mPosition is kept as is, so the counter and pager point at the
                                 // image that moved into this index; after the last image the
                                 // pager's own update moves to the new last one and onPageSelected
                                 // sets mPosition.
                                 imgList.remove(mPosition);
                                setPosition();
                                dialog.dismiss();
                                // Nothing left to show: return the empty list.
                                if (imgList.isEmpty()) back();

                            }
                        })
                .create(mCurrentDialogStyle).show();
    }

    private void setPosition() {
        // Refreshes the counter and pager after a removal, then tells the adapter the data
        // changed. Example: deleting index 1 of 5 keeps mPosition at 1 and shows "2/4".
        positionTv.setText((mPosition + 1)+  "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
        mAdapter.notifyDataSetChanged();
    }

    /*返回*/
    private void back() {
        // The launching intent is reused as the result data, so its other extras go back along
        // with the list. The result is set before finish so it reaches the caller.
        Intent intent = getIntent();
        intent.putStringArrayListExtra(IMG_LIST, imgList);
        setResult(RESULT_CODE_VIEW_IMG, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mPosition on the visible page after swipes, so delete removes the image that is on
        // screen.
        mPosition = position;
        positionTv.setText((mPosition + 1)+ "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_back:
                back();
                break;
            case R.id.delete_iv:
               deletePic();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*返回键时回传图片列表*/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
