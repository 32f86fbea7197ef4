// Stand-in for XPopupExt (com.lxj.xpopupext): receives the row picked in a CommonPickerPopup.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int position, String text);
}
