/*
 * Robolectric tests that drive the app's queue, video-call, file-transfer and payment screens
 * while the test itself acts as the agent seat. setUp signs a user in, starts Agora with an app id
 * fetched from the server, grants camera, audio and storage permissions, binds the downloader's
 * service inside this process and resets seats 1001 and 1002 through the admin endpoint. A seat is
 * an RtmClient logged in under its seat number: say sends JSON to the app's IM id, every text the
 * seat clients receive lands in inbox, and seatVideo joins the call's channel with an RtcEngine.
 * until alternates running the app with advancing the main looper, next turns the app's newest
 * started intent into a live screen, and call reads this user's call record back from the server,
 * so the assertions check both screens and server. Every screen built through open is kept in
 * opened and destroyed in tearDown unless a test already did so.
 */
package com.cyvazo.ddsw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.bratenix.common.base.APP;
import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.TransFilesRecord;
import com.bratenix.coremodel.rtm.IMUtils;
import com.cyvazo.ddsw.activitys.CallOutActivity;
import com.cyvazo.ddsw.activitys.FileHistoryActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.activitys.video.VideoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** J25-J28: queue, video call, in-call files, payment and certificate; the seat is played here through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * The signed-in user's ID number. call() picks server call records by it, and its MD5 is the
     * IM peer id that say() and startCall() use.
     */
    private static final String ID = "320106198808080037";
    /**
     * The tail of a payment message. Callers prepend the opening brace and the msgType field, so
     * this string supplies only the closing brace. Its qrCode is the text qr() must decode from
     * the pay dialogs.
     */
    private static final String BILL = "\"money\":\"125.50\",\"taxpayerID\":\"91320106MA1X00010Q\",\"taxpayerName\":\"孙丽\","
            + "\"qrCode\":\"PAY-QR-0001\",\"skswjgdm\":\"13201060000\",\"dzsp\":\"332016240000012345\"}";
    /**
     * Texts received by every seat client made with seat(), in order of arrival. Seat clients are
     * not logged out, so both of a test's clients write into this one list.
     */
    private final List<String> inbox = new ArrayList<>();
    /**
     * Each controller made by open(), kept so that tearDown can destroy the screens a test leaves
     * alive.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * The seat that say() sends from. setUp logs in 1001, and the transfer test replaces it with
     * 1002.
     */
    private RtmClient seat;

    /**
     * The condition polled by until(). It may throw because checks such as call() query the
     * server.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    @Before
    public void setUp() throws Exception {
        AppDriver.signIn(ID, "孙丽", "13720080001", "sunli01");
        // The Agora app id comes from the server, and blockingFirst waits for that answer, so
        // initAgora runs with a real id before any screen opens.
        Application app = getApplication();
        ((APP) app).initAgora(NetDataRepository.getAgoraId().blockingFirst().getData().getAppId());
        // Granted up front so screens using the camera, microphone or storage run without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent downloader = new Intent(app, SeparateProcessService.class);
        // Resolving the service first fails the test with a clear message if the manifest lacks
        // it. The binder of a service built here is then handed to any bindService call for that
        // component, so the downloader binds without a separate process.
        assertNotNull("the manifest declares the downloader's service", app.getPackageManager().resolveService(downloader, 0));
        shadowOf(app).setComponentNameAndServiceForBindService(downloader.getComponent(),
                Robolectric.buildService(SeparateProcessService.class, downloader).create().get().onBind(downloader));
        // The downloader's service runs in this process: its messages go straight to the app's side.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Seats 1001 and 1002 are each set online and then released, so every test starts from the
        // same seat state on the server.
        for (String s : new String[]{"1001", "1002"}) {
            AppDriver.admin("seat?seatNumber=" + s + "&action=online");
            AppDriver.admin("seat?seatNumber=" + s + "&action=release");
        }
        // Seat 1001 is the default sender for say().
        seat = seat("1001");
    }

    /** Destroys the screens this test opened (they leave the bus and the channel) and lets the downloader go. */
    @After
    public void tearDown() {
        // Screens a test already destroyed are skipped, such as the video screen in
        // callWithSeatEndsWithRating.
        for (ActivityController<? extends Activity> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        FileDownloader.getImpl().unBindService();
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned. Recording
     * the controller lets tearDown destroy the screen.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Waits for the app to start an activity, then takes that intent off the queue and builds the
     * named class with it, so the test holds the live screen. The cast is unchecked because
     * Class.forName gives Class<?>. The test fails with "timed out" if nothing starts.
     */
    @SuppressWarnings("unchecked")
    private Activity next() throws Exception {
        until(() -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Lets the app run (network, timers, delayed messages) until the check holds, at most about 20 s. */
    private static void until(Check check) throws Exception {
        // Each round gives the app 50 ms and moves the main looper's clock 50 ms, so background
        // work and messages posted with a delay both come due. The 200 rounds bound the wait.
        for (int i = 0; i < 200 && !check.ok(); i++) {
            AppDriver.run(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more after the loop, so a condition that turns true in the last round still
        // passes.
        assertTrue("timed out", check.ok());
    }

    private RtmClient seat(String number) {
        // The listener records every text this client receives. The seat logs in under its number
        // with no token.
        RtmClient im = RtmClient.createInstance(getApplication(), (message, peer) -> inbox.add(message.getText()));
        im.login(null, number, null);
        return im;
    }

    /** The seat sends a JSON message to the app's IM id. */
    private void say(String json) {
        RtmMessage m = seat.createMessage();
        m.setText(json);
        // The app's IM id is the upper-case MD5 hex of the ID number, the same id that startCall
        // logs the app in with. The 300 ms run lets the app handle the message before the caller
        // checks.
        seat.sendMessageToPeer(EncryptUtils.encryptMD5ToString(ID), m, null, null);
        AppDriver.run(300);
    }

    private static RtcEngine seatVideo(int uid) throws Exception {
        // The handler overrides nothing; the engine only has to be in the channel.
        RtcEngine e = RtcEngine.create(getApplication(), "seat", new IRtcEngineEventHandler() {
        });
        // Joins the channel the server recorded for this call, using the seat number as uid, so
        // the app sees a remote user arrive.
        e.joinChannel(null, call("channelID"), "", uid);
        AppDriver.run(300);
        return e;
    }

    /** A field of this user's newest call on the server. */
    private static String call(String field) throws Exception {
        JsonElement value = null;
        // Keeps the last record whose idNumber matches, so a later entry in the list overrides an
        // earlier one.
        for (JsonElement c : AppDriver.admin("calls").getAsJsonArray("data")) {
            if (ID.equals(c.getAsJsonObject().get("idNumber").getAsString())) value = c.getAsJsonObject().get(field);
        }
        // Primitives come back as plain text and anything else as JSON. For example, a files array
        // of four names reads as ["a","b","c","d"], which splits on commas into 4 parts. No match
        // gives "".
        return value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private Activity callOut() throws Exception {
        // An empty identifier and call type 2 start a call out. The wait ends once the calling
        // text is gone, or once the screen is closing, as it does on failure.
        Activity queue = open(CallOutActivity.class, new Intent().putExtra("identifier", "").putExtra("callType", "2"));
        until(() -> queue.isFinishing() || !texts(queue).contains("正在呼叫"));
        return queue;
    }

    private VideoActivity startCall() throws Exception {
        // The app's IM login must come before the call so the seat's messages can reach it. The
        // wait then needs both the seat's work number on screen and the server status answered.
        IMUtils.getInstance(getApplication()).login(EncryptUtils.encryptMD5ToString(ID), null);
        callOut();
        VideoActivity video = (VideoActivity) next();
        until(() -> texts(video).contains("工号:GH") && "answered".equals(call("status")));
        return video;
    }

    /** The visible texts of an activity, dialog or view. */
    private static String texts(Object o) {
        // Activities and dialogs are read from their window's decor view.
        View v = o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
        // A view that is not visible hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each TextView's text is followed by "|", in depth-first order. A title A above a button
        // B gives "A|B|".
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    private static View find(View v, Class<?> cls, String text) {
        // A null text matches any view of the class. Otherwise the view is cast to TextView, so
        // cls must be a TextView type when text is given. The first match in depth-first order
        // wins, and no match gives null.
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), cls, text);
            if (found != null) return found;
        }
        return null;
    }

    private static Dialog dialog() {
        // The newest dialog the app created. The assert fails if there is none or if it was
        // dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    private static void tap(Dialog d, int id) {
        // The 300 ms run lets the app react to the click before the caller checks.
        d.findViewById(id).performClick();
        AppDriver.run(300);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Counts the views in a container. The video checks read 1 as a video view shown there and 0
     * as none.
     */
    private static int children(Activity a, int id) {
        return ((ViewGroup) a.findViewById(id)).getChildCount();
    }

    @Test
    public void queueHangUpThenTransferAndGoOnToTheCall() throws Exception {
        // With both seats offline the call can only queue, so the queue screen shows one caller
        // waiting.
        AppDriver.admin("seat?seatNumber=1001&action=offline");
        AppDriver.admin("seat?seatNumber=1002&action=offline");
        OperatorActivity role = open(OperatorActivity.class, new Intent());
        role.findViewById(R.id.btn_call1).performClick();
        Activity first = next();
        assertTrue("the role screen hands on its choice", first.getIntent().hasExtra("identifier") && first.getIntent().hasExtra("duty"));
        until(() -> texts(first).contains("正在排队，排队人数：1"));
        first.findViewById(R.id.btn_hang_up).performClick();
        until(first::isFinishing);
        // Hanging up while queued is recorded on the server as hungup.
        assertEquals("hungup", call("status"));

        role.findViewById(R.id.btn_call1).performClick();
        Activity queue = next();
        until(() -> texts(queue).contains("正在排队"));
        // Once the seats are back online, the server assigns the queued call to 1001.
        AppDriver.admin("seat?seatNumber=1001&action=online");
        AppDriver.admin("seat?seatNumber=1002&action=online");
        assertEquals("1001", call("seatNumber"));
        // A type 4 message from 1001 moves the call to 1002 on the server. After that the test
        // speaks as seat 1002.
        say("{\"msgType\":\"4\",\"seatNumber\":\"1001\"}");
        until(() -> "1002".equals(call("seatNumber")));
        seat = seat("1002");
        // A type 1 message from the assigned seat closes the queue screen within say()'s 300 ms
        // and starts the video screen.
        say("{\"msgType\":\"1\",\"seatNumber\":\"1002\"}");
        assertTrue(queue.isFinishing());
        VideoActivity video = (VideoActivity) next();
        until(() -> !inbox.isEmpty() && texts(video).contains("工号:GH1002"));
        assertEquals("answered", call("status"));
        // inbox holds what both seat clients received. This exact list therefore shows a single
        // message, of type 555 with the call's record code, and nothing else.
        assertEquals("[{\"msgType\":\"555\",\"recordCode\":\"" + call("recordCode") + "\"}]", inbox.toString());
    }

    @Test
    public void callWithoutIdentityFails() throws Exception {
        // The token is kept so requests stay signed in, while the empty idNumber makes the call
        // out fail with a toast.
        String token = SharedPreUtil.getInstance().getUser().getToken();
        SharedPreUtil.getInstance().putUserInfo(new Gson().fromJson("{\"token\":\"" + token + "\",\"idNumber\":\"\"}", HttpLoginBean.class));
        Activity queue = callOut();
        assertEquals("呼叫失败：缺少身份证号", toast());
        assertTrue(queue.isFinishing());
    }

    @Test
    public void callWithSeatEndsWithRating() throws Exception {
        VideoActivity video = startCall();
        RtcEngine seatVideo = seatVideo(1001);
        // The seat's joining adds one remote video view.
        assertEquals(1, children(video, R.id.remote_video));
        TextView time = video.findViewById(R.id.call_time);
        String started = time.getText().toString();
        // The timer must move off its first value and read in the 00:00:ss form of the first
        // minute.
        until(() -> !started.equals(time.getText().toString()) && time.getText().toString().matches("00:00:\\d\\d"));

        // Closing the camera removes the local view, and the second tap puts it back.
        video.findViewById(R.id.btn_close_camera).performClick();
        assertEquals(0, children(video, R.id.local_video));
        video.findViewById(R.id.btn_close_camera).performClick();
        assertEquals(1, children(video, R.id.local_video));
        // Flip, then close the camera again before going full screen. The remote view moves out of
        // the call layout into the full-screen fragment's layout.
        video.findViewById(R.id.btn_flip_camera).performClick();
        video.findViewById(R.id.btn_close_camera).performClick();
        video.findViewById(R.id.btn_full_screen).performClick();
        AppDriver.run(300);
        View full = video.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(0, children(video, R.id.remote_video));
        assertEquals(1, ((ViewGroup) full.findViewById(R.id.remote_video)).getChildCount());
        // Exiting full screen puts the remote view back, and the next camera tap reopens the local
        // view.
        find(full, TextView.class, "退出全屏").performClick();
        assertEquals(1, children(video, R.id.remote_video));
        video.findViewById(R.id.btn_close_camera).performClick();
        assertEquals(1, children(video, R.id.local_video));

        // After the seat leaves, the looper is moved 3.1 s so the app's delayed prompt comes due.
        // Confirming the prompt hangs up.
        seatVideo.leaveChannel();
        AppDriver.run(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(texts(dialog()).contains("客服连接断开，是否立即挂断？"));
        find(dialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        until(() -> "通话已结束".equals(toast()));
        until(() -> "ended".equals(call("status")));
        ((ViewGroup) video.findViewById(R.id.evaluate_rating_bar)).getChildAt(3).performClick();
        // The fourth star (child 3 of the rating bar) was tapped just above. Committing it is
        // checked on the server as score 4.
        video.findViewById(R.id.btn_commit).performClick();
        until(() -> "评价成功".equals(toast()));
        // 600 ms of looper time pass before the screen is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(video.isFinishing());
        assertEquals("4", call("score"));
        // The video screen is destroyed here, so tearDown skips it.
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == video) c.pause().stop().destroy();
        }
        AppDriver.run(100); // a tick sent before the screen went
        String last = time.getText().toString();
        // The text must be unchanged 1.5 s later: no tick updates a destroyed screen.
        AppDriver.run(1500);
        assertEquals("the call timer stops with the screen", last, time.getText().toString());
    }

    @Test
    public void secondSeatTakesOverWhenTheFirstLeaves() throws Exception {
        VideoActivity video = startCall();
        RtcEngine first = seatVideo(1001);
        // A type 11 message names 1002 as a third seat. Once 1002 joins the channel, the third
        // video frame shows.
        say("{\"msgType\":\"11\",\"thirdSiteNum\":\"1002\"}");
        seatVideo(1002);
        assertEquals(View.VISIBLE, video.findViewById(R.id.fl_third_video).getVisibility());
        // When 1001 leaves, 1002 becomes the shown seat. After 3.1 s the third frame is hidden,
        // one remote view remains and no disconnect prompt is open.
        first.leaveChannel();
        until(() -> texts(video).contains("工号:GH1002"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, video.findViewById(R.id.fl_third_video).getVisibility());
        assertEquals(1, children(video, R.id.remote_video));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the send sheet, taps one of its rows and returns what the app asked for a result. */
    private static IntentForResult send(VideoActivity video, int row) {
        // The send button opens a sheet dialog. Each row starts an activity for result, and that
        // request is taken off the queue below.
        video.findViewById(R.id.btn_trans_files).performClick();
        AppDriver.run(300);
        tap(dialog(), row);
        return shadowOf(video).getNextStartedActivityForResult();
    }

    private static void answer(VideoActivity video, IntentForResult request, Intent result) throws Exception {
        // Clearing earlier toasts means the wait needs a fresh upload-complete toast from this
        // result.
        ShadowToast.reset();
        shadowOf(video).receiveResult(request.intent, Activity.RESULT_OK, result);
        until(() -> "上传完成".equals(toast()));
    }

    /** The seat uploads a file to the server and offers it to the app. */
    private void offer(String name) throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // A .png gets a real 40×30 PNG body. Any other name is sent with the name's own bytes as
        // its content.
        if (name.endsWith(".png")) Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, data);
        else data.write(name.getBytes());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), data.toByteArray())).build();
        // The upload goes straight to the test server, not through the app. The first URL in data
        // is what the seat offers.
        Request request = new Request.Builder().url(AppDriver.startServer() + "/admin/upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String url = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("data").get(0).getAsString();
            // A .png becomes a type 19 certificate message. Anything else becomes a type 13 offer
            // of one file with a fixed total size of 1KB, which the confirm dialog shows.
            say("{\"msgType\":\"" + (name.endsWith(".png") ? "19\",\"certificatePath\":\"" + url + "\""
                    : "13\",\"seatNumber\":\"1001\",\"totalSize\":\"1KB\",\"filePathList\":[\"" + url + "\"]") + "}");
        }
    }

    private static String received() {
        String names = "";
        // Collects the file names of all stored transfer records of type 1, each followed by ";".
        for (TransFilesRecord r : Realm.getInstance(RealmConstant.getRealmConfig()).where(TransFilesRecord.class).equalTo("type", "1").findAll()) {
            names += new File(r.getFilePath()).getName() + ";";
        }
        return names;
    }

    @Test
    public void filesGoBothWaysAndLandInTheHistory() throws Exception {
        VideoActivity video = startCall();
        IntentForResult request = send(video, R.id.tv_take_photo);
        // The camera screen gets the app's own intent, and its button1 returns a photo as the
        // result.
        Activity camera = open(ISCameraActivity.class, request.intent);
        camera.findViewById(android.R.id.button1).performClick();
        answer(video, request, shadowOf(camera).getResultIntent());

        request = send(video, R.id.tv_photo_album);
        Activity album = open(ISListActivity.class, request.intent);
        // The album's first item is selected and then confirmed.
        ListView list = (ListView) find(album.getWindow().getDecorView(), ListView.class, null);
        list.performItemClick(null, 0, 0);
        album.findViewById(android.R.id.button1).performClick();
        answer(video, request, shadowOf(album).getResultIntent());

        request = send(video, R.id.tv_file);
        // Registers a documents provider for external storage so the app can resolve the picked
        // document. The file is written where that document id points, and the URI is built from
        // the same id.
        ResolveInfo storage = new ResolveInfo();
        storage.providerInfo = new ProviderInfo();
        storage.providerInfo.authority = "com.android.externalstorage.documents";
        shadowOf(video.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), storage);
        File doc = new File(Environment.getExternalStorageDirectory(), "ystDownload/return.pdf");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "tax return".getBytes());
        Uri picked = DocumentsContract.buildDocumentUri(storage.providerInfo.authority, "primary:ystDownload/return.pdf");
        answer(video, request, new Intent().setData(picked));

        request = send(video, R.id.tv_history);
        Activity history = open(FileHistoryActivity.class, request.intent);
        // The history row is awaited before being tapped, since the list fills only after loading.
        until(() -> history.findViewById(R.id.rl_content) != null);
        history.findViewById(R.id.rl_content).performClick();
        answer(video, request, shadowOf(history).getResultIntent());
        // All four uploads reach the server's files list: the photo, the album image, the document
        // and the history file.
        assertEquals(4, call("files").split(",").length);

        offer("receipt.pdf");
        // The dialog lists the offered file under the name the server stored it as: word
        // characters followed by _receipt.pdf.
        assertTrue(texts(dialog()).matches(".*需要接收1个文件，共计1KB\\(\\w+_receipt.pdf;\\).*"));
        tap(dialog(), R.id.btn_confirm);
        until(() -> "文件下载完成".equals(toast()));
        // Accepting is also written to the call's notes on the server.
        until(() -> call("notes").contains("文件状态 1"));
        assertTrue(received().contains("receipt"));

        offer("ledger"); // a name without an extension
        tap(dialog(), R.id.btn_confirm);
        // A name with no extension is saved under a name containing _ledger_.
        until(() -> received().contains("_ledger_"));
    }

    @Test
    public void declinedTransferIsNotDownloadedWithTheNextOne() throws Exception {
        startCall();
        offer("first.pdf");
        // Declining is recorded in the notes. The later, accepted offer must download only its own
        // file.
        tap(dialog(), R.id.btn_cancel);
        until(() -> call("notes").contains("文件状态 0"));
        offer("second.pdf");
        tap(dialog(), R.id.btn_confirm);
        until(() -> "文件下载完成".equals(toast()));
        assertTrue(received().contains("second"));
        assertFalse(received().contains("first"));
    }

    private static String qr(Dialog d) throws Exception {
        // The QR image must be a BitmapDrawable. Its ARGB pixels go to ZXing, which returns the
        // encoded text.
        Bitmap b = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    private static int pictures() {
        // A missing Pictures directory lists as null and counts as 0.
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        return names == null ? 0 : names.length;
    }

    @Test
    public void payRequestShowsItsQrCode() throws Exception {
        startCall();
        say("{\"msgType\":\"18\"," + BILL);
        Dialog pay = dialog();
        // The payment dialog shows the bill's amount.
        assertTrue(texts(pay).contains("125.50元"));
        tap(pay, R.id.btn_confirm);
        // Confirming before choosing a payment method only gives a toast.
        assertEquals("请选择支付方式", toast());

        // Picking ysf and confirming opens a dialog whose QR holds the bill's qrCode.
        tap(pay, R.id.ll_ysf);
        tap(pay, R.id.btn_confirm);
        Dialog ysf = dialog();
        assertEquals("PAY-QR-0001", qr(ysf));
        int saved = pictures();
        // Pressing back on the QR dialog brings up a dialog whose confirm saves the image. That
        // adds one file to Pictures, and the payment dialog stays open.
        tap(ysf, R.id.iv_back);
        tap(dialog(), R.id.btn_confirm);
        assertEquals("保存成功！", toast());
        assertEquals(saved + 1, pictures());
        assertTrue(pay.isShowing());
    }

    @Test
    public void certificateAndMixedPay() throws Exception {
        VideoActivity video = startCall();
        offer("proof.png");
        // A PNG offer opens the certificate dialog. The app then runs 1 s before the payment
        // message arrives.
        assertTrue(dialog() instanceof ProofDialog);
        AppDriver.run(1000);

        say("{\"msgType\":\"21\"," + BILL);
        Dialog mixed = dialog();
        // The type 21 mixed dialog shows the bill's QR at once.
        assertEquals("PAY-QR-0001", qr(mixed));
        // Without the payment app's package installed, the tap keeps the dialog open. After a
        // package of that name is installed, the same tap closes it and a dialog offering to open
        // that app appears.
        tap(mixed, R.id.ll_alipay);
        assertTrue(mixed.isShowing());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(video.getPackageManager()).installPackage(alipay);
        tap(mixed, R.id.ll_alipay);
        assertFalse(mixed.isShowing());
        assertTrue(texts(dialog()).contains("打开支付宝"));
    }
}
