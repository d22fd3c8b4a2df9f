/*
 * Robolectric tests for the circle tab (the post list and the publish screen with its picture
 * grid), run against AppDriver's local server. Before each test a user is signed in, ten PNGs are
 * written to DCIM for the picture selector, and MainActivity is opened on its third tab, where the
 * list loads after a one-second delay on the main looper's clock. The helpers open child screens
 * from recorded startActivityForResult intents and pass intents and results through a Parcel, so
 * caller and child never share objects. State crosses calls in three fields: main, list, and
 * started, which holds the last for-result request. Each openForResult must therefore be followed
 * by its own giveBack before the next request is opened.
 */
package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.MainActivity;
import com.cyvazo.ddsw.activitys.PlusImageActivity;
import com.cyvazo.ddsw.activitys.circle.PublishCircleActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyvazo.ddsw.AppDriver.until;

/** J17-J18: the circle list (paging, photos open the viewer) and publishing with pictures. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private MainActivity main;
    private RecyclerView list;
    /**
     * The request openForResult last took; giveBack answers this one, so a second openForResult
     * before giveBack would lose the first.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void start() throws Exception {
        // The post-paging test publishes under this same ID number, so its posts belong to this
        // user.
        AppDriver.signIn("110101198808080810", "赵圈", "13900000801", "circle01");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        for (int i = 0; i < 10; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            // Only the red byte changes, by 0x18 per picture: picture 9 gets 0xD8, so no channel
            // overflows and the ten pictures have distinct colours.
            bitmap.eraseColor(0xFF000080 + i * 0x00180000);
            try (FileOutputStream out = new FileOutputStream(new File(dcim, "pic" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // MainActivity is launched directly with an empty identifier extra.
        main = AppDriver.launch(MainActivity.class, new Intent().putExtra("identifier", ""));
        AppDriver.run(500);
        main.findViewById(R.id.ll_tab_three).performClick();
        AppDriver.run(100);
        list = main.findViewById(R.id.rcv_circle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the list loads 1 s after it opens
        // Real time for the list request to answer after the looper clock has been moved past the
        // delay.
        AppDriver.run(300);
    }

    private String content(int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row not laid out yields an empty string rather than throwing, so the until polls below
        // can keep checking.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The system's part: extras cross between screens as a parcel (a copy), not as the same objects. */
    private static Intent parcel(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // The parcel is rewound before reading; otherwise createFromParcel would start at the end
        // of the written data.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private <T extends Activity> T openForResult(Activity caller, Class<T> cls) {
        started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // The child gets a parcelled copy, so changes it makes to its lists cannot reach the
        // caller's objects except through the returned result.
        return Robolectric.buildActivity(cls, parcel(started.intent)).setup().get();
    }

    private void giveBack(Activity caller, Activity child) {
        // The result is parcelled too, and a short run lets the caller's onActivityResult update
        // its grid.
        shadowOf(caller).receiveResult(started.intent, shadowOf(child).getResultCode(), parcel(shadowOf(child).getResultIntent()));
        AppDriver.run(300);
    }

    private PublishCircleActivity publishScreen() {
        ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0)).getChildAt(1).performClick();
        PublishCircleActivity publish = (PublishCircleActivity) AppDriver.next();
        AppDriver.run(300);
        return publish;
    }

    /** Taps the add tile and picks the newest pictures in the selector. */
    private void pick(PublishCircleActivity publish, int count) {
        GridView grid = publish.findViewById(R.id.gridView);
        // The grid's last cell is the add tile while fewer than nine pictures are chosen.
        grid.performItemClick(grid.getChildAt(grid.getChildCount() - 1), grid.getChildCount() - 1, 0);
        ISListActivity selector = openForResult(publish, ISListActivity.class);
        // The selector's list is the third child of the content view's first child.
        ListView rows = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        for (int i = 1; i <= count; i++) {
            // Rows 1 to count are picked and row 0 is left alone, so picking 4 takes rows 1 to 4.
            rows.performItemClick(null, i, i);
        }
        // Pressing button1 ends the selection and sets the result that giveBack returns.
        selector.findViewById(android.R.id.button1).performClick();
        giveBack(publish, selector);
    }

    private static boolean tap(View view, String text) {
        // Depth-first: the first TextView showing exactly this text is clicked, and true is
        // returned only when performClick reports a handled click.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void pullToRefresh(BooleanSupplier done) {
        long t = SystemClock.uptimeMillis();
        // Down at y 200, then ten moves 100 px apart over 500 ms down to y 1200, then up at 600
        // ms: a downward drag long enough to start a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 300, 200 + i * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 300, 1200, 0));
        // Advancing the looper clock a second runs delayed posts from the refresh, then until
        // waits in real time for the network answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        until(done);
    }

    @Test
    public void publishedPostWithPicturesAppearsInTheListAndOpensTheViewer() throws Exception {
        PublishCircleActivity publish = publishScreen();
        // Four pictures give a grid of five cells, the four plus the add tile.
        pick(publish, 4);
        ((TextView) publish.findViewById(R.id.edt_content)).setText("今天办完了汇算清缴");
        publish.findViewById(R.id.tv_right_button).performClick();
        until(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The tests look for a new post at adapter position 1 once a refresh has brought it in.
        pullToRefresh(() -> content(1).equals("今天办完了汇算清缴"));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("今天办完了汇算清缴", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("赵圈", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        GridView photos = row.findViewById(R.id.gridView);
        assertEquals(4, photos.getCount());
        // Count and child count both being 4 shows that all four pictures are laid out in the row.
        assertEquals(4, photos.getChildCount());
        photos.performItemClick(photos.getChildAt(3), 3, 3);
        // The list's viewer request is recorded on the main activity, so it is taken from there.
        PlusImageActivity viewer = openForResult(main, PlusImageActivity.class);
        assertEquals("4/4", ((TextView) viewer.findViewById(R.id.position_tv)).getText().toString());
        // Opened from the list, the viewer offers no delete.
        assertEquals(View.GONE, viewer.findViewById(R.id.delete_iv).getVisibility());
    }

    @Test
    public void emptyTextAndEmojiAreRefusedAndTextStopsAt500() throws Exception {
        PublishCircleActivity publish = publishScreen();
        publish.findViewById(R.id.tv_right_button).performClick();
        AppDriver.run(500);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());

        TextView content = publish.findViewById(R.id.edt_content);
        // A Chinese character plus an emoji as a surrogate pair: the toast appears and the whole
        // text is cleared, not just the emoji.
        content.setText("好\uD83D\uDE00");
        AppDriver.run(100);
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 510; i++) {
            longText.append('税');
        }
        content.setText(longText);
        // 510 characters are cut to 500 and the counter shows the limit reached.
        assertEquals(500, content.length());
        assertEquals("500/500", ((TextView) publish.findViewById(R.id.tv_text_num)).getText().toString());
    }

    @Test
    public void theNinthPictureHidesTheAddTile() throws Exception {
        PublishCircleActivity publish = publishScreen();
        pick(publish, 5);
        GridView grid = publish.findViewById(R.id.gridView);
        // Five pictures plus the add tile make six cells.
        assertEquals(6, grid.getCount());
        pick(publish, 4);
        // Four more make nine pictures, and the ninth hides the tile, so the count is 9, not 10.
        assertEquals(9, grid.getCount());
        AppDriver.run(300);
        // Cell 8 is the ninth picture, so the viewer opens on 9/9.
        grid.performItemClick(grid.getChildAt(8), 8, 8);
        PlusImageActivity viewer = openForResult(publish, PlusImageActivity.class);
        assertEquals("9/9", ((TextView) viewer.findViewById(R.id.position_tv)).getText().toString());

        for (String counter : new String[]{"8/8", "7/7"}) { // deleting the last picture steps back to the new last
            viewer.findViewById(R.id.delete_iv).performClick();
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
            AppDriver.run(300);
            assertEquals(counter, ((TextView) viewer.findViewById(R.id.position_tv)).getText().toString());
        }
        viewer.findViewById(R.id.rl_left_back).performClick();
        giveBack(publish, viewer);
        // Two deletions leave seven pictures, and the tile comes back: 7 plus 1 makes 8 cells.
        assertEquals(8, grid.getCount());
        ((TextView) publish.findViewById(R.id.edt_content)).setText("七张图");
        publish.findViewById(R.id.tv_right_button).performClick();
        until(publish::isFinishing);
        pullToRefresh(() -> content(1).equals("七张图"));
        // The published post carries the seven remaining pictures.
        assertEquals(7, ((GridView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void aPictureDeletedInTheViewerLeavesThePost() throws Exception {
        PublishCircleActivity publish = publishScreen();
        pick(publish, 3);
        GridView grid = publish.findViewById(R.id.gridView);
        ArrayList<String> before = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            before.add((String) grid.getItemAtPosition(i));
        }
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Opened from the publish screen, the viewer does offer delete.
        PlusImageActivity viewer = openForResult(publish, PlusImageActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.delete_iv).getVisibility());
        viewer.findViewById(R.id.delete_iv).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        AppDriver.run(300);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.position_tv)).getText().toString());
        viewer.findViewById(R.id.rl_left_back).performClick();
        giveBack(publish, viewer);

        assertEquals(3, grid.getCount());
        assertEquals(before.get(0), grid.getItemAtPosition(0));
        // Deleting picture 1 of 3 keeps the order of the rest: old 0 stays at 0 and old 2 moves to
        // 1.
        assertEquals(before.get(2), grid.getItemAtPosition(1));
        // Position 2 is now the add tile, which has a null item, so three cells are two pictures
        // plus the tile.
        assertNull(grid.getItemAtPosition(2));
        ((TextView) publish.findViewById(R.id.edt_content)).setText("两张图");
        publish.findViewById(R.id.tv_right_button).performClick();
        until(publish::isFinishing);
        pullToRefresh(() -> content(1).equals("两张图"));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("两张图", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, ((GridView) row.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void deletingTheOnlyPictureClosesTheViewer() throws Exception {
        PublishCircleActivity publish = publishScreen();
        pick(publish, 1);
        GridView grid = publish.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PlusImageActivity viewer = openForResult(publish, PlusImageActivity.class);
        viewer.findViewById(R.id.delete_iv).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        AppDriver.run(300);
        // With no picture left the viewer finishes by itself after the deletion.
        assertTrue(viewer.isFinishing());
        giveBack(publish, viewer);
        assertEquals(1, grid.getCount());
        // Only the add tile remains, with its null item.
        assertNull(grid.getItemAtPosition(0));
    }

    @Test
    public void theListLoadsTheNextPageAtTheEnd() throws Exception {
        // Eleven posts are published straight through the repository, with titles numbered 0 to
        // 10.
        for (int i = 0; i < 11; i++) {
            Map<String, RequestBody> post = new HashMap<>();
            post.put("idNumber", RequestBody.create(MediaType.parse("text/plain"), "110101198808080810"));
            post.put("title", RequestBody.create(MediaType.parse("text/plain"), "第" + i + "条"));
            assertTrue(NetDataRepository.publicCircle(post).blockingFirst().isSuccess());
        }
        // The newest post shows at position 1, so the refresh is done once the one numbered 10 is
        // there.
        pullToRefresh(() -> content(1).equals("第10条"));
        // After the refresh the adapter holds exactly 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        AppDriver.run(200);
        // scrollToPosition gives no idle scroll state of its own, so the idle state is sent by
        // hand to run the end-of-list check.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // More than 11 items means the next page was requested and appended.
        until(() -> list.getAdapter().getItemCount() > 11);
        assertTrue(list.getAdapter().getItemCount() > 11);
    }
}
