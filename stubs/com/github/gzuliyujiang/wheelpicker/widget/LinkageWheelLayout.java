// Stand-in for AndroidPicker (com.github.gzuliyujiang): three linked wheels; changing a wheel reloads the ones after
// it from the provider.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Each wheel is a platform NumberPicker rather than AndroidPicker's own wheel view, so the styling
 * setters do little. Visible item count, atmospheric, curtain, curved and indicator colour are
 * stored but never read. The text colour also stands in for the selected colour, and it and
 * indicator size apply only on API 29 and later.
 */
public class LinkageWheelLayout extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<List<?>> items = new ArrayList<>();
    private LinkageProvider provider;
    private boolean atmospheric, curtain, curved, indicatorEnabled = true;
    private int visibleItemCount = 5;
    private int indicatorColor;

    public LinkageWheelLayout(Context context) {
        super(context);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final int level = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> reload(level + 1));
            wheels[i] = wheel;
            items.add(new ArrayList<>());
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        wheels[0].setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        // The provider is always asked for indexes with null values, as this stub keeps no default
        // selection to pass on.
        fill(0, provider.provideFirstData(), provider.findFirstIndex(null));
        reload(1);
    }

    private void reload(int level) {
        if (provider == null) return;
        int first = wheels[0].getValue();
        if (level <= 1) fill(1, provider.linkageSecondData(first), provider.findSecondIndex(first, null));
        if (level <= 2) {
            int second = wheels[1].getValue();
            fill(2, provider.linkageThirdData(first, second), provider.findThirdIndex(first, second, null));
        }
    }

    private void fill(int level, List<?> data, int selected) {
        List<?> list = data == null ? new ArrayList<>() : data;
        items.set(level, list);
        NumberPicker wheel = wheels[level];
        String[] labels = new String[Math.max(1, list.size())];
        for (int i = 0; i < list.size(); i++) labels[i] = String.valueOf(list.get(i));
        if (list.isEmpty()) labels[0] = "";
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    public Object getFirstValue() {
        return value(0);
    }

    public Object getSecondValue() {
        return value(1);
    }

    public Object getThirdValue() {
        return value(2);
    }

    private Object value(int level) {
        List<?> list = items.get(level);
        int index = wheels[level].getValue();
        return index < list.size() ? list.get(index) : null;
    }

    public void setCyclicEnabled(boolean enabled) {
        for (NumberPicker wheel : wheels) wheel.setWrapSelectorWheel(enabled);
    }

    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) for (NumberPicker wheel : wheels) wheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        if (!enabled) setIndicatorSize(0);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setIndicatorSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) wheel.setSelectionDividerHeight(indicatorEnabled ? (int) size : 0);
        }
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setAtmosphericEnabled(boolean enabled) {
        atmospheric = enabled;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtain = enabled;
    }

    public void setCurvedEnabled(boolean enabled) {
        curved = enabled;
    }
}
