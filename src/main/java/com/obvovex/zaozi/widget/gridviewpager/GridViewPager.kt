/*
 * Builds the whole grid at once in show(). It works out the pages from dataAllCount, rowCount and
 * the five columns, and creates every page's views up front. That list goes both to PagesAdapter,
 * which adds and removes the prebuilt views, and to PagesViewPager, which measures them for its
 * height. The dot strip is rebuilt at the same time and kept in step with the pager by a
 * page-change listener. Settings changed after show() take effect only at the next show().
 */
package com.obvovex.zaozi.widget.gridviewpager

import quateria.core.util.dip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obvovex.zaozi.R

/**
 * A paged grid of icon + title items: rowCount rows of COLUMN_COUNT items a page, with a dot per
 * page below when there is more than one page. The caller fills each item through its
 * ImageTextLoaderInterface and hears taps through its GridItemClickListener. Set it up with the
 * setters, then call show().
 */
class GridViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * pager and dots are the two children added in init, stacked vertically in that order.
     */
    private val pager = PagesViewPager(context)
    private val dots = LinearLayout(context)
    private var rowCount = 1
    private var dataAllCount = 0
    private var loader: ImageTextLoaderInterface? = null
    private var clickListener: GridItemClickListener? = null

    init {
        orientation = VERTICAL
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        dots.gravity = Gravity.CENTER
        addView(dots, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRowCount(rowCount: Int): GridViewPager {
        // Values below 1 become 1, so pageSize is never 0 in show().
        this.rowCount = maxOf(1, rowCount)
        return this
    }

    /** The number of items in all pages. */
    fun setDataAllCount(dataAllCount: Int): GridViewPager {
        this.dataAllCount = dataAllCount
        return this
    }

    fun setImageTextLoaderInterface(loader: ImageTextLoaderInterface): GridViewPager {
        this.loader = loader
        return this
    }

    fun setGridItemClickListener(listener: GridItemClickListener): GridViewPager {
        this.clickListener = listener
        return this
    }

    /** Builds the pages and dots afresh from the current settings. */
    fun show() {
        val pageSize = rowCount * COLUMN_COUNT
        // This is ceiling division. 12 items with 2 rows (pageSize 10) give 2 pages, the second
        // holding items 10 and 11. 0 items give no pages and no dots.
        val pageCount = (dataAllCount + pageSize - 1) / pageSize
        // pages is set before the adapter, because the pager's measuring reads it.
        pager.pages = (0 until pageCount).map { createPage(it * pageSize, minOf(dataAllCount, (it + 1) * pageSize)) }
        pager.adapter = PagesAdapter(pager.pages)
        // Old listeners are removed so that repeated show() calls do not stack dot listeners.
        pager.clearOnPageChangeListeners()

        dots.removeAllViews()
        if (pageCount > 1) {
            repeat(pageCount) {
                dots.addView(View(context), LayoutParams(dip(6), dip(6)).apply {
                    setMargins(dip(3), dip(6), dip(3), dip(6))
                })
            }
            // Dot 0 is marked before any page change arrives.
            selectDot(0)
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = selectDot(position)
            })
        }
        pager.requestLayout()
    }

    private fun selectDot(selected: Int) {
        for (i in 0 until dots.childCount) {
            // Each dot gets a fresh oval drawable on every change: the primary colour for the
            // selected dot and the divider colour for the rest.
            dots.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, if (i == selected) R.color.color_primary else R.color.color_divider))
            }
        }
    }

    /** One page: its rows, each of COLUMN_COUNT equal cells, items from..until-1 in order. */
    private fun createPage(from: Int, until: Int): View {
        val page = LinearLayout(context).apply { orientation = VERTICAL }
        for (rowStart in from until until step COLUMN_COUNT) {
            val row = LinearLayout(context)
            for (pos in rowStart until rowStart + COLUMN_COUNT) {
                // A short last row is padded with empty views, so each weight-1 cell keeps a fifth
                // of the width instead of stretching.
                val cell = if (pos < until) createItem(pos) else View(context)
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            page.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        return page
    }

    private fun createItem(pos: Int): View {
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }
        val title = TextView(context).apply {
            textSize = 12f
            gravity = Gravity.CENTER
            setSingleLine()
            setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
        }
        // The loader fills the views before they are attached; with no loader the item is an empty
        // icon and title. pos is the index across all pages, and the click reports the same index.
        loader?.displayImageText(image, title, pos)
        return LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, dip(8), 0, dip(8))
            addView(image, LayoutParams(dip(40), dip(40)))
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dip(6)
            })
            setOnClickListener { clickListener?.click(pos) }
        }
    }

    interface ImageTextLoaderInterface {
        fun displayImageText(img: ImageView, text: TextView, pos: Int)
    }

    interface GridItemClickListener {
        fun click(position: Int)
    }

    private class PagesAdapter(private val pages: List<View>) : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * Pages are the views themselves, so the object returned by instantiateItem is the page
         * view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pages[position])
            return pages[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /** A ViewPager as tall as its tallest page (a plain ViewPager ignores wrap_content). */
    private class PagesViewPager(context: Context) : ViewPager(context) {
        var pages: List<View> = emptyList()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var height = 0
            // Each page gets the exact content width and unlimited height. The pager is then made
            // exactly as tall as the tallest page plus padding, and with no pages its height is
            // just the padding.
            val pageWidth = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight, MeasureSpec.EXACTLY
            )
            for (page in pages) {
                page.measure(pageWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, page.measuredHeight)
            }
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
            )
        }
    }

    companion object {
        private const val COLUMN_COUNT = 5
    }
}
