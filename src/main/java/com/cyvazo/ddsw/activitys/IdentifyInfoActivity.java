/*
 * Collects a real-name identity check: a name, an ID card number and photos of both sides of the
 * card, uploaded through IdentifyInfoViewModel. Tapping either photo slot records the wanted side
 * in mIDCardType and opens a bottom sheet offering the camera or the album. onActivityResult reads
 * that flag to store the returned path and display it. commit validates the fields in a fixed
 * order and starts the upload. The observer then routes the response to the personal-account
 * upload screen when is_personal is "1", or to the enterprise-info screen otherwise, passing the
 * response and the trimmed name.
 */
package com.cyvazo.ddsw.activitys;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpIdentifyInfoBean;
import com.bratenix.coremodel.viewmodel.IdentifyInfoViewModel;
import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActIdentifyInfoBinding;
import com.cyvazo.ddsw.tools.IdcardValidator;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/identifyinfo")
public class IdentifyInfoActivity extends BaseActivity {


    private ActIdentifyInfoBinding mDataBinding;
    private IdentifyInfoViewModel mViewModel;
    /**
     * "1" means the front photo and "2" the back; it is set before the picker opens and read in
     * onActivityResult, where any value other than "1" fills the back slot.
     */
    private String mIDCardType;
    /**
     * Local paths returned by the picker; both must be non-empty before commit uploads.
     */
    private String mIDCardZhengPath;
    private String mIDCardFanPath;
    /**
     * These request codes tell camera results apart from album results in onActivityResult, since
     * the two deliver their paths in different extra types.
     */
    private final static int CAMERA_REQUEST_CODE = 300;
    private final static int PHOTO_ALBUM_REQUEST_CODE = 301;


    @Override
    public void onInit() {


    }


    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(IdentifyInfoViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_identify_info);
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getIdentifyInfoLiveData().observe(this, new Observer<HttpIdentifyInfoBean>() {
            @Override
            public void onChanged(@Nullable HttpIdentifyInfoBean httpIdentifyInfoBean) {
                dismissNetDialog();
                // A null value is treated the same as a failed submission.
                if (httpIdentifyInfoBean == null) {
                    MyToastUtils.info("提交失败");
                    return;
                }
                if (!httpIdentifyInfoBean.isSuccess()) {
                    MyToastUtils.info(httpIdentifyInfoBean.getMsg());
                    return;
                }
                // Both branches pass the same extras; only the destination route differs.
                if ("1".equals(httpIdentifyInfoBean.getIs_personal())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("identifyData", httpIdentifyInfoBean);
                    bundle.putSerializable("name", mDataBinding.edtName.getText().toString().trim());
                    startActivityByRouter("/activity/uploadaccount", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("identifyData", httpIdentifyInfoBean);
                    bundle.putSerializable("name", mDataBinding.edtName.getText().toString().trim());

                    startActivityByRouter("/activity/enterpriseinfo", bundle);
                }
            }
        });
    }


    public void selectIdCardZheng(View view) {
        mIDCardType = "1";
        selectPic();
    }

    public void selectIdCardFan(View view) {
        mIDCardType = "2";
        selectPic();
    }


