/*
 * Sets up process-wide services when the app process starts: the GPU image library, analytics
 * tagged with the manifest channel, a thumbnail-model LRU cache, an image loader, the typeface
 * list for text views and a daily-launch flag. onCreate runs these in a fixed order, and the
 * channel has to be read before initUmeng and SdkInit.init because both take it. Other code
 * reaches the results through static getters and fields, which hold null or false until onCreate
 * has run.
 */
package com.tormerix.app.photo.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.multidex.MultiDexApplication;
import android.support.v4.util.LruCache;

import com.tormerix.app.photo.piceditor.model.ThumbnailInfo;
import lib.photo.core.prefs.PrefUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import lib.editor.text.font.manager.FontManager;
import photo.photoeditor.snappycamera.sparkle.SdkInit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.gpu.android.gpuimage.GPUImgLibrary;

import org.alvanor.instatextview.textview.TxInstaTextView3;

public class BaseApplication extends MultiDexApplication {

    private boolean enabled = true;

    /**
     * Set from getApplicationContext in onCreate; null before that.
     */
    private static Context appContext;

    private static String channel;

    private LruCache<Integer, ThumbnailInfo> modelCache;

    /**
     * True on the very first launch and on every later launch that falls on that same calendar
     * day, as compared in onCreate.
     */
    public static boolean isFirstLaunchToday;

    public static void setChannel(String channel) {
        BaseApplication.channel = channel;
    }


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Any exception from the analytics setup is printed and swallowed, so startup goes on without
     * analytics.
     */
    private void initUmeng() {
        try {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until onCreate builds the cache.
     */
    public LruCache<Integer,ThumbnailInfo> getModelCache(){
        return modelCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // A failure here is only logged; the rest of startup still runs.
        try {
            //初始化GPU Lib
            GPUImgLibrary.initGpuLib(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        appContext = getApplicationContext();

        channel = readChannelFromManifest();

        setChannel(channel);
        initUmeng();

        // One eighth of the heap limit in kilobytes, weighed against ModelCache.sizeOf; a 256 MB
        // limit gives 262144 / 8 = 32768.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024)/8;
        modelCache = new ModelCache(this,cacheSize);

        b.c.a.b_2 imageLoader = b.c.a.b_2.g();
        imageLoader.a(this);
        imageLoader.a(b.c.a.b.b_2.IF_NONE_CACHE_REQUEST);
        // 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, one day.
        imageLoader.a(24 * 60 * 60 * 1000L);
        //初始化字体
        List<Typeface> typefaces = new LinkedList<>();
        FontManager fontManager = new FontManager(getApplicationContext());
        int fontCount = fontManager.getCount();
        for (int i = 0; i < fontCount; i++) {
            Typeface tf = fontManager.getRes(i).getTypeface(getApplicationContext());
            // Fonts whose typeface is null are skipped, so a font's index in this list can be
            // lower than its index in FontManager.
            if (tf != null) {
                typefaces.add(tf);
            }
        }
        TxInstaTextView3.setTfList(typefaces);
        // Formatted with the default locale and time zone, so "today" follows the device clock.
        String today = formatDate(new Date(),"yyyy-MM-dd");
        String older = PrefUtils.get(this, "pphoto", "firstdate");
        isFirstLaunchToday = false;
        // No stored date means the first launch, so today is recorded; the date is written only
        // here and never updated afterwards.
        if(older == null){
            isFirstLaunchToday = true;
            PrefUtils.put(this, "pphoto", "firstdate",today);
        }else{
            if(today.equals(older)){
                isFirstLaunchToday = true;
            }
        }
        SdkInit.init(this, channel, "1.0", false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Reads the "umeng_channel" meta-data entry. If the entry is missing, metaData.get gives null
     * and String.valueOf turns it into the text "null"; null itself is returned only when the
     * package manager or the metadata is absent or the lookup throws.
     */
    public String readChannelFromManifest() {
        String ret = null;
        try {
            ApplicationInfo appInfo = null;
            PackageManager packageManager = getPackageManager();
            if(packageManager != null){
                appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if(appInfo != null && appInfo.metaData != null){
                    ret = String.valueOf(appInfo.metaData.get("umeng_channel"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getChannel() {
        return channel;
    }


    private String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }
}
