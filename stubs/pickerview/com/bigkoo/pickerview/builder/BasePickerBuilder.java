// Stand-in for the setters PickerView's TimePickerBuilder and OptionsPickerBuilder share.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    protected final PickerOptions options = new PickerOptions();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    // The wheels are NumberPickers, which always show three rows with their own spacing and
    // fading: the visible count, the line spacing and the alpha gradient have no effect.
    public B setItemVisibleCount(int count) {
        return self();
    }

    public B setLineSpacingMultiplier(float multiplier) {
        return self();
    }

    public B isAlphaGradient(boolean alphaGradient) {
        return self();
    }

    /** Size (sp) of the cancel and submit buttons' text. */
    public B setSubCalSize(int size) {
        options.subCalSize = size;
        return self();
    }

    public B setTitleBgColor(int color) {
        options.titleBgColor = color;
        return self();
    }

    public B setBgColor(int color) {
        options.bgColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        options.cancelColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        options.submitColor = color;
        return self();
    }

    public B setTitleSize(int size) {
        options.titleSize = size;
        return self();
    }

    public B setTitleText(String text) {
        options.titleText = text;
        return self();
    }

    public B setTitleColor(int color) {
        options.titleColor = color;
        return self();
    }

    public B setContentTextSize(int size) {
        options.contentTextSize = size;
        return self();
    }
}
