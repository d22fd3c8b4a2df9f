/*
 * Static facade that saves and reads the user's HttpLoginBean through SharedPreUtil; init hands
 * the Application to SharedPreUtil before the other two methods use SharedPreUtil.getInstance().
 */
package com.bratenix.coremodel.datamodel.database.repository;

import android.app.Application;

import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;

/**
 * 数据库操作仓库类
 */
public class DBRepository {

    public static void init(Application application){
        SharedPreUtil.initSharedPreference(application);
    }

    /*********************************** 第三方库封装SharedPreference ********************************************/
    public static HttpLoginBean QueryUserLoginData(){
        return SharedPreUtil.getInstance().getUser();
    }
    public static void StoreUserLoginData(HttpLoginBean httpLoginBean){
        SharedPreUtil.getInstance().putUserInfo(httpLoginBean);
    }
}
