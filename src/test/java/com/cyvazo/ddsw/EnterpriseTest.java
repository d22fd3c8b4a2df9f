/*
 * Drives the enterprise-management screens under Robolectric: each test signs in, launches
 * MainActivity and opens the enterprise manager from the fifth tab, then checks list rows, toasts
 * and the role screen. Rows are found by adapter position in the RecyclerView. Popup menus are
 * answered by clicking an item of the latest popup window. The edit screen is started from the
 * intent the manager asked for, and its result code is handed back to the manager by hand with
 * receiveResult. Every action is followed by a pass call before its effects are asserted.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.http.params.SaveEnterpriseInfoParams;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.enterprisemanager.EditEnterpriseActivity;
import com.cyvazo.ddsw.activitys.enterprisemanager.EnterpriseManagerActivity;
import com.cyvazo.ddsw.fragments.EnterprisePageFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.pass;

/** J24 enterprise management: list, unbind, add by tax number, change duty; the role screen follows. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    /**
     * E5 is used both as the enterprise MainActivity starts with and as the tax number typed on
     * the edit screen; E5_NAME is the name the rows and the lookup must show for it.
     */
    private static final String E5 = "91110105MA01E0005Q";
    private static final String E5_NAME = "北京云帆网络有限公司";

    /**
     * Throws ClassCastException if id is not a TextView, and NullPointerException if no view under
     * row has it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewsWithText matches views whose text contains the given text. Only the first match is
     * clicked, and an empty result throws IndexOutOfBoundsException.
     */
    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        pass(1500);
    }

    /** Picks an item of the popup list on screen. */
    private static void pick(int position) {
        // The latest popup's content view is taken to be a ListView. The position is passed as
        // both the position and the id of the click.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
        pass(100);
    }

    private static View row(Activity manager, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which makes
        // this throw. Position 0 is the refresh header, so the first enterprise sits at 1.
        return ((RecyclerView) manager.findViewById(R.id.rcv_enterprise)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's menu and picks "更改信息" (0) or "解除绑定" (1). */
    private static void menu(Activity manager, int position, int item) {
        row(manager, position).findViewById(R.id.iv_more).performClick();
        pick(item);
    }

    /** Takes up the edit screen the manager started for a result. */
    private static Intent editIntent(Activity manager) {
        // Pops the application-level record of the same start, so later getNextStartedActivity
        // calls, such as the one on the role screen, see only newer intents.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent intent = shadowOf(manager).getNextStartedActivityForResult().intent;
        assertEquals(EditEnterpriseActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clearing toasts first makes the assertion check the toast of this click and not one left
     * over from an earlier step.
     */
    private static void commit(Activity edit, String toast) {
        ShadowToast.reset();
        edit.findViewById(R.id.btn_commit).performClick();
        pass(800);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The click goes to the label's parent, the row that opens the popup, and the item is then
     * picked from that popup.
     */
    private static void choose(Activity edit, int id, int position) {
        ((View) edit.findViewById(id).getParent()).performClick();
        pick(position);
    }

    private static Activity manager(MainActivity main) {
        main.findViewById(R.id.ll_tab_five).performClick();
        pass(300);
        main.findViewById(R.id.ll_enterprise).performClick();
        // AppDriver.next returns the activity just started by the enterprise entry.
        Activity manager = AppDriver.next();
        assertTrue(manager instanceof EnterpriseManagerActivity);
        pass(1500);
        return manager;
    }

    @Test
    public void unbindAddByTaxNumberChangeDutyAndRoleScreenOffersIt() throws Exception {
        AppDriver.signIn("110105198706114317", "何平", "13800000006", "heping");
        // MainActivity starts with E5 as the current enterprise and "办税员" as the duty, so the
        // manager should mark E5 as current.
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", E5)
                .putExtra("identifierName", E5_NAME).putExtra("duty", "办税员"));
        pass(300);
        Activity manager = manager(main);
        assertEquals(E5_NAME, text(row(manager, 1), R.id.tv_name));
        assertEquals("已绑定", text(row(manager, 1), R.id.tv_status));
        assertEquals(View.VISIBLE, row(manager, 1).findViewById(R.id.iv_current).getVisibility());

        // Item 1 of the row menu is unbind. The first attempt runs offline, and the failure must
        // leave MainActivity's current enterprise unchanged.
        menu(manager, 1, 1);
        AppDriver.offline(() -> tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("解绑失败"));
        assertEquals("a failed unbind keeps the current enterprise", E5, main.getIdentifier());
        // The second attempt runs online and succeeds.
        menu(manager, 1, 1);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Two items are just the header and footer, so no enterprise is left. MainActivity then
        // clears its identifier, shows "个人业务" and hides ll_gsname.
        assertEquals(2, ((RecyclerView) manager.findViewById(R.id.rcv_enterprise)).getAdapter().getItemCount());
        assertEquals("", main.getIdentifier());
        assertEquals("个人业务", text(main.getWindow().getDecorView(), R.id.tv_enterprise));
        assertEquals(View.GONE, main.findViewById(R.id.ll_gsname).getVisibility());

        manager.findViewById(R.id.rl_create).performClick();
        Intent request = editIntent(manager);
        Activity edit = AppDriver.launch(EditEnterpriseActivity.class, request);
        ((TextView) edit.findViewById(R.id.edt_tax_num)).setText(E5);
        // Committing with only the tax number filled in looks the enterprise up, and the name
        // field is filled with E5_NAME.
        edit.findViewById(R.id.btn_commit).performClick();
        pass(800);
        assertEquals(E5_NAME, text(edit.getWindow().getDecorView(), R.id.edt_tax_name));
        // Area position 2 and duty position 1 are picked; the row later shows duty "财务负责人".
        choose(edit, R.id.tv_area, 2);
        choose(edit, R.id.tv_duty, 1);
        commit(edit, "提交成功");
        assertTrue(edit.isFinishing());
        // The edit screen's result code is delivered to the manager by hand, after which the
        // manager reloads its list.
        shadowOf(manager).receiveResult(request, shadowOf(edit).getResultCode(), null);
        pass(1500);
        assertEquals("已绑定", text(row(manager, 1), R.id.tv_status));
        assertEquals("财务负责人", text(row(manager, 1), R.id.tv_duty));

        // Item 0 edits the bound enterprise. The tax number field is locked on this screen, and
        // duty position 3 yields "购票员".
        menu(manager, 1, 0);
        request = editIntent(manager);
        edit = AppDriver.launch(EditEnterpriseActivity.class, request);
        pass(800);
        assertFalse(edit.findViewById(R.id.edt_tax_num).isFocusable());
        assertEquals(E5_NAME, text(edit.getWindow().getDecorView(), R.id.edt_tax_name));
        choose(edit, R.id.tv_area, 2);
        choose(edit, R.id.tv_duty, 3);
        commit(edit, "提交成功");
        shadowOf(manager).receiveResult(request, shadowOf(edit).getResultCode(), null);
        pass(1500);
        assertEquals("购票员", text(row(manager, 1), R.id.tv_duty));

        main.findViewById(R.id.ll_tab_one).performClick();
        main.findViewById(R.id.ll_button).performClick();
        Activity operator = AppDriver.next();
        assertTrue(operator instanceof OperatorActivity);
        pass(800);
        // The role screen counts one enterprise, the one bound again above.
        assertEquals(" 1 家企业", text(operator.findViewById(R.id.ll_view_four), R.id.txt_view));
        operator.findViewById(R.id.ll_business).performClick();
        operator.findViewById(R.id.ll_next).performClick();
        pass(300);
        // The last EnterprisePageFragment found supplies the page. If none is present, page stays
        // null and the next line throws.
        View page = null;
        for (Fragment fragment : ((OperatorActivity) operator).getSupportFragmentManager().getFragments()) {
            page = fragment instanceof EnterprisePageFragment ? fragment.getView() : page;
        }
        ((ListView) page.findViewById(R.id.rec_enterprise)).performItemClick(null, 0, 0);
        page.findViewById(R.id.ll_next).performClick();
        pass(300);
        // The intent started after choosing the first enterprise must carry E5 and the duty set in
        // the second edit.
        Intent chosen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(E5, chosen.getStringExtra("identifier"));
        assertEquals("购票员", chosen.getStringExtra("duty"));
    }

    @Test
    public void loadMoreAppendsTheSecondPageBelowTheFirst() throws Exception {
        String idCard = "110106199202022718";
        AppDriver.signIn(idCard, "孙博", "13610110012", "entuser12");
        // Twelve enterprises are saved straight through the repository. Their identifiers differ
        // only in the last letter, 'A' through 'L', and their names are 企业0 to 企业11.
        for (int i = 0; i < 12; i++) {
            SaveEnterpriseInfoParams params = new SaveEnterpriseInfoParams();
            params.setIdentifier("91110106MA01P000" + (char) ('A' + i));
            params.setBusinessName("企业" + i);
            params.setAddress("北京市丰台区" + i + "号");
            params.setType("1");
            params.setIdCard(idCard);
            params.setId("");
            params.setTerritory("110101");
            // blockingFirst waits for the first response, so each save has finished before the
            // loop goes on.
            assertTrue(NetDataRepository.saveEnterprise(RequestBody.create(MediaType.parse("application/json"),
                    new Gson().toJson(params))).blockingFirst().isSuccess());
        }
        // An empty identifier starts MainActivity with no current enterprise.
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", ""));
        pass(300);
        Activity manager = manager(main);
        RecyclerView rows = manager.findViewById(R.id.rcv_enterprise);
        // Scrolling to position 11 and then reporting an idle scroll state is how the test
        // triggers loading of the next page.
        rows.scrollToPosition(11);
        pass(100);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        pass(800);
        // refresh header + 12 enterprises + footer
        assertEquals(14, rows.getAdapter().getItemCount());
        // Positions 9 to 12 must hold 企业8 to 企业11, the position minus one for the header; for
        // example, position 12 shows 企业11. Each row is scrolled to first so that it has a view
        // holder.
        for (int i = 9; i <= 12; i++) {
            rows.scrollToPosition(i);
            pass(100);
            assertEquals("企业" + (i - 1), text(row(manager, i), R.id.tv_name));
        }
    }

    @Test
    public void unknownTaxNumberTypedByHandAsksEachFieldInOrderAndWaitsForReview() throws Exception {
        AppDriver.signIn("110108199309092525", "钱宇", "13610110001", "entuser1");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", ""));
        pass(300);
        Activity manager = manager(main);
        manager.findViewById(R.id.rl_create).performClick();
        Intent request = editIntent(manager);
        Activity edit = AppDriver.launch(EditEnterpriseActivity.class, request);
        pass(500);
        // The bottom fields stay hidden until a tax number has been looked up. An empty commit
        // asks for the tax number.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_bottom).getVisibility());
        commit(edit, "请输入纳税人识别号");

        ((TextView) edit.findViewById(R.id.edt_tax_num)).setText("91110108MA01X0099R");
        edit.findViewById(R.id.btn_commit).performClick();
        pass(800);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(edit.findViewById(R.id.edt_tax_num).isFocusable());
        assertEquals("", text(edit.getWindow().getDecorView(), R.id.edt_tax_name));
        // Each commit names the first missing field, in this order: name, address, area, then
        // duty; "提交成功" comes only when all are set.
        commit(edit, "请输入纳税人名称");
        ((TextView) edit.findViewById(R.id.edt_tax_name)).setText("北京新禾餐饮有限公司");
        commit(edit, "请输入地址");
        ((TextView) edit.findViewById(R.id.edt_address)).setText("北京市东城区东四大街2号");
        commit(edit, "请选择您的所属地");
        choose(edit, R.id.tv_area, 0);
        commit(edit, "请选择您的职位");
        choose(edit, R.id.tv_duty, 0);
        commit(edit, "提交成功");
        shadowOf(manager).receiveResult(request, shadowOf(edit).getResultCode(), null);
        pass(1500);
        assertEquals("北京新禾餐饮有限公司", text(row(manager, 1), R.id.tv_name));
        // A hand-entered enterprise waits as "审核中", and its row offers no menu.
        assertEquals("审核中", text(row(manager, 1), R.id.tv_status));
        assertEquals(View.GONE, row(manager, 1).findViewById(R.id.iv_more).getVisibility());

        main.findViewById(R.id.ll_tab_one).performClick();
        main.findViewById(R.id.ll_button).performClick();
        Activity operator = AppDriver.next();
        pass(800);
        // The enterprise under review is not counted on the role screen.
        assertEquals(" 0 家企业", text(operator.findViewById(R.id.ll_view_four), R.id.txt_view));
    }
}
