// Stand-in for PickerView (com.bigkoo.pickerview), not served: only the members this app calls.
package com.bigkoo.pickerview.model;

/** An option object that names itself in the picker (others show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
