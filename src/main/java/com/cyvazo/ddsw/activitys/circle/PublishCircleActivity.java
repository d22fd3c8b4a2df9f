/*
 * Composes a post of up to 500 characters of text and up to nine pictures, and publishes it
 * through CircleViewModel. The text field rejects any insertion containing a character from the
 * emoji pattern and keeps a live length counter. The picture grid is driven by mPicList, the list
 * handed to GridViewAdapter. Tapping the last grid cell opens the ISNav picker for the remaining
 * slots, while other cells open PlusImageActivity; both report back through onActivityResult,
 * which appends or replaces paths and refreshes the grid. The title bar's publish action shows the
 * net dialog, and the publish observer dismisses it and closes the screen on success.
 */
package com.cyvazo.ddsw.activitys.circle;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.viewmodel.CircleViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.PlusImageActivity;
import com.cyvazo.ddsw.adapters.pic.GridViewAdapter;
import com.cyvazo.ddsw.databinding.ActPublishCircleBinding;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：发布
 */
@Route(path = "/activity/publishCircle")
public class PublishCircleActivity extends BaseActivity {

    private ActPublishCircleBinding mDataBinding;

    private GridViewAdapter mGridViewAddImgAdapter;

    /**
     * Picked image paths in display order. The picker result appends to this list, and the viewer
     * result replaces its contents.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Cap on pictures per post; the picker is asked for at most this cap minus the current count.
     */
    private static int MAX_SELECT_PIC_NUM = 9;

    public static final int PHOTO_REQUEST_CODE = 100;

    /**
     * Current text length, refreshed after each edit and shown as n/500.
     */
    public int mWordNum = 0;

    private CircleViewModel mViewModel;

    InputFilter inputFilter = new InputFilter() {

        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Scans the whole source sequence, not just start..end. Any match rejects the entire
            // insertion by returning an empty string, so pasting text that contains one matching
            // character inserts none of it. Returning null keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                MyToastUtils.info("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void onInit() {
        initGridView();
        mDataBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mWordNum = editable.length();
                mDataBinding.tvTextNum.setText(mWordNum + "/500");
            }
        });
        mDataBinding.titltbar.initRightTextView("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text blocks publishing; an empty picture list is sent as it is.
                if (TextUtils.isEmpty(mDataBinding.edtContent.getText().toString())) {
                    MyToastUtils.info("内容不能为空");
                } else {
                    showNetDialog();
                    mViewModel.publish(mDataBinding.edtContent.getText().toString(), mPicList);
                }

            }
        });

        // The emoji filter runs before the 500-character LengthFilter, which is what keeps
        // mWordNum at 500 or less.
        mDataBinding.edtContent.setFilters(new InputFilter[]{
                inputFilter, new InputFilter.LengthFilter(500)});
    }


    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(CircleViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_publish_circle);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getPublishLiveData().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData baseResponseData) {
                dismissNetDialog();
                if (baseResponseData.isSuccess()) {
                    MyToastUtils.info("发布成功", Toast.LENGTH_LONG);
                    finish();
                } else {
                    MyToastUtils.info("发布失败:" + baseResponseData.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList, true, true);
        mDataBinding.gridView.setAdapter(mGridViewAddImgAdapter);
        mDataBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The last child view opens the viewer when the list already holds nine pictures;
                // otherwise it opens the picker for the remaining slots. For example, with 3
                // pictures the picker allows 6 more. Any other cell opens the viewer at that
                // position.
                if (position == adapterView.getChildCount() - 1) {
                    if (mPicList.size() == MAX_SELECT_PIC_NUM) {
                        viewPluImg(position);
                    } else {
                        selectPic(MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    public void selectPic(int multiSelect) {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // 全选按钮背景
                .btnBgColor(Color.WHITE)
                // 全选按钮文字颜色
                .btnTextColor(Color.parseColor("#3F51B5"))
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 裁剪大小
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(multiSelect)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the paths returned under result are appended to mPicList.
        if (requestCode == PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = new ArrayList<>();
                pathList = data.getStringArrayListExtra("result");
                mPicList.addAll(pathList);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }

        // Viewer result: the list returned under img_list replaces the contents of mPicList in
        // place, then the grid redraws.
        if (requestCode == PlusImageActivity.REQUEST_CODE_MAIN && resultCode == PlusImageActivity.RESULT_CODE_VIEW_IMG) {
            ArrayList<String> pathList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(pathList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }

    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        // The viewer receives the whole list and the tapped position, and reports back under
        // REQUEST_CODE_MAIN.
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, PlusImageActivity.REQUEST_CODE_MAIN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    private void hideKeyboard() {
        // The toggle runs only when the keyboard looks open and the root view still has a window
        // token, so toggling cannot open the keyboard instead of closing it.
        if (isSoftShowing()) {
            if (mDataBinding.getRoot().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //虚键盘是否打开
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();

        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height. For example, a height of 1920 gives 1280, so a visible bottom of 1100 counts as
        // open. Multiplying before dividing keeps integer rounding small.
        return screenHeight * 2 / 3 > rect.bottom;
    }

}
