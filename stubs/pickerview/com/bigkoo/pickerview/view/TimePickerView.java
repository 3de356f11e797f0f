// Stand-in for PickerView's TimePickerView: wheels for the fields the type asks for (year, month,
// day, hours, minutes, seconds), starting at now; submit reports the picked date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分", "秒"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /** One wheel per field, null for the fields the type leaves out. Wheel values are 0-based. */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(getDate().getTime());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel();
            wheels[i] = wheel;
            setValues(wheel, labels(i, first(i), last(i, now)));
            wheel.setValue(now.get(FIELDS[i]) - first(i));
            wheel.setOnValueChangedListener(onChange);
        }
    }

    private static int first(int field) {
        switch (field) {
            case 0:
                return START_YEAR;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private static int last(int field, Calendar date) {
        switch (field) {
            case 0:
                return END_YEAR;
            case 1:
                return 11;
            case 2:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static String[] labels(int field, int first, int last) {
        String[] labels = new String[last - first + 1];
        for (int i = 0; i < labels.length; i++) {
            // Months are 0-based in Calendar and shown 1-based.
            labels[i] = (field == 1 ? first + i + 1 : first + i) + SUFFIXES[field];
        }
        return labels;
    }

    /** The day wheel follows the length of the picked month. */
    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar date = getDate();
        date.set(Calendar.DAY_OF_MONTH, 1);
        setValues(wheels[2], labels(2, 1, last(2, date)));
    }

    /** The wheels' date; fields without a wheel are today's year/month/day and 0 for the time. */
    private Calendar getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        Calendar now = Calendar.getInstance();
        date.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], wheels[i].getValue() + first(i));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() + 1 : now.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate().getTime(), v);
        }
    }
}
