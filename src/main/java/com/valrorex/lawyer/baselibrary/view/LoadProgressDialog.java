/*
 * Shows a title-less box with a spinner above the message passed at construction, building its
 * layout in code in onCreate. Touches outside the box do not dismiss it.
 */
package com.valrorex.lawyer.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗
 */
public class LoadProgressDialog extends Dialog {

    private String mMessage;

    public LoadProgressDialog(Context context, String message) {
        super(context);
        mMessage = message;
        // The no-title feature must be requested before content is set, so it is done here, ahead
        // of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back still cancels the dialog; only outside touches are disabled.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes are given in dp and converted to pixels; at density 2.0, dp(16) is 32 px and dp(8)
        // is 16 px.
        int padding = dp(16);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        layout.setBackground(bg);

        layout.addView(new ProgressBar(getContext()));
        TextView tvMessage = new TextView(getContext());
        tvMessage.setText(mMessage);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setPadding(0, dp(8), 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
        // The window background is made transparent, so only the rounded box shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
