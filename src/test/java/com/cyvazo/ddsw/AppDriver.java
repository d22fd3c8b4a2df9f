package com.cyvazo.ddsw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.ApiClient;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ddsw.server.StandInServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for a run under Robolectric: starts the stand-in server once and points the
 * app at it, takes up each activity that the app starts, and shows a screen (texts, PNG).
 */
public final class AppDriver {

    private static String sHost;

    private AppDriver() {
    }

    /** Starts the stand-in server once per JVM and points ApiClient at it. */
    public static synchronized String startServer() throws IOException {
        if (sHost == null) {
            sHost = StandInServer.start(0);
            System.setProperty("ddsw.api.host", sHost);
        }
        return sHost;
    }

    /** A code the stand-in server keeps for the tax office's side: admin "sms" (mobile=) or "captcha" (key=). */
    public static String adminCode(String what, String query) throws IOException {
        return admin(what + "?" + query).get("msg").getAsString();
    }

    /** Calls an admin path of the stand-in server and returns its JSON answer. */
    public static JsonObject admin(String pathAndQuery) throws IOException {
        Request request = new Request.Builder().url(startServer() + "/admin/" + pathAndQuery)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Registers a taxpayer through the app's own repository (identify with two ID-card pictures, SMS
     * code, bindUser), logs in by phone and password, and stores the user as LoginActivity does.
     * Returns the stored user.
     */
    public static HttpLoginBean signIn(String idNumber, String name, String mobile, String account) throws IOException {
        startServer();
        String password = StringChangeMdFive.stringToMD5("a123456");
        if (!NetDataRepository.login(mobile, password).blockingFirst().isSuccess()) {
            Map<String, RequestBody> params = new HashMap<>();
            params.put("personalName", RequestBody.create(MediaType.parse("text/plain"), name));
            params.put("idNumber", RequestBody.create(MediaType.parse("text/plain"), idNumber));
            RequestBody picture = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
            assertTrue(NetDataRepository.uploadIdentifyInfo(params,
                    MultipartBody.Part.createFormData("idpic1", "front.png", picture),
                    MultipartBody.Part.createFormData("idpic2", "back.png", picture)).blockingFirst().isSuccess());
            assertTrue(NetDataRepository.getCaptcha(mobile).blockingFirst().isSuccess());
            String code = adminCode("sms", "mobile=" + mobile);
            BaseResponseData bound = NetDataRepository.uploadAccountInfo(mobile, code, account, password, idNumber).blockingFirst();
            assertTrue(bound.getMsg(), bound.isSuccess());
        }
        HttpLoginBean user = NetDataRepository.login(mobile, password).blockingFirst();
        assertTrue(user.getMsg(), user.isSuccess());
        SharedPreUtil.getInstance().putUserInfo(user);
        return user;
    }

    /** Lets the main looper and the background work (network, timers) run for the given time. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets real time (network) and the main looper's clock (delayed posts) pass together. */
    public static void pass(long millis) {
        for (long t = 0; t < millis; t += 50) {
            run(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the app until done holds, for at most 5 seconds. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            run(50);
        }
    }

    /** Runs the action while the app's requests go to a closed port (a network error). */
    public static void offline(Runnable action) throws Exception {
        Field service = ApiClient.class.getDeclaredField("sNetDataService");
        service.setAccessible(true);
        Object live = service.get(null);
        String host = System.getProperty("ddsw.api.host");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ddsw.api.host", "http://127.0.0.1:" + closed.getLocalPort());
        }
        service.set(null, null);
        try {
            action.run();
        } finally {
            service.set(null, live);
            System.setProperty("ddsw.api.host", host);
        }
    }

    /** The first view under view (itself included) that is a TextView showing text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tv_title texts of the list's rows on screen, in list order. */
    public static List<String> rows(RecyclerView rv) {
        TreeMap<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                rows.put(rv.getChildAdapterPosition(rv.getChildAt(i)), title.getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Takes up the next activity the app started, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen's name and texts and writes its screenshot to target/screens/NAME.png. */
    public static File show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity));
        View root = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
