// Stand-in for XUpdate's UpdateUtils: where an update's apk is stored and whether it is already
// there (md5-checked when known), the ignored version (kept in SharedPreferences), and JSON.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class UpdateUtils {
    private static final String PREFS = "xupdate_prefs";
    private static final String KEY_IGNORE_VERSION = "xupdate_ignore_version";

    private UpdateUtils() {
    }

    public static File getApkFileByUpdateEntity(UpdateEntity updateEntity) {
        DownloadEntity download = updateEntity.getDownLoadEntity();
        String dir = download.getCacheDir() != null ? download.getCacheDir() : System.getProperty("java.io.tmpdir");
        String url = download.getDownloadUrl();
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) name = "update_" + updateEntity.getVersionName() + ".apk";
        return new File(dir, name);
    }

    public static boolean isApkDownloaded(UpdateEntity updateEntity) {
        File apk = getApkFileByUpdateEntity(updateEntity);
        String md5 = updateEntity.getDownLoadEntity().getMd5();
        return apk.isFile() && apk.length() > 0 && (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(getFileMD5(apk)));
    }

    public static void saveIgnoreVersion(Context context, String versionName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_IGNORE_VERSION, versionName).apply();
    }

    public static boolean isIgnoreVersion(Context context, String versionName) {
        return versionName != null && versionName.equals(
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IGNORE_VERSION, null));
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /** Hex md5 of the file, or null when it cannot be read. */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return null;
        }
    }
}
