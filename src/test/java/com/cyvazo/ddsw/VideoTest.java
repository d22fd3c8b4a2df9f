package com.cyvazo.ddsw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.bratenix.common.base.APP;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.activitys.CallOutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    private static final String ID = "320106198808080037";

    @Before
    public void setUp() throws Exception {
        AppDriver.signIn(ID, "孙丽", "13720080001", "sunli01");
        Application app = RuntimeEnvironment.getApplication();
        ((APP) app).initAgora(NetDataRepository.getAgoraId().blockingFirst().getData().getAppId());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void explore() throws Exception {
        Bundle b = new Bundle();
        b.putString("identifier", "");
        b.putString("callType", "2");
        CallOutActivity out = AppDriver.launch(CallOutActivity.class, new Intent().putExtras(b));
        AppDriver.run(1500);
        AppDriver.show(out, "video-callout");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Activity video = AppDriver.next();
        System.out.println("next " + video);
        AppDriver.run(2000);
        if (video != null) AppDriver.show(video, "video-call");
        System.out.println(AppDriver.admin("calls"));
    }
}
