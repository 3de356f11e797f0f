// Stand-in for Umeng share's UMImage: a share thumbnail, from a drawable resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String source;

    public UMImage(Context context, int resId) {
        source = "resource 0x" + Integer.toHexString(resId);
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override
    public String toString() {
        return String.valueOf(source);
    }
}
