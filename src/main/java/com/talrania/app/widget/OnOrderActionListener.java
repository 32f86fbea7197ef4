package com.talrania.app.widget;

/**
 * Actions an order row asks its list for.
 */
public interface OnOrderActionListener {

    /** The set of selected orders changed. */
    void onSelectionChanged();

    /** The user confirmed receipt of order id. */
    void confirmReceive(String id);
}
