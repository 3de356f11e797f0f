// Stand-in for XUpdate's XUpdate: the global update settings (http service, GET or POST, Wi-Fi
// only, auto mode, failure listener) and newBuild(..) for one update check.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    boolean debug;
    boolean wifiOnly;
    boolean isGet = true;
    boolean autoMode;
    IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /** Installing without the system installer needs privileges an app does not have: ignored. */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    /** The settings above apply at once; each check uses the context given to newBuild. */
    public void init(Application application) {
    }

    void fail(int code, String message) {
        if (debug) Log.d("XUpdate", "update failed, code " + code + ": " + message);
        if (failureListener != null) failureListener.onFailure(new UpdateError(code, message));
    }
}
