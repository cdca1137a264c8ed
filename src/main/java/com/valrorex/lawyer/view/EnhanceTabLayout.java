/*
 * A FrameLayout that inflates layout_enhance_tab and forwards tab creation and selection listeners
 * to the TabLayout inside it. Tabs are plain text added one by one, and setupWithViewPager links
 * tab selection to pager pages.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrorex.lawyer.R;

/**
 * 包了一层 TabLayout 的标签栏，标签由 addTab 逐个加入。
 */
public class EnhanceTabLayout extends FrameLayout {
    private TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_enhance_tab, this);
        // layout_enhance_tab must contain a TabLayout with id enhance_tab_view; otherwise
        // mTabLayout is null and every later call throws.
        mTabLayout = findViewById(R.id.enhance_tab_view);
    }

    public void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 点标签切换 ViewPager；标签是 addTab 加的，所以这里不用 TabLayout.setupWithViewPager（它会按 adapter 重建标签）
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Selecting a tab calls viewPager.setCurrentItem with the tab's position, so tabs must be
        // added in the adapter's page order.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }
}
