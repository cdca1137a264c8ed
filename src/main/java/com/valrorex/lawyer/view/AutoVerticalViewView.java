/*
 * Rotates a list of title and value rows in a ViewFlipper, switching every interval milliseconds
 * with the marquee in and out animations. setViews replaces the rows and starts flipping. A click
 * on a row's rl view reports that row's position to the registered listener.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.bean.AutoVerticalViewDataData;

import java.util.List;

/**
 * 广告轮播控件
 */
public class AutoVerticalViewView extends ViewFlipper {
    private Context mContext;
    private OnItemClickListener onItemClickListener;//item点击事件
    private boolean isSetAnimDuration = false; // 是否设置了动画时间
    private int interval = 3000;    // 默认轮训时间 3s
    private int animDuration = 500; // 动画时长

    public AutoVerticalViewView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Runs after the field initializers, so interval is 3000 and isSetAnimDuration is false at
     * this point. With the flag false, the durations defined in the animation resources are kept.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * 设置显示的view
     */
    public void setViews(List<AutoVerticalViewDataData> data) {
        // A null or empty list returns before removeAllViews, which leaves the rows shown before,
        // and their flipping, as they were.
        if (null == data || data.size() == 0)
            return;
        removeAllViews();
        int size = data.size();

        for (int i = 0; i < size; i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            // Captured per row, so each click listener reports the index its own row had in data.
            final int position = i;
            moreView.findViewById(R.id.rl).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            TextView tvValue = moreView.findViewById(R.id.tv1);
            tvValue.setText(data.get(i).getValue());
            TextView tvTitle = moreView.findViewById(R.id.title_tv1);
            tvTitle.setText(data.get(i).getTitle());
            addView(moreView);
        }
        // Flipping starts only after every row has been added, and it is started again on each
        // non-empty call.
        startFlipping();
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
