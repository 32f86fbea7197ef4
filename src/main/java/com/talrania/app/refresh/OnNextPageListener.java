/*
 * Single-method callback whose onNextPage is invoked to request the next page of data.
 */
package com.talrania.app.refresh;

public interface OnNextPageListener {
    void onNextPage();
}
