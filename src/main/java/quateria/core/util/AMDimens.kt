/*
 * Converts dp values and dimension resources to pixels, as Context and View extensions plus dipOf
 * and dimenOf functions that Java calls on the AMDimens class.
 */
@file:JvmName("AMDimens")

package quateria.core.util

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/**
 * dp to pixels, truncated.
 */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

@JvmName("dipOf")
fun dip(ctx: Context, value: Int): Int = ctx.dip(value)

/**
 * Fractions are truncated toward zero: 1.3 dp at density 2.0 is 2.6, which gives 2 px.
 */
@JvmName("dipOf")
fun dip(ctx: Context, value: Float): Int = (value * ctx.resources.displayMetrics.density).toInt()

/**
 * A dimension resource in pixels.
 */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dimen(@DimenRes resource: Int): Int = context.dimen(resource)

@JvmName("dimenOf")
fun dimen(ctx: Context, @DimenRes resource: Int): Int = ctx.dimen(resource)
