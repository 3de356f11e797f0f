/*
 * Image view that hands its measuring to DimensionRatioViewHelper and passes itself as the
 * interaction, exposing requestLayout, setMeasuredDimension and a measure based on the drawable's
 * aspect ratio. The helper is built in a field initializer, so it exists before init parses the
 * attributes.
 */
package quateria.core.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class DimensionRatioImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr),DimensionRatioViewHelper.OnDimensionRatioInteraction{
    private val mHelper = DimensionRatioViewHelper(this)
    init {
        mHelper.resolveAttributes(context,attrs,defStyleAttr)
    }

    // Returns this so the calls can be chained.
    fun setDimensionRatio(ratioWidth: Int, ratioHeight: Int) = apply {
        mHelper.setDimensionRatio(ratioWidth, ratioHeight)
    }

    fun setMode(mode: Int) = apply {
        mHelper.setMode(mode)
    }

    override fun drRequestLayout() = requestLayout()

    override fun drSetMeasuredDimension(measuredWidth: Int, measuredHeight: Int) = setMeasuredDimension(measuredWidth, measuredHeight)

    // Example: a 200x100 drawable, with a mode other than 1 and a bounded width spec of 600, gives
    // a height of 600 / 200.0 * 100 = 300. The height spec is ignored on that path.
    override fun drCallSuperOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 没有图片或图片宽高无效时，按默认方式测量
        val drawable = drawable
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = drawable!!.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)


        //根据draw的实际宽高比和mode指定的一边做计算（mode为1时以高度为准）
        if (mHelper.mode == 1) {
            //首先先尝试使用heightSpec来计算
            if (heightSpecMode != MeasureSpec.UNSPECIFIED) {
                // Mode 1: a 100x200 drawable with a height spec of 400 gives a width of 400 /
                // 200.0 * 100 = 200. toInt truncates any fraction.
                val w = (heightSpecSize / height.toDouble() * width).toInt()
                setMeasuredDimension(w, heightSpecSize)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            if (widthSpecMode != MeasureSpec.UNSPECIFIED) {
                val h = (widthSpecSize / width.toDouble() * height).toInt()
                setMeasuredDimension(widthSpecSize, h)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }

    }

    // Android requires setMeasuredDimension before onMeasure returns, so the helper takes on that
    // duty.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mHelper.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
