// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a Y axis (labels
// outside the chart on its side) and the space kept above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /**
     * Space above the highest value, in percent of the value range.
     */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }
}
