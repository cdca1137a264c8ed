/*
 * Subclasses SmartRefreshLayout without adding behavior; the one- and two-argument constructors
 * chain to the three-argument one with null attributes and a zero default style.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRefreshLayout extends SmartRefreshLayout {
    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
