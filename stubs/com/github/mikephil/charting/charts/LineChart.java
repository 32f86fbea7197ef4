// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): a line chart view. It scales each data set to
// its left or right axis, draws lines (straight or cubic), the x axis with its formatted labels, enabled y-axis
// labels, and on touch highlights the nearest x, reports it to the listener and draws the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.List;

/**
 * Unlike MPAndroidChart's LineChart, this stub is a plain View that neither zooms nor drags,
 * whatever setScaleEnabled says. It never draws the description or legend, draws no y-axis line or
 * grid, and with no data shows nothing instead of the library's no-data text.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private boolean scaleEnabled = true;
    private Highlight highlight;
    private Entry highlighted;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float minX, maxX;
    private final float[] minY = new float[2], maxY = new float[2];

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        computeRanges();
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * The y range is exactly the data's minimum and maximum, without the top and bottom space the
     * library's YAxis adds.
     */
    private void computeRanges() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        for (int a = 0; a < 2; a++) {
            minY[a] = Float.MAX_VALUE;
            maxY[a] = -Float.MAX_VALUE;
        }
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            int a = axis(set);
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY[a] = Math.min(minY[a], e.getY());
                maxY[a] = Math.max(maxY[a], e.getY());
            }
        }
    }

    private static int axis(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
    }

    private float left() {
        return getPaddingLeft() + (axisLeft.isEnabled() ? 36 * density : 8 * density);
    }

    private float right() {
        return getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 36 * density : 8 * density);
    }

    private float top() {
        return getPaddingTop() + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? 18 : 8) * density;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom()
                - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 18 : 8) * density;
    }

    private float px(float x) {
        float span = maxX - minX;
        return span <= 0 ? (left() + right()) / 2 : left() + (x - minX) / span * (right() - left());
    }

    private float py(float y, int a) {
        float span = maxY[a] - minY[a];
        return span <= 0 ? (top() + bottom()) / 2 : bottom() - (y - minY[a]) / span * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || minX > maxX) return;
        drawXAxis(canvas);
        drawYLabels(canvas, axisLeft, 0, getPaddingLeft() + 2 * density, Paint.Align.LEFT);
        drawYLabels(canvas, axisRight, 1, getWidth() - getPaddingRight() - 2 * density, Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            int a = axis(set);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            Path path = new Path();
            float lastX = px(entries.get(0).getX()), lastY = py(entries.get(0).getY(), a);
            path.moveTo(lastX, lastY);
            for (int i = 1; i < entries.size(); i++) {
                float x = px(entries.get(i).getX()), y = py(entries.get(i).getY(), a);
                // Control points sit at the horizontal midpoint between neighbours, not on the
                // library's intensity-weighted curve.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (lastX + x) / 2;
                    path.cubicTo(mid, lastY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = px(e.getX()), y = py(e.getY(), a);
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, 3 * density, paint);
                // Values print with String.valueOf, not through a value formatter as in the
                // library.
                if (data.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getY()), x, y - 4 * density, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
        }
        if (highlight != null) {
            float x = px(highlight.getX());
            paint.setColor(0xFFBBBBBB);
            paint.setStrokeWidth(density);
            canvas.drawLine(x, top(), x, bottom(), paint);
            if (marker != null) {
                ILineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, x, py(highlight.getY(), axis(set)));
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? bottom() : top();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
        canvas.drawLine(left(), lineY, right(), lineY, paint);
        int count = xAxis.getLabelCount();
        if (count <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        float textY = bottom ? lineY + paint.getTextSize() + 2 * density : lineY - 4 * density;
        for (int i = 0; i < count; i++) {
            // Labels spread evenly from minimum to maximum whether or not labels are forced,
            // whereas the library chooses rounded steps unless forced.
            float value = count == 1 ? minX : minX + (maxX - minX) * i / (count - 1);
            float x = px(value);
            paint.setTextAlign(i == 0 && count > 1 ? Paint.Align.LEFT : i == count - 1 && count > 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, textY, paint);
            // Grid lines use the label paint's colour, not a grid colour of their own.
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top(), x, bottom(), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas canvas, YAxis yAxis, int a, float x, Paint.Align align) {
        int count = yAxis.getLabelCount();
        if (!yAxis.isEnabled() || count <= 0 || minY[a] > maxY[a]) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yAxis.getTextColor());
        paint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? minY[a] : minY[a] + (maxY[a] - minY[a]) * i / (count - 1);
            canvas.drawText(yAxis.getValueFormatter().getFormattedValue(value), x, py(value, a), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || minX > maxX) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightNearest(event.getX());
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    /**
     * The nearest entry is chosen by horizontal pixel distance alone, with earlier data sets
     * winning ties, and touching the same entry again keeps it highlighted. The library also
     * weighs vertical distance and clears the highlight on a repeat tap.
     */
    private void highlightNearest(float touchX) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            highlight = null;
            if (listener != null) listener.onNothingSelected();
        } else if (highlighted != best) {
            highlighted = best;
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (listener != null) listener.onValueSelected(best, highlight);
        }
        invalidate();
    }
}
