// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a plain
// view that keeps its LineData and draws it in onDraw: left Y labels and grid lines, X labels
// below, each line straight or curved, with its filled area and circles. animateY grows the lines
// from the bottom; a tap tells the OnChartValueSelectedListener which point is nearest.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart, this view never draws the description, the legend or the right axis, puts
 * X labels below the plot although the library's default X position is on top, and draws no
 * highlight marker after a tap.
 */
public class LineChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawBorders;
    private float mPhaseY = 1f;
    // 绘图区和数值范围，onDraw 时算出，点击时用
    private float mLeft, mTop, mRight, mBottom;
    private float mXMin, mXMax, mYMin, mYMax;
    private float mDownX, mDownY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * mDensity);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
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

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * Lets the lines grow from the bottom to their values over durationMillis.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void computeRange() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // Without a custom minimum, the library lowers the minimum by the axis space-bottom
        // percentage, which is 10 by default; here the lowest value sits on the bottom edge.
        mYMin = mAxisLeft.isCustomAxisMin() ? mAxisLeft.getAxisMinimum() : yMin;
        if (yMax <= mYMin) {
            yMax = mYMin + 1;
        }
        mYMax = yMax + (yMax - mYMin) * mAxisLeft.getSpaceTop() / 100f;
    }

    private float toPixelX(float x) {
        if (mXMax == mXMin) {
            return (mLeft + mRight) / 2;
        }
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float toPixelY(float y) {
        float animated = mYMin + (y - mYMin) * mPhaseY;
        return mBottom - (animated - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the library draws its no-data text; here the view stays blank.
        if (!hasEntries()) {
            return;
        }
        computeRange();
        // Labels are spread evenly from minimum to maximum whether or not the count was forced,
        // whereas the library, when the count is not forced, picks rounded steps.
        int labelCount = Math.max(2, mAxisLeft.getLabelCount());
        float[] yLabels = new float[labelCount];
        float labelWidth = 0;
        for (int i = 0; i < labelCount; i++) {
            yLabels[i] = mYMin + (mYMax - mYMin) * i / (labelCount - 1);
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(yLabels[i])));
        }
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        float margin = 8 * mDensity;
        mLeft = getPaddingLeft() + margin + (mAxisLeft.isEnabled() ? labelWidth + margin : 0);
        // 右边留出半个 X 标签的宽度，最后一个标签不被截掉
        mRight = getWidth() - getPaddingRight() - margin - mTextPaint.measureText("00") / 2;
        mTop = getPaddingTop() + margin + textHeight / 2;
        mBottom = getHeight() - getPaddingBottom() - margin - (mXAxis.isEnabled() ? textHeight + margin / 2 : 0);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }

        // Y 轴：标签和横向网格线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.LTGRAY);
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float value : yLabels) {
                float y = mBottom - (value - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
                canvas.drawText(mAxisLeft.getFormattedLabel(value), mLeft - margin,
                        y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(mLeft, y, mRight, y, mPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
            }
        }

        // X 轴：按 granularity 取位置，标签太密时隔几个画一个
        if (mXAxis.isEnabled()) {
            float step = Math.max(mXAxis.getGranularity(), 1e-3f);
            int count = (int) ((mXMax - mXMin) / step) + 1;
            float widest = mTextPaint.measureText("0000");
            int skip = Math.max(1, (int) Math.ceil(count * widest / (mRight - mLeft)));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i += skip) {
                float value = mXMin + i * step;
                float x = toPixelX(value);
                canvas.drawText(mXAxis.getFormattedLabel(value), x, mBottom + margin / 2 - mTextPaint.ascent(), mTextPaint);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, mTop, x, mBottom, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
            }
        }
        if (mDrawBorders) {
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }

        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path line = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2;
                line.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(line);
            fill.lineTo(prevX, mBottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), mBottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(line, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), set.getCircleRadius() * mDensity, mPaint);
            }
        }
        mPaint.setStrokeWidth(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSelectionListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < 10 * mDensity && Math.abs(event.getY() - mDownY) < 10 * mDensity) {
                    selectNearest(event.getX(), event.getY());
                }
                return true;
        }
        return true;
    }

    /**
     * The point nearest to the tap within 40dp is selected; otherwise none.
     */
    private void selectNearest(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        // The 40dp reach is fixed here; the library's maximum highlight distance defaults to 500dp
        // and can be changed.
        float bestDistance = 40 * mDensity;
        if (hasEntries() && mRight > mLeft) {
            for (int s = 0; s < mData.getDataSets().size(); s++) {
                ILineDataSet set = mData.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = (float) Math.hypot(toPixelX(e.getX()) - px, toPixelY(e.getY()) - py);
                    if (distance < bestDistance) {
                        best = e;
                        bestSet = s;
                        bestDistance = distance;
                    }
                }
            }
        }
        if (best != null) {
            mSelectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        } else {
            mSelectionListener.onNothingSelected();
        }
    }
}
