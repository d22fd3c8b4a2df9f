/*
 * Shows one item's detail, fetched by the "id" intent extra, with its HTML body rendered in a
 * WebView. onInit configures the WebView, shows the progress dialog and asks HhssViewModel for the
 * detail. The LiveData observer closes the dialog, fills the text labels, then sanitises and
 * restyles the HTML with getNewData before loading it with an image-click JavaScript bridge.
 * onInit reads mDataBinding and mViewModel, so onInitDataBinding and onInitViewModel must have run
 * before it.
 */
package com.cyvazo.ddsw.activitys.hhss;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssDetailBean;
import com.bratenix.coremodel.viewmodel.HhssViewModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActHhssDetailBinding;

import me.jessyan.autosize.AutoSize;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

@Route(path = "/activity/hhssDetail")
public class HhssDetailActivity extends BaseActivity {
    private ActHhssDetailBinding mDataBinding;
    private HhssViewModel mViewModel;
    /**
     * Holds the last successful response; its content field is read again when building the HTML.
     */
    private HttpHhssDetailBean mHttpHhssDetailBean;

    @Override
    public void onInit() {
        mDataBinding.webview.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webview.getSettings().setSupportZoom(true);
        mDataBinding.webview.getSettings().setBuiltInZoomControls(false);    //设置是否出现缩放工具
        mDataBinding.webview.getSettings().setUseWideViewPort(true);//扩大比例的缩放
        // SINGLE_COLUMN together with the wide viewport and overview mode below makes content fit
        // the screen width instead of needing sideways scrolling.
        mDataBinding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mDataBinding.webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // The observer dismisses this dialog on every response, success or failure, so each
        // request must end in a LiveData update or the dialog stays up.
        showNetDialog();
        // getExtras() must be non-null here; a missing "id" passes null to the view model.
        mViewModel.hhssDetail(getIntent().getExtras().getString("id"));

        mDataBinding.titlebar.setTvTitle(getIntent().getExtras().getString("typeName"));
    }

    @Override
    public void onInitViewModel() {
        mViewModel = ViewModelProviders.of(this).get(HhssViewModel.class);

    }

    @Override
    public void onInitDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.act_hhss_detail);
    }

    @Override
    public void onSubscribeViewModel() {
        mViewModel.getHhssDetailLiveData().observe(this, new Observer<HttpHhssDetailBean>() {
            @Override
            public void onChanged(@Nullable HttpHhssDetailBean httpHhssDetailBean) {
                dismissNetDialog();
                if (httpHhssDetailBean.isSuccess()) {
                    mHttpHhssDetailBean = httpHhssDetailBean;

                    // releaseAt is a string; if it parses as a long it is shown as a friendly
                    // time, otherwise Long.valueOf throws, is caught, and the raw text is shown
                    // (for example "abc" appears as is). An empty value leaves the label
                    // unchanged.
                    if (!TextUtils.isEmpty(httpHhssDetailBean.getParam().getReleaseAt())) {
                        try {
                            mDataBinding.tvPublishTime.setText(MyTimeUtils.formateFriendlyTime(Long.valueOf(httpHhssDetailBean.getParam().getReleaseAt())));
                        } catch (Exception e) {
                            mDataBinding.tvPublishTime.setText(httpHhssDetailBean.getParam().getReleaseAt());
                        }
                    }

                    mDataBinding.tvTaxType.setText(httpHhssDetailBean.getParam().getCatName());
                    mDataBinding.tvStatus.setText(httpHhssDetailBean.getParam().getStatus());
                    mDataBinding.tvTitleName.setText(httpHhssDetailBean.getParam().getDocumentName());



                    // Content is cleaned and restyled before loading, so the WebView only receives
                    // whitelisted tags and attributes.
                    String htmlString = getNewData(mHttpHhssDetailBean.getParam().getContent());

                    mDataBinding.webview.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
                    mDataBinding.webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    // Image URLs are taken from the final, cleaned HTML, so they match what is
                    // displayed; the bridge is reachable from page script under the name
                    // "imagelistener".
                    mDataBinding.webview.addJavascriptInterface(new PhotoWebJavascriptInterface(HhssDetailActivity.this, PhotoWebStringUtils.returnImageUrlsFromHtml(htmlString)), "imagelistener");
                    mDataBinding.webview.setWebViewClient(new PhotoWebViewClient());
                    // setTextZoom(200) runs after setTextSize(NORMAL), so the later 200 percent
                    // zoom is what takes effect, doubling text size.
                    mDataBinding.webview.getSettings().setTextZoom(200);
                } else {
                    // On failure nothing is loaded into the WebView; only the server message is
                    // shown in a toast.
                    MyToastUtils.info("数据出错：" + httpHhssDetailBean.getMsg());

                }
            }
        });


    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Recomputes screen density globally before each view is inflated, so views created here
        // are scaled by AutoSize's settings.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Jsoup.clean with the relaxed whitelist plus style on all tags drops scripts and other
     * unlisted tags and attributes. Paragraphs holding images are then centred, and every image is
     * limited to the view width with auto height. Any existing style attribute on those elements
     * is replaced, e.g. <img style="width:800px"> ends with style="max-width:100%;height:auto".
     */
    private String getNewData(String context) {
        Document document = Jsoup.parse(Jsoup.clean(context, Whitelist.relaxed().addAttributes(":all", "style")));
        Elements elements1 = document.select("p:has(img)");
        for (Element element : elements1) {
            element.attr("style", "text-align:center");
            // max-width here is a plain attribute holding the screen width in pixels, e.g.
            // "1080px", not part of the style string.
            element.attr("max-width", String.valueOf(ScreenUtils.getScreenWidth() + "px")).attr("height", "auto");
        }
        Elements elements = document.select("a");
        for (Element element : elements) {
            element.attr("href");
        }

        Elements imgElements = document.select("img");
        for (Element element : imgElements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
            element.attr("src");
        }
        // toString returns the whole parsed document, including the html, head and body wrappers
        // that Jsoup.parse adds.
        return document.toString();
    }


}
