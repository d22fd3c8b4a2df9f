/*
 * Base for view models. Subclasses add their request subscriptions to mDisposable, which is
 * cleared together with the ViewModel, and use the two helpers to turn values into OkHttp request
 * bodies.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ViewModel 基类：统一管理网络请求的订阅，并提供请求体的转换
 */
public class BaseViewModel extends ViewModel {

    protected CompositeDisposable mDisposable = new CompositeDisposable();

    /** 文本表单字段 */
    protected RequestBody toRequestBodyOfText(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** 对象转为 JSON 请求体 */
    protected RequestBody convertPostBody(Object params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription still in the container, so results no longer arrive once the
        // owner is gone.
        mDisposable.clear();
    }
}
