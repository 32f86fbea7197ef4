// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Lacks the library's BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
