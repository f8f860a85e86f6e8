// Stand-in for Android-PickerView's wheel item interface (com.contrarywind:Android-PickerView, not
// served by any registry): an item that tells the wheel what text to show.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
