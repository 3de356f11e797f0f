/*
 * Selects which circle list the view model loads; only Square pages.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

enum class CircleCardInfoMode {
    Selected,
    Followed,
    Square,
}
