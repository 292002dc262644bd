// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: the chart's legend (colour and label of each data set or slice).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
