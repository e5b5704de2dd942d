// Stand-in for Android-PickerView's OptionsPickerBuilder (not served here): options of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Builder for an options picker dialog; only the title is shown, the styling is ignored. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title = "";

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) { return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }

    public OptionsPickerBuilder setContentTextSize(int size) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
