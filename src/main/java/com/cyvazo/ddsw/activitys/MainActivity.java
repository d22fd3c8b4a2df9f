/*
 * Hosts the five-tab main screen. onInit looks up five fragments and hands them to the inner
 * FragmentTabAdapter, which puts the first into fl_container and shows or hides the others when a
 * bottom tab is tapped. A listener restyles the bottom bar after each switch. MainViewModel sends
 * back the avatar upload and zhuxiao results through LiveData observers, which close the progress
 * dialog and show a toast. RxBus2 events refresh the home and person fragments. Public getters
 * return the identifier, its name and the duty read from the launch intent.
 */
package com.cyvazo.ddsw.activitys;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.APP;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.common.util.SavePhoto;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.event.EnterpriseSaveEvent;
import com.bratenix.coremodel.event.MessageReachEvent;
import com.bratenix.coremodel.rtm.IMUtils;
import com.bratenix.coremodel.viewmodel.MainViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActMainBinding;
import com.cyvazo.ddsw.fragments.CircleFragment;
import com.cyvazo.ddsw.fragments.HomeFragment;
import com.cyvazo.ddsw.fragments.PersonFragment;
import com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter route path under which this activity is opened.
 */
@Route(path = "/activity/main")
public class MainActivity extends BaseActivity {

    public static int OPEN_EXPLOER = 10;

    /**
     * Order matters: the index of each fragment here is the position used by setCurrentFragment
     * and OnTabChanged. The five entries must line up with the five bottom tabs, from home at 0 to
     * person at 4.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MainViewModel mViewModel;
    private PersonFragment mPersonFragment;
    private HhssHomeFragment mHhssHomeFragment;
    private CircleFragment mCircleFragment;
    private HomeFragment mHomeFragment;
    private TaxNewsFragment mTaxNewsFragment;
    private ActMainBinding mActMainBinding;
    private SavePhoto mSavePhoto = new SavePhoto(this);
    /**
     * Path of the image last sent for upload, kept so the upload observer can hand it to
     * PersonFragment once the server answers.
     */
    private String mAvatarPath;
    /**
     * Filled from the launch intent and reset to empty strings when a matching EnterpriseSaveEvent
     * arrives.
     */
    private String mIdentifier;
    private String mIdentifierName;
    private String mDuty;
    private FragmentTabAdapter tabAdapter;

