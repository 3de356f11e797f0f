// Stand-in for PickerView's OptionsPickerView: one to three linked wheels (the second shows the
// list for the first's pick, the third for the first two); submit reports the picked indices.
// Items are shown by their toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        removeWheels();
        wheel1 = addWheel();
        wheel2 = options2 != null ? addWheel() : null;
        wheel3 = options2 != null && options3 != null ? addWheel() : null;
        setValues(wheel1, labels(options1));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1 && wheel2 != null) {
                    wheel2.setValue(0);
                }
                updateLinkedWheels();
            }
        };
        wheel1.setOnValueChangedListener(onChange);
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(onChange);
        }
        updateLinkedWheels();
    }

    private void updateLinkedWheels() {
        if (wheel2 != null) {
            setValues(wheel2, labels(itemAt(options2, wheel1.getValue())));
        }
        if (wheel3 != null) {
            List<List<T>> level3 = itemAt(options3, wheel1.getValue());
            wheel3.setValue(0);
            setValues(wheel3, labels(itemAt(level3, wheel2.getValue())));
        }
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
