/*
 * A slide-to-verify control. It inflates a layout holding a progress image whose ClipDrawable is
 * revealed as a slider image is dragged, plus a completion label. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent into a ViewDragHelper created on attach. Its callback
 * keeps the slider inside the padding and maps its position to the clip level. When the slider
 * reaches the right edge, the callback sets isTouchEnable to false, shows the label, swaps the
 * slider image and calls onSlideListener, and from then on onLayout pins the slider to the right
 * edge.
 */
package com.obvovex.zaozi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.obvovex.zaozi.R

class VerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mViewDragHelper: ViewDragHelper? = null

    private lateinit var rootView: FrameLayout
    private lateinit var imgProgress: ImageView
    private lateinit var imgSlider: ImageView
    private lateinit var tvSlideComplete: TextView

    private lateinit var clipDrawable: ClipDrawable

    var onSlideListener: OnSlideListener? = null
    /**
     * 是否能够滑动
     */
    private var isTouchEnable = true

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.verify_view_layout, this)
        rootView = findViewById(R.id.root_view)
        imgProgress = findViewById(R.id.img_progress)
        imgSlider = findViewById(R.id.img_slider)
        tvSlideComplete = findViewById(R.id.tv_slide_complete)
        // The progress image's drawable must be a ClipDrawable or this cast throws; level 0 hides
        // it completely, out of a range of 0 to 10000.
        clipDrawable = imgProgress.drawable as ClipDrawable
        clipDrawable.level = 0
    }

    fun setOnSliderListener(listener: OnSlideListener){
        this.onSlideListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The helper is created only on attach, yet the touch and scroll handlers dereference it
        // with !!, so they rely on attach having happened first.
        mViewDragHelper = ViewDragHelper.create(rootView, 1.0f, ViewDragCallback())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Up and cancel end any drag and are not intercepted; every other action lets the helper
        // decide whether to take the gesture from the children.
        return if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
            mViewDragHelper!!.cancel()
            false
        } else {
            mViewDragHelper!!.shouldInterceptTouchEvent(ev)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After success, events are still consumed by returning true but no longer reach the
        // helper, so the slider cannot be dragged back.
        if (isTouchEnable) {
            mViewDragHelper!!.processTouchEvent(event)
        }
        return true
    }

    override fun computeScroll() {
        // Advances the settle animation started in onViewReleased one frame at a time until the
        // helper reports it has finished.
        if (mViewDragHelper!!.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without this step, any later layout pass would put the slider back at its position from
        // the XML after success.
        if (!isTouchEnable) {
            // 验证成功 让Slider一直在最右边
            for (i in 0 until rootView.childCount) {
                val child = rootView.getChildAt(i)
                if (child === imgSlider) {
                    child.layout(width - child.width, 0, width, child.height)
                }
            }
        }
    }

    inner class ViewDragCallback : ViewDragHelper.Callback() {

        /**
         * Drag bounds and slider ratio, refreshed on each capture so that size or padding changes
         * are picked up.
         */
        private var moveLeft = 0
        private var moveRight = 0
        private var originLeft = 0
        private var originTop = 0
        private var sliderPercentOnWidth = 0f

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child.id == R.id.img_slider
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return Math.min(Math.max(left, moveLeft), moveRight)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            moveLeft = paddingLeft
            moveRight = width - paddingRight - capturedChild.width
            sliderPercentOnWidth = capturedChild.width.toFloat() / width.toFloat()
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // Example: a width of 1000 with no padding and a 100 wide slider gives moveRight 900
            // and a ratio of 0.1; left 450 gives percent 0.5, so the level is 0.5*9000+500 = 5000,
            // and the ends map to 500 and 9500, following the slider's centre.
            val percent = (left - moveLeft).toFloat() / (moveRight - moveLeft).toFloat()
            val realPercent = (percent * (10000f * (1 - sliderPercentOnWidth)) +
                    10000f * sliderPercentOnWidth / 2).toInt()
            clipDrawable.level = realPercent

            // 滑到最右边时验证成功
            isTouchEnable = left < moveRight
            tvSlideComplete.visibility = if (isTouchEnable) View.INVISIBLE else View.VISIBLE
            if (!isTouchEnable) imgSlider.setImageResource(R.drawable.verify_slider_complete)
            if (!isTouchEnable) onSlideListener?.onSuccess()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            // For a drag released short of the edge, the slider animates back to originLeft and
            // originTop, which are never reassigned from 0.
            mViewDragHelper?.settleCapturedViewAt(originLeft, originTop)
            invalidate()
        }

    }

    interface OnSlideListener{

        fun onSuccess()

    }

}
