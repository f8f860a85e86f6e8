// Stand-in for Android-PickerView (not served by any registry): called with the chosen date when
// the confirm button of the time picker is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
