/*
 * Wraps one-time initialisation of the TTAdSdk and guards access to its ad manager. initSdk builds
 * the config and calls TTAdSdk.init only while initialized is false. The flag is set only after
 * init returns, so a failed init leaves it false and the next call retries. getAdManager throws
 * until init has succeeded, so ExpressAdController.loadAd needs SdkInit.init to have run first.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {
    private static boolean initialized = false;

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildConfig(Context context, boolean isDebug) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("P图特效大师_android")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(isDebug)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(Context context, boolean isDebug) {
        if (!initialized) {
            try {
                TTAdSdk.init(context, buildConfig(context, isDebug));
                initialized = true;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static void init(Context context, boolean isDebug) {
        initSdk(context, isDebug);
    }
}
