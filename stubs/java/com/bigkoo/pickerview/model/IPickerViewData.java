/*
 * Stand-in for com.bigkoo.pickerview.model.IPickerViewData of Android-PickerView 3.2.x, which no
 * registry serves. An option that names its own label; other options are shown by toString().
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
