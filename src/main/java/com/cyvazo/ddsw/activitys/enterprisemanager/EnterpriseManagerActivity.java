/*
 * Shows the signed-in user's enterprises in a paged pull-to-refresh list. From it the user can
 * open the edit screen to add or change an enterprise, or unbind a bound one after a confirmation
 * dialog. onInit builds the row adapter and ties the list's refresh and load-more callbacks to
 * EnterpriseViewModel requests. The LiveData observers in onSubscribeViewModel receive the replies
 * and either replace or extend mEnterpriseList. The isRefresh flag, set just before each request,
 * tells the observer which to do, and deleIndex carries the confirmed row from the unbind dialog
 * to the unbind reply.
 */
package com.cyvazo.ddsw.activitys.enterprisemanager;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.coremodel.datamodel.database.repository.DBRepository;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpMyEnterpriseBean;
import com.bratenix.coremodel.event.EnterpriseSaveEvent;
import com.bratenix.coremodel.viewmodel.EnterpriseViewModel;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActEnterpriseListBinding;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.ttsea.jrxbus2.RxBus2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 企业管理界面
 */
@Route(path = "/activity/enterpriseManager")
public class EnterpriseManagerActivity extends BaseActivity {
    /**
     * Backing list shared with mAdapter. The list observer clears or appends to this same instance
     * in place and then notifies the adapter, so it must never be reassigned.
     */
    private List<HttpMyEnterpriseBean.ParamBean> mEnterpriseList = new ArrayList<>();
    private EnterpriseViewModel mViewModel;
    private ActEnterpriseListBinding mDataBinding;
    private FRecyclerViewAdapter<HttpMyEnterpriseBean.ParamBean> mAdapter;
    /**
     * Placeholder rows shown over the list until the first list reply arrives.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Rows asked for per page. A reply with fewer rows than this marks the list as having no more
     * pages.
     */
    final int pageSize = 10;
    /**
     * True when the pending list request reloads page 1, false when it appends the next page. It
     * is set right before each request and read by the list observer.
     */
    boolean isRefresh = true;
    /**
     * Ensures the skeleton is hidden only once, on the first list reply.
     */
    boolean isFirstHideSke = true;
    private QMUIListPopup mNormalPopup;
    /**
     * Adapter position of the row whose unbind was confirmed. The unbind observer reads it to look
     * up that enterprise's identifier.
     */
    private int deleIndex = 0;

