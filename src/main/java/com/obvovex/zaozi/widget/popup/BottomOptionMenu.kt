/*
 * Holds one bottom menu entry's label and text colour, which defaults to the shared option colour.
 */
package com.obvovex.zaozi.widget.popup

class BottomOptionMenu(val name: String, val color: Int = getBottomOptionMenuColor())
