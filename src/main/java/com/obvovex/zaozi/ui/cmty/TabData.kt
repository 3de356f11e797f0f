package com.obvovex.zaozi.ui.cmty

import android.os.Bundle

/**
 * Describes one tab: its position, label, fragment name, optional arguments and ViewPager flag.
 */
class TabData constructor(
   val position: Int,
   val title: String, // 显示的名称
   val fragmentName: String, // 要切换的Fragment名称
   val args: Bundle? = null,
   val containsViewPager: Boolean = false //判断是否使用了ViewPager
)
