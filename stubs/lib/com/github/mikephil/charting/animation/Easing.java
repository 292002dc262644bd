// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: the easing named for animateY (the stand-in charts do not animate).
package com.github.mikephil.charting.animation;

public enum Easing {
    /**
     * Only this one easing exists here.
     */
    EaseInOutCubic
}
