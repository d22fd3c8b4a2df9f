/*
 * Drives the home screen's policy consultation journeys through the real screens under
 * Robolectric: hot questions, the smart customer chat, leave messages with the tax office's reply,
 * and the phone consult. Most tests start from consult(), which signs in a user of their own, taps
 * into the consultation screen and waits for the hot list to render. From there AppDriver.next()
 * follows each started screen. The helpers ask(), answers() and row() read state from laid-out
 * views, so the asserts check what a user would see. Network loss is simulated by wrapping a step
 * in offline().
 */
package com.cyvazo.ddsw;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.bratenix.coremodel.rtm.IMUtils;
import com.cyvazo.ddsw.activitys.CallOutActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.zczx.LeaveMessageActivity;
import com.cyvazo.ddsw.activitys.zczx.LeaveMessageBackActivity;
import com.cyvazo.ddsw.activitys.zczx.LeaveMsgListActivity;
import com.cyvazo.ddsw.activitys.zczx.PolicConsuActivity;
import com.cyvazo.ddsw.activitys.zczx.PolicMessageActivity;
import com.cyvazo.ddsw.activitys.zczx.SmartCustomerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.until;
import static com.cyvazo.ddsw.AppDriver.offline;

/** J19-J22: policy consultation from home: hot questions, smart customer, leave messages, phone consult. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    /**
     * Heading the smart customer puts above suggestions when it finds matching policies; answers()
     * output is compared against it.
     */
    private static final String SENT_AS = "小税为您搜索到的相关政策如下：";
    /**
     * The seven suggestion text views of one answer row, in display order; answers() walks them in
     * this order, so a row's suggestions come out as "+a+b…".
     */
    private static final int[] SLOTS = {R.id.txt_item_list_one, R.id.txt_item_list_two, R.id.txt_item_list_three,
            R.id.txt_item_list_four, R.id.txt_item_list_five, R.id.txt_item_list_six, R.id.txt_item_list_seven};

    /** Signs in, opens main and taps home's policy consultation entry. */
    private static PolicConsuActivity consult(String idNumber, String mobile) throws Exception {
        // The fourth argument is the account name, built from the mobile number so each test signs
        // in with an account of its own.
        AppDriver.signIn(idNumber, "钱咨询", mobile, "p" + mobile);
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", ""));
        AppDriver.run(300);
        main.findViewById(R.id.ll_tab1).performClick();
        PolicConsuActivity consult = (PolicConsuActivity) AppDriver.next();
        RecyclerView hot = consult.findViewById(R.id.rec_search);
        // Waits for a child that carries the hot-question title view, not just any child, so
        // callers can read the first row as soon as this returns.
        until(() -> hot.getChildCount() > 0 && hot.getChildAt(0).findViewById(R.id.txt_item_remen_title) != null);
        return consult;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, or a NullPointerException if
     * the view is absent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Shown dialogs stay in Robolectric's list after they are dismissed, so each one's isShowing()
     * is checked; true only while one is still on screen.
     */
    private static boolean showing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the hit count from the server's hot list; get() throws when the question is not in the
     * list, which fails the test.
     */
    private static int hits(String question) {
        return NetDataRepository.getHotList().blockingFirst().getData().stream()
                .filter(q -> q.getQuestion().equals(question)).findFirst().get().getHitcount();
    }

    private static void ask(SmartCustomerActivity smart, String question) {
        RecyclerView.Adapter<?> rows = ((RecyclerView) smart.findViewById(R.id.rec_search)).getAdapter();
        // Each question adds exactly two rows, the question and its answer, so waiting for before
        // + 2 means the answer has arrived.
        int before = rows.getItemCount();
        ((TextView) smart.findViewById(R.id.edit_msg)).setText(question);
        smart.findViewById(R.id.btn_send).performClick();
        until(() -> rows.getItemCount() == before + 2);
        // Lets layout bind the new rows before answers() reads their views.
        AppDriver.run(50);
    }

    /** The shown answer rows: "|heading" then "+suggestion" for each visible suggestion. */
    private static String answers(SmartCustomerActivity smart) {
        RecyclerView list = smart.findViewById(R.id.rec_search);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows whose answer block is shown contribute; question rows are skipped.
            if (row.findViewById(R.id.item_msg_answer).isShown()) {
                rows.append('|').append(text(row, R.id.txt_item_text_one_answer));
                for (int slot : SLOTS) {
                    // Hidden slots add nothing, so an answer with two visible suggestions gives
                    // "|heading+a+b"; a slot left visible from an earlier longer answer would show
                    // up as an extra "+" part.
                    rows.append(row.findViewById(slot).isShown() ? "+" + text(row, slot) : "");
                }
            }
        }
        return rows.toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling makes the list bind the row at this position; run() lets the layout pass
        // happen.
        list.scrollToPosition(position);
        AppDriver.run(100);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // When no holder is bound, the list itself is returned, so the caller's findViewById
        // searches the whole list and gets null instead of the lookup throwing.
        return row == null ? list : row.itemView;
    }

    @Test
    public void hotQuestionOpensItsAnswerAndCountsTheHit() throws Exception {
        // Each test uses its own id number and mobile so server-side state such as hits and
        // messages does not mix between tests.
        PolicConsuActivity consult = consult("110101199009090910", "13900000901");
        RecyclerView hot = consult.findViewById(R.id.rec_search);
        View first = hot.findViewHolderForAdapterPosition(0).itemView;
        String question = text(first, R.id.txt_item_remen_title);
        // The count is read before the click, so the check is relative to whatever earlier tests
        // have done to the server.
        int before = hits(question);
        first.performClick();
        PolicMessageActivity answer = (PolicMessageActivity) AppDriver.next();
        // The hit is recorded after the answer screen opens, so the test waits for the server to
        // show the new count.
        until(() -> hits(question) == before + 1);
        assertEquals(question, text(answer.getWindow().getDecorView(), R.id.txt_msg_title));
        assertTrue(text(answer.getWindow().getDecorView(), R.id.txt_msg_msg).startsWith("小规模纳税人适用3%征收率"));
        assertEquals(before + 1, hits(question)); // the most asked question, counted once more
        assertEquals("after the three medals the ranks go on from 4", "4", text(row(hot, 3), R.id.txt_item_remen_no));
        int count = hot.getAdapter().getItemCount();
        // The positions jump from the last row to the top and back, so rows are rebound on views
        // recycled from rows of the other kind; each must switch between medal and number.
        for (int p : new int[]{count - 1, 0, 1, 2, 3, count - 1, 2, 1, 0}) {
            View shown = row(hot, p);
            // Rows 0 to 2 show a medal and hide the number; from row 3 on it is the reverse, e.g.
            // p = 3 expects the number "4" shown.
            assertEquals("medal on row " + p, p < 3, shown.findViewById(R.id.img_item_remen_no).isShown());
            assertEquals("number on row " + p, p >= 3, shown.findViewById(R.id.txt_item_remen_no).isShown());
        }
    }

    @Test
    public void smartCustomerAnswersSuggestsTakesVoiceAndAsksForARating() throws Exception {
        PolicConsuActivity consult = consult("110101199009090216", "13900000902");
        // This entry opens the smart customer chat.
        consult.findViewById(R.id.rel_viewone).performClick();
        SmartCustomerActivity smart = (SmartCustomerActivity) AppDriver.next();
        // This question has a matching policy, so its answer is the SENT_AS heading with the
        // question itself as the suggestion.
        ask(smart, "小规模纳税人增值税征收率是多少？");
        ask(smart, "发票丢了");
        // endsWith skips any rows shown before the two answers; the second question gets the "did
        // you mean" heading with one suggestion.
        assertTrue(answers(smart), answers(smart).endsWith("|" + SENT_AS + "+小规模纳税人增值税征收率是多少？"
                + "|小税才疏学浅，您想咨询是不是： +发票丢失了怎么办？"));

        TextView input = smart.findViewById(R.id.edit_msg);
        ((ViewGroup) input.getParent()).getChildAt(0).performClick();
        Dialog voice = ShadowDialog.getLatestDialog();
        ((TextView) voice.findViewById(android.R.id.edit)).setText("研发费用加计扣除");
        voice.findViewById(android.R.id.button1).performClick();
        assertEquals("研发费用加计扣除", input.getText().toString());
        assertTrue(smart.findViewById(R.id.btn_send).isEnabled());

        smart.findViewById(R.id.rl_left_back).performClick();
        // After at least one question, back does not leave at once but opens the rating dialog.
        assertFalse(smart.isFinishing());
        Dialog rating = ShadowDialog.getLatestDialog();
        // A rating option is picked, then confirmed; the screen closes only after that, which is
        // why the test waits for isFinishing.
        rating.findViewById(R.id.dialog_type_nom).performClick();
        rating.findViewById(R.id.btn_confirm).performClick();
        until(smart::isFinishing);
        assertTrue(smart.isFinishing());
    }

    @Test
    public void leavingWithoutAQuestionAsksNoRating() throws Exception {
        PolicConsuActivity consult = consult("110101199009090312", "13900000903");
        consult.findViewById(R.id.rel_viewone).performClick();
        Activity smart = AppDriver.next();
        // With nothing asked, back closes the chat at once and no dialog is left showing.
        smart.findViewById(R.id.rl_left_back).performClick();
        assertTrue(smart.isFinishing());
        assertFalse(showing());
    }

    @Test
    public void aFailedAnswerShowsTheApologyAndShorterSuggestionsLeaveNoStaleSlots() throws Exception {
        PolicConsuActivity consult = consult("110101199009090419", "13900000904");
        consult.findViewById(R.id.rel_viewone).performClick();
        SmartCustomerActivity smart = (SmartCustomerActivity) AppDriver.next();
        // The first answer is requested while offline, so its row must carry the apology heading.
        offline(() -> ask(smart, "小规模纳税人增值税征收率是多少？"));
        assertTrue(answers(smart).endsWith("|很抱歉，小税的脑袋转不过来了，请稍后再问："));

        ask(smart, "个人所得税和小规模");
        // This answer has two suggestions after the seven-slot layout of earlier rows.
        assertTrue(answers(smart).endsWith("|小税才疏学浅，您想咨询是不是： +小规模纳税人增值税征收率是多少？+个人所得税汇算清缴什么时候办理？"));
        // Asking twelve times makes the chat scroll, so answer rows are rebound on recycled views;
        // the one-suggestion answer must never be followed by another visible slot.
        for (int i = 0; i < 12; i++) {
            ask(smart, "发票丢了");
            assertFalse(answers(smart), answers(smart).contains("+发票丢失了怎么办？+"));
        }
    }

    @Test
    public void leaveMessagesAreWrittenPagedAndShowTheTaxOfficesReply() throws Exception {
        PolicConsuActivity consult = consult("110101199009090515", "13900000905");
        String me = SharedPreUtil.getInstance().getUser().getIdNumber();
        // Ten earlier messages fill the first page, so the new message pushes the oldest onto page
        // two.
        for (int i = 0; i < 10; i++) {
            assertTrue(NetDataRepository.setLeave("钱咨询", me, "旧留言" + i).blockingFirst().isSuccess());
        }
        ((com.cyvazo.ddsw.widgets.ZczxMainTitle) consult.findViewById(R.id.titlebar)).getRlCreate().performClick();
        // The list screen is built from its intent by hand so the test holds its controller and
        // can pause and resume it later.
        Intent listIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LeaveMsgListActivity> controller = Robolectric.buildActivity(LeaveMsgListActivity.class, listIntent).setup();
        LeaveMsgListActivity list = controller.get();
        AppDriver.run(300);
        list.findViewById(R.id.rl_create).performClick();
        Activity write = AppDriver.next();
        // Committing with an empty field must show the empty-content toast and keep the screen
        // open.
        write.findViewById(R.id.btn_commit).performClick();
        AppDriver.run(200);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) write.findViewById(R.id.edit_msg)).setText("专项附加扣除怎么填？");
        write.findViewById(R.id.btn_commit).performClick();
        until(write::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the tax office replies to the newest message
        JsonArray all = AppDriver.admin("leave").getAsJsonArray("data");
        // The last entry of the admin list is taken as the newest message, the one just written.
        String id = all.get(all.size() - 1).getAsJsonObject().get("id").getAsString();
        // The reply text is sent percent-encoded in the query string; the reply screen later shows
        // it as the asserted text.
        assertTrue(AppDriver.admin("leave/reply?id=" + id + "&response=%E5%9C%A8APP%E5%A1%AB%E6%8A%A5").get("success").getAsBoolean());
        // Pausing and resuming makes the list fetch again, so the reply marker can appear.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rec_msg_show);
        // Position 1 is the first data row after the refresh header; the wait ends when its
        // has-reply marker is shown.
        until(() -> row(rows, 1).findViewById(R.id.txt_item_hasback) != null && row(rows, 1).findViewById(R.id.txt_item_hasback).isShown());
        assertEquals("专项附加扣除怎么填？", text(row(rows, 1), R.id.txt_item_title));
        assertEquals(10 + 2, rows.getAdapter().getItemCount()); // page 1, refresh header and footer
        rows.scrollToPosition(10);
        AppDriver.run(200);
        // Scrolling to the last loaded row and reporting an idle scroll makes the list load page
        // two, adding the eleventh message: 11 + 2 items.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        until(() -> rows.getAdapter().getItemCount() == 11 + 2);
        assertEquals(11 + 2, rows.getAdapter().getItemCount());

        // The newest message opens the reply screen with the tax office's answer shown.
        row(rows, 1).performClick();
        LeaveMessageBackActivity reply = (LeaveMessageBackActivity) AppDriver.next();
        assertEquals("在APP填报", text(reply.getWindow().getDecorView(), R.id.txt_msg_msg));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.rel_msg_back).getVisibility());
    }

    @Test
    public void aLeaveMessageLostToTheNetworkClosesTheDialogAndKeepsTheText() throws Exception {
        AppDriver.signIn("110101199009090611", "钱咨询", "13900000906", "p13900000906");
        // The write screen is opened directly, without the consultation screens before it.
        Activity write = AppDriver.launch(LeaveMessageActivity.class, new Intent());
        ((TextView) write.findViewById(R.id.edit_msg)).setText("网络断了");
        offline(() -> {
            write.findViewById(R.id.btn_commit).performClick();
            // The commit shows a dialog while sending; the wait ends when no dialog is still
            // showing.
            until(() -> !showing());
        });
        assertFalse(showing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发布失败"));
        // A failed send leaves the screen open with the typed text kept.
        assertFalse(write.isFinishing());
        assertEquals("网络断了", text(write.getWindow().getDecorView(), R.id.edit_msg));
    }

    /**
     * Taps the phone consult entry, checks the confirm dialog's title and confirms it.
     */
    private static void phone(PolicConsuActivity consult) {
        consult.findViewById(R.id.rel_viewtwo).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("5G远程政策咨询", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        confirm.findViewById(R.id.btn_confirm).performClick();
        AppDriver.run(500);
    }

    @Test
    public void phoneConsultLogsIntoImAndOpensTheCallOutEvenWhenAlreadyLoggedIn() throws Exception {
        // Both permissions are granted first so the call can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        PolicConsuActivity consult = consult("110101199009090718", "13900000907");
        // An IM session is already open as another user before the consult starts.
        IMUtils.getInstance(consult).login("someone-before", null);
        AppDriver.run(100);
        phone(consult);
        Intent callOut = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallOutActivity.class.getName(), callOut.getComponent().getClassName());
        // The call-out screen is started with call type "2".
        assertEquals("2", callOut.getStringExtra("callType"));
        assertFalse(showing());
        IMUtils.getInstance(consult).logout(null); // the call-out screen is not run here: leave IM as found
    }

    @Test
    public void phoneConsultNeedsAnIdentityAndTheMicrophone() throws Exception {
        PolicConsuActivity consult = consult("110101199009090814", "13900000908");
        // Only the microphone is denied; the request screen is started with that permission named
        // in its extras.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        phone(consult);
        assertEquals("检测到应用没有录音使用权限，请赋予后才可以办理业务。", ShadowToast.getTextOfLatestToast());
        // Taking this intent empties the started-activity queue, so the null check at the end sees
        // only what the second attempt starts.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(asked.getExtras().toString().contains(Manifest.permission.RECORD_AUDIO));
        // The stored user is round-tripped through Gson JSON so only idNumber changes and the
        // other fields are kept.
        JsonObject user = new Gson().toJsonTree(SharedPreUtil.getInstance().getUser()).getAsJsonObject();
        user.addProperty("idNumber", "");
        SharedPreUtil.getInstance().putUserInfo(new Gson().fromJson(user, HttpLoginBean.class));
        // With an empty identity the call fails with a toast and no screen is started.
        phone(consult);
        assertEquals("呼叫失败：没有获取到您的身份信息，请联系管理员！", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
