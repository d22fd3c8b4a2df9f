/*
 * Shows one tax news article. onInit reads the article id from the launching intent, shows a
 * loading dialog and requests the detail from the view model. The observer then fills in the
 * title, source and time and loads the article body into the WebView. Before loading, getNewData
 * cleans the body to a relaxed tag whitelist and rewrites paragraph and image styles so pictures
 * fit the screen. The WebView also gets a JavaScript interface built from the image URLs in that
 * HTML.
 */
package com.cyvazo.ddsw.activitys.taxnews;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.util.MyTimeUtils;
import com.bratenix.common.util.MyToastUtils;
import com.bratenix.common.widget.webviewPhoto.PhotoWebJavascriptInterface;
import com.bratenix.common.widget.webviewPhoto.PhotoWebStringUtils;
import com.bratenix.common.widget.webviewPhoto.PhotoWebViewClient;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxNewsDetailBean;
import com.bratenix.coremodel.viewmodel.TaxNewsViewModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActTaxNewsDetailBinding;

import me.jessyan.autosize.AutoSize;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;

@Route(path = "/activity/taxdetail")
public class TaxnewsDetailActivity extends BaseActivity {
    private ActTaxNewsDetailBinding mDataBinding;
    private TaxNewsViewModel mViewModel;

    private HttpTaxNewsDetailBean mDetailBean;

    @Override
    public void onInit() {
        //允许JS
        mDataBinding.webview.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        mDataBinding.webview.getSettings().setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        mDataBinding.webview.getSettings().setBuiltInZoomControls(false);
        mDataBinding.webview.getSettings().setUseWideViewPort(true);
        //设置显示模式
        mDataBinding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        mDataBinding.webview.getSettings().setLoadWithOverviewMode(true);
        showNetDialog();
        // The launching intent must carry extras with an id string. getExtras() returns null when
        // there are none, which would throw here.
        mViewModel.taxNewsDetail(getIntent().getExtras().getString("id"));
        mDataBinding.titlebar.setTvTitle("税收前沿");
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(TaxNewsViewModel.class);
    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_tax_news_detail);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getTaxnewsDetailLiveData().observe(this, new Observer<HttpTaxNewsDetailBean>() {
            @Override
            public void onChanged(@Nullable HttpTaxNewsDetailBean httpTaxNewsDetailBean) {
                // The dialog is closed before the success check, so it goes away on both success
                // and error.
                dismissNetDialog();
                if(httpTaxNewsDetailBean.isSuccess()) {
                    mDetailBean = httpTaxNewsDetailBean;
                    mDataBinding.tvTitleName.setText(httpTaxNewsDetailBean.getResult().getTitle());
                    mDataBinding.tvSource.setText(httpTaxNewsDetailBean.getResult().getNewsFrom());

                    try {
                        // The release time string is parsed as a long. If it is null or not
                        // numeric, the exception is swallowed and the time view keeps its previous
                        // text.
                        mDataBinding.tvPublishTime.setText(MyTimeUtils.formateFriendlyTime(Long.valueOf(httpTaxNewsDetailBean.getResult().getReleaseTime())));
                    }catch (Exception e){
                    }

                    String content = getNewData(httpTaxNewsDetailBean.getResult().getContent());

                    // With a null base URL the page is treated as about:blank, so only absolute
                    // links and image sources in the article can load.
                    mDataBinding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    mDataBinding.webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

                    //添加js监听 这样html就能调用客户端
                    mDataBinding.webview.addJavascriptInterface(new PhotoWebJavascriptInterface(TaxnewsDetailActivity.this, PhotoWebStringUtils.returnImageUrlsFromHtml(content)), "imagelistener");

                    mDataBinding.webview.setWebViewClient(new PhotoWebViewClient());

                    // setTextSize(NORMAL) above maps to 100 percent, and this later call replaces
                    // it, so text is finally drawn at 200 percent.
                    mDataBinding.webview.getSettings().setTextZoom(200);
                }else{
                    MyToastUtils.info("数据出错："+httpTaxNewsDetailBean.getMsg());
                }
            }
        });
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Reapplies AutoSize's global density conversion before each view is created for this
        // activity.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(parent, name, context, attrs);
    }


    private String getNewData(String content){
        // Jsoup.clean drops tags and attributes outside the relaxed whitelist, with style allowed
        // on every tag. The result is then parsed again so it can be edited.
        Document doc = Jsoup.parse(Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "style")));
        for(Element element:doc.select("p:has(img)")) {
            // This replaces any inline style the paragraph had. The max-width attribute gets the
            // screen width in pixels, so a width of 1080 becomes 1080px.
            element.attr("style", "text-align:center");
            element.attr("max-width", String.valueOf(ScreenUtils.getScreenWidth() + "px")).attr("height", "auto");
        }
        for(Element element:doc.select("a")){
            element.attr("href");
        }
        for(Element element:doc.select("img")){
            element.attr("max-width","100%").attr("height","auto");
            // Overwrites the image's inline style, so a fixed width such as width:800px is
            // dropped. The image then shrinks to the WebView width and keeps its aspect ratio.
            element.attr("style", "max-width:100%;height:auto");
            element.attr("src");
        }

        return doc.toString();
    }

}
