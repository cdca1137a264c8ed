/*
 * Builds a horizontal bottom bar of equally wide items, each an icon above a label, from arrays
 * given to setDataSource. The setters only store values; initDatas must be called afterwards to
 * rebuild the children, and it ends by applying the stored selection. A tap restyles first and
 * then calls the listener, while calling setSelectStyle directly never notifies. The icon changes
 * only through View.setSelected, so a different selected image needs a state-list drawable.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 tab 是一个图标加一行文字，选中的 tab 图标 setSelected(true)，文字换成选中颜色。
 */
public class TabLayoutView extends LinearLayout {
    private Context mContext;
    private String[] mTitles;
    private int[] mImgs;
    /**
     * Index of the highlighted item; a value outside the built items highlights none of them.
     */
    private int mSelectPosition;
    // 图标宽高、文字大小、上边距都是 dp/sp
    private int mImageWidth = 25;
    private int mImageHeight = 25;
    private int mTextSize = 10;
    /**
     * mTextColor and mSelectTextColor start as the constructor's ARGB defaults and are replaced by
     * setTextStyle.
     */
    private int mTextColor;
    private int mSelectTextColor;
    /**
     * dp above each icon, default 0.
     */
    private int mTopMargin;
    /**
     * mImageViews and mTextViews are parallel: index i holds the icon and label of the same item.
     */
    private List<ImageView> mImageViews = new ArrayList<>();
    private List<TextView> mTextViews = new ArrayList<>();
    private OnItemOnclickListener mOnItemOnclickListener;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
        // Opaque ARGB values, used until setTextStyle supplies color resources.
        mTextColor = 0xff666666;
        mSelectTextColor = 0xff5d94ee;
    }

    /**
     * The arrays are stored as passed; titles decide how many items are built, and imgs may be
     * shorter or null.
     */
    public void setDataSource(String[] titles, int[] imgs, int selectPosition) {
        mTitles = titles;
        mImgs = imgs;
        mSelectPosition = selectPosition;
    }

    /**
     * Values are in dp and converted only when initDatas runs.
     */
    public void setImageStyle(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    /**
     * 颜色传的是资源 id
     */
    public void setTextStyle(int textSize, int textColorRes, int selectTextColorRes) {
        mTextSize = textSize;
        // Colors are resolved here, so the resource ids must exist when this is called, not just
        // when initDatas runs.
        mTextColor = ContextCompat.getColor(mContext, textColorRes);
        mSelectTextColor = ContextCompat.getColor(mContext, selectTextColorRes);
    }

    public void setTopMargin(int topMargin) {
        mTopMargin = topMargin;
    }

    public void initDatas() {
        // Removing the old children and clearing both lists lets initDatas run again after new
        // data without duplicates; null titles leave an empty bar.
        removeAllViews();
        mImageViews.clear();
        mTextViews.clear();
        if (mTitles == null) {
            return;
        }
        for (int i = 0; i < mTitles.length; i++) {
            // A final copy of i, captured by the click listener below.
            final int position = i;
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, 0, 0, dp2px(4));

            ImageView imageView = new ImageView(mContext);
            // Sizes go through dp2px, e.g. 25dp at density 3.0 becomes 75px.
            LayoutParams imageParams = new LayoutParams(dp2px(mImageWidth), dp2px(mImageHeight));
            imageParams.topMargin = dp2px(mTopMargin);
            // Items beyond the end of imgs still get a blank ImageView, so icons and labels stay
            // aligned.
            if (mImgs != null && i < mImgs.length) {
                imageView.setImageResource(mImgs[i]);
            }
            item.addView(imageView, imageParams);

            TextView textView = new TextView(mContext);
            textView.setText(mTitles[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setGravity(Gravity.CENTER);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp2px(2);
            item.addView(textView, textParams);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectStyle(position);
                    if (mOnItemOnclickListener != null) {
                        mOnItemOnclickListener.onItemClick(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally, e.g. four items each take a quarter.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mImageViews.add(imageView);
            mTextViews.add(textView);
        }
        // Reapplies the stored position, so setDataSource's selectPosition takes effect only here.
        setSelectStyle(mSelectPosition);
    }

    /**
     * 只改选中样式，不回调监听
     */
    public void setSelectStyle(int position) {
        // Any position is stored; e.g. -1 clears every highlight, because no index matches.
        mSelectPosition = position;
        for (int i = 0; i < mImageViews.size(); i++) {
            boolean select = i == position;
            mImageViews.get(i).setSelected(select);
            mTextViews.get(i).setTextColor(select ? mSelectTextColor : mTextColor);
        }
    }

    public void setOnItemOnclickListener(OnItemOnclickListener listener) {
        mOnItemOnclickListener = listener;
    }

    private int dp2px(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 25dp at density 1.5 is
        // 37.5, giving 38.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemOnclickListener {
        void onItemClick(int position);
    }
}