    public void commit(View view) {
        if (TextUtils.isEmpty(mDataBinding.edtName.getText().toString())) {
            MyToastUtils.info("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.edtNum.getText().toString())) {
            MyToastUtils.info("请输入您的身份证号码");
            return;
        }
        // The 15-character checks run first, and a number is accepted only when one format's shape
        // check and its validity check both pass; for example, an 18-character number that matches
        // is18Idcard but fails isValidate18Idcard is rejected.
        IdcardValidator validator = new IdcardValidator();
        boolean isSupport = false;
        if (validator.is15Idcard(mDataBinding.edtNum.getText().toString()) && validator.isValidate15Idcard(mDataBinding.edtNum.getText().toString())) {
            isSupport = true;
        } else if (validator.is18Idcard(mDataBinding.edtNum.getText().toString()) && validator.isValidate18Idcard(mDataBinding.edtNum.getText().toString())) {
            isSupport = true;
        }
        if (!isSupport) {
            MyToastUtils.info("您的证件号码不合法，请核对后重新输入！");
            return;
        }
        // The photo checks come after the number check, so text errors are reported before missing
        // images.
        if (TextUtils.isEmpty(mIDCardZhengPath)) {
            MyToastUtils.info("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(mIDCardFanPath)) {
            MyToastUtils.info("请上传身份证国徽面照片");
            return;
        }
        showNetDialog();
        // The name and number are trimmed before upload, and both photo paths are passed as the
        // picker returned them.
        mViewModel.uploadIdentifyInfo(mDataBinding.edtName.getText().toString().trim(), mDataBinding.edtNum.getText().toString().trim(), mIDCardZhengPath, mIDCardFanPath);

    }


    private void selectPic() {
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null);
        // Expansion happens in onStart, which runs on show() after setContentView has wrapped view
        // in the sheet's FrameLayout, so view.getParent() is the container
        // BottomSheetBehavior.from needs.
        final BottomSheetDialog dialog = new BottomSheetDialog(this) {
            @Override protected void onStart() {
                super.onStart();
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) view.getParent());
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        };
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvPhotoAlbum = view.findViewById(R.id.tv_photo_album);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The shared bottom-sheet layout also has file and history rows; only camera, album and
        // cancel are used here.
        view.findViewById(R.id.tv_file).setVisibility(View.GONE);
        view.findViewById(R.id.tv_history).setVisibility(View.GONE);

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(false)
                        .cropSize(1, 1, 200, 200)
                        .build();
                // The photo comes back through onActivityResult under CAMERA_REQUEST_CODE, and the
                // sheet is dismissed right after launching the camera.
                ISNav.getInstance().toCameraActivity(IdentifyInfoActivity.this, config, CAMERA_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        tvPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 自由配置选项
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”按钮背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”按钮文字颜色
                        .btnTextColor(Color.BLUE)
                        // 使用沉浸式状态栏
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 标题
                        .title("图片")
                        // 标题文字颜色
                        .titleColor(Color.WHITE)
                        // TitleBar背景色
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        // 图片裁剪
                        .cropSize(1, 1, 200, 200)
                        .needCrop(false)
                        // 第一个是否显示相机
                        .needCamera(false)
                        // 最大选择图片数量
                        .maxNum(1)
                        .build();

                // 跳转到图片选择器
                ISNav.getInstance().init(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        Glide.with(context).asBitmap().load(path).into(imageView);
                    }
                });

                // The Glide image loader is registered on ISNav just before opening the list; with
                // maxNum(1) and multiSelect(false), a single image can be picked.
                ISNav.getInstance().toListActivity(IdentifyInfoActivity.this, config, PHOTO_ALBUM_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        dialog.show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so any earlier photo path stays in place.
        if ((requestCode == CAMERA_REQUEST_CODE || requestCode == PHOTO_ALBUM_REQUEST_CODE) && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> pathList = new ArrayList<>();
                if (requestCode == CAMERA_REQUEST_CODE) { // 拍照选择 返回是String
                    String path = data.getExtras().getString("result");
                    pathList.add(path);
                } else {
                    // The album returns an ArrayList of paths, and only its first entry is used.
                    pathList = data.getStringArrayListExtra("result");
                }
                // The slot depends on the handler that opened the picker: "1" fills the front path
                // and ivZheng, anything else the back path and ivFan. Picking again for the same
                // side overwrites the earlier path.
                if ("1".equals(mIDCardType)) {
                    mIDCardZhengPath = pathList.get(0);
                    Glide.with(IdentifyInfoActivity.this).load(mIDCardZhengPath).into(mDataBinding.ivZheng);
                } else {
                    mIDCardFanPath = pathList.get(0);
                    Glide.with(IdentifyInfoActivity.this).load(mIDCardFanPath).into(mDataBinding.ivFan);
                }
            }
        }
    }

    public void selectfrom(View view) {
    }


}
