// Stand-in for OpenInstall's OpenInstall: install attribution without the service. getWakeUp
// reads the wake-up data from the intent's data URI itself: its "action" query parameter becomes
// the JSON {"action": "<value>"}, otherwise the raw query is the data; the adapter gets it at once
// and the result says whether there was any.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenInstall {
    /** There is no attribution service process here: every process is the main one. */
    public static boolean isMainProcess(Context context) {
        return true;
    }

    /** Nothing to connect to: the wake-up data is read from each intent by getWakeUp. */
    public static void init(Context context) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        String query = uri == null || uri.isOpaque() ? null : uri.getQuery();
        if (query == null || query.isEmpty()) return false;
        String data = query;
        String action = uri.getQueryParameter("action");
        if (action != null) {
            try {
                data = new JSONObject().put("action", action).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        adapter.onWakeUp(new AppData(data));
        return true;
    }
}
