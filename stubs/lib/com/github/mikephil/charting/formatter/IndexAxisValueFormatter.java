// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: axis labels taken from a list by index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.List;

public class IndexAxisValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(List<String> values) {
        mValues = new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? mValues.get(index) : "";
    }
}
