/*
 * Holds the package names, as plain constant strings, that pick the target app when a picture is
 * shared.
 */
package sdk.share.social.config;

/** Package names of the apps a picture is shared to. */
public class SharePackages {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
}
