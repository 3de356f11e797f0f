// Stand-in for Umeng share's UMShareAPI: WeChat sign-in without WeChat. getPlatformInfo reports
// the account named by the Java system properties "umeng.wechat.<key>" (the map gets each <key>;
// "umeng.wechat.uid" is required, "openid" defaults to the uid and "screen_name" to
// "umeng.wechat.name"); with no uid set, or no WeChat app id configured, it reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final String PREFIX = "umeng.wechat.";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Reports synchronously: onStart, then onComplete or onError (action 0). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) account.put(name.substring(PREFIX.length()), System.getProperty(name));
        }
        String uid = account.get("uid");
        if (!PlatformConfig.isWeixinSet()) {
            listener.onError(platform, 0, new IllegalStateException("WeChat is not configured (PlatformConfig.setWeixin)"));
        } else if (uid == null || uid.isEmpty()) {
            listener.onError(platform, 0, new IllegalStateException("No WeChat account: system property " + PREFIX + "uid is not set"));
        } else {
            account.putIfAbsent("openid", uid);
            if (account.containsKey("name")) account.putIfAbsent("screen_name", account.get("name"));
            listener.onComplete(platform, 0, account);
        }
    }
}
