// Stand-in for Android-PickerView (not served by any registry): called with the selected index of
// each of the three option wheels when the confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
