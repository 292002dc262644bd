// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: what a line chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    String getLabel();

    int getColor();

    float getLineWidth();

    /**
     * One colour for every circle here; MPAndroidChart's interface takes an entry index.
     */
    int getCircleColor();

    float getCircleRadius();

    int getCircleHoleColor();

    float getCircleHoleRadius();

    float getValueTextSize();

    int getValueTextColor();
}
