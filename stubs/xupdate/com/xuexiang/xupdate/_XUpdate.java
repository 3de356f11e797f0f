// Stand-in for XUpdate's _XUpdate: installs a downloaded apk through the system installer
// (an ACTION_VIEW intent on the file); with a DownloadEntity that carries an md5, a file that
// does not match it is reported as a failure instead.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    public static void startInstallApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void startInstallApk(Context context, File apkFile, DownloadEntity downloadEntity) {
        String md5 = downloadEntity == null ? null : downloadEntity.getMd5();
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(UpdateUtils.getFileMD5(apkFile))) {
            XUpdate.get().fail(UpdateError.INSTALL_FAILED, "md5 of " + apkFile + " does not match");
            return;
        }
        startInstallApk(context, apkFile);
    }
}
