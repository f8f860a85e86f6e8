// Stand-in for Android-PickerView's TimePickerView (not served by any registry): one wheel for each
// of year, month, day, hour, minute and second that the type turns on, kept inside the range date;
// confirm reports the chosen date (fields without a wheel keep the value of setDate's date).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar current;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copyOr(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copyOr(options.endDate, 2100, 11, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        current.set(Calendar.MILLISECOND, 0);
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker wheel = newWheel();
            if (field == Calendar.MONTH) {
                wheel.setFormatter(value -> String.valueOf(value + 1));
            } else if (field != Calendar.YEAR && field != Calendar.DAY_OF_MONTH) {
                wheel.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(field, newVal);
                refresh();
            });
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(options.textColorCenter);
                wheelsLayout.addView(labelView);
            }
        }
        refresh();
    }

    private static Calendar copyOr(Calendar calendar, int year, int month, int day, int hour, int minute, int second) {
        Calendar copy = Calendar.getInstance();
        if (calendar != null) {
            copy.setTimeInMillis(calendar.getTimeInMillis());
        } else {
            copy.set(year, month, day, hour, minute, second);
        }
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    /** Sets one field without letting a long day spill into the next month. */
    private void setField(int field, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Bounds each field by the range where the larger fields sit on the range's first or last value. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? start.get(field) : current.getActualMinimum(field);
            int max = field == Calendar.YEAR ? end.get(field) : current.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, start.get(field));
            }
            if (atEnd) {
                max = Math.min(max, end.get(field));
            }
            int value = Math.max(min, Math.min(max, current.get(field)));
            if (value != current.get(field)) {
                setField(field, value);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                if (min > wheel.getMaxValue()) {
                    wheel.setMaxValue(max);
                    wheel.setMinValue(min);
                } else {
                    wheel.setMinValue(min);
                    wheel.setMaxValue(max);
                }
                wheel.setValue(value);
                wheel.setWrapSelectorWheel(false);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
