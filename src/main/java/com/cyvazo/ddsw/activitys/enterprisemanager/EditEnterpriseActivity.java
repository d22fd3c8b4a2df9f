/*
 * Screen for adding an enterprise or changing the user's duty at one, keyed by a taxpayer
 * identification number. onInit reads the launch extras, asks the ViewModel for the duty and area
 * lists, and in type "2" locks the identity fields and looks the enterprise up at once. Four
 * LiveData observers react to the replies: the duty and area results build selection popups, the
 * lookup result fills the form and reveals the bottom section, and the save result notifies other
 * screens and closes. commit works in two phases chosen by whether that bottom section is visible:
 * first a lookup by tax number, then validation and a save.
 */
package com.cyvazo.ddsw.activitys.enterprisemanager;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.DBRepository;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpAreaDistCodeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpDutyTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpQueryEnterpriseBean;
import com.bratenix.coremodel.event.EnterpriseSaveEvent;
import com.bratenix.coremodel.viewmodel.EnterpriseViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActEditEnterpriseBinding;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.ttsea.jrxbus2.RxBus2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新增，编辑，变更企业
 **/
@Route(path = "/activity/enterpriseEdit")
public class EditEnterpriseActivity extends BaseActivity {

    /**
     * Compared case-insensitively with "2" in onInit; any other value, including null, takes the
     * lookup-first path.
     */
    private String mType = ""; // 2 变更
    private ActEditEnterpriseBinding mDataBinding;
    private EnterpriseViewModel mViewModel;
    private HttpDutyTypeBean mHttpDutyTypeBean;
    private QMUIListPopup mDutyPopup;
    private QMUIListPopup mAreaPopup;
    /**
     * Stays empty until a row is tapped in the duty popup; while empty, commit refuses to save.
     */
    private String mSelectDutyId = "";
    /**
     * Holds the area's item value, not its display text; commit refuses to save while it is empty.
     */
    private String mSelectAreaId = "";
    private HttpAreaDistCodeBean mHttpAreaDistCodeBean;
    /**
     * Set by the lookup observer: false when the server returned an enterprise record, true
     * otherwise.
     */
    private boolean isNewEnterprise = false;
    /**
     * Only set by a successful lookup. Its record id goes into the save request, and "" is sent
     * when no record was found.
     */
    private HttpQueryEnterpriseBean mHttpQueryEnterpriseBean;