    @Override
    public void onInit() {
        isFirstHideSke = true;

        // Binds each enterprise to an item view. Only status "1" rows get the more button with its
        // edit/unbind popup; status "0" rows hide that button.
        mAdapter = new FRecyclerViewAdapter<HttpMyEnterpriseBean.ParamBean>(mDataBinding.rcvEnterprise, R.layout.item_enterprise_list) {
            @Override
            protected void fillData(FViewHolderHelper helper, int position, HttpMyEnterpriseBean.ParamBean model) {
                helper.setText(R.id.tv_name, model.getName());
                helper.setText(R.id.tv_identity, model.getIdentifier());
                helper.setText(R.id.tv_duty, model.getJobType());
                helper.setText(R.id.tv_area,model.getTerritoryDictText());
                // The current-enterprise marker is hidden first because item views are recycled.
                // It is shown again below only for a bound enterprise whose identifier matches the
                // "identifier" extra, compared ignoring case.
                helper.getImageView(R.id.iv_current).setVisibility(View.GONE);

                //状态 1 已绑定 0 审核中
                if ("1".equals(model.getStatus())) {
                    helper.getView(R.id.rl_title).setBackground(getResources().getDrawable(R.drawable.enterprise_blue));
                    helper.setImageResource(R.id.iv_flag, R.drawable.already_bind_icon);
                    helper.setImageResource(R.id.iv_small_icon, R.drawable.bind_review);
                    helper.setText(R.id.tv_status, "已绑定");
                    helper.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#505050"));
                    helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds a fresh two-item popup on each tap. The tapped index picks
                            // the action below: 0 edits, 1 unbinds.
                            String[] listItems = new String[]{"更改信息", "解除绑定"};
                            List<String> data = new ArrayList<>();
                            Collections.addAll(data, listItems);
                            ArrayAdapter adapter = new ArrayAdapter<>(EnterpriseManagerActivity.this, R.layout.pop_window_listitem, data);

                            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {

                                    // Closes the popup before running the chosen action.
                                    if (mNormalPopup != null) {
                                        mNormalPopup.dismiss();
                                    }
                                    switch (index) {
                                        case 0:
                                            // Opens the edit screen in change mode (type "2") with
                                            // this row's identifier and job type. With request
                                            // code 100, a RESULT_OK from it reloads the list in
                                            // onActivityResult.
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("type", "2");
                                            bundle1.putSerializable("taxNum", model.getIdentifier());
                                            bundle1.putSerializable("duty", model.getJobType());
                                            startActivityForResultByRouter("/activity/enterpriseEdit", 100, bundle1);
                                            break;
                                        case 1:
                                            new QMUIDialog.MessageDialogBuilder(EnterpriseManagerActivity.this)
                                                    .setTitle(model.getName())
                                                    .setMessage("是否解除与该企业绑定关系")
                                                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                                                        @Override
                                                        public void onClick(QMUIDialog dialog, int actionIndex) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                                                        @Override
                                                        public void onClick(QMUIDialog dialog, int actionIndex) {
                                                            // On confirm, shows the progress dialog and sends
                                                            // the unbind request. The reply reaches the unbind
                                                            // observer, which closes that dialog and reads
                                                            // deleIndex.
                                                            dialog.dismiss();
                                                            showNetDialog();
                                                            mViewModel.unBindEnterprise(model.getId());
                                                            deleIndex = position;
                                                        }
                                                    })
                                                    .create(R.style.QMUI_Dialog).show();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };
                            // The popup is sized 130dp by 300dp, converted to pixels for this
                            // screen, and is shown anchored to the tapped more button.
                            mNormalPopup = new QMUIListPopup(EnterpriseManagerActivity.this, 2, adapter);
                            mNormalPopup.create(QMUIDisplayHelper.dp2px(EnterpriseManagerActivity.this, 130),
                                    QMUIDisplayHelper.dp2px(EnterpriseManagerActivity.this, 300), onItemClickListener);
                            mNormalPopup.show(view);
                        }
                    });
                    //判断当前默认企业
                    if (model.getIdentifier().equalsIgnoreCase(getIntent().getStringExtra("identifier"))) {
                        helper.getImageView(R.id.iv_current).setVisibility(View.VISIBLE);
                    }
                } else if ("0".equals(model.getStatus())) {
                    helper.getView(R.id.rl_title).setBackground(getResources().getDrawable(R.drawable.enterprise_red));
                    helper.setImageResource(R.id.iv_flag, R.drawable.review_bind_icon);
                    helper.setImageResource(R.id.iv_small_icon, R.drawable.review_small);
                    helper.setText(R.id.tv_status, "审核中");
                    helper.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#DB4C2B"));
                    helper.getView(R.id.iv_more).setVisibility(View.GONE);
                }

            }
        };
        // Gives the adapter the shared backing list, which is empty until the first reply fills
        // it.
        mAdapter.setData(mEnterpriseList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置上下滑动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rcvEnterprise.setLayoutManager(layoutManager);

        mDataBinding.rcvEnterprise.setRefreshProgressStyle(22);
        mDataBinding.rcvEnterprise.setLoadingMoreProgressStyle(7);
        mDataBinding.rcvEnterprise.setArrowImageView(R.drawable.iconfont_downgrey);
        mDataBinding.rcvEnterprise.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        // The footer starts hidden. The two hints are the texts it shows while a page loads and
        // after setNoMore(true).
        mDataBinding.rcvEnterprise.getFootView().setVisibility(View.GONE);
        mDataBinding.rcvEnterprise.getDefaultFootView().setLoadingHint("加载中");
        mDataBinding.rcvEnterprise.getDefaultFootView().setNoMoreHint("已经没有内容啦!");
        mDataBinding.rcvEnterprise.setLimitNumberToCallLoadMore(2);
        mDataBinding.rcvEnterprise.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each pull waits one second, then clears the no-more state and asks for page 1.
                // The request uses the ID number from the stored login data.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        mDataBinding.rcvEnterprise.setNoMore(false);
                        mViewModel.getMyEnterpriseList(1, pageSize, DBRepository.QueryUserLoginData().getIdNumber());
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // Marks the coming reply as an append, so the observer adds rows instead of
                // replacing them.
                isRefresh = false;
                // Page number comes from how many rows are loaded; with 20 rows loaded this
                // requests page 3.
                mViewModel.getMyEnterpriseList(mEnterpriseList.size() / pageSize + 1, pageSize, DBRepository.QueryUserLoginData().getIdNumber());
            }
        });
        // Starts the first load through the refresh callback above, so the initial page takes the
        // same path as a pull. The skeleton bound below covers the list while that delayed request
        // runs.
        mDataBinding.rcvEnterprise.refresh();

        mDataBinding.titltbar.getRlCreate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button opens the same edit screen in create mode (type "1"), also with
                // request code 100.
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                startActivityForResultByRouter("/activity/enterpriseEdit", 100, bundle1);
            }
        });

        //启用骨架屏
        skeletonScreen = Skeleton.bind(mDataBinding.rcvEnterprise)
                .adapter(mAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .count(10)
                .load(R.layout.item_skeleton_review)
                .show();
    }

    @Override
    public void onInitViewModel() {
        // Scoped to this activity, so the observers and the callbacks set up in onInit all share
        // one EnterpriseViewModel.
        mViewModel = ViewModelProviders.of(this).get(EnterpriseViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        // Inflates the layout and sets it as the content view. onInit reads mDataBinding, so this
        // must run before it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_enterprise_list);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getUnBindLiveData().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData responseData) {
                // Closes the progress dialog opened on confirm, whether the unbind succeeded or
                // not.
                dismissNetDialog();
                if (!responseData.isSuccess()) {
                    MyToastUtils.info("解绑失败：" + responseData.getMsg());
                    return;
                }
                //发送解绑，刷新列表
                EnterpriseSaveEvent enterPriseEvent = new EnterpriseSaveEvent();
                // Reads the identifier before the refresh below replaces the list. It is posted on
                // RxBus2 so subscribers to EnterpriseSaveEvent can react; then the list reloads
                // from page 1.
                enterPriseEvent.setIdentifier(mEnterpriseList.get(deleIndex).getIdentifier());
                RxBus2.getInstance().post(enterPriseEvent);
                MyToastUtils.info("解绑成功");
                mDataBinding.rcvEnterprise.refresh();
            }
        });
        mViewModel.getMyEnterpriseLiveData().observe(this, new Observer<HttpMyEnterpriseBean>() {
            @Override
            public void onChanged(@Nullable HttpMyEnterpriseBean httpResponse) {
                // The skeleton is hidden on the first reply even when that reply is null or
                // failed.
                if (isFirstHideSke) {
                    skeletonScreen.hide();
                    isFirstHideSke = false;
                }
                // Ends whichever loading indicator belongs to the request that produced this
                // reply. This runs before the null check, so the indicator also stops on an error.
                if (isRefresh) {
                    mDataBinding.rcvEnterprise.refreshComplete();
                } else {
                    mDataBinding.rcvEnterprise.loadMoreComplete();
                }
                if (httpResponse == null) {
                    MyToastUtils.info("获取数据出错");
                    return;
                }
                if (httpResponse.isSuccess() &&
                        httpResponse.getParam() != null) {
                    // A reply with no rows, or with fewer than pageSize rows, ends paging. With
                    // pageSize 10, a page of 7 rows sets no-more, while a full page of 10 leaves
                    // load-more on.
                    if (httpResponse.getParam().size() == 0) {
                        mDataBinding.rcvEnterprise.setNoMore(true);
                    }
                    if (httpResponse.getParam().size() < pageSize) {
                        mDataBinding.rcvEnterprise.setNoMore(true);
                    }
                    if (isRefresh) {
                        // A refresh replaces every row and redraws the whole list.
                        mEnterpriseList.clear();
                        mEnterpriseList.addAll(httpResponse.getParam());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mEnterpriseList.addAll(httpResponse.getParam());
                        // The new rows start where the list ended before the append, after the
                        // list's header rows.
                        mAdapter.notifyItemRangeInserted(mEnterpriseList.size() - httpResponse.getParam().size()
                                + mDataBinding.rcvEnterprise.getHeaders_includingRefreshCount(), httpResponse.getParam().size());
                    }
                } else {
                    // A failed reply or a null param clears the list on refresh. On load-more it
                    // keeps the loaded rows and only stops further paging.
                    if (isRefresh) {
                        mEnterpriseList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.rcvEnterprise.setNoMore(true);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either the add or the change flow reloads the list from page 1. Any
        // other result leaves the list as it is.
        if (resultCode == RESULT_OK) {
            mDataBinding.rcvEnterprise.refresh();
        }
    }
}
