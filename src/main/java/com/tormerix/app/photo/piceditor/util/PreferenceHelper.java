/*
 * Lazily created singleton that reads and writes String values in the private "config"
 * SharedPreferences file.
 */
package com.tormerix.app.photo.piceditor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormerix.app.photo.application.BaseApplication;

public class PreferenceHelper {
    private static PreferenceHelper instance;
    private Context context;

    private PreferenceHelper(Context context) {
        if (context == null) {
            // A null context falls back to the application's context from BaseApplication.
            context = BaseApplication.getAppContext();
        }
        // Only the application context is kept, so the singleton does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取PreferenceHelper实例
     *
     * @return PreferenceHelper
     */
    public static PreferenceHelper getInstance(Context context) {
        // The context given on the first call decides the instance; later calls ignore their
        // argument.
        if (instance == null)
            instance = new PreferenceHelper(context);

        return instance;
    }

    /**
     * 通过Key来获取存储数据是否存在,如果存在数据类型为String的数据，则直接返回,如果不存在则将参数dedault返回
     *
     * @param key     根据key查找
     * @return String value
     */
    public String getString(String key,String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        return preferences.getString(key,defaultValue);
    }


    /**
     * 往SharedPreferences添加一个Key为String类型的数据
     *
     * @param key 作为标识的key
     * @param value 作为值的String
     * @return Boolean
     */
    public boolean putString(String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        // commit writes synchronously and returns false if the write to storage fails.
        return editor.commit();
    }
}
