/*
 * Tests the file-history screen's received and sent tabs under Robolectric. Each case writes small
 * picture files to external storage and a matching TransFilesRecord into Realm, then opens
 * FileHistoryActivity from the main screen, directly, after recreation, or from a video call. Rows
 * are located by file name inside the FileListFragment whose isSendRecord flag matches the tab.
 * Assertions check both the screen and the stored records, and whether files on disk survive.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bratenix.common.base.APP;
import com.bratenix.coremodel.datamodel.http.entities.HttpApplyVideoCallBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.TransFilesRecord;
import com.cyvazo.ddsw.activitys.FileHistoryActivity;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.video.VideoActivity;
import com.cyvazo.ddsw.fragments.FileListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

import io.realm.Realm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.find;

/** J29: file history (received and sent tabs): open, save, delete, multi-select delete; a call picks a sent file. */
@RunWith(RobolectricTestRunner.class)
public class FileHistoryTest {

    /**
     * Starting timestamp for records. It drops by one for each record, so each new record is older
     * than the one before.
     */
    private long mTime;

    @Before
    public void setUp() throws Exception {
        AppDriver.signIn("330106198509192911", "钱文", "13729290001", "files01");
        mTime = System.currentTimeMillis();
    }

    /** A picture file named name and its record (type "1" received, "2" sent), listed above older ones. */
    private File record(String name, String type) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG is written, so the picture can be decoded unless a test overwrites
            // it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TransFilesRecord record = new TransFilesRecord();
        record.setFilePath(file.getPath());
        record.setType(type);
        // Post-decrement: three records made in a row get t, t-1 and t-2.
        record.setLastModifyTime(String.valueOf(mTime--));
        // The record is written in an asynchronous transaction.
        Realm.getInstance(RealmConstant.getRealmConfig()).executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(record));
        return file;
    }

    /**
     * Returns the first record with the file's path, or null once it has been deleted.
     */
    private static TransFilesRecord stored(File file) {
        return Realm.getInstance(RealmConstant.getRealmConfig()).where(TransFilesRecord.class)
                .equalTo("filePath", file.getPath()).findFirst();
    }

    private static boolean has(Activity activity, String text) {
        return AppDriver.texts(activity).contains(text);
    }

    /** The row named name in the received or the sent list, or null. */
    private static View row(Activity history, boolean sent, String name) {
        for (Fragment f : ((FileHistoryActivity) history).getSupportFragmentManager().getFragments()) {
            if (f instanceof FileListFragment && ((FileListFragment) f).isSendRecord == sent) {
                View text = find(f.getView(), name);
                // The row is the grandparent of the matching text view. The result is null when no
                // tab matches sent or the name is not listed.
                return text == null ? null : (View) text.getParent().getParent();
            }
        }
        return null;
    }

    private static void tap(Activity history, boolean sent, String name) {
        row(history, sent, name).findViewById(R.id.rl_content).performClick();
        AppDriver.run(200);
    }

    @Test
    public void personOpensHistoryThenOpensAudioAndSavesPicture() throws Exception {
        // Type "1" records appear in the list asked for with sent false, and type "2" records with
        // sent true.
        File song = record("h1-song.mp3", "1");
        record("h1-photo.png", "1");
        // The third picture's bytes are replaced with plain text, so decoding it fails.
        Files.write(record("h1-broken.png", "1").toPath(), "not a picture".getBytes());
        record("h1-report.docx", "1");
        record("h1-sent.docx", "2");
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", ""));
        main.findViewById(R.id.ll_tab_five).performClick();
        AppDriver.run(300);
        main.findViewById(R.id.ll_file_history).performClick();
        Activity history = AppDriver.next();
        AppDriver.run(500);
        assertTrue(has(history, "我收到的") && has(history, "我发出的") && has(history, "多选"));
        assertNotNull(row(history, true, "h1-sent.docx"));
        assertNull(row(history, false, "h1-sent.docx"));

        // The red dot marks an unread file. Opening the audio file hides the dot and stores the
        // record as read.
        assertEquals(View.VISIBLE, row(history, false, "h1-song.mp3").findViewById(R.id.red_circle).getVisibility());
        tap(history, false, "h1-song.mp3");
        Intent view = shadowOf(history).getNextStartedActivity();
        assertEquals("audio/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals(View.GONE, row(history, false, "h1-song.mp3").findViewById(R.id.red_circle).getVisibility());
        assertTrue(stored(song).isRead());

        // Sent rows have no save button.
        assertEquals(View.GONE, row(history, true, "h1-sent.docx").findViewById(R.id.btn_save).getVisibility());
        row(history, false, "h1-photo.png").findViewById(R.id.btn_save).performClick();
        AppDriver.run(200);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent scan = null;
        // The last media-scanner broadcast is kept, and the file it names must not be empty.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) scan = sent;
        }
        assertNotNull("saved picture announced to the media scanner", scan);
        assertTrue(new File(scan.getData().getPath()).length() > 0);

        // With invalid image data disallowed, the text-filled picture cannot be decoded, so saving
        // it fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        row(history, false, "h1-broken.png").findViewById(R.id.btn_save).performClick();
        AppDriver.run(200);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        // WPS is installed but cannot be started: the document goes to any viewer instead.
        PackageInfo wps = new PackageInfo();
        // A package under this name is installed without any startable activity.
        wps.packageName = "cn.wps.moffice_eng";
        shadowOf(history.getPackageManager()).installPackage(wps);
        // A generic viewer activity is registered for ACTION_VIEW on content URIs.
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataScheme("content");
        shadowOf(history.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(history.getPackageManager()).addIntentFilterForActivity(viewer, views);
        // With activity checking on, startActivity throws when nothing resolves the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(history, false, "h1-report.docx");
        Intent document = shadowOf(history).getNextStartedActivity();
        // A null component means the document was sent as an implicit intent to any viewer.
        assertNull(document.getComponent());
        assertEquals("content", document.getData().getScheme());
    }

    @Test
    public void multiSelectDeletesOnlyTheSelectedRecords() throws Exception {
        File a = record("h2-a.pdf", "1");
        File b = record("h2-b.xlsx", "1");
        File c = record("h2-c.mp4", "1");
        Activity history = AppDriver.launch(FileHistoryActivity.class, new Intent());
        AppDriver.run(500);
        // A long click enters selection mode with zero files selected.
        row(history, false, "h2-a.pdf").findViewById(R.id.rl_content).performLongClick();
        AppDriver.run(200);
        assertTrue(has(history, "取消") && has(history, "已选择0个文件"));
        tap(history, false, "h2-a.pdf");
        tap(history, false, "h2-b.xlsx");
        tap(history, false, "h2-c.mp4");
        // Tapping c a second time deselects it, leaving a and b, so two are selected.
        tap(history, false, "h2-c.mp4");
        assertTrue(has(history, "已选择2个文件"));
        history.findViewById(R.id.rl_delete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppDriver.run(300);
        assertTrue(stored(a) == null && stored(b) == null && stored(c) != null);
        assertTrue(row(history, false, "h2-a.pdf") == null && row(history, false, "h2-b.xlsx") == null);
        assertNotNull(row(history, false, "h2-c.mp4"));
        // Multi-select deletion removes only records, and both files stay on disk. The screen then
        // returns to its normal "多选" mode.
        assertTrue(has(history, "多选") && a.exists() && b.exists());
    }

    @Test
    public void aRecreatedScreenSelectsAndDeletesOnTheListItShows() throws Exception {
        File a = record("h5-a.pdf", "1");
        File b = record("h5-b.pdf", "1");
        // setup creates and resumes the screen. recreate returns the new instance, and selection
        // and deletion must act on the list that instance shows.
        ActivityController<FileHistoryActivity> screen = Robolectric.buildActivity(FileHistoryActivity.class, new Intent()).setup();
        AppDriver.run(500);
        Activity history = screen.recreate().get();
        AppDriver.run(500);
        row(history, false, "h5-a.pdf").findViewById(R.id.rl_content).performLongClick();
        AppDriver.run(200);
        tap(history, false, "h5-a.pdf");
        assertTrue(has(history, "已选择1个文件"));
        history.findViewById(R.id.rl_delete).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppDriver.run(300);
        assertTrue(stored(a) == null && stored(b) != null);
        assertNull(row(history, false, "h5-a.pdf"));
        assertTrue(has(history, "多选"));
    }

    @Test
    public void deleteRemovesAReceivedFileFromDiskButKeepsASentOne() throws Exception {
        File received = record("h3-in.pdf", "1");
        File sent = record("h3-out.pdf", "2");
        Activity history = AppDriver.launch(FileHistoryActivity.class, new Intent());
        AppDriver.run(500);
        // Deleting a received row also removes its file, but deleting a sent row keeps the file on
        // disk.
        row(history, false, "h3-in.pdf").findViewById(R.id.btn_delete).performClick();
        row(history, true, "h3-out.pdf").findViewById(R.id.btn_delete).performClick();
        AppDriver.run(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(received) == null && stored(sent) == null);
        assertTrue(row(history, false, "h3-in.pdf") == null && row(history, true, "h3-out.pdf") == null);
        assertFalse(received.exists());
        assertTrue(sent.exists());
    }

    @Test
    public void callPicksASentFile() throws Exception {
        File sent = record("h4-out.jpg", "2");
        record("h4-in.jpg", "1");
        ((APP) RuntimeEnvironment.getApplication()).initAgora(NetDataRepository.getAgoraId().blockingFirst().getData().getAppId());
        VideoActivity video = AppDriver.launch(VideoActivity.class, new Intent().putExtra("applyCallInfo", new HttpApplyVideoCallBean())
                .putExtra("channelId", "files-ch").putExtra("siteNum", "1001").putExtra("recordCode", "files-rc"));
        video.findViewById(R.id.btn_trans_files).performClick();
        AppDriver.run(200);
        // tv_history in the transfer dialog starts the history screen for a result, and that
        // intent is used to launch it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_history).performClick();
        Activity history = AppDriver.launch(FileHistoryActivity.class, shadowOf(video).getNextStartedActivityForResult().intent);
        AppDriver.run(500);
        // When picking a file for a call, only the sent tab shows, without multi-select, and a
        // long click does not enter selection mode.
        assertTrue(has(history, "我发出的") && !has(history, "我收到的") && !has(history, "多选"));
        assertNull(row(history, false, "h4-in.jpg"));
        row(history, true, "h4-out.jpg").findViewById(R.id.rl_content).performLongClick();
        assertFalse(has(history, "取消"));
        // Tapping a sent file finishes the screen with RESULT_OK and a one-item "result" list
        // holding that file's path.
        tap(history, true, "h4-out.jpg");
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals(Collections.singletonList(sent.getPath()), shadowOf(history).getResultIntent().getStringArrayListExtra("result"));
    }
}
