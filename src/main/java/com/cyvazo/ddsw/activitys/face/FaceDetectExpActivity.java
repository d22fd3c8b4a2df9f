/*
 * Face check variant of the capture screen. It reuses the whole photo and result flow and only
 * swaps addFace for matchFace, whose result the shared observer handles.
 */
package com.cyvazo.ddsw.activitys.face;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 人脸验证：已采集过人脸的用户登录后拍照比对，成功后进入角色选择
 */
@Route(path = "/activity/facedetect")
public class FaceDetectExpActivity extends FaceLivenessExpActivity {

    /**
     * matchFace 的参数顺序为（账号，手机号），与 addFace 相反
     */
    @Override
    protected void sendFace(String base64) {
        mViewModel.matchFace(mBundle.getString("account"), mBundle.getString("phoneNum"), base64, getApplicationContext());
    }
}
