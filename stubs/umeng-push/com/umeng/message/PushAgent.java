// Stand-in for Umeng push's PushAgent: a push service, not rebuilt. register answers later on the
// main thread, as the service does once it has registered the device: with the device token that
// the Java system property "umeng.push.deviceToken" names, or with onFailure when none is set.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String token = System.getProperty("umeng.push.deviceToken");
            if (token == null || token.isEmpty()) callback.onFailure("-1", "no device token");
            else callback.onSuccess(token);
        });
    }
}
