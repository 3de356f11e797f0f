// Stand-in for okhttputils' OkHttpUtils: the shared OkHttp 3 client, the request builders, and
// execute(), which runs a RequestCall asynchronously and delivers every callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils instance;

    private OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    /** Sets the client every later call uses. */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        // A later call swaps in the new client, whereas the library keeps the first client it was
        // given.
        if (instance == null) instance = new OkHttpUtils(client);
        else instance.client = client;
        return instance;
    }

    public static synchronized OkHttpUtils getInstance() {
        return instance != null ? instance : initClient(new OkHttpClient());
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public <T> void execute(RequestCall requestCall, Callback<T> callback) {
        // The id is always 0 here, while the library passes the id set on the request builder.
        // onBefore is posted to the main thread, where the library runs it at once on the calling
        // thread.
        int id = 0;
        mainHandler.post(() -> callback.onBefore(requestCall.getRequest(), id));
        client.newCall(requestCall.getRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    T result = callback.parseNetworkResponse(response, id);
                    mainHandler.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
