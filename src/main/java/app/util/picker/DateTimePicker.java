/*
 * Shows a wheel picker for either a date or an hour and minute, and writes the chosen value into a
 * TextView as text. showDateTimePicker sets the selectable range and the visible columns, and its
 * listener formats the result with formatDate, which keeps one half of a combined date-time
 * string.
 */
package app.util.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solraro.yunyou.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {

    /**
     * Formats as yyyy-MM-dd HH:mm and splits at the single space. For 5 March 2024 14:30 the
     * string is "2024-03-05 14:30", which gives "14:30" when time is true and "2024-03-05"
     * otherwise.
     */
    public static String formatDate(Date date, boolean time) {
        String r = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        if (time) {
            return r.split(" ")[1];
        } else {
            return r.split(" ")[0];
        }
    }

    /**
     * The six setType flags are year, month, day, hour, minute and second. When timeOnly is true
     * only hour and minute are shown; when it is false only year, month and day are shown. Seconds
     * are never shown.
     */
    public static void showDateTimePicker(Context context, boolean timeOnly, final TextView textView) {
        Date date = new Date(2025 ,1, 1);
        // Each field is formatted from date with a trailing space and parsed back as a number.
        // parseDouble ignores the surrounding whitespace, so "02 " becomes 2.
        int startYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int startMouth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int startDay = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        int startHour = (int) Double.parseDouble(new SimpleDateFormat("HH ").format(date));
        // selectedDate is the current moment, so the wheels open on the current date and time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // MM counts months from 1, but Calendar months count from 0, hence startMouth - 1. Minutes
        // are set to 0, so the range ends on the hour.
        endDate.set(startYear, startMouth - 1, startDay, startHour, 0);

        // 时间选择器
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The time part is returned when timeOnly is true, and the date part when it is
                // false.
                textView.setText(formatDate(date, timeOnly));
            }
        })
                .setType(new boolean[]{!timeOnly, !timeOnly, !timeOnly, timeOnly, timeOnly, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.col_333))
                .setTextColorCenter(context.getResources().getColor(R.color.col_333))
                .setTextColorOut(context.getResources().getColor(R.color.col_999))
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setBgColor(0x00FFFFFF)
                .setDecorView(null)
                .build()
                .show();
    }


}
