// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how header/footer move; Translate (they move
// along with the content) is the one style the app uses and the one this layout has.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
