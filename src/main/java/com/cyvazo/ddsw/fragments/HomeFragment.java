/*
 * Home screen fragment that shows the logged-in user's name, the enterprise and duty selected in
 * the host MainActivity, a paged notice strip for that enterprise and a badge with the count of
 * unread stored messages. It also turns entry taps into router navigation. refreshEnterpriseInfo
 * and refreshUnreadFile are public and return early until the binding exists, and onInit runs both
 * once the view is built. Notice data arrives through the view model's notice LiveData, which is
 * observed in onSubscribeViewModel. That observer either hides the strip or rebuilds the pager and
 * its title navigator through showNotice.
 */
package com.cyvazo.ddsw.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.base.BaseFragment;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpNoticeBean;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.MessageBean;
import com.bratenix.coremodel.viewmodel.HomeViewModel;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.databinding.FraHomeBinding;

import java.util.List;

import io.realm.Realm;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 首页：用户与所选企业信息、企业提醒、未读消息数及各功能入口
 */
@Route(path = "/fragment/home")
public class HomeFragment extends BaseFragment {
    /**
     * Set in onInitDataBinding and null until the view is created; the public refresh methods test
     * this to skip calls that come too early.
     */
    private FraHomeBinding mDataBinding;
    /**
     * Scoped to this fragment by ViewModelProviders.of(this); it must already be set when
     * refreshEnterpriseInfo takes its non-personal branch, because that branch calls it.
     */
    private HomeViewModel mViewModel;

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fra_home, container, false);
        // Exposes this fragment to the layout as its handlers variable, so the layout can bind
        // clicks to public methods such as onEntryClick.
        mDataBinding.setHandlers(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public void onInit() {
        // Assumes a logged-in user, because getUser() is dereferenced without a null check.
        mDataBinding.tvName.setText(SharedPreUtil.getInstance().getUser().getName());
        refreshEnterpriseInfo();
        refreshUnreadFile();
    }

    @Override
    public void onSubscribeViewModel() {
        // With the fragment as lifecycle owner, updates arrive only while it is started, and the
        // observer is dropped when the fragment is destroyed.
        mViewModel.getHttpNoticeBeanMutableLiveData().observe(this, new Observer<HttpNoticeBean>() {
            @Override
            public void onChanged(@Nullable HttpNoticeBean bean) {
                // Any null, failed or empty notice result hides the whole notice row instead of
                // leaving an empty pager.
                if (bean == null || !bean.isSuccess() || bean.getData() == null || bean.getData().isEmpty()) {
                    mDataBinding.rlNotice.setVisibility(View.GONE);
                    return;
                }
                mDataBinding.rlNotice.setVisibility(View.VISIBLE);
                showNotice(bean.getData());
            }
        });
    }

    private void showNotice(final List<HttpNoticeBean.DataBean> notices) {
        // A new adapter and navigator are built for every result, so each notice list fully
        // replaces the last one; both read the same list, which keeps page and title counts equal.
        mDataBinding.noticePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return notices.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the TextView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView tvContent = new TextView(container.getContext());
                // These padding values are pixels, not dp.
                tvContent.setPadding(30, 10, 30, 10);
                tvContent.setText(notices.get(position).getContent());
                // The page view must be added to the container here; destroyItem later removes
                // that same view when the pager drops the page.
                container.addView(tvContent);
                return tvContent;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return notices.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title clips between plain #333333 text and the theme colour as the pager
                // scrolls beneath it.
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(notices.get(index).getTitle());
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setClipColor(getResources().getColor(R.color.theme));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so tapping a title jumps the pager to that
                        // notice.
                        mDataBinding.noticePager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the clipped title colour alone marks the current
                // notice.
                return null;
            }
        });
        mDataBinding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the navigator in step with pager swipes; the title click listeners only drive the
        // pager, not the reverse.
        ViewPagerHelper.bind(mDataBinding.magicIndicator, mDataBinding.noticePager);
    }

    /**
     * 所选企业变化后刷新；视图未创建时不做处理，onInit 时再显示
     */
    public void refreshEnterpriseInfo() {
        if (mDataBinding == null) {
            return;
        }
        // Requires the host to be MainActivity, because the selected enterprise is read from it
        // and is not stored here.
        MainActivity activity = (MainActivity) getActivity();
        // A null or empty identifier means personal mode, which hides the enterprise name and duty
        // rows and requests no notices; any other identifier shows the rows and calls getNotice
        // with it.
        boolean personal = TextUtils.isEmpty(activity.getIdentifier());
        mDataBinding.llGsname.setVisibility(personal ? View.GONE : View.VISIBLE);
        mDataBinding.llDuty.setVisibility(personal ? View.GONE : View.VISIBLE);
        mDataBinding.tvGsname.setText(activity.getIdentifierName());
        mDataBinding.tvDuty.setText(activity.getDuty());
        if (personal) {
            // Clears notices left from a previously selected enterprise, since no new result will
            // arrive to hide them.
            mDataBinding.rlNotice.setVisibility(View.GONE);
        } else {
            mViewModel.getNotice(activity.getIdentifier());
        }
    }

    /**
     * 统计当前用户的未读消息数
     */
    public void refreshUnreadFile() {
        if (mDataBinding == null) {
            return;
        }
        int unread = 0;
        // Fetches every stored message whose user equals the current user's id number and counts
        // the unread ones in Java; rows saved without a user are never counted. Example: 5 rows
        // for this user with 2 read shows 3.
        for (MessageBean bean : Realm.getInstance(RealmConstant.getRealmConfig()).where(MessageBean.class)
                .equalTo("user", SharedPreUtil.getInstance().getUser().getIdNumber()).findAll()) {
            if (!bean.isRead()) {
                unread++;
            }
        }
        mDataBinding.msgUnread.setText(String.valueOf(unread));
        // A count of zero hides the badge instead of showing 0.
        mDataBinding.msgUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the five listed do nothing.
     */
    public void onEntryClick(View view) {
        BaseActivity activity = (BaseActivity) getActivity();
        Bundle bundle = new Bundle();
        // Only the ll_tab1 and ll_tab4 routes receive this bundle, so the other routes start
        // without the selected identifier.
        bundle.putString("identifier", ((MainActivity) activity).getIdentifier());
        int id = view.getId();
        if (id == R.id.ll_button) {
            activity.startActivityByRouter("/activity/operator");
        } else if (id == R.id.ll_tab1) {
            activity.startActivityByRouter("/activity/zczx/PolicConsuActivity", bundle);
        } else if (id == R.id.ll_tab2) {
            activity.startActivityByRouter("/activity/msgList");
        } else if (id == R.id.ll_tab3) {
            activity.startActivityByRouter("/activity/filehistory");
        } else if (id == R.id.ll_tab4) {
            activity.startActivityByRouter("/activity/enterpriseManager", bundle);
        }
    }
}
