// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): the chart's legend (one swatch per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