    @Override
    public void onInit() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly
        // here and again below.
        mType = getIntent().getExtras().getString("type");
        // Both list requests are asynchronous, so the popups exist only after their observers have
        // run.
        mViewModel.getDutyType();
        mViewModel.getGetAreaDictCode();
        // Change mode: the tax number comes from the caller, and the number, name and address
        // cannot be edited, so only duty and area can change.
        if ("2".equalsIgnoreCase(mType)) {
            mDataBinding.edtTaxNum.setText(getIntent().getExtras().getString("taxNum"));
            mDataBinding.edtAddress.setFocusable(false);
            mDataBinding.edtAddress.setFocusableInTouchMode(false);
            mDataBinding.edtTaxNum.setFocusable(false);
            mDataBinding.edtTaxNum.setFocusableInTouchMode(false);
            mDataBinding.edtTaxName.setFocusable(false);
            mDataBinding.edtTaxName.setFocusableInTouchMode(false);
            // The reply reaches the lookup observer, which fills the name and address and shows
            // the bottom section.
            mViewModel.queryEnterprise(getIntent().getExtras().getString("taxNum"));

            mDataBinding.titlebar.setTvTitle("更换职务");
        } else {
            // With the bottom section hidden, the first commit performs a lookup instead of a
            // save.
            mDataBinding.llBottom.setVisibility(View.GONE);

        }
    }

    @Override
    public void onInitViewModel() {
        // Scoped to this activity, so the ViewModel and its LiveData survive configuration
        // changes.
        this.mViewModel = ViewModelProviders.of(this).get(EnterpriseViewModel.class);

    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_edit_enterprise);
        // Registers this activity as the layout's handler object, which is how commit, selectDuty
        // and selectArea receive view clicks.
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getDutyTypeLiveData().observe(this, new Observer<HttpDutyTypeBean>() {
            @Override
            public void onChanged(@Nullable HttpDutyTypeBean httpDutyTypeBean) {
                mHttpDutyTypeBean = httpDutyTypeBean;
                // The popup is built only for a successful, non-empty list; otherwise mDutyPopup
                // stays null and selectDuty does nothing.
                if(httpDutyTypeBean.isSuccess() && mHttpDutyTypeBean.getParam() !=null && mHttpDutyTypeBean.getParam().size()>0)
                {
                    String[] menus = new String[0];
                    List<String> nameList = new ArrayList<>();
                    // Names are added in list order, so adapter position n maps back to
                    // getParam().get(n) in the click handler.
                    for (HttpDutyTypeBean.ParamBean bean: mHttpDutyTypeBean.getParam()) {
                        nameList.add(bean.getName());
                    }
                    Collections.addAll(nameList, menus);
                    ArrayAdapter adapter = new ArrayAdapter<String>(EditEnterpriseActivity.this, R.layout.pop_window_listitem, nameList);
                    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mDutyPopup != null) mDutyPopup.dismiss();
                            // The row position indexes the same list the names came from. For
                            // example, tapping the third row takes the name and id of element 2.
                            mDataBinding.tvDuty.setText(mHttpDutyTypeBean.getParam().get(position).getName());
                            mSelectDutyId = mHttpDutyTypeBean.getParam().get(position).getId();

                        }
                    };
                    // Popups are 130dp wide and 300dp tall, converted to pixels for the current
                    // screen density.
                    mDutyPopup = new QMUIListPopup(EditEnterpriseActivity.this, 2, adapter);
                    mDutyPopup.create(QMUIDisplayHelper.dp2px(EditEnterpriseActivity.this, 130), QMUIDisplayHelper.dp2px(EditEnterpriseActivity.this, 300), onItemClickListener);
                }

            }
        });
        mViewModel.getGetAreaDictCodeLiveData().observe(this, new Observer<HttpAreaDistCodeBean>() {
            @Override
            public void onChanged(@Nullable HttpAreaDistCodeBean httpAreaDistCodeBean) {
                mHttpAreaDistCodeBean = httpAreaDistCodeBean;
                // Same rule as the duty list: the area popup exists only after a successful,
                // non-empty reply.
                if (mHttpAreaDistCodeBean.isSuccess() && mHttpAreaDistCodeBean.getResult() != null && mHttpAreaDistCodeBean.getResult().size() > 0) {
                    String[] menus = new String[0];
                    List<String> nameList = new ArrayList<>();
                    for (HttpAreaDistCodeBean.ResultBean bean : mHttpAreaDistCodeBean.getResult()) {
                        nameList.add(bean.getItemText());
                    }
                    Collections.addAll(nameList, menus);
                    ArrayAdapter adapter = new ArrayAdapter<String>(EditEnterpriseActivity.this, R.layout.pop_window_listitem, nameList);
                    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mAreaPopup != null) mAreaPopup.dismiss();
                            mDataBinding.tvArea.setText(mHttpAreaDistCodeBean.getResult().get(position).getItemText());
                            // The item value is the area id sent on save; the item text is only
                            // displayed.
                            mSelectAreaId = mHttpAreaDistCodeBean.getResult().get(position).getItemValue();

                        }
                    };
                    mAreaPopup = new QMUIListPopup(EditEnterpriseActivity.this, 2, adapter);
                    mAreaPopup.create(QMUIDisplayHelper.dp2px(EditEnterpriseActivity.this, 130), QMUIDisplayHelper.dp2px(EditEnterpriseActivity.this, 300), onItemClickListener);
                }
            }
        });
        mViewModel.getQueryEnterpriseLiveData().observe(this, new Observer<HttpQueryEnterpriseBean>() {
            @Override
            public void onChanged(@Nullable HttpQueryEnterpriseBean httpQueryEnterpriseBean) {

                // Every lookup reply, whether it succeeded or not, reveals the bottom section,
                // which moves commit into its save phase. Locking the tax number keeps the saved
                // number equal to the one looked up.
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                mDataBinding.edtTaxNum.setFocusable(false);
                mDataBinding.edtTaxNum.setFocusableInTouchMode(false);
                dismissNetDialog();
                // A found record pre-fills the address and name. Otherwise the fields keep
                // whatever the user typed, and the enterprise is treated as new.
                if (httpQueryEnterpriseBean.isSuccess() && httpQueryEnterpriseBean.getParam() != null) {
                    isNewEnterprise = false;
                    mHttpQueryEnterpriseBean = httpQueryEnterpriseBean;
                    mDataBinding.edtAddress.setText(mHttpQueryEnterpriseBean.getParam().getAddress());
                    mDataBinding.edtTaxName.setText(mHttpQueryEnterpriseBean.getParam().getBusinessName());


                } else {
                    isNewEnterprise = true;
                }
            }
        });
        mViewModel.getSaveEnterpriseLiveData().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData baseResponseData) {
                // Closes the progress dialog that commit opened before the save request.
                dismissNetDialog();
                if (baseResponseData.isSuccess()) {
                    EnterpriseSaveEvent event = new EnterpriseSaveEvent();
                    // Other screens subscribed on RxBus2 receive the saved enterprise's tax number
                    // as the event identifier.
                    event.setIdentifier(mDataBinding.edtTaxNum.getText().toString());
                    RxBus2.getInstance().post(event);
                    MyToastUtils.info("提交成功");
                    // Lets a caller that used startActivityForResult know the save succeeded.
                    setResult(RESULT_OK);
                    EditEnterpriseActivity.this.finish();
                } else {
                    MyToastUtils.info("提交失败：" + baseResponseData.getMsg());
                }
            }
        });
    }

    public void commit(View view) {

        // The save phase is reached only after a lookup reply has made the bottom section visible.
        if (mDataBinding.llBottom.getVisibility() == View.VISIBLE) {
            // The checks run in form order, and the first empty field stops the save with its own
            // message.
            if (TextUtils.isEmpty(mDataBinding.edtTaxNum.getText().toString())) {
                MyToastUtils.info("请输入纳税人识别号");
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.edtTaxName.getText().toString())) {
                MyToastUtils.info("请输入纳税人名称");
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.edtAddress.getText().toString())) {
                MyToastUtils.info("请输入地址");
                return;
            }
            if (TextUtils.isEmpty(mSelectAreaId)) {
                MyToastUtils.info("请选择您的所属地");
                return;
            }
            if (TextUtils.isEmpty(mSelectDutyId)) {
                MyToastUtils.info("请选择您的职位");
                return;
            }
            showNetDialog();
            // Arguments in order: tax number, name, address, duty id, the logged-in user's name
            // and ID number, the found record id or "", and the area id.
            mViewModel.saveEnterprise(
                    mDataBinding.edtTaxNum.getText().toString(),
                    mDataBinding.edtTaxName.getText().toString(),
                    mDataBinding.edtAddress.getText().toString(), mSelectDutyId,
                    DBRepository.QueryUserLoginData().getName(),
                    DBRepository.QueryUserLoginData().getIdNumber(),
                    (mHttpQueryEnterpriseBean != null && mHttpQueryEnterpriseBean.getParam() != null) ? mHttpQueryEnterpriseBean.getParam().getId() : "",
                    mSelectAreaId
            );
        } else {
            // The lookup phase needs only the tax number; its reply arrives in the lookup
            // observer.
            if (TextUtils.isEmpty(mDataBinding.edtTaxNum.getText().toString())) {
                MyToastUtils.info("请输入纳税人识别号");
                return;
            }
            showNetDialog();
            mViewModel.queryEnterprise(mDataBinding.edtTaxNum.getText().toString());


        }
    }

    public void selectDuty(View view) {
        // the popup only exists once the duty list has loaded
        if (mDutyPopup == null) return;
        // The popup is anchored to the duty drop-down arrow view.
        mDutyPopup.show(mDataBinding.ivDownArrow);
    }

    public void selectArea(View view) {
        // the popup only exists once the area list has loaded
        if (mAreaPopup == null) return;
        // The popup is anchored to the area drop-down arrow view.
        mAreaPopup.show(mDataBinding.ivAreaDownArrow);
    }

}
