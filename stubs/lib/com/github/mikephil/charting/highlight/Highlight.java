// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: the selected value passed to onValueSelected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    /**
     * This stub exposes only the data-set index; MPAndroidChart's Highlight also gives getX and
     * getY.
     */
    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
