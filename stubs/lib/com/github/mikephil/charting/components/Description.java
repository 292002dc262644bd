// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty by default in this stub; MPAndroidChart starts with "Description Label".
     */
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
