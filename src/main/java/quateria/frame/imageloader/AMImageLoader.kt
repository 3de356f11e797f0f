/*
 * Contract for loading images and clearing caches. The url may be null, and the placeholder and
 * error image are resource ids.
 */
package quateria.frame.imageloader

import android.content.Context
import android.view.View
import android.widget.ImageView

interface AMImageLoader {
    //清除磁盘缓存
    fun clearDiskCache(ctx: Context)

    //清除内存缓存
    fun clearMemoryCache(ctx: Context)

    fun clear(view: View)

    fun load(imageView: ImageView, url: String?, placeHolder: Int)

    fun load(imageView: ImageView, url: String?, placeHolder: Int, errorPlaceHolder: Int)
}
