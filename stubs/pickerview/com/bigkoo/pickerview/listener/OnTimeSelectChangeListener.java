// Stand-in for PickerView's OnTimeSelectChangeListener: the date each time a time picker's wheel moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
