/*
 * Turns interaction counts into short display strings. Values above 100000000 are divided into 亿
 * units and values above 11000 into w units, each shortened to one decimal by toDecimal1; smaller
 * values print as plain digits.
 */
package com.obvovex.core.util

import pritaria.text.toDecimal1

val Int.asCountString: String
    get() {
        // Unlike formatActText, zero and negative values are not replaced by a tag and print as
        // plain digits.
        return if (this > 100000000) {
            "${(this.toDouble() / 100000000f).toDecimal1()}亿"
        } else if (this > 11000) {
            "${(this.toDouble() / 10000f).toDecimal1()}w"
        } else {
            "$this"
        }
    }

val Int.asLikeString: String
    get() {
        return formatActText("点赞", this)
    }

val Int.asFavorString: String
    get() {
        return formatActText("收藏", this)
    }

val Int.asCommentString: String
    get() {
        return formatActText("评论", this)
    }

val Int.asScanString: String
    get() {
        return formatActText("浏览量", this)
    }

/**
 * Returns [tag] when [count] is not positive, otherwise the formatted count.
 */
fun formatActText(tag: String, count: Int): String {
    // Example: 25000 exceeds 11000, so it becomes 25000 / 10000 = 2.5 passed through toDecimal1
    // with a w suffix; 0 or -3 shows the tag alone.
    return when {
        count <= 0 -> {
            tag
        }
        count > 100000000 -> {
            "${(count.toDouble() / 100000000f).toDecimal1()}亿"
        }
        count > 11000 -> {
            "${(count.toDouble() / 10000f).toDecimal1()}w"
        }
        else -> {
            "$count"
        }
    }
}
