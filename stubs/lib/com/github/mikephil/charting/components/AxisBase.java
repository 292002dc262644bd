// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: what both axes hold.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private float mGranularity = 1f;
    private boolean mDrawGridLines = true;

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }
}
