/*
 * Builds a filter bar: a row of tabs on top and, below it, an area where a tapped tab's menu
 * slides down over a dimming shade. setAdapter fills both rows from a BaseMenuAdapter, pairing
 * each tab with the menu at the same child index of the content frame. mCurrentPos (-1 when
 * closed) and mAnimateIsExcute are shared by the tab clicks, openMenu and close; the flag is set
 * only by the shade animators' listeners, and openMenu and close return early while it is set. The
 * slide distance and menu height cap, contentHeight, is fixed on the first measure.
 */
package com.valrorex.lawyer.view.selectTittle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
  *Function: 顶部分类标签 + 下拉菜单 + 背景蒙版
 */

public class ListDataScreenView extends LinearLayout {
    private Context mContext;
    private BaseMenuAdapter mAdapter;
    private FrameLayout mContentView;
    /**
     * Slide distance and maximum menu height, 65% of the measured height; stays 0 until the first
     * measure with a positive height.
     */
    private int contentHeight;
    private LinearLayout mMenuLayout;
    /**
     * Takes the space under the tabs and stacks the shade beneath the menu content.
     */
    private FrameLayout mMenuMiddenView;
    private View mShadeView;
    private int mShadeColor = Color.parseColor("#80000000");
    /**
     * Index of the open menu, or -1 when none is open; openMenu sets it only when its animation
     * ends, and close resets it at the end of its own.
     */
    private int mCurrentPos = -1;
    //展开缩放动画时间
    private long duration_time = 350;

    public ListDataScreenView(Context context) {
        this(context, null);
    }

