// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart), not served by Maven Central: a plain line chart: lines, circles, values and axis labels; a tap selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    private float mLeft, mWidth, mXMin, mXRange = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Selects the entry at x of that data set, as a tap on it does, and tells the listener when asked. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        // The selection is only reported, never drawn; when no entry matches, nothing is called
        // and a bad dataSetIndex throws, whereas MPAndroidChart draws the highlight and calls
        // onNothingSelected in those cases.
        for (Entry e : mData.getDataSets().get(dataSetIndex).getEntries())
            if (e.getX() == x) {
                if (callListener && mSelectionListener != null) mSelectionListener.onValueSelected(e, new Highlight(x, e.getY(), dataSetIndex));
                return;
            }
    }

    /**
     * Empty: this chart has no drag or pinch-zoom at all, whereas MPAndroidChart switches those
     * gestures with these calls.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float xPx(float x) {
        return mLeft + (x - mXMin) / mXRange * mWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mXMin = Math.min(mXMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax < mXMin) return;
        if (!Float.isNaN(mAxisLeft.getAxisMinimum())) yMin = mAxisLeft.getAxisMinimum();
        if (!Float.isNaN(mAxisLeft.getAxisMaximum())) yMax = mAxisLeft.getAxisMaximum();
        mXRange = Math.max(xMax - mXMin, 1f);
        float yRange = Math.max(yMax - yMin, 1f);
        mLeft = px(32);
        mWidth = getWidth() - px(56);
        float top = px(24), height = getHeight() - px(80), bottom = top + height;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(px(mAxisLeft.getTextSize()));
        mPaint.setStrokeWidth(px(1f));
        for (float v = yMin; v <= yMax; v += mAxisLeft.getGranularity()) {
            float y = bottom - (v - yMin) / yRange * height;
            mPaint.setColor(mAxisLeft.getTextColor());
            if (mAxisLeft.isEnabled()) canvas.drawText(mAxisLeft.getFormattedLabel(v), mLeft - px(6), y, mPaint);
            if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(mLeft, y, mLeft + mWidth, y, mPaint);
        }

        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (ILineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = xPx(e.getX()), y = bottom - (e.getY() - yMin) / yRange * height;
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(px(set.getLineWidth()));
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, mPaint);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, px(set.getCircleRadius()), mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, px(set.getCircleHoleRadius()), mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(px(set.getValueTextSize()));
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(fmt(e.getY()), x, y - px(set.getCircleRadius() + 4), mPaint);
                if (mXAxis.isEnabled()) {
                    float ly = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + px(20) : top - px(8);
                    mPaint.setTextSize(px(mXAxis.getTextSize()));
                    mPaint.setColor(mXAxis.getTextColor());
                    canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, ly);
                    canvas.drawText(fmt(e.getX()), x, ly, mPaint);
                    canvas.restore();
                }
                lastX = x;
                lastY = y;
            }
        }
        drawLegend(canvas, labels, colors);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP, even after a drag, counts as a tap and selects the nearest entry,
        // whereas MPAndroidChart deselects on a second tap of the highlighted entry.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
        if (mSelectionListener == null || mData == null) return true;
        Entry nearest = null;
        int nearestSet = 0;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            for (Entry e : mData.getDataSets().get(s).getEntries()) {
                if (nearest == null || Math.abs(xPx(e.getX()) - event.getX()) < Math.abs(xPx(nearest.getX()) - event.getX())) {
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) mSelectionListener.onNothingSelected();
        else mSelectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        return true;
    }
}
