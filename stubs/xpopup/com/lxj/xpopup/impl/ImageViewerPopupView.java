// Stand-in for XPopup's ImageViewerPopupView (XPopup.Builder.asImageViewer): a full-screen black
// popup showing one image, first the source view's picture, then what the XPopupImageLoader loads;
// a tap closes it. This viewer has no save button.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends FullScreenPopupView {
    private final ImageView srcView;
    private final Object url;
    private final XPopupImageLoader loader;

    public ImageViewerPopupView(Context context, ImageView srcView, Object url, XPopupImageLoader loader) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.loader = loader;
    }

    /** There is no save button to show; only hiding it (what the app asks) is supported. */
    public ImageViewerPopupView isShowSaveButton(boolean show) {
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup content = (ViewGroup) getContentView();
        content.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) image.setImageDrawable(srcView.getDrawable());
        content.addView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loader != null) loader.loadImage(0, url, image);
        image.setOnClickListener(v -> dismiss());
    }
}
