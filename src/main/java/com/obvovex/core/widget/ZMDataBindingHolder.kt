/*
 * Pairs a view holder with the data binding that DataBindingUtil.bind returns for its view, kept
 * nullable.
 */
package com.obvovex.core.widget

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class ZMDataBindingHolder<BD : ViewDataBinding>(view: View) : ZMViewHolder(view) {

    val dataBinding: BD? = DataBindingUtil.bind<BD>(view)
}
