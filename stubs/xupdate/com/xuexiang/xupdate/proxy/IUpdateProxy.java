// Stand-in for XUpdate's IUpdateProxy: what a prompter may do with a found update.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    Context getContext();

    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void cancelDownload();
}
