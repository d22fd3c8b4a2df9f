/*
 * Builds the client for the server API once and hands that same instance to every later caller.
 * The first call creates an OkHttp client with the cookie interceptor and 30-second connect and
 * read timeouts. It then builds Retrofit with Gson for bodies and RxJava 2 for call results.
 */
package com.bratenix.coremodel.datamodel.http;

import com.bratenix.coremodel.datamodel.http.service.NetDataService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端。服务器地址取系统属性 ddsw.api.host，未设置时为 ApiConstants.HOST
 */
public class ApiClient {

    private static NetDataService sNetDataService;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two services.
     */
    public static synchronized NetDataService getNetDataService() {
        if (sNetDataService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CookieInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The base URL is read only while the service is being built, so changing the system
            // property afterwards has no effect on the cached instance.
            sNetDataService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("ddsw.api.host", ApiConstants.HOST))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetDataService.class);
        }
        return sNetDataService;
    }
}
