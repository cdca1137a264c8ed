/*
 * Builds the button's background in code as a rounded StateListDrawable and sets white text, so no
 * drawable resources are needed. The one-argument constructor delegates to the two-argument one,
 * which does all the setup.
 */
package com.valrorex.lawyer.view.chat;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 圆角按钮，按下和不可用时换背景色（聊天输入栏的发送按钮）
 */
public class StateButton extends AppCompatButton {
    private int mNormalColor = 0xff5d94ee;
    private int mPressedColor = 0xff4a7fd6;
    private int mUnableColor = 0xffcccccc;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4 dp to pixels; at a density of 2.0 this gives an 8 px corner radius.
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match. The disabled entry therefore
        // comes first and wins even while the button is pressed, and the empty state set goes last
        // as the catch-all.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(mUnableColor, radius));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(mPressedColor, radius));
        background.addState(new int[]{}, shape(mNormalColor, radius));
        setBackground(background);
        setTextColor(0xffffffff);
    }

    private GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
