// Stand-in for Android-PickerView's OptionsPickerView (not served here): a Dialog with two NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Column 2 lists options2 of the option chosen in column 1 (hidden without a second level).
 * Ids: pickers android.R.id.text1 / text2, "确定" android.R.id.button1, "取消" android.R.id.button2.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private List<T> items1;
    private List<List<T>> items2;
    private Dialog dialog;
    private NumberPicker picker1, picker2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        items1 = options1;
        items2 = options2;
    }

    public void show() {
        if (dialog == null) build(b.context);
        setValues(picker1, items1);
        picker1.setValue(0);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void build(Context c) {
        dialog = new Dialog(c);
        LinearLayout root = new LinearLayout(c), bar = new LinearLayout(c), columns = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        Button cancel = new Button(c), ok = new Button(c);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            int p2 = picker2.getVisibility() == View.VISIBLE ? picker2.getValue() : 0;
            // The third index is always 0 in this stub, while the library's picker reports the
            // position chosen in its third column there.
            if (b.listener != null) b.listener.onOptionsSelect(picker1.getValue(), p2, 0, v);
            dismiss();
        });
        TextView title = new TextView(c);
        title.setText(b.title);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(ok);
        picker1 = new NumberPicker(c) {
            @Override
            public void setValue(int value) { // a programmatic choice also refreshes column 2
                super.setValue(value);
                fillSecond();
            }
        };
        picker1.setId(android.R.id.text1);
        picker1.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond());
        picker2 = new NumberPicker(c);
        picker2.setId(android.R.id.text2);
        columns.addView(picker1, new LinearLayout.LayoutParams(0, -2, 1));
        columns.addView(picker2, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        root.addView(columns);
        dialog.setContentView(root);
    }

    private void fillSecond() {
        if (picker2 == null) return;
        int i = picker1.getValue();
        picker2.setVisibility(items2 != null ? View.VISIBLE : View.GONE);
        setValues(picker2, items2 != null && i < items2.size() ? items2.get(i) : null);
        picker2.setValue(0);
    }

    /** Shows the items' texts; no items shows one blank row. */
    private static void setValues(NumberPicker p, List<?> items) {
        boolean none = items == null || items.isEmpty();
        String[] texts = new String[none ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object o = none ? "" : items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
    }
}
