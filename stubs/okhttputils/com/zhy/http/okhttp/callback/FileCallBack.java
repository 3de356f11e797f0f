// Stand-in for okhttputils' FileCallBack: writes the response body to destDir/destFileName,
// reporting the written fraction through inProgress on the main thread; the result is the file.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(destDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long written = 0;
            int lastPercent = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                float progress = total > 0 ? written * 1f / total : 0f;
                // Progress is posted only when its whole percent changes, whereas the library
                // posts after every read.
                if ((int) (progress * 100) != lastPercent) {
                    lastPercent = (int) (progress * 100);
                    mainHandler.post(() -> inProgress(progress, total, id));
                }
            }
        }
        return file;
    }
}
