/*
 * Binds tax news rows to one of four layouts, chosen by what media each item carries: text only,
 * one image, several images, or a video. The fragment supplies the item list, the search state and
 * thumbnail extraction, and the adapter reads them each time a row is bound. For video rows, the
 * cover frame and the duration arrive later from background or callback work. Each result is
 * applied only if the row still shows the same item, which is checked through a view tag that is
 * set before either request starts.
 */
package com.cyvazo.ddsw.fragments.taxnews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bratenix.common.recyclerview.FRecyclerMultiViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.common.util.MyTimeUtils;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxnewsListBean;
import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.tools.HttpVideoInfoUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.yanyusong.y_divideritemdecoration.Dp2Px;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Multi-layout adapter whose view type comes from getItemViewTypeByData and whose layout for each
 * type comes from the map passed to the constructor.
 */
class TaxNewsAdapter extends FRecyclerMultiViewAdapter<HttpTaxnewsListBean.ListBean> {
    /**
     * The owning fragment is read at bind time for the item list, search flag, keyword, activity
     * context and the thumbnail helper.
     */
    final TaxNewsFragment fragment;
    TaxNewsAdapter(TaxNewsFragment fragment, RecyclerView recyclerView, Map<Integer, Integer> itemMap) {
        // itemMap maps the type numbers 1 to 4 returned by getItemViewTypeByData to layout ids;
        // the fragment builds it in onInit.
        super(recyclerView, itemMap);
        this.fragment = fragment;
    }

