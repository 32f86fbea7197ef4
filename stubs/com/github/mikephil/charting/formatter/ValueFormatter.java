// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
