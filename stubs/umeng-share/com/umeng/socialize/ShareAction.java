// Stand-in for Umeng share's ShareAction: sharing without WeChat. share() logs what would be
// shared and reports onStart, then onResult (or onError when no platform, media or WeChat app id
// is set) to its callback, synchronously.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        if (platform == null || web == null || !PlatformConfig.isWeixinSet()) {
            if (callback != null) callback.onError(platform, new IllegalStateException("Nothing to share: platform, media or WeChat app id missing"));
            return;
        }
        Log.i("UMShare", platform + ": " + web.getTitle() + " | " + web.getDescription() + " | " + web.toUrl()
                + " | thumb " + web.getThumb());
        if (callback != null) callback.onResult(platform);
    }
}
