/*
 * Draws a rectangle with rounded short ends: each resize clamps height to width, recomputes corner
 * radii from the new height and rebuilds the cached path that draw paints.
 */
package quateria.core.graphics.internal

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.RectShape
import kotlin.math.min

class CircleArcRectShape : RectShape() {
    private var mPath = Path()
    private var mOuterRadii: FloatArray? = null

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawPath(mPath, paint)
    }

    override fun onResize(w: Float, h: Float) {
        // Passing min(w, h) keeps the bounds no taller than wide, e.g. 40x100 becomes 40x40.
        super.onResize(w, min(w, h))
        initCircleArcRectangleRadius()

        val f = rect()
        // Clearing first stops the previous size's outline from staying in the path.
        mPath.reset()
        if (mOuterRadii != null)
            mPath.addRoundRect(f, mOuterRadii!!, Path.Direction.CW)
        else
            mPath.addRect(f, Path.Direction.CW)
    }

    // A radius of half the height turns the short sides into full semicircles.
    private fun initCircleArcRectangleRadius() {
        // Uses rect() after super.onResize, so height 30 gives 16; the eight values are x/y pairs
        // for four corners.
        val push = (rect().height() / 2) + 1
        mOuterRadii = floatArrayOf(
                push.toFloat(), push.toFloat(),
                push.toFloat(), push.toFloat(),
                push.toFloat(), push.toFloat(),
                push.toFloat(), push.toFloat())
    }
}
