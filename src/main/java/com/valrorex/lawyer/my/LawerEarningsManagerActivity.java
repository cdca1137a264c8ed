/*
 * Shows a lawyer's income as a line chart, with three buttons that each fetch a date range and
 * redraw the chart. initData sets the title, configures the axes once, then posts the first
 * request. Each request shows the progress dialog, posts to the income endpoint, and on a
 * successful answer passes the list of values to setLineChartData. setLineChartData fills the
 * shared xStrs labels and the chart entries together, and the X-axis formatter reads xStrs back
 * while drawing, so labels follow the last data set.
 */
package com.valrorex.lawyer.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.bean.EarningsBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.MTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LawerEarningsManagerActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_30)
    TextView tv30;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_1)
    TextView tv1;

    /**
     * X-axis labels, indexed by an entry's x value; replaced on each call to setLineChartData and
     * read by XAxisValueFormatter.
     */
    private String xStrs[] = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        tvCommonTittle.setText("收益管理");
        initLineChart();

        // The first load uses mode 0, from getDateForType(0) to the current time; the tv_30 button
        // uses the same mode but ends at getDateForType(2).
        request(0, MTimeUtils.getTimeForDate(MTimeUtils.getDateForType(0)), MTimeUtils.getTimeForDate(new Date()));
    }

    private void initLineChart() {

        // Taps on the chart are reported to this activity, whose two listener methods are empty.
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.animate();

        XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        // With granularity 1, labels fall on whole x values, so the int cast in
        // XAxisValueFormatter maps each label to one xStrs slot.
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter leftAxisFormatter = new MyAxisValueFormatter();
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        //设置Y轴的刻度数
        leftAxis.setLabelCount(7,true);
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // A floor at zero and 15% headroom above the highest value keep the line off the top edge;
        // with the label count forced to 7, ticks are spaced evenly between these bounds rather
        // than on round steps.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // Only the left axis is drawn, and setLineChartData ties the data set to it.
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * mode selects how setLineChartData parses the response: 0 and 1 plot a series, 2 plots only
     * the last value.
     */
    private void request(int mode, String startDate, String endDate){
        // Both onError and onSuccess dismiss the dialog, so it closes whichever way the request
        // ends.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("startDate", startDate)
                .addParam("endDate",endDate)
                .url(Api.LAWYER_INCOME.Value())
                .execute(new HttpCallBack<EarningsBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(EarningsBean earningsBean) {
                        mProgressDilog.dismiss();
                        // A result_code other than "0" leaves the chart as it was, with no message
                        // shown.
                        if (earningsBean.getResult_code().equals("0")){
                            // An empty list clears the chart instead of drawing an empty data set.
                            if (earningsBean.getResult_data().size()>0){
                                setLineChartData(mode, earningsBean);
                            }else {
                                lineChart.clear();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_back,R.id.tv_30,R.id.tv_7,R.id.tv_1})
    public void click(View view){
        // Each range button highlights itself in color_5C87FF, greys the other two with
        // color_666666, then requests its own mode and date range.
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_30:

                tv30.setTextColor(getResources().getColor(R.color.color_5C87FF));
                tv7.setTextColor(getResources().getColor(R.color.color_666666));
                tv1.setTextColor(getResources().getColor(R.color.color_666666));
                request(0, MTimeUtils.getTimeForDate(MTimeUtils.getDateForType(0)), MTimeUtils.getTimeForDate(MTimeUtils.getDateForType(2)));
                break;
            case R.id.tv_7:

                tv7.setTextColor(getResources().getColor(R.color.color_5C87FF));
                tv1.setTextColor(getResources().getColor(R.color.color_666666));
                tv30.setTextColor(getResources().getColor(R.color.color_666666));
                request(1, MTimeUtils.getTimeForDate(MTimeUtils.getDateForType(1)), MTimeUtils.getTimeForDate(MTimeUtils.getDateForType(2)));
                break;
            case R.id.tv_1:

                tv1.setTextColor(getResources().getColor(R.color.color_5C87FF));
                tv7.setTextColor(getResources().getColor(R.color.color_666666));
                tv30.setTextColor(getResources().getColor(R.color.color_666666));
                // Mode 2 asks for the span from getDateForType(2) to now.
                request(2, MTimeUtils.getTimeForDate(MTimeUtils.getDateForType(2)), MTimeUtils.getTimeForDate(new Date()));
                break;
        }
    }

    private void setLineChartData(int mode, EarningsBean earningsBean){
        // Every call replaces the whole chart data, and the Y animation replays on each refresh.
        lineChart.animateY(1000);

        List<Entry> yValues = new ArrayList<>();


        switch (mode){
            case 0:
                // The label is written before the parse, so a value that fails to parse drops its
                // point but keeps its label and x slot: for ["10","x","5"] the entries are (0,10)
                // and (2,5), with labels "1","2","3".
                xStrs = new String[earningsBean.getResult_data().size()];
                for (int j = 0; j < earningsBean.getResult_data().size(); j++) {
                    try {
                        xStrs[j] = j +1+"";
                        yValues.add(new Entry(j, Float.parseFloat(earningsBean.getResult_data().get(j))));
                    }catch (Exception e){

                    }
                }
                break;
            case 1:
                // Parses the answer the same way as mode 0.
                xStrs = new String[earningsBean.getResult_data().size()];
                for (int j = 0; j < earningsBean.getResult_data().size(); j++) {
                    try {
                        xStrs[j] = j +1+"";
                        yValues.add(new Entry(j, Float.parseFloat(earningsBean.getResult_data().get(j))));
                    }catch (Exception e){

                    }
                }
                break;
            case 2:
                try {
                    xStrs = new String[earningsBean.getResult_data().size()];
                    // This mode charts today's value, the last of the answer, as a single point at x 0 with label "1".
                    yValues.add(new Entry(0, Float.parseFloat(earningsBean.getResult_data().get(earningsBean.getResult_data().size() - 1))));
                    xStrs = new String[]{"1"};
                }catch (Exception e){

                }
                break;
        }

        // The label is empty because the legend is turned off in initLineChart.
        LineDataSet set1 = new LineDataSet(yValues, "");
        //设置折线图填充
        set1.setDrawFilled(true);
        set1.setLineWidth(2f);
        set1.setCircleRadius(4f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.color_8caaff));
        set1.setDrawCircles(true);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //改变填充区的颜色
        set1.setFillColor(getResources().getColor(R.color.color_dde3f3));
        set1.setFormLineWidth(3f);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // Setting a new LineData replaces the earlier data set; invalidate redraws with the new
        // xStrs labels.
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earnings_manager;
    }

    /**
     * Tapping a point or clearing the selection has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Formats the left Y-axis labels.
     */
    public class MyAxisValueFormatter implements IAxisValueFormatter {

        /**
         * The pattern drops decimals and groups thousands, so 1234.6 becomes "1,235" and 0.4
         * becomes "0".
         */
        private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return mFormat.format(value);
        }
    }

    /**
     * Turns an X position into the label stored in xStrs.
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates toward zero: with labels {"1","2","3"}, 1.7 reads xStrs[1] = "2",
            // -0.5 becomes index 0 and gives "1", and 5 gives "".
            int index = (int)value;
            // Positions left of the first point show "1", the same text as index 0.
            if (index < 0){
                return "1";
            }
            // Positions past the last label show nothing.
            if(index > xStrs.length - 1) {
                return "";
            }
            return xStrs[index];
        }
    }
}
