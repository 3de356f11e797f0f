package quateria.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec

/**
 * Measures a view to a fixed width:height ratio. [mode] 0 keeps the measured width and derives the
 * height, 1 keeps the height and derives the width. Without a ratio the view measures itself
 * (drCallSuperOnMeasure).
 */
class DimensionRatioViewHelper(private val view: OnDimensionRatioInteraction) {

    interface OnDimensionRatioInteraction {
        fun drRequestLayout()
        fun drSetMeasuredDimension(measuredWidth: Int, measuredHeight: Int)
        fun drCallSuperOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    }

    private var ratioWidth = 0
    private var ratioHeight = 0
    private var mMode = 0

    val mode: Int
        get() = mMode

    /**
     * Reads the ratio from a "dimensionRatio" attribute written as "width:height", if the layout
     * gives one.
     */
    fun resolveAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs ?: return
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) != "dimensionRatio") continue
            val parts = attrs.getAttributeValue(i)?.split(':') ?: continue
            val w = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: continue
            val h = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: continue
            ratioWidth = w
            ratioHeight = h
        }
    }

    fun setDimensionRatio(ratioWidth: Int, ratioHeight: Int) {
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
        view.drRequestLayout()
    }

    fun setMode(mode: Int) {
        mMode = mode
        view.drRequestLayout()
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when {
            ratioWidth <= 0 || ratioHeight <= 0 ->
                view.drCallSuperOnMeasure(widthMeasureSpec, heightMeasureSpec)
            mMode == 1 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED ->
                view.drSetMeasuredDimension(heightSize * ratioWidth / ratioHeight, heightSize)
            mMode != 1 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ->
                view.drSetMeasuredDimension(widthSize, widthSize * ratioHeight / ratioWidth)
            else -> view.drCallSuperOnMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
