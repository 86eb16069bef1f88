// Stand-in for PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with up to three linked wheels (the second lists options2.get(first), the third
 * options3.get(first).get(second)); "确定" reports the three indexes.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int textColorCenter = 0xff2a2a2a;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Kept for the caller; NumberPicker draws its own divider. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Shows a plain AlertDialog that holds Android NumberPicker wheels and has its own 取消 and 确定
     * buttons, whereas PickerView by default shows its own wheel view, title bar and buttons at
     * the bottom of the screen.
     */
    public void show() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker p1 = wheel(row);
        final NumberPicker p2 = options2 != null ? wheel(row) : null;
        final NumberPicker p3 = options3 != null ? wheel(row) : null;
        fill(p1, options1);
        NumberPicker.OnValueChangeListener linker = (picker, oldVal, newVal) -> {
            if (picker == p1 && p2 != null) {
                fill(p2, at(options2, p1.getValue()));
            }
            if (p3 != null) {
                List<?> second = at(options3, p1.getValue());
                fill(p3, second == null ? null : at(second, p2.getValue()));
            }
        };
        p1.setOnValueChangedListener(linker);
        if (p2 != null) {
            p2.setOnValueChangedListener(linker);
        }
        linker.onValueChange(p1, 0, 0);
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onOptionsSelect(p1.getValue(), p2 == null ? 0 : p2.getValue(),
                                p3 == null ? 0 : p3.getValue(), row);
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setTextColor(builder.textColorCenter);
        picker.setTextSize(builder.contentTextSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
