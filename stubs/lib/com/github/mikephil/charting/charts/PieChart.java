// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: a plain pie chart: slices, hole, values and legend, no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * Offsets are ignored here; MPAndroidChart adds this extra space around the chart.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * No transparent circle is drawn in this stub, while MPAndroidChart draws one of this radius
     * around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    /**
     * Only redraws at once, unlike MPAndroidChart, which animates the slices over the given
     * duration with the easing.
     */
    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) total += e.getValue();
        float cx = getWidth() / 2f, cy = (getHeight() - px(32)) / 2f, r = Math.min(cx, cy) - px(8);
        if (r <= 0 || total <= 0) return;
        RectF box = new RectF(cx - r, cy - r, cx + r, cy + r);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mPaint);
            labels.add(entries.get(i).getLabel());
            colors.add(set.getColor(i));
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * 0.5f, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(px(set.getValueTextSize()));
        mPaint.setColor(set.getValueTextColor());
        for (PieEntry e : entries) {
            float sweep = e.getValue() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            if (e.getValue() > 0) {
                String text = mUsePercentValues ? fmt(e.getValue() / total * 100f) + " %" : fmt(e.getValue());
                canvas.drawText(text, cx + (float) Math.cos(mid) * r * 0.75f, cy + (float) Math.sin(mid) * r * 0.75f, mPaint);
            }
            angle += sweep;
        }
        drawLegend(canvas, labels, colors);
    }
}
