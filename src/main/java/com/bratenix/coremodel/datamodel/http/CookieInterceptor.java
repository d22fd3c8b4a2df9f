/*
 * Rewrites every outgoing OkHttp request before sending it. Each request gets a deviceType header.
 * When the stored user has a non-empty token, the request also gets an X-Access-Token header. The
 * method and body are copied as they are, and the rebuilt request goes on down the chain.
 */
package com.bratenix.coremodel.datamodel.http;

import android.text.TextUtils;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = "";
        // With no stored user the token stays an empty string, so only the device-type header is
        // sent.
        if (SharedPreUtil.getInstance().getUser() != null) {
            if (SharedPreUtil.getInstance().getUser() != null) {
                token = SharedPreUtil.getInstance().getUser().getToken();
            }
        }
        Request alteredRequest;
        // TextUtils.isEmpty counts both null and "" as empty, so a user whose token is null also
        // gets no access-token header.
        if (TextUtils.isEmpty(token)) {
            alteredRequest = originalRequest.newBuilder()
                    .header("deviceType", "android")
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
        } else {
            // header replaces any existing deviceType value, but addHeader appends, so an
            // access-token header already on the request is kept alongside the new one.
            alteredRequest = originalRequest.newBuilder()
                    .header("deviceType", "android")
                    .addHeader("X-Access-Token", token)
                    .method(originalRequest.method(), originalRequest.body())
                    .build();
        }

        return chain.proceed(alteredRequest);
    }

}
