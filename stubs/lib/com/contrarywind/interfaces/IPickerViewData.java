// Stand-in for Android-PickerView's IPickerViewData (not served here): text shown for an option.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
