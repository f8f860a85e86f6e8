// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): three linked
// wheels (the second follows the first, the third follows the second); confirm reports the three
// selected indices.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items);
        fillSecond();
    }

    private void fillSecond() {
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            fill(wheel2, wheel1.getValue() < options2Items.size() ? options2Items.get(wheel1.getValue()) : null);
        }
        fillThird();
    }

    private void fillThird() {
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        if (options3Items != null) {
            List<List<T>> ofFirst = wheel1.getValue() < options3Items.size() ? options3Items.get(wheel1.getValue()) : null;
            fill(wheel3, ofFirst != null && wheel2.getValue() < ofFirst.size() ? ofFirst.get(wheel2.getValue()) : null);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(),
                    wheel3.getValue(), v);
        }
    }
}
