package com.cyvazo.ddsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.TransFilesRecord;
import com.cyvazo.ddsw.activitys.FileHistoryActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.fragments.FileListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: file history (received and sent tabs): open, save, delete, multi-select delete, and picking a sent file for a call. */
@RunWith(RobolectricTestRunner.class)
public class FileHistoryTest {

    private long mTime;

    @Before
    public void setUp() throws Exception {
        AppDriver.signIn("330106198509192911", "钱文", "13729290001", "files01");
        mTime = System.currentTimeMillis();
    }

    /** A file in the download folder and its record; type "1" received, "2" sent. Newer records list first. */
    private File record(String name, String type) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "ystDownload");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TransFilesRecord record = new TransFilesRecord();
        record.setFilePath(file.getPath());
        record.setType(type);
        record.setLastModifyTime(String.valueOf(mTime--));
        realm().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(record));
        return file;
    }

    private static Realm realm() {
        return Realm.getInstance(RealmConstant.getRealmConfig());
    }

    private static boolean stored(File file) {
        return realm().where(TransFilesRecord.class).equalTo("filePath", file.getPath()).findFirst() != null;
    }

    private static FileHistoryActivity open(boolean fromCall) {
        FileHistoryActivity history = AppDriver.launch(FileHistoryActivity.class, new Intent().putExtra("fromCall", fromCall));
        AppDriver.run(500);
        return history;
    }

    /** The row (swipe layout) named name in the received or the sent list, or null. */
    private static View row(Activity history, boolean sent, String name) {
        for (Fragment f : ((FileHistoryActivity) history).getSupportFragmentManager().getFragments()) {
            if (((FileListFragment) f).isSendRecord == sent) {
                View text = find(f.getView(), name);
                return text == null ? null : (View) text.getParent().getParent();
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(View row) {
        row.findViewById(R.id.rl_content).performClick();
        AppDriver.run(200);
    }

    @Test
    public void personOpensHistoryThenOpensAudioAndSavesPicture() throws Exception {
        File song = record("h1-song.mp3", "1");
        record("h1-photo.png", "1");
        record("h1-sent.docx", "2");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", ""));
        main.findViewById(R.id.ll_tab_five).performClick();
        main.findViewById(R.id.ll_file_history).performClick();
        Activity history = AppDriver.next();
        AppDriver.run(500);
        assertTrue(AppDriver.texts(history).containsAll(java.util.Arrays.asList("传输资料", "多选", "我收到的", "我发出的")));
        assertNotNull(row(history, true, "h1-sent.docx"));
        assertNull(row(history, false, "h1-sent.docx"));

        View songRow = row(history, false, "h1-song.mp3");
        assertEquals(View.VISIBLE, songRow.findViewById(R.id.red_circle).getVisibility());
        tap(songRow);
        Intent view = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals(View.GONE, row(history, false, "h1-song.mp3").findViewById(R.id.red_circle).getVisibility());
        assertTrue(realm().where(TransFilesRecord.class).equalTo("filePath", song.getPath()).findFirst().isRead());

        View save = row(history, false, "h1-photo.png").findViewById(R.id.btn_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.GONE, row(history, true, "h1-sent.docx").findViewById(R.id.btn_save).getVisibility());
        save.performClick();
        AppDriver.run(200);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    @Test
    public void multiSelectDeletesOnlyTheSelectedRecords() throws Exception {
        File a = record("h2-a.pdf", "1");
        File b = record("h2-b.xlsx", "1");
        File c = record("h2-c.mp4", "1");
        FileHistoryActivity history = open(false);
        row(history, false, "h2-a.pdf").findViewById(R.id.rl_content).performLongClick();
        AppDriver.run(200);
        assertTrue(AppDriver.texts(history).containsAll(java.util.Arrays.asList("删除", "取消", "已选择0个文件")));
        tap(row(history, false, "h2-a.pdf"));
        tap(row(history, false, "h2-b.xlsx"));
        tap(row(history, false, "h2-c.mp4"));
        tap(row(history, false, "h2-c.mp4"));
        assertTrue(AppDriver.texts(history).contains("已选择2个文件"));
        history.findViewById(R.id.rl_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        AppDriver.run(300);
        assertFalse(stored(a) || stored(b));
        assertTrue(stored(c));
        assertNull(row(history, false, "h2-a.pdf"));
        assertNull(row(history, false, "h2-b.xlsx"));
        assertNotNull(row(history, false, "h2-c.mp4"));
        assertTrue(AppDriver.texts(history).contains("多选"));
        assertTrue(a.exists() && b.exists());
    }

    @Test
    public void deleteRemovesAReceivedFileFromDiskButKeepsASentOne() throws Exception {
        File received = record("h3-in.pdf", "1");
        File sent = record("h3-out.pdf", "2");
        FileHistoryActivity history = open(false);
        row(history, false, "h3-in.pdf").findViewById(R.id.btn_delete).performClick();
        row(history, true, "h3-out.pdf").findViewById(R.id.btn_delete).performClick();
        AppDriver.run(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(stored(received) || stored(sent));
        assertNull(row(history, false, "h3-in.pdf"));
        assertNull(row(history, true, "h3-out.pdf"));
        assertFalse(received.exists());
        assertTrue(sent.exists());
    }

    @Test
    public void callPicksASentFile() throws Exception {
        File sent = record("h4-out.jpg", "2");
        record("h4-in.jpg", "1");
        FileHistoryActivity history = open(true);
        assertTrue(AppDriver.texts(history).contains("我发出的"));
        assertFalse(AppDriver.texts(history).contains("我收到的") || AppDriver.texts(history).contains("多选"));
        assertNull(row(history, false, "h4-in.jpg"));
        View row = row(history, true, "h4-out.jpg");
        row.findViewById(R.id.rl_content).performLongClick();
        assertFalse(AppDriver.texts(history).contains("取消"));
        tap(row);
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals(Collections.singletonList(sent.getPath()),
                shadowOf(history).getResultIntent().getStringArrayListExtra("result"));
    }
}
