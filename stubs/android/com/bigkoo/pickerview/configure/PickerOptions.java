// Stand-in for Android-PickerView (not served by any registry): the settings a builder collects
// and hands to the picker view it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    public int textSizeContent = 18;
    public int bgColorWheel = Color.WHITE;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public ViewGroup decorView;

    // year, month, day, hour, minute, second
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] xOffsets = new int[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