    //这个方法用来填充数据类型，用来匹配展示的布局，和item的数据。position是位置，
    // model是数据类型，holder是item的容器。
    // 先找你的方法获得你的类型，再赋值布局。
    @Override
    protected void fillData(FViewHolderHelper holder, int position, HttpTaxnewsListBean.ListBean model) {
        //获取item类型
        int type = getItemViewTypeByData(fragment.mTaxNewsList.get(position));

        //标题
        //搜索关键词显示高亮
        if (fragment.isSearch && !TextUtils.isEmpty(fragment.mSearchContent)) {
            // addChild removes keywords it cannot find from the list it is given, so a fresh
            // one-keyword list is built for every bind rather than being shared between rows.
            List<String> search = new ArrayList<>();
            search.add(fragment.mSearchContent);
            // addChild appends to this buffer recursively, so starting empty makes the result just
            // this title with font tags, which Html.fromHtml then turns into coloured text.
            StringBuffer sb = new StringBuffer("");
            holder.setText(R.id.tv_title, Html.fromHtml(TaxNewsFragment.addChild(model.getTitle(), search, sb).toString()));
        } else {
            holder.setText(R.id.tv_title, model.getTitle());
        }

        //新闻来源
        holder.setText(R.id.tv_source, model.getNewsFrom());

        //发布时间
        switch (type) {
            // Text-only row: only the title, source and time are set.
            case 1:
                //发布时间
                try {
                    // If the release time doesn't parse as a number, tv_time is emptied.
                    holder.setText(R.id.tv_time, MyTimeUtils.formateFriendlyTime(Long.valueOf(model.getReleaseTime())));
                } catch (Exception e) {
                    holder.setText(R.id.tv_time, "");
                }
                break;
            // Type 2 means exactly one image URL, so index 0 is the only image.
            case 2:
                //发布时间
                try {
                    holder.setText(R.id.tv_time, MyTimeUtils.formateFriendlyTime(Long.valueOf(model.getReleaseTime())));
                } catch (Exception e) {
                    holder.setText(R.id.tv_time, "");
                }
                //图片
                Glide.with(fragment.getActivity())
                        .load(model.getImageUrl().get(0))
                        .into(holder.getImageView(R.id.iv_news));
                break;
            case 3:
                // Recycled rows may carry any earlier state, so all three image views are set
                // non-circular on every bind.
                QMUIRadiusImageView ivFirst = holder.getView(R.id.iv_first);
                QMUIRadiusImageView ivSecond = holder.getView(R.id.iv_second);
                QMUIRadiusImageView ivThird = holder.getView(R.id.iv_third);
                ivFirst.setCircle(false);
                ivSecond.setCircle(false);
                ivThird.setCircle(false);

                //发布时间
                try {
                    holder.setText(R.id.tv_time, MyTimeUtils.formateFriendlyTime(Long.valueOf(model.getReleaseTime())));
                } catch (Exception e) {
                    holder.setText(R.id.tv_time, "");
                }
                // Type 3 guarantees at least two URLs; with exactly two the third view is hidden,
                // and otherwise three URLs are read.
                if (model.getImageUrl().size() == 2) {
                    Glide.with(fragment.getActivity())
                            .load(model.getImageUrl().get(0))
                            .into(holder.getImageView(R.id.iv_first));
                    Glide.with(fragment.getActivity())
                            .load(model.getImageUrl().get(1))
                            .into(holder.getImageView(R.id.iv_second));
                    holder.getImageView(R.id.iv_third).setVisibility(View.GONE);
                } else {
                    Glide.with(fragment.getActivity())
                            .load(model.getImageUrl().get(0))
                            .into(holder.getImageView(R.id.iv_first));
                    Glide.with(fragment.getActivity())
                            .load(model.getImageUrl().get(1))
                            .into(holder.getImageView(R.id.iv_second));
                    Glide.with(fragment.getActivity())
                            .load(model.getImageUrl().get(2))
                            .into(holder.getImageView(R.id.iv_third));
                    // Visibility is restored because a recycled row may have been hidden by an
                    // earlier two-image item.
                    holder.getImageView(R.id.iv_third).setVisibility(View.VISIBLE);
                }

                break;
            case 4:
                // Type 4 wins whenever a video URL exists, even if images are present, and only
                // the first video URL is used.
                QMUIRadiusImageView ivVideo = holder.getView(R.id.iv_news);
                ivVideo.setCircle(false);

                //发布时间
                try {
                    holder.setText(R.id.tv_time, MyTimeUtils.formateFriendlyTime(Long.valueOf(model.getReleaseTime())));
                } catch (Exception e) {
                    holder.setText(R.id.tv_time, "");
                }

                // The row remembers its item: a cover or duration that comes back after the row
                // was rebound to another item is dropped.
                holder.itemView.setTag(R.id.iv_news, model);
                //获取第一帧作为封面
                Observable.<Bitmap>create(e -> e.onNext(fragment.createVideoThumbnail(model.getVideoUrl().get(0), Dp2Px.convert(fragment.getActivity(), 335), Dp2Px.convert(fragment.getActivity(), 200))))
                        .subscribeOn(Schedulers.io())//网络IO耗时,图片处理
                        .observeOn(AndroidSchedulers.mainThread())//显示在UI界面上,利主线程
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                            @Override
                            public void onNext(Bitmap bitmap) {
                                // Identity comparison: a row rebound to another item by the time
                                // the frame arrives keeps its current image.
                                if (holder.itemView.getTag(R.id.iv_news) == model) {
                                    holder.getImageView(R.id.iv_news).setImageBitmap(bitmap);
                                }
                            }

                            // A failed extraction is dropped, leaving whatever image the row
                            // already shows.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                //获取视频时长
                HttpVideoInfoUtil httpVideoInfoUtil  = new HttpVideoInfoUtil(new HttpVideoInfoUtil.VideoInformations() {
                    @Override
                    public void dealWithVideoInformation(float VideoWidth, float VideoHeight, float VideoDuration) {
                        // The duration callback is posted to the UI thread before touching item
                        // views, unless the fragment has left its activity.
                        Activity activity = fragment.getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            if (holder.itemView.getTag(R.id.iv_news) != model) return;
                            // VideoDuration is treated as milliseconds: 125000 gives minute 2 and
                            // second 125 % 60 = 5, shown as "02:05"; past 99 minutes the minute
                            // field simply grows.
                            int minute = (int) (VideoDuration / (60 * 1000));
                            int second = (int) (VideoDuration / 1000) % 60;
                            String duration = String.format("%02d:%02d", minute, second);
                            holder.setText(R.id.tv_video_time, duration);

                        });
                    }
                });
                // Starts the duration lookup for the same first video URL that the cover uses.
                httpVideoInfoUtil.getVideoWidthAndHeightAndVideoTimes(model.getVideoUrl().get(0));

                break;
        }
    }

    //这个方法用来获取item类型，在list对应各个int值
    @Override
    public int getItemViewTypeByData(HttpTaxnewsListBean.ListBean model) {
        // Checks run in order: any video gives 4, exactly one image gives 2, more than one gives
        // 3, and a null or empty image list gives 1; two images without video gives 3.
        if(model.getVideoUrl()!=null && model.getVideoUrl().size()>0){
            return 4;
        }
        if(model.getImageUrl()!=null && model.getImageUrl().size()==1) {
            return 2;
        }
        if(model.getImageUrl()!=null && model.getImageUrl().size()>1) {
            return 3;
        }
        return 1;
    }
}
