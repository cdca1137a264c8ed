/*
 * The empty-state view that BaseActivity hands to StatusManager. It is a vertical layout, built in
 * code, that centres a single gray 14sp "暂无数据" label.
 */
package com.valrorex.lawyer.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空数据布局（StatusManager 的 EmptyView）
 */
public class MyEmptyView extends LinearLayout {

    public MyEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tvEmpty = new TextView(context);
        tvEmpty.setText("暂无数据");
        tvEmpty.setTextColor(Color.parseColor("#999999"));
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvEmpty);
    }
}
