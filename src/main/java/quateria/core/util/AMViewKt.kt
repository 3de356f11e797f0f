/*
 * Extension helpers that detach a view from its parent or set its width, height or other layout
 * values. When the view has no layout params yet, they start from new wrap-content params.
 */
package quateria.core.util

import android.view.View
import android.view.ViewGroup

/**
 * 从父布局中移除自己
 */
inline fun View?.removeFromParent() {
    if (this == null) {
        return
    }
    (this.parent as? ViewGroup)?.removeView(this)
}

/**
 * 更新布局参数
 */
inline fun View.updateLayoutParamsOrDefault(block: (ViewGroup.LayoutParams) -> Unit) {
    val params = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    block.invoke(params)
    // Assigning the params back, even when block changed them in place, makes the view request a
    // new layout.
    this.layoutParams = params
}

inline fun View.updateLayoutSize(width: Int, height: Int){
    val params = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    params.height= height
    this.layoutParams = params
}