    public ListDataScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views exist before any adapter is set.
     */
    public ListDataScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initLayout();
    }

    private void initLayout() {

        setOrientation(LinearLayout.VERTICAL);


        //此contentView包含的是大类显示 和 小分类名字layout
        mMenuLayout = new LinearLayout(mContext);
        LayoutParams linearLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuLayout.setLayoutParams(linearLayoutParams);
        //mMenuLayout contentView add进来
        addView(mMenuLayout);

        //添加 蒙版 和 展示的小分类 View layout
        mMenuMiddenView = new FrameLayout(mContext);
        LayoutParams mMenuMiddenViewLayoutParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 lets this frame take the height left below the tab row.
        mMenuMiddenViewLayoutParam.weight = 1;
        mMenuMiddenView.setLayoutParams(mMenuMiddenViewLayoutParam);
        //mMenuMiddenView add 进来 这个的宽高是MATCH_PARENT
        addView(mMenuMiddenView);

        //此View 是背景透明蒙版 mMenuMiddenView
        mShadeView = new View(mContext);
        mShadeView.setBackgroundColor(mShadeColor);
        // The shade starts transparent and GONE; openMenu shows it and fades it in, and close
        // treats GONE as the closed state.
        mShadeView.setAlpha(0f);
        mShadeView.setVisibility(GONE);
        //mShadeView add 进来
        mMenuMiddenView.addView(mShadeView);
        // Tapping the dimmed area that the menu does not cover closes the menu.
        mShadeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        //添加分类中的小分类 ，每个对应的View放在这个contentView里
        mContentView = new FrameLayout(mContext);
        mContentView.setBackgroundColor(Color.WHITE);
        // Added after the shade, so it is drawn above it and receives touches first.
        mMenuMiddenView.addView(mContentView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only the first measure with a positive height sets contentHeight, and later size changes
        // keep that value. Example: a height of 1000 px gives 650.
        if (contentHeight == 0 && heightSize > 0) {
            contentHeight = (heightSize * 65) / 100;
            FrameLayout.LayoutParams contentParam = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            // FrameLayout's default child params fill the parent; WRAP_CONTENT lets the frame take
            // the height of its visible menu instead.
            contentParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContentView.setLayoutParams(contentParam);
            //初始时内容View移到界面之外
            mContentView.setTranslationY(-contentHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Skipped until onMeasure has set contentHeight.
        if (contentHeight > 0) {
            int childCount = mContentView.getChildCount();
            // Caps each menu view at contentHeight. The loop overwrites the duration each time, so
            // the last child sets the speed for every menu. A capped view measures contentHeight
            // on the next pass and stays capped; only a changed height asks for a new layout.
            for (int i = 0; i < childCount; i++) {
                View childAt = mContentView.getChildAt(i);
                FrameLayout.LayoutParams childParam = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                int measuredHeight = childAt.getMeasuredHeight();
                int oldHeight = childParam.height;
                if (measuredHeight >= contentHeight) {
                    childParam.height = contentHeight;
                    //恢复默认动画时间
                    duration_time = 350;
                } else {
                    childParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    duration_time = 200;
                }
                if (childParam.height != oldHeight)
                    childAt.setLayoutParams(childParam);
            }
        }
    }

    /**
     * getTabView must return a view that already carries LinearLayout.LayoutParams, because they
     * are cast and given weight 1 so the tabs share the row equally. Calling this again without
     * reset appends a second set of tabs and menus.
     */
    public void setAdapter(BaseMenuAdapter adapter) {
        this.mAdapter = adapter;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View tabView = mAdapter.getTabView(i, mMenuLayout);
            //TabLayout 中一列中为一个 tabView 这是tab 对应的LayoutParam参数
            LayoutParams linearLayoutParams = (LayoutParams) tabView.getLayoutParams();
            linearLayoutParams.weight = 1;
            tabView.setLayoutParams(linearLayoutParams);
            mMenuLayout.addView(tabView);
            setTabClick(tabView, i);
            View menuView = mAdapter.getMenuView(i, mContentView);
            // A null menu is replaced by an empty view, so content child index always matches tab
            // index.
            if (null != menuView) {
                // Menus start hidden; openMenu or a tab switch makes one of them visible.
                menuView.setVisibility(GONE);
                mContentView.addView(menuView);
            } else {
                mContentView.addView(new View(mContext));
            }
        }
    }

    /**
     * close only starts the animations, so the views are removed before those animations end. The
     * end listener copes with the missing child, and a new setAdapter call refills the bar.
     */
    public void reset() {
        if (mShadeView.getVisibility() == View.VISIBLE) {
            close();
        }
        mMenuLayout.removeAllViews();
        mContentView.removeAllViews();
    }

    private void setTabClick(final View tabView, final int pos) {
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means nothing is open, so this tab's menu opens. A second tap on the same tab
                // closes it. A tap on another tab while a menu is open swaps the visible menu at
                // once, without animation, and tells the adapter about both tabs.
                if (mCurrentPos == -1) {
                    openMenu(pos, tabView);
                } else {
                    if (mCurrentPos == pos) {
                        close();
                    } else {
                        mContentView.getChildAt(mCurrentPos).setVisibility(GONE);
                        mAdapter.menuClose(mMenuLayout.getChildAt(mCurrentPos));
                        mCurrentPos = pos;


                        mContentView.getChildAt(mCurrentPos).setVisibility(VISIBLE);
                        mAdapter.menuOpen(mMenuLayout.getChildAt(mCurrentPos));
                    }
                }
            }
        });
    }

    /**
     * Returns at once when nothing is open (shade GONE) or an animation is running, so repeated
     * taps never start a second close.
     */
    public void close() {
        if (mShadeView.getVisibility() == GONE)
            return;
        if(mAnimateIsExcute)
            return;
        // Slides the content back up by contentHeight while the shade fades out. Both animations
        // use duration_time, so the end of the shade animator marks the end of the close.
        ObjectAnimator oa = ObjectAnimator.ofFloat(mContentView, "translationY",0f, -contentHeight);
        oa.setDuration(duration_time);
        oa.start();

        mShadeView.setVisibility(VISIBLE);
        ObjectAnimator alphaOa = ObjectAnimator.ofFloat(mShadeView, "alpha", 1f,0f);
        alphaOa.setDuration(duration_time);
        alphaOa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimateIsExcute = false;
                // mCurrentPos still holds the open index here. It is reset to -1 only after the
                // menu and shade are hidden, which sends later tab clicks back to the opening
                // path.
                View childAt = mContentView.getChildAt(mCurrentPos);
                // getChildAt returns null for an index out of range, such as after reset removed
                // the menus.
                if(null!=childAt)
                    childAt.setVisibility(GONE);
                mShadeView.setVisibility(GONE);
                mCurrentPos = -1;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAnimateIsExcute = true;
                // The adapter learns of the close when the fade starts, and receives the tab view
                // at the open index.
                mAdapter.menuClose(mMenuLayout.getChildAt(mCurrentPos));
            }
        });
        alphaOa.start();
    }

    //动画是否执行
    private boolean mAnimateIsExcute;

    /**
     * Shows the shade and this tab's menu first, then slides the content from -contentHeight down
     * to 0 and fades the shade in.
     */
    private void openMenu(final int pos, View tabView) {
        // Also drops a click that arrives during an opening animation, while mCurrentPos is still
        // -1.
        if (mAnimateIsExcute)
            return;

        mShadeView.setVisibility(VISIBLE);

        View childAt = mContentView.getChildAt(pos);
        if (null != childAt)
            childAt.setVisibility(VISIBLE);

        ObjectAnimator oa = ObjectAnimator.ofFloat(mContentView, "translationY", -contentHeight, 0f);
        oa.setDuration(duration_time);
        oa.start();

        ObjectAnimator alphaOa = ObjectAnimator.ofFloat(mShadeView, "alpha", 0f, 1f);
        alphaOa.setDuration(duration_time);
        alphaOa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimateIsExcute = false;
                // Recorded only after the animation, so a tap on this tab during the opening
                // reaches openMenu again and is dropped by the guard above.
                mCurrentPos = pos;

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAnimateIsExcute = true;
                // The adapter receives the clicked tab view when the fade starts.
                mAdapter.menuOpen(tabView);
            }
        });
        alphaOa.start();
    }

}
