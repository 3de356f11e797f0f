package quateria.core.graphics

import android.graphics.Color

object AMColors {

    /**
     * The colour at [fraction] (0 to 1) of the way from [startColor] to [endColor], each ARGB
     * channel blended on its own.
     */
    @JvmStatic
    fun getCurrentColor(fraction: Float, startColor: Int, endColor: Int): Int {
        fun blend(start: Int, end: Int) = (start + (end - start) * fraction).toInt()
        return Color.argb(
            blend(Color.alpha(startColor), Color.alpha(endColor)),
            blend(Color.red(startColor), Color.red(endColor)),
            blend(Color.green(startColor), Color.green(endColor)),
            blend(Color.blue(startColor), Color.blue(endColor))
        )
    }
}
