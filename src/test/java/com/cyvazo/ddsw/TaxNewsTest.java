/*
 * Tests the tax news list, its detail page and the news search with its history. The tall screen
 * qualifier lets a whole page of rows be laid out at once, which rows() and row() rely on because
 * they read only attached children. newsTab() signs in and opens the news tab, and refreshed()
 * waits out the list's delayed refresh and request after each refresh or search. Server data is
 * read through NetDataRepository so the shown rows can be compared with it.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratenix.common.widget.webviewPhoto.PhotoWebJavascriptInterface;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxnewsListBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.PlusImageActivity;
import com.cyvazo.ddsw.activitys.taxnews.TaxNewsSearchActivity;
import com.cyvazo.ddsw.activitys.taxnews.TaxnewsDetailActivity;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsSearchHisFragment;
import com.cyvazo.ddsw.widgets.TaxnewsSearchTitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.offline;
import static com.cyvazo.ddsw.AppDriver.rows;

/** J13-J14: the tax news list, its detail page, and the search with its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TaxNewsTest {

    private static MainActivity newsTab() throws Exception {
        AppDriver.signIn("320102199203040017", "孙新", "13620200001", "newsuser1");
        Bundle extras = new Bundle();
        extras.putString("identifier", "");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtras(extras));
        // This tab shows the news list.
        main.findViewById(R.id.ll_tab_two).performClick();
        refreshed();
        return main;
    }

    /** Lets the list's 1 s refresh delay pass, then the request. */
    private static void refreshed() {
        // The main looper is idled past the 1 s delay, then AppDriver runs the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppDriver.run(2000);
    }

    private static List<String> titles(HttpTaxnewsListBean page) {
        List<String> titles = new ArrayList<>();
        for (HttpTaxnewsListBean.ListBean news : page.getList()) {
            titles.add(news.getTitle());
        }
        return titles;
    }

    /**
     * Searches only attached children, failing with an AssertionError when no row with that title
     * is laid out.
     */
    private static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null && title.contentEquals(tv.getText())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listShowsBannerAndRowTypesPagesToTheEndAndOpensTheCleanedDetail() throws Exception {
        String video = AppDriver.startServer() + "/ddsw/static/help.mp4";
        // Gives the video URL a fake duration of 125000 ms, so the video row shows 02:05 (125 s is
        // 2 min 5 s).
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        MainActivity main = newsTab();
        RecyclerView rv = main.findViewById(R.id.rcv_news);
        // Asking for 20 per page returns the whole list of 11 items, while the screen shows only
        // the first 10.
        List<String> all = titles(NetDataRepository.taxNewsList(1, 20).blockingFirst());
        assertEquals(11, all.size());
        assertEquals(all.subList(0, 10), rows(rv));
        TextView banner = main.findViewById(R.id.banner_view).findViewById(R.id.tv_describe);
        assertEquals(all.get(0), banner.getText().toString());
        // 1 text, 2 one image, 3 several images, 4 video; rows start after the refresh header and the banner
        int[] types = new int[10];
        for (int i = 0; i < 10; i++) {
            // Adapter positions are offset by 2 for the refresh header and the banner.
            types[i] = rv.getAdapter().getItemViewType(i + 2);
        }
        assertEquals("[2, 3, 2, 1, 4, 2, 1, 3, 1, 1]", Arrays.toString(types));
        // Index 4 is the video row (type 4 above), so its time label shows the fake duration.
        assertEquals("02:05", ((TextView) row(rv, all.get(4)).findViewById(R.id.tv_video_time)).getText().toString());

        // An idle scroll report makes the list load page two, after which all 11 titles and the
        // end-of-list footer show.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.run(2000);
        assertEquals(all, rows(rv));
        assertTrue(AppDriver.texts(main).contains("已经没有内容啦!"));

        ((View) banner.getParent()).performClick();
        Activity detail = AppDriver.next();
        assertEquals("n1", detail.getIntent().getExtras().getString("id"));
        AppDriver.run(1500);
        assertTrue(detail instanceof TaxnewsDetailActivity);
        assertEquals(all.get(0), ((TextView) detail.findViewById(R.id.tv_title_name)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview));
        // The body is loaded with a base URL; the checks look for a centered paragraph, the image
        // with an absolute source and scaled style, and no script or onerror.
        String html = web.getLastLoadDataWithBaseURL().data;
        String image = AppDriver.startServer() + "/ddsw/static/news1.png";
        assertTrue(html, html.contains("<p style=\"text-align:center\"")
                && html.contains("src=\"" + image + "\"") && html.contains("style=\"max-width:100%;height:auto\""));
        assertFalse(html, html.contains("script") || html.contains("onerror"));
        ((PhotoWebJavascriptInterface) web.getJavascriptInterface("imagelistener")).openImage(image);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlusImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList(image), viewer.getStringArrayListExtra("img_list"));
    }

    @Test
    public void aFailedRefreshEmptiesTheListAndTheNextRefreshFillsIt() throws Exception {
        MainActivity main = newsTab();
        XRecyclerView rv = main.findViewById(R.id.rcv_news);
        assertEquals(10, rows(rv).size());
        // A refresh while offline leaves the list empty; the next online refresh fills it with the
        // first 10 rows again.
        offline(() -> {
            rv.refresh();
            refreshed();
        });
        assertEquals(0, rows(rv).size());
        rv.refresh();
        refreshed();
        assertEquals(10, rows(rv).size());
    }

    /**
     * Types the words and taps the bar's right text to search, then waits for the results.
     */
    private static void search(TaxNewsSearchActivity search, String words) {
        bar(search).getEditText().setText(words);
        bar(search).getRightText().performClick();
        refreshed();
    }

    private static List<String> history(TaxNewsSearchActivity search) {
        // The bar's back button shows the history list, read from its laid-out rows in order.
        bar(search).getRlLeftBack().performClick();
        AppDriver.run(300);
        RecyclerView rv = search.findViewById(R.id.rcv_history);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts;
    }

    private static TaxnewsSearchTitleBar bar(TaxNewsSearchActivity search) {
        return search.findViewById(R.id.titlebar);
    }

    @Test
    public void searchHighlightsWordsKeepsHistoryNewestFirstAndRerunsOrClearsIt() throws Exception {
        MainActivity main = newsTab();
        main.findViewById(R.id.ll_search).performClick();
        TaxNewsSearchActivity search = (TaxNewsSearchActivity) AppDriver.next();
        search(search, "发票");
        RecyclerView rv = search.findViewById(R.id.rcv_news);
        // The shown results must match the server's first page of 10 for the same word.
        List<String> found = titles(NetDataRepository.taxNewsSearch(1, 10, "发票").blockingFirst());
        assertEquals(found, rows(rv));
        TextView first = row(rv, found.get(0)).findViewById(R.id.tv_title);
        Spanned title = (Spanned) first.getText();
        // The first foreground colour span of the first title must cover exactly the searched
        // word.
        ForegroundColorSpan red = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("发票", title.subSequence(title.getSpanStart(red), title.getSpanEnd(red)).toString());

        search(search, "印花税");
        // Searching a word again moves it to the front without adding a duplicate.
        search(search, "发票");
        assertEquals(Arrays.asList("发票", "印花税"), history(search));

        RecyclerView his = search.findViewById(R.id.rcv_history);
        // The second history entry reruns its search, fills the input and moves to the front.
        his.getChildAt(1).performClick();
        refreshed();
        assertEquals("印花税", bar(search).getEditText().getText().toString());
        assertEquals(titles(NetDataRepository.taxNewsSearch(1, 10, "印花税").blockingFirst()), rows(rv));
        assertEquals(Arrays.asList("印花税", "发票"), history(search));
        int[] updates = new int[1];
        // Counts the history adapter's full-change notifications.
        his.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updates[0]++;
            }
        });
        search(search, "个税");
        int once = updates[0];
        search(search, "增值税");
        // The second search must notify as many times as the first, so a count that grows from one
        // search to the next fails.
        assertEquals("each search updates the history as often as the one before", once, updates[0] - once);
        assertEquals(Arrays.asList("增值税", "个税", "印花税", "发票"), history(search));

        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaxNewsSearchHisFragment) {
                ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(1).performClick();
            }
        }
        AppDriver.run(300);
        // After clearing, the history list has no rows.
        assertEquals(0, his.getChildCount());
    }
}
