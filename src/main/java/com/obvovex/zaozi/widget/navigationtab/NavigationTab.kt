/*
 * Builds a row of tab titles with an underline indicator on top of one CommonNavigator, driven by
 * either a ViewPager or a ViewPager2. A setUpWithViewPager call wraps the pager in a PagerDelegate
 * and builds an Adapter from the tab texts, colours and optional initializer lambdas. It installs
 * that adapter on the navigator and then routes the pager's scroll and selection events back into
 * this indicator. Tab clicks travel the other way, through the delegate to the pager's
 * setCurrentItem. The lateinit adapter is assigned only by setUpWithViewPager.
 */
package com.obvovex.zaozi.widget.navigationtab

import quateria.core.util.dip

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.obvovex.zaozi.R

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NavigationTab
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : MagicIndicator(context, attrs) {
    // This is the single navigator that every setter here changes; init installs it as this
    // indicator's navigator.
    private val realNavigator: CommonNavigator = CommonNavigator(context)
    private lateinit var adapter: CommonNavigatorAdapter

    fun getRealNavigator(): CommonNavigator {
        return realNavigator
    }
    // Property initialisers run before init, so realNavigator already exists here; the tab mode
    // defaults to equal width before the navigator is attached.
    init {
        realNavigator.isSkimOver = true
        setTabMode(1)
        navigator = realNavigator
    }

    // Reads the adjust flag back in setTabMode's int convention, so any value other than 1 passed
    // to setTabMode reads back as 0 (for example 2 becomes 0).
    fun getTabMode(): Int = if (realNavigator.isAdjustMode) 1 else 0

    /**
     * 标签模式
     *
     * @param value 1:等分模式，标签平分宽度 其他值:滑动模式，标签大小根据内容自适应
     */
    fun setTabMode(value: Int) {
        realNavigator.isAdjustMode = value == 1
    }

    fun setLeftPadding(leftPadding: Int) {
        realNavigator.leftPadding = leftPadding
    }

    fun setRightPadding(rightPadding: Int) {
        realNavigator.rightPadding = rightPadding
    }

    // This cast throws ClassCastException if the title at index is not a TabItemView; titles built
    // by Adapter are always TabItemViews.
    fun getTabViewAt(index: Int): TabItemView {
        return realNavigator.getPagerTitleView(index) as TabItemView
    }

    // JvmOverloads gives Java callers overloads for the trailing defaults, and the ViewPager2
    // variant lacks it. The default colours are resolved from the context on each call, and
    // ViewPagerHelper.bind forwards this pager's page events to the indicator.
    @JvmOverloads
    fun setUpWithViewPager(
        tabs: Array<CharSequence>, viewpager: ViewPager,
        enableTitleScale: Boolean = false, showIndicator: Boolean = true,
        textNormalColor: Int = ContextCompat.getColor(context, R.color.text_color_primary),
        textSelectColor: Int = ContextCompat.getColor(context, R.color.color_primary),
        titleInitializer: (TabTitleView.() -> Unit)? = null,
        indicatorInitializer: (LinePagerIndicator.() -> Unit)? = null
    ) {
        // Assigning again replaces any earlier adapter. The receiver-style initializer lambdas fit
        // Adapter's plain function parameters because Kotlin treats the two function types as the
        // same.
        adapter = NavigationTab.Adapter(
            tabs, ViewPagerDelete(viewpager), textNormalColor, textSelectColor, enableTitleScale,
            showIndicator, titleInitializer, indicatorInitializer
        )
        realNavigator.adapter = adapter
        ViewPagerHelper.bind(this, viewpager)
    }

    fun setUpWithViewPager(
        tabs: Array<CharSequence>, viewpager: ViewPager2,
        enableTitleScale: Boolean = false, showIndicator: Boolean = true,
        textNormalColor: Int = ContextCompat.getColor(context, R.color.text_color_primary),
        textSelectColor: Int = ContextCompat.getColor(context, R.color.color_primary),
        titleInitializer: (TabTitleView.() -> Unit)? = null,
        indicatorInitializer: (LinePagerIndicator.() -> Unit)? = null
    ) {
        adapter = NavigationTab.Adapter(
            tabs, ViewPager2Delete(viewpager), textNormalColor, textSelectColor, enableTitleScale,
            showIndicator, titleInitializer, indicatorInitializer
        )
        realNavigator.adapter = adapter
        // Each call registers another callback, so setting up the same ViewPager2 twice forwards
        // every page event twice.
        tabLayoutMediator(this, viewpager)
    }

    // Forwards all three page events to the indicator without changing them; the callback is never
    // unregistered.
    private fun tabLayoutMediator(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                println("``````onPageSelected${position}")
            }
        })
    }

    // Lets TabItemView switch pages without knowing which pager type it is dealing with.
    interface PagerDelegate {
        fun setCurrentItem(position: Int)
    }

    class ViewPagerDelete(val pager: ViewPager) : PagerDelegate {
        override fun setCurrentItem(position: Int) {
            pager.setCurrentItem(position)
        }
    }

    class ViewPager2Delete(val pager: ViewPager2) : PagerDelegate {
        override fun setCurrentItem(position: Int) {
            // Passing true makes ViewPager2 animate to the tapped page.
            pager.setCurrentItem(position, true)
        }
    }

    // Builds one TabItemView per entry in tabs, and the count is tabs.size, so an empty array
    // gives no titles; index comes from the navigator and must stay within the array.
    class Adapter(
        val tabs: Array<CharSequence>, val pagerDelegate: PagerDelegate,
        val textNormalColor: Int, val textSelectColor: Int,
        val enableTitleScale: Boolean = false,
        val showIndicator: Boolean = true,
        val titleInitializer: ((TabTitleView) -> Unit)? = null,
        val indicatorInitializer: ((LinePagerIndicator) -> Unit)? = null
    ) : CommonNavigatorAdapter() {
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return TabItemView(
                context, index, tabs[index], pagerDelegate, textNormalColor, textSelectColor,
                enableTitleScale, titleInitializer
            )
        }

        override fun getCount(): Int = tabs.size

        /**
         * Picks a visible or an invisible indicator, then runs indicatorInitializer on either one,
         * so customisation also reaches the invisible indicator.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            return if (showIndicator) {
                Indicator(context)
            } else {
                TransparentIndicator(context)
            }.also { indicatorInitializer?.invoke(it) }
        }
    }

    // MODE_EXACTLY draws the line at the fixed lineWidth instead of the title width: 20dp long,
    // 4dp thick, with a yOffset of 8dp and corners rounded by 2.5dp, all converted through dip.
    class Indicator(context: Context) : LinePagerIndicator(context) {
        init {
            mode = MODE_EXACTLY
            lineWidth = dip(context, 20).toFloat()
            lineHeight = dip(context, 4).toFloat()
            yOffset = dip(context, 8).toFloat()
            roundRadius = dip(context, 2.5f).toFloat()
            setColors(ContextCompat.getColor(context, R.color.color_primary))
        }
    }

    // An indicator object is still returned, but with zero width and height and a transparent
    // colour, so nothing shows.
    class TransparentIndicator(context: Context) : LinePagerIndicator(context) {
        init {
            mode = MODE_EXACTLY
            lineWidth = 0f
            lineHeight = 0f
            setColors(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }
}
