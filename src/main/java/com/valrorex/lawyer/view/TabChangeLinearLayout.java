/*
 * Shows a horizontal row of tabs from a list of TabBean inside the inflated ll_tab_change layout,
 * drawing the checked tab bold, colored and underlined. A tab click first reports the adapter
 * position to OnTabChangeListener. It then updates the check flags on the beans in the caller's
 * list and rebinds every row. initData relies on rc_view, which the constructor looks up.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.TabBean;

import java.util.List;

public class TabChangeLinearLayout extends LinearLayout {
    private Context mContext;
    private RecyclerView rc_view;

    public TabChangeLinearLayout(Context context) {
        this(context, null);
    }

    public TabChangeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabChangeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        //获得控件
        LayoutInflater.from(context).inflate(R.layout.ll_tab_change,this);
        initView(this);
    }

    /**
     * Each call builds a new layout manager and adapter that replace the previous ones. mBeans is
     * kept by reference and its beans are changed on clicks.
     */
    public void initData(List<TabBean> mBeans){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_view.setLayoutManager(linearLayoutManager);
        rc_view.setAdapter(new CommonRecyclerAdapter<TabBean>(mContext, mBeans,R.layout.item_tab_change) {
            @Override
            public void convert(ViewHolder holder, TabBean item) {
                holder.setText(R.id.tv_tab_change , item.getTabName());
                if (item.isCheck() ){
                    ((TextView)holder.getView(R.id.tv_tab_change)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ((TextView)holder.getView(R.id.tv_tab_change)).setTextColor(getResources().getColor(R.color.color_5C87FF));
                }else {
                    ((TextView)holder.getView(R.id.tv_tab_change)).setTypeface(Typeface.DEFAULT);
                    ((TextView) holder.getView(R.id.tv_tab_change)).setTextColor(getResources().getColor(R.color.color_333333));
                }
                // The separator view_sx is hidden only on the last tab, so it appears between tabs
                // but not after the final one.
                if (holder.getAdapterPosition() == mBeans.size() - 1){
                    holder.getView(R.id.view_sx).setVisibility(GONE);
                }else {
                    holder.getView(R.id.view_sx).setVisibility(VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the underline's space in the layout while it is
                // hidden.
                holder.getView(R.id.view_dx).setVisibility(item.isCheck() ? VISIBLE : INVISIBLE);
                holder.setOnIntemClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTabChangeListener != null){
                            // The listener runs before the flags change, so at this point the
                            // beans still hold the old check state.
                            mOnTabChangeListener.onTabChangeList(holder.getAdapterPosition());
                        }
                        // Checking an unchecked tab clears all the others, while clicking the
                        // checked tab clears it and leaves none checked. Example: with A, B, C and
                        // A checked, tapping C reports 2 and leaves only C checked; tapping C
                        // again reports 2 and leaves none checked.
                        if (!item.isCheck()){
                            item.setCheck(true);
                            for (int i = 0; i < mBeans.size(); i++) {
                                if (holder.getAdapterPosition() != i) {
                                    mBeans.get(i).setCheck(false);
                                }
                            }
                        }else {
                            item.setCheck(false);
                        }
                        // Every row is rebound, so the previously checked tab loses its bold
                        // style, color and underline.
                        rc_view.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void initView(View inflate) {
        rc_view = inflate.findViewById(R.id.rc_view);
    }

    public interface OnTabChangeListener{
        void onTabChangeList(int position);
    }

    private OnTabChangeListener mOnTabChangeListener;

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        mOnTabChangeListener = onTabChangeListener;
    }
}
