/*
 * Sets up the app once per process. onCreate stores the instance, then initializes the database
 * repository, the ARouter route table with its activity and fragment groups, FileDownloader and
 * the image picker's Glide loader. The audio/video engine and the speech component are not created
 * there: callers start them later with initAgora and initialTts. Until initAgora succeeds,
 * rtcEngine() returns null. The event handler, engine config and stats manager are created with
 * the application object and live as long as it does.
 */
package com.bratenix.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$activity;
import com.alibaba.android.arouter.routes.ARouter$$Group$$fragment;
import com.bratenix.coremodel.datamodel.database.repository.DBRepository;
import com.bratenix.coremodel.rtc.AgoraEventHandler;
import com.bratenix.coremodel.rtc.EngineConfig;
import com.bratenix.coremodel.rtc.EventHandler;
import com.bratenix.coremodel.rtc.StatsManager;
import com.bumptech.glide.Glide;
import com.cyvazo.ddsw.R;
import com.iflytek.cloud.SpeechUtility;
import com.liulishuo.filedownloader.FileDownloader;
import com.yuyh.library.imgsel.ISNav;

import io.agora.rtc.RtcEngine;

/**
 * 应用入口：初始化数据仓库、路由表、下载器，并持有音视频引擎
 */
public class APP extends Application {

    /** 为 true 时不再检查升级 */
    public static boolean isUpdate = false;

    private static APP sInstance;
    private RtcEngine mRtcEngine;
    private final EngineConfig mGlobalConfig = new EngineConfig();
    private final AgoraEventHandler mHandler = new AgoraEventHandler();
    private final StatsManager mStatsManager = new StatsManager();

    @Override
    public void onCreate() {
        super.onCreate();
        // sInstance is set before the other initializers run, so anything they reach through
        // getInstance already sees the application.
        sInstance = this;
        DBRepository.init(this);
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$activity());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$fragment());
        FileDownloader.setup(this);
        // 图片选择器用 Glide 显示图片
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));
    }

    /**
     * Returns null until the application's onCreate has run.
     */
    public static APP getInstance() {
        return sInstance;
    }

    /** 创建音视频引擎，成功返回 true */
    public boolean initAgora(String appId) {
        try {
            // mHandler is the one handler given to the engine. registerEventHandler and
            // removeEventHandler change what it holds, not what the engine holds.
            mRtcEngine = RtcEngine.create(getApplicationContext(), appId, mHandler);
            return true;
        } catch (Exception e) {
            // If create throws, mRtcEngine keeps its earlier value (null on a first call) and the
            // caller gets false.
            e.printStackTrace();
            return false;
        }
    }

    /** 初始化语音组件 */
    public void initialTts() {
        // The parameter string is "appid=" followed by the app_id string resource.
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + getString(R.string.app_id));
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }

    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }
}
