/*
 * Checks the main screen: the five tabs and the back key's exit prompt, and the home tab's texts,
 * unread badge and entry links. It also covers the person tab's avatar upload, entries, account
 * cancellation and logout, the enterprise-removed event, and the about and web pages. Each test
 * signs in its own user through AppDriver, then launches MainActivity through main with an
 * enterprise identifier, name and duty, or with empty strings for none. Clicks are followed by
 * AppDriver.run so posted work and requests complete. open asserts which screen a click starts,
 * and tap presses a labelled button on the newest dialog.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.bratenix.coremodel.event.EnterpriseSaveEvent;
import com.cyvazo.ddsw.activitys.AboutActivity;
import com.cyvazo.ddsw.activitys.CommonWebViewActivity;
import com.cyvazo.ddsw.activitys.FileHistoryActivity;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.MsgListActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.enterprisemanager.EnterpriseManagerActivity;
import com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity;
import com.cyvazo.ddsw.fragments.CircleFragment;
import com.cyvazo.ddsw.fragments.HomeFragment;
import com.cyvazo.ddsw.fragments.PersonFragment;
import com.cyvazo.ddsw.fragments.hhss.HhssHomeFragment;
import com.cyvazo.ddsw.fragments.taxnews.TaxNewsFragment;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;
import com.ttsea.jrxbus2.RxBus2;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.find;

/** J9-J12: main tabs and back key, home, person (avatar, entries, cancel account, log out), about, web page. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Enterprise identifier used as the selected enterprise; tests check it is forwarded to entry
     * screens and cleared by a matching event.
     */
    private static final String E1 = "91110101MA01A0001K";

    private static MainActivity main(String identifier, String name, String duty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("identifier", identifier).putExtra("identifierName", name).putExtra("duty", duty);
        MainActivity main = AppDriver.launch(MainActivity.class, intent);
        // Lets the startup work triggered by launching finish before any assertion reads the
        // screen.
        AppDriver.run(2000);
        return main;
    }

    /** Taps an action of the dialog on screen. */
    private static void tap(String action) {
        // Finds the button by its label in the newest dialog's view tree, so that dialog must
        // already be showing.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action).performClick();
        AppDriver.run(300);
    }

    /** Clicks a view and returns the intent of the screen that the click started. */
    private static Intent open(Activity activity, int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        AppDriver.run(200);
        // getNextStartedActivity removes the intent it returns, so each open call checks one new
        // start. If nothing started it returns null and getComponent fails the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean dialogShowing() {
        // getShownDialogs keeps dismissed dialogs too, so each one is asked whether it is still
        // showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tabsSwitchAndBackAsksToExit() throws Exception {
        AppDriver.signIn("440305199001010011", "陈一", "13570090001", "chenyi01");
        MainActivity main = main("", "", "");
        // Without an enterprise the company name row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_gsname).getVisibility());
        int[] tabs = {R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five};
        int[] labels = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_tab_four, R.id.tv_tab_five};
        Class<?>[] pages = {HomeFragment.class, TaxNewsFragment.class, CircleFragment.class,
                HhssHomeFragment.class, PersonFragment.class};
        // Tabs are visited out of order, starting away from the default first tab, so every click
        // is a real switch and home is checked last, after returning to it.
        for (int i : new int[]{4, 1, 2, 3, 0}) {
            main.findViewById(tabs[i]).performClick();
            AppDriver.run(800);
            for (int j = 0; j < tabs.length; j++) {
                int color = ((TextView) main.findViewById(labels[j])).getCurrentTextColor();
                // Only the selected tab's label has the dark colour; all others have the light
                // one.
                assertEquals(Color.parseColor(i == j ? "#333333" : "#A1BBCA"), color);
            }
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Each added fragment must be visible exactly when its class is the selected tab's
                // page.
                assertEquals(fragment.getClass() == pages[i], fragment.isVisible());
            }
        }
        // The first back press only shows the exit prompt. Cancelling keeps the activity, and a
        // second press confirmed finishes it.
        main.onBackPressed();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否退出应用？"));
        tap("取消");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        tap("确定");
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsUserNoticeUnreadAndOpensEntries() throws Exception {
        AppDriver.signIn("440305199001010022", "陈二", "13570090002", "chener02");
        MainActivity main = main(E1, "北京明远商贸有限公司", "法定代表人");
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("陈二", "北京明远商贸有限公司",
                "法定代表人", "发票核验提醒", "申报期提醒", "贵单位有2份发票待核验，请及时处理。")));
        assertEquals(View.GONE, main.findViewById(R.id.msg_unread).getVisibility());
        // Simulates a JPush message broadcast to the app's package; once handled, the unread badge
        // shows 1.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(main.getPackageName())
                .putExtra("cn.jpush.android.TITLE", "通知").putExtra("cn.jpush.android.MESSAGE", "内容");
        main.sendBroadcast(push);
        AppDriver.run(1500);
        assertEquals("1", ((TextView) main.findViewById(R.id.msg_unread)).getText().toString());
        // The first and fourth home entries forward the selected enterprise identifier to the
        // screens they start.
        assertEquals(E1, open(main, R.id.ll_tab1, PolicConsuActivity.class).getStringExtra("identifier"));
        open(main, R.id.ll_tab2, MsgListActivity.class);
        open(main, R.id.ll_tab3, FileHistoryActivity.class);
        assertEquals(E1, open(main, R.id.ll_tab4, EnterpriseManagerActivity.class).getStringExtra("identifier"));
        open(main, R.id.ll_button, OperatorActivity.class);
    }

    @Test
    public void personUploadsAvatarOpensEntriesAndLogsOut() throws Exception {
        AppDriver.signIn("440305199001010033", "陈三", "13570090003", "chensan03");
        MainActivity main = main(E1, "北京明远商贸有限公司", "法定代表人");
        main.findViewById(R.id.ll_tab_five).performClick();
        AppDriver.run(800);
        main.findViewById(R.id.iv_avatar).performClick();
        // The avatar click starts a picker for result with request code 100; the same request code
        // is used when handing the result back.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        // A four-byte file beginning like a PNG is written to the public pictures folder so the
        // image selector lists it.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "avatar-main.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ISListActivity selector = Robolectric.buildActivity(ISListActivity.class, pick.intent).setup().get();
        // The ListView is the third child of the content root's first child; this lookup depends
        // on that layout position.
        ListView rows = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        int row = 1;
        // Scanning starts at row 1, not 0, and stops at the row whose item is the picture's
        // absolute path.
        while (!picture.getAbsolutePath().equals(rows.getItemAtPosition(row))) {
            row++;
        }
        rows.performItemClick(null, row, row);
        // The selector's result is handed back to main as if the picker had returned, which starts
        // the upload.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        AppDriver.run(3000);
        // After 3000 ms the upload has finished: a success toast shows and the progress dialog is
        // gone.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());
        assertEquals(E1, open(main, R.id.ll_enterprise, EnterpriseManagerActivity.class).getStringExtra("identifier"));
        open(main, R.id.ll_file_history, FileHistoryActivity.class);
        open(main, R.id.ll_msg, MsgListActivity.class);
        open(main, R.id.ll_about, AboutActivity.class);
        // Logout clears the stored user, finishes main and starts the login screen.
        main.findViewById(R.id.btn_logout).performClick();
        assertNull(SharedPreUtil.getInstance().getUser());
        assertTrue(main.isFinishing());
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void cancelAccountGoesToLogin() throws Exception {
        AppDriver.signIn("440305199001010044", "陈四", "13570090004", "chensi04");
        MainActivity main = main("", "", "");
        main.findViewById(R.id.ll_tab_five).performClick();
        AppDriver.run(800);
        main.findViewById(R.id.ll_zhuxiao).performClick();
        // Confirming the prompt sends the cancellation; afterwards the toast, closed dialog,
        // finished main and login screen all follow.
        tap("确定");
        AppDriver.run(3000);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());
        assertTrue(main.isFinishing());
        assertTrue(AppDriver.next() instanceof LoginActivity);
        // A login with the MD5 of a123456 for this phone must now fail, which shows the server
        // removed the account.
        assertFalse(NetDataRepository.login("13570090004", StringChangeMdFive.stringToMD5("a123456")).blockingFirst().isSuccess());
    }

    @Test
    public void cancelAccountRefusedStaysOnMain() throws Exception {
        AppDriver.signIn("440305199001010055", "陈五", "13570090005", "chenwu05");
        MainActivity main = main("", "", "");
        main.findViewById(R.id.ll_tab_five).performClick();
        AppDriver.run(800);
        // cancelled already on another device: the server no longer knows this session
        assertTrue(NetDataRepository.zhuxiao(SharedPreUtil.getInstance().getUser().getUser_id()).blockingFirst().isSuccess());
        main.findViewById(R.id.ll_zhuxiao).performClick();
        tap("确定");
        AppDriver.run(3000);
        assertEquals("注销失败:登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShowing());
        // On failure the error toast shows, the dialog closes and main stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void enterpriseEventClearsOnlyTheCurrentEnterprise() throws Exception {
        AppDriver.signIn("440305199001010066", "陈六", "13570090006", "chenliu06");
        MainActivity main = main(E1, "北京明远商贸有限公司", "法定代表人");
        EnterpriseSaveEvent other = new EnterpriseSaveEvent();
        // An event for a different enterprise leaves the current identifier and company row
        // untouched.
        other.setIdentifier("91110102MA01B0002L");
        RxBus2.getInstance().post(other);
        assertEquals(E1, main.getIdentifier());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_gsname).getVisibility());
        EnterpriseSaveEvent current = new EnterpriseSaveEvent();
        // The lower-case form of E1 still matches, so the comparison ignores case. It clears the
        // identifier and hides the company row and notice.
        current.setIdentifier(E1.toLowerCase());
        RxBus2.getInstance().post(current);
        assertEquals("", main.getIdentifier());
        assertEquals(View.GONE, main.findViewById(R.id.ll_gsname).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_notice).getVisibility());
        main.findViewById(R.id.ll_tab_five).performClick();
        AppDriver.run(800);
        // With the enterprise cleared, the person tab shows the personal business section.
        assertTrue(AppDriver.texts(main).contains("个人业务"));
    }

    @Test
    public void aboutAndWebPage() throws Exception {
        AppDriver.signIn("440305199001010077", "陈七", "13570090007", "chenqi07");
        MainActivity main = main("", "", "");
        main.findViewById(R.id.ll_tab_five).performClick();
        AppDriver.run(800);
        main.findViewById(R.id.ll_about).performClick();
        Activity about = AppDriver.next();
        assertTrue(about instanceof AboutActivity);
        assertTrue(AppDriver.texts(about).contains("当前版本：V1.0"));
        // startServer gives the base URL of a local server. The web screen loads the page by URL,
        // so the check is on the shadow's last loaded URL and not on rendered content.
        String url = AppDriver.startServer() + "/ddsw/help.html";
        Intent page = new Intent(main, CommonWebViewActivity.class).putExtra("title", "帮助").putExtra("url", url);
        CommonWebViewActivity web = AppDriver.launch(CommonWebViewActivity.class, page);
        assertTrue(AppDriver.texts(web).contains("帮助"));
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
