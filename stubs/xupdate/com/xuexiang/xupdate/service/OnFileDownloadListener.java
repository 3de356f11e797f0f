// Stand-in for XUpdate's OnFileDownloadListener: progress of an apk download started through
// IUpdateProxy.startDownload; onCompleted returning true installs the downloaded file.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
