// Stand-in for XUpdate's UpdateManager (XUpdate.newBuild): update() asks the IUpdateHttpService
// for the update URL, hands the answer to the IUpdateParser and shows a found update through the
// IUpdatePrompter (in auto mode it downloads and installs it instead); as the IUpdateProxy it
// downloads the apk through the service into the app's cache. Failures go to the failure listener.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {
    private final Builder builder;
    private final XUpdate xUpdate = XUpdate.get();
    private String downloadingUrl;

    private UpdateManager(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Context getContext() {
        return builder.context;
    }

    private void update() {
        if (xUpdate.httpService == null) {
            xUpdate.fail(UpdateError.CHECK_NO_HTTP_SERVICE, "no IUpdateHttpService set");
            return;
        }
        // With Wi-Fi-only off, this stub makes the request without first checking for any network,
        // whereas XUpdate fails such a check with CHECK_NO_NETWORK when the device is offline.
        if (xUpdate.wifiOnly && !onWifi()) {
            xUpdate.fail(UpdateError.CHECK_NO_WIFI, "not on Wi-Fi");
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (builder.parser.isAsyncParser()) builder.parser.parseJson(result, UpdateManager.this::found);
                    else found(builder.parser.parseJson(result));
                } catch (Exception e) {
                    xUpdate.fail(UpdateError.CHECK_PARSE, String.valueOf(e));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                xUpdate.fail(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable));
            }
        };
        if (xUpdate.isGet) xUpdate.httpService.asyncGet(builder.updateUrl, new TreeMap<>(), callback);
        else xUpdate.httpService.asyncPost(builder.updateUrl, new TreeMap<>(), callback);
    }

    private void found(UpdateEntity entity) {
        if (entity == null) {
            xUpdate.fail(UpdateError.CHECK_PARSE, "no update entity");
        } else if (!entity.isHasUpdate()) {
            xUpdate.fail(UpdateError.CHECK_NO_NEW_VERSION, "already the newest version");
        } else if (entity.isIgnorable() && UpdateUtils.isIgnoreVersion(builder.context, entity.getVersionName())) {
            xUpdate.fail(UpdateError.CHECK_IGNORED_VERSION, "version " + entity.getVersionName() + " is ignored");
        } else {
            File cache = builder.context.getExternalCacheDir() != null
                    ? builder.context.getExternalCacheDir() : builder.context.getCacheDir();
            entity.getDownLoadEntity().setCacheDir(new File(cache, "xupdate").getPath());
            if (xUpdate.autoMode) {
                startDownload(entity, new OnFileDownloadListener() {
                    public void onStart() {
                    }

                    public void onProgress(float progress, long total) {
                    }

                    public boolean onCompleted(File file) {
                        return true;
                    }

                    public void onError(Throwable throwable) {
                    }
                });
            } else {
                builder.prompter.showPrompt(entity, this,
                        new PromptEntity().setSupportBackgroundUpdate(builder.supportBackgroundUpdate));
            }
        }
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener) {
        String url = updateEntity.getDownLoadEntity().getDownloadUrl();
        File apk = UpdateUtils.getApkFileByUpdateEntity(updateEntity);
        apk.getParentFile().mkdirs();
        downloadingUrl = url;
        xUpdate.httpService.download(url, apk.getParent(), apk.getName(), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                downloadingUrl = null;
                if (listener.onCompleted(file)) {
                    _XUpdate.startInstallApk(builder.context, file, updateEntity.getDownLoadEntity());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                downloadingUrl = null;
                listener.onError(throwable);
                xUpdate.fail(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable));
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (downloadingUrl != null) xUpdate.httpService.cancelDownload(downloadingUrl);
    }

    @SuppressWarnings("deprecation")
    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;
        private boolean supportBackgroundUpdate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            supportBackgroundUpdate = support;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
