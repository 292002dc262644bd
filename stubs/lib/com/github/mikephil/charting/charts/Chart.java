// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: base of the plain chart views; keeps data, description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;

public abstract class Chart<T> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    protected float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    protected static String fmt(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With mData null this still draws only the description; MPAndroidChart's Chart instead
        // draws its no-data text ("No chart data available." by default) and returns.
        if (!mDescription.isEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(px(mDescription.getTextSize()));
        mPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(), getWidth() - px(8), getHeight() - px(8), mPaint);
    }

    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!mLegend.isEnabled()) return;
        float size = px(mLegend.getTextSize()), x = px(8), y = getHeight() - px(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(size);
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x + size, y, mPaint);
            x += size * 1.5f + mPaint.measureText(labels.get(i));
        }
    }
}
