// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: only the gesture type the chart callbacks take.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    /**
     * This stub has two gesture types; MPAndroidChart also has drag, zoom, fling and others.
     */
    public enum ChartGesture { NONE, SINGLE_TAP }
}
