/*
 * Exercises the hhss screens end to end. The fourth main tab shows one indicator tab per file
 * type, a more screen splits one file type by tax type, and a search screen shows results per file
 * type. Every list opens a detail screen. Each expected list is fetched straight from
 * NetDataRepository with blockingFirst and compared with the names on screen, so assertions follow
 * the server data rather than fixed names. waited advances the main looper past the delayed
 * refresh before AppDriver lets requests run, and tab, list and rows locate the current page's
 * RecyclerView.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.http.entities.HttpHhssFileTypeBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpHhssSearchResultBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.hhss.HhssDetailActivity;
import com.cyvazo.ddsw.activitys.hhss.HhssMoreActivity;
import com.cyvazo.ddsw.activitys.hhss.HhssSearchActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.find;

/** J15-J16: the hhss tab's file types and lists, more by tax type with paging, search, detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HhssTest {

    private static MainActivity hhssTab() throws Exception {
        // A user must be signed in before MainActivity launches; the launch intent carries an
        // empty identifier extra.
        AppDriver.signIn("320102199203040033", "钱文", "13620200002", "hhssuser1");
        Bundle extras = new Bundle();
        extras.putString("identifier", "");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtras(extras));
        // ll_tab_four switches to the hhss home, and waited lets its first lists load.
        main.findViewById(R.id.ll_tab_four).performClick();
        waited();
        return main;
    }

    /** Lets the lists' 1 s refresh delay pass, then the requests. */
    private static void waited() {
        // 1100 ms clears the 1 s delay with a margin. The looper is advanced first so the delayed
        // refresh has already issued its requests when AppDriver.run lets them complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppDriver.run(2000);
    }

    /** Taps a tab title of the screen's indicator and returns the page's view. */
    private static View tab(Activity activity, String title) {
        MagicIndicator indicator = activity.findViewById(R.id.magic_indicator1);
        find(indicator, title).performClick();
        waited();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The page view is taken from the adapter item at the pager's current position, which is
        // the page the tap just selected.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rcy_news);
    }

    /** The document names on the page's list, in list order. */
    private static List<String> rows(View page) {
        return AppDriver.rows(list(page));
    }

    private static List<String> names(HttpHhssListBean page) {
        List<String> names = new ArrayList<>();
        for (HttpHhssListBean.ListBean doc : page.getList()) {
            names.add(doc.getDocumentName());
        }
        return names;
    }

    private static HhssDetailActivity open(View page, String name) {
        ((View) find(list(page), name).getParent()).performClick();
        HhssDetailActivity detail = (HhssDetailActivity) AppDriver.next();
        AppDriver.run(1500);
        // The detail's title must equal the tapped name, which confirms the intended row opened.
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_title_name)).getText().toString());
        return detail;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titlebar).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homeHasOneTabPerFileTypeWithItsListAndOpensTheDetail() throws Exception {
        MainActivity main = hhssTab();
        List<String> types = new ArrayList<>();
        // The expected file type names come from the server's own response, read synchronously
        // through blockingFirst.
        for (HttpHhssFileTypeBean.ParamBean type : NetDataRepository.hhssFileType().blockingFirst().getParam()) {
            types.add(type.getName());
        }
        assertEquals("[税收法规, 政策解读, 办税指南]", types.toString());
        // Tabs are visited from last to first, so each one is reached by a tap rather than shown
        // as the default page. Name index i pairs with file type i + 1.
        for (int i = types.size() - 1; i >= 0; i--) {
            View page = tab(main, types.get(i));
            // Page 1, size 10, file type i + 1 and an empty tax type give the list each home tab
            // is compared against.
            assertEquals(names(NetDataRepository.hhssList(1, 10, "" + (i + 1), "").blockingFirst()), rows(page));
        }
        View page = tab(main, "办税指南");
        HhssDetailActivity detail = open(page, "印花税申报操作指南");
        assertEquals("办税指南", title(detail));
        assertTrue(AppDriver.texts(detail).contains("印花税"));
        // The body is checked in the HTML handed to loadDataWithBaseURL, because a WebView renders
        // nothing under Robolectric.
        String html = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("选择财产和行为税合并申报，勾选印花税。"));
    }

    private static HhssMoreActivity more(String fileType) throws Exception {
        View page = tab(hhssTab(), fileType);
        // The page's more link opens the more screen, whose title bar must show the file type
        // name.
        find(page, "更多").performClick();
        HhssMoreActivity more = (HhssMoreActivity) AppDriver.next();
        waited();
        assertEquals(fileType, title(more));
        return more;
    }

    @Test
    public void moreHasTaxTypeTabsPagesToTheEndAndTitlesTheDetail() throws Exception {
        // Twelve documents of file type 2 and tax type 4 are added through the admin endpoint.
        // That is two more than one page of 10, so paging must load a second page. Names are
        // URL-encoded because they are not ASCII.
        for (int i = 1; i <= 12; i++) {
            AppDriver.admin("document?fileType=2&cat=4&documentNumber=P" + i
                    + "&documentName=" + URLEncoder.encode("印花税政策解读第" + i + "篇", "UTF-8"));
        }
        HhssMoreActivity more = more("政策解读");
        View page = tab(more, "印花税");
        // A size of 20 fetches all twelve in one request, giving the full expected order.
        List<String> all = names(NetDataRepository.hhssList(1, 20, "2", "4").blockingFirst());
        assertEquals(12, all.size());
        assertEquals(all.subList(0, 10), rows(page));
        // Reporting an idle scroll state triggers the list's load-more check, and AppDriver.run
        // lets the page 2 request finish.
        list(page).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppDriver.run(2000);
        assertEquals(all, rows(page));
        assertTrue(AppDriver.texts(more).contains("已经没有内容啦!"));
        // The twelfth row exists only after page 2 loaded; its detail is titled with the file
        // type, not the document.
        assertEquals("政策解读", title(open(page, all.get(11))));
    }

    @Test
    public void aTaxTypeWithNoDocumentsShowsAnEmptyList() throws Exception {
        HhssMoreActivity more = more("办税指南");
        // The server is checked directly to have no documents for file type 3 and tax type 2, so
        // an empty list on screen cannot be a failed load mistaken for an empty one.
        assertEquals(0, NetDataRepository.hhssList(1, 10, "3", "2").blockingFirst().getList().size());
        View page = tab(more, "企业所得税");
        assertEquals(0, rows(page).size());
        // An empty result still shows the end-of-list text.
        assertTrue(AppDriver.texts(more).contains("已经没有内容啦!"));
    }

    private static List<String> found(String fileType, String words) {
        List<String> names = new ArrayList<>();
        HttpHhssSearchResultBean result = NetDataRepository.hhssSearch(1, 10, fileType, words).blockingFirst();
        for (HttpHhssSearchResultBean.ParamBean doc : result.getParam()) {
            names.add(doc.getDocumentName());
        }
        return names;
    }

    private static void search(HhssSearchActivity search, String words) {
        EditText edit = search.findViewById(R.id.edt_title_search);
        edit.setText(words);
        // Firing the search IME action directly runs the editor listener, as the keyboard's search
        // key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waited();
    }

    @Test
    public void searchFindsWordsPerFileTypeTabAndShowsNothingWhenNoneMatch() throws Exception {
        MainActivity main = hhssTab();
        tab(main, "办税指南");
        main.findViewById(R.id.ll_search).performClick();
        HhssSearchActivity search = (HhssSearchActivity) AppDriver.next();
        AppDriver.run(1500);
        // the search starts on the tab the home was on; the first page is not made yet
        assertEquals(2, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        search(search, "研发 印花");
        // Each search tab is compared against hhssSearch with page 1, size 10 and that tab's file
        // type.
        assertEquals(found("3", "研发 印花"), rows(tab(search, "办税指南")));
        View page = tab(search, "税收法规");
        List<String> found = found("1", "研发 印花");
        // Requiring two results under file type 1 keeps the comparison from passing on two empty
        // lists.
        assertEquals(2, found.size());
        assertEquals(found, rows(page));
        assertEquals("税收法规", title(open(page, found.get(0))));

        // Words matching nothing must leave every tab empty, which also shows that earlier results
        // are replaced rather than kept.
        search(search, "没有这样的文件zz");
        for (String type : new String[]{"税收法规", "政策解读", "办税指南"}) {
            assertEquals(0, rows(tab(search, type)).size());
        }
    }
}