    @Override
    public void onInit() {
        // Registering here lets the @Subscribe handlers below receive events; onDestroy
        // unregisters to match.
        RxBus2.getInstance().register(this);
        // Each fragment is looked up by its route path and cast. A path bound to a different class
        // fails here with ClassCastException.
        mPersonFragment = (PersonFragment) getFragment("/fragment/person");
        mHomeFragment = (HomeFragment) getFragment("/fragment/home");
        mHhssHomeFragment = (HhssHomeFragment) getFragment("/fragment/hhssHome");
        mTaxNewsFragment = (TaxNewsFragment) getFragment("/fragment/taxnewsHomeList");
        mCircleFragment = (CircleFragment)getFragment("/fragment/taxCircle");
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mTaxNewsFragment);
        mFragmentList.add(mCircleFragment);
        mFragmentList.add(mHhssHomeFragment);
        mFragmentList.add(mPersonFragment);
        // The list must be complete before this call, because the adapter constructor reads index
        // 0 and commits it into fl_container right away.
        tabAdapter = new FragmentTabAdapter(this, mFragmentList, R.id.fl_container);
        initListener();
        // The launching intent must carry an extras bundle. A missing key only leaves the matching
        // field null.
        mIdentifier = getIntent().getExtras().getString("identifier");
        mIdentifierName = getIntent().getExtras().getString("identifierName");
        mDuty = getIntent().getExtras().getString("duty");
        ((APP)getApplication()).initialTts();
        SharedPreUtil.getInstance().setVersionCode(27);
    }

    @Override
    public void onInitViewModel() {
        // Scoped to this activity, so the same MainViewModel instance survives configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mActMainBinding = DataBindingUtil.setContentView(this, R.layout.act_main);
        // Exposes this activity to the act_main layout as its handlers variable.
        mActMainBinding.setHandlers(this);
    }

    @Override
    public void onSubscribeViewModel() {
        // Each response closes the progress dialog opened before the request. On success the
        // person tab shows mAvatarPath, which onActivityResult set before starting the upload.
        mViewModel.getUploadAvatarLiveData().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData baseResponseData) {
                dismissNetDialog();
                if (baseResponseData.isSuccess()) {
                    mPersonFragment.refreshAvatar(mAvatarPath);
                    MyToastUtils.info("上传成功");
                } else {
                    MyToastUtils.info("上传失败:" + baseResponseData.getMsg());
                }
            }
        });

        // On success the app opens LoginActivity and this activity finishes, so Back cannot return
        // to the tabs.
        mViewModel.getZhuxiaoLiveData().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData baseResponseData) {
                dismissNetDialog();
                if (baseResponseData.isSuccess()) {
                    MyToastUtils.info("注销成功");
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                } else {
                    MyToastUtils.info("注销失败:" + baseResponseData.getMsg());
                }
            }
        });
    }

    /**
     * Asks for confirmation first. Only the confirm action shows the progress dialog and calls
     * mViewModel.zhuxiao, whose result arrives in the observer registered in onSubscribeViewModel.
     */
    public void zhuxiao(){
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("警告")
                .setMessage("是否注销账户？注销后无法恢复账户信息。")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"确定", 0,new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        showNetDialog();
                        mViewModel.zhuxiao();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Maps each bottom tab view id to its index in mFragmentList. For example, ll_tab_three
     * selects index 2, the CircleFragment. Unknown ids are ignored.
     */
    public void bottomTabClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                tabAdapter.setCurrentFragment(0);
                break;
            case R.id.ll_tab_two:
                tabAdapter.setCurrentFragment(1);
                break;
            case R.id.ll_tab_three:
                tabAdapter.setCurrentFragment(2);
                break;
            case R.id.ll_tab_four:
                tabAdapter.setCurrentFragment(3);
                break;
            case R.id.ll_tab_five:
                tabAdapter.setCurrentFragment(4);
                break;
            default:
                break;
        }
    }

    /**
     * Every change first resets all five tabs to the grey text, grey icon and a scale of 1.0. Only
     * the selected tab then gets dark text, its active icon and a scale of 1.1. A position outside
     * 0..4 leaves every tab grey.
     */
    protected void initListener() {
        tabAdapter.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void OnTabChanged(int position) {
                mActMainBinding.tvTabOne.setTextColor(Color.parseColor("#A1BBCA"));
                mActMainBinding.tvTabTwo.setTextColor(Color.parseColor("#A1BBCA"));
                mActMainBinding.tvTabThree.setTextColor(Color.parseColor("#A1BBCA"));
                mActMainBinding.tvTabFour.setTextColor(Color.parseColor("#A1BBCA"));
                mActMainBinding.tvTabFive.setTextColor(Color.parseColor("#A1BBCA"));
                mActMainBinding.ivTabOne.setImageResource(R.drawable.main_tab1_g);
                mActMainBinding.ivTabTwo.setImageResource(R.drawable.main_tab2_g);
                mActMainBinding.ivTabThree.setImageResource(R.drawable.main_tab3_g);
                mActMainBinding.ivTabFour.setImageResource(R.drawable.main_tab4_g);
                mActMainBinding.ivTabFive.setImageResource(R.drawable.main_tab5_g);
                mActMainBinding.ivTabOne.setScaleX(1.0f);
                mActMainBinding.ivTabOne.setScaleY(1.0f);
                mActMainBinding.ivTabTwo.setScaleX(1.0f);
                mActMainBinding.ivTabTwo.setScaleY(1.0f);
                mActMainBinding.ivTabThree.setScaleX(1.0f);
                mActMainBinding.ivTabThree.setScaleY(1.0f);
                mActMainBinding.ivTabFour.setScaleX(1.0f);
                mActMainBinding.ivTabFour.setScaleY(1.0f);
                mActMainBinding.ivTabFive.setScaleX(1.0f);
                mActMainBinding.ivTabFive.setScaleY(1.0f);
                switch (position) {
                    case 0:
                        mActMainBinding.tvTabOne.setTextColor(Color.parseColor("#333333"));
                        mActMainBinding.ivTabOne.setImageResource(R.drawable.main_tab1_a);
                        mActMainBinding.ivTabOne.setScaleX(1.1f);
                        mActMainBinding.ivTabOne.setScaleY(1.1f);
                        break;
                    case 1:
                        mActMainBinding.tvTabTwo.setTextColor(Color.parseColor("#333333"));
                        mActMainBinding.ivTabTwo.setImageResource(R.drawable.main_tab2_a);
                        mActMainBinding.ivTabTwo.setScaleX(1.1f);
                        mActMainBinding.ivTabTwo.setScaleY(1.1f);
                        break;
                    case 2:
                        mActMainBinding.tvTabThree.setTextColor(Color.parseColor("#333333"));
                        mActMainBinding.ivTabThree.setImageResource(R.drawable.main_tab3_a);
                        mActMainBinding.ivTabThree.setScaleX(1.1f);
                        mActMainBinding.ivTabThree.setScaleY(1.1f);
                        break;
                    case 3:
                        mActMainBinding.tvTabFour.setTextColor(Color.parseColor("#333333"));
                        mActMainBinding.ivTabFour.setImageResource(R.drawable.main_tab4_a);
                        mActMainBinding.ivTabFour.setScaleX(1.1f);
                        mActMainBinding.ivTabFour.setScaleY(1.1f);
                        break;
                    case 4:
                        mActMainBinding.tvTabFive.setTextColor(Color.parseColor("#333333"));
                        mActMainBinding.ivTabFive.setImageResource(R.drawable.main_tab5_a);
                        mActMainBinding.ivTabFive.setScaleX(1.1f);
                        mActMainBinding.ivTabFive.setScaleY(1.1f);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Bugly upgrade check is skipped while APP.isUpdate is set.
        if (!APP.isUpdate)
            Beta.checkUpgrade(false, false);
        // Calls refreshUnreadFile on the home fragment each time the activity comes back to the
        // front, as MessageReachEvent also does.
        mHomeFragment.refreshUnreadFile();

        // Logs out of the IMUtils session on every resume. Both callbacks are empty, so success
        // and failure are treated the same.
        IMUtils.getInstance(getApplicationContext()).logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onInit, so the bus stops delivering events to this activity
        // once it is destroyed.
        RxBus2.getInstance().unRegister(this);
    }

    /**
     * Requests the four permissions through RxPermissions, which emits one Permission per name to
     * the consumer.
     */
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                            boolean isPermit = permission.granted;
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back always asks first. The activity finishes only from the confirm action; cancel just
        // closes the dialog.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("是否退出应用？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"确定", 0,new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Runs whenever a MessageReachEvent is posted on RxBus2 while this activity is registered.
     */
    @Subscribe
    public void onMessageReachEvent(MessageReachEvent event) {
        mHomeFragment.refreshUnreadFile();
    }

    @Subscribe
    public void onEnterpriseSaveEvent(EnterpriseSaveEvent event) {
        // equalsIgnoreCase returns false when mIdentifier is null, so in that case nothing
        // changes. On a match, the identifier, name and duty are cleared to empty strings before
        // both fragments refresh, so the getters then return empty values.
        if (event.getIdentifier().equalsIgnoreCase(mIdentifier)) {
            mIdentifier = "";
            mIdentifierName = "";
            mDuty = "";
            mHomeFragment.refreshEnterpriseInfo();
            mPersonFragment.refreshEnterpriseInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: image picker result
        if (requestCode == 100) {
            // Only the first path in the result list is used, so the list must not be empty.
            if (data != null && data.getStringArrayListExtra("result") != null) {
                showNetDialog();
                ArrayList<String> list = new ArrayList<>();
                list = data.getStringArrayListExtra("result");
                showNetDialog();
                // Stored before the upload so the observer can show this file once the upload
                // succeeds.
                mAvatarPath = list.get(0);
                mViewModel.uploadAvatar(list.get(0));
            }
        }
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getIdentifierName() {
        return mIdentifierName;
    }

    public String getDuty() {
        return mDuty;
    }


    /**
     * Called with the new index after setCurrentFragment switches tabs.
     */
    public interface OnTabChangeListener {
        void OnTabChanged(int position);
    }

    /**
     * Adds fragments to the container lazily. Only the first is added at construction; each other
     * fragment is added the first time its tab is chosen. After that, tabs switch by show and hide
     * rather than replace, so each fragment's view stays in place.
     */
    public class FragmentTabAdapter {
        private List<Fragment> fragments; // 一个tab页面对应一个Fragment
        private FragmentActivity fragmentActivity; // 用于获取manager和加载Fragment
        private int fragmentContentId; // Activity中所要被替换的区域的id
        private int currentTab; // 当前Tab页面索引
        private OnTabChangeListener onTabChangeListener; // 用于让调用者在切换tab时候
        // 添加相关逻辑


        public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments,
                                  int fragmentContentId) {
            super();
            this.fragments = fragments;
            this.fragmentActivity = fragmentActivity;
            this.fragmentContentId = fragmentContentId;

            // 默认显示第一页
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                    .beginTransaction();
            ft.add(fragmentContentId, fragments.get(0));
            try {
                // commitAllowingStateLoss lets this first commit go through even after the
                // activity's state is saved. Any exception is only printed.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (onTabChangeListener != null)
                onTabChangeListener.OnTabChanged(0);
        }

        /**
         * Commits one transaction per fragment, showing the one at position and hiding all the
         * others, then records position as currentTab.
         */
        private void showTab(int position) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = obtainFragmentTransaction(position);

                if (position == i) {
                    ft.show(fragment);
                } else {
                    ft.hide(fragment);
                }
                ft.commitAllowingStateLoss();
            }
            currentTab = position;
        }

        /**
         * 获取一个新的FragmentTransaction
         *
         * @param position
         */
        private FragmentTransaction obtainFragmentTransaction(int position) {
            FragmentTransaction ft = fragmentActivity
                    .getSupportFragmentManager().beginTransaction();

            return ft;
        }

        public int getCurrentTab() {
            return currentTab;
        }

        /**
         * Indexes by currentTab, which starts at 0 and changes only in showTab.
         */
        public Fragment getCurrentFragment() {
            return fragments.get(currentTab);
        }

        /**
         * Pauses the outgoing fragment by calling onPause directly. It then either calls onResume
         * on a target that is already added or queues the target's add into fl_container. showTab
         * sets visibility and currentTab before this transaction commits and the listener runs.
         * For example, the first tap on tab 4 adds PersonFragment; later taps only resume and show
         * it.
         */
        public void setCurrentFragment(int position) {
            Fragment currentFragment = fragments.get(position);
            FragmentTransaction ft = obtainFragmentTransaction(position);

            getCurrentFragment().onPause(); // 暂停当前tab

            if (currentFragment.isAdded()) {
                currentFragment.onResume(); // 启动目标tab的onResume()
            } else {
                ft.add(fragmentContentId, currentFragment);
            }
            showTab(position);
            ft.commitAllowingStateLoss();

            // 切换tab时的逻辑添加这里
            if (onTabChangeListener != null)
                onTabChangeListener.OnTabChanged(position);
        }

        public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
            this.onTabChangeListener = onTabChangeListener;
        }
    }
}
