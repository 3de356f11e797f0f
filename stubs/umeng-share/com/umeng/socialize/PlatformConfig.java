// Stand-in for Umeng share's PlatformConfig: keeps the WeChat app id the app registers; sharing
// and sign-in report an error while none is set.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    static boolean isWeixinSet() {
        return weixinAppId != null && !weixinAppId.isEmpty();
    }
}
