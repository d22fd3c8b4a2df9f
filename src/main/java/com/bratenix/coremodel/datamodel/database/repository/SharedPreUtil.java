/*
 * Wraps one private SharedPreferences file with typed getters and setters for login data, the
 * account, the password, the phone number, the engine id, the version code and an advertising
 * bean. initSharedPreference must run before getInstance returns anything but null. Strings and
 * ints are stored directly. The two bean types pass through putObject and getObject, which use
 * SerializableUtil to turn them into strings and back. Every write uses apply, so it returns at
 * once, writes to disk in the background, and a read right after sees the new value.
 */
package com.bratenix.coremodel.datamodel.database.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bratenix.coremodel.datamodel.http.entities.HttpAdvertisingBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;

/**
 * SharedPreferences 封装：登录用户、账号、密码、手机号等，对象经 SerializableUtil 存为字符串
 */
public class SharedPreUtil {

    private static final String NAME = "ddsw_config";
    private static final String KEY_USER = "user";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PHONE_NUM = "phoneNum";
    private static final String KEY_AGORA_ID = "agoraId";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_ADVERTISING = "advertising";

    /**
     * Null until initSharedPreference runs; a second call replaces the instance, and both
     * instances use the same file.
     */
    private static SharedPreUtil sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreUtil(Application application) {
        mPreferences = application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void initSharedPreference(Application application) {
        sInstance = new SharedPreUtil(application);
    }

    public static SharedPreUtil getInstance() {
        return sInstance;
    }

    /** 存储登录用户，传 null 清除 */
    public void putUserInfo(HttpLoginBean user) {
        putObject(KEY_USER, user);
    }

    public HttpLoginBean getUser() {
        // Returns null when nothing is stored or the stored string cannot be turned back into an
        // object. A different type stored under the key throws ClassCastException.
        return (HttpLoginBean) getObject(KEY_USER);
    }

    public void putAccount(String account) {
        mPreferences.edit().putString(KEY_ACCOUNT, account).apply();
    }

    public String getAccount() {
        // Returns an empty string, not null, when the value was never set.
        return mPreferences.getString(KEY_ACCOUNT, "");
    }

    public void putPassword(String password) {
        mPreferences.edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getPassword() {
        return mPreferences.getString(KEY_PASSWORD, "");
    }

    public void putPhoneNum(String phoneNum) {
        mPreferences.edit().putString(KEY_PHONE_NUM, phoneNum).apply();
    }

    public String getPhonenum() {
        return mPreferences.getString(KEY_PHONE_NUM, "");
    }

    public void setAgoraid(String agoraId) {
        mPreferences.edit().putString(KEY_AGORA_ID, agoraId).apply();
    }

    public void setVersionCode(int versionCode) {
        mPreferences.edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }

    public void putAdvertising(HttpAdvertisingBean advertising) {
        putObject(KEY_ADVERTISING, advertising);
    }

    private void putObject(String key, Object value) {
        try {
            // A serialization failure is only printed: the old stored value stays and the caller
            // is not told.
            mPreferences.edit().putString(key, SerializableUtil.obj2Str(value)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object getObject(String key) {
        String value = mPreferences.getString(key, "");
        // A missing key and an empty stored string both mean there is no object.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // A string that fails to deserialize returns null, as if nothing had been saved.
            return SerializableUtil.str2Obj(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
