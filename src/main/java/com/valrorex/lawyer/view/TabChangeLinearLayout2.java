/*
 * A horizontal tab strip: the constructor inflates the tab layout into this view and keeps its
 * RecyclerView, then initData binds a TabBean list with one equal-width item per bean. Each item's
 * style follows its bean's check flag, which sets bold, larger text and shows the view_dx view. A
 * click reports the position to the optional listener, updates the flags in the shared list and
 * redraws every item. Tabs only appear once initData has been called.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.TabBean;
import com.valrorex.lawyer.utils.AppUtils;

import java.util.List;

public class TabChangeLinearLayout2 extends LinearLayout {
    private OnTabChangeListener mOnTabChangeListener;
    private RecyclerView rc_view;
    private Context mContext;


    public TabChangeLinearLayout2 (Context context) {
        this (context, null);
    }

    public TabChangeLinearLayout2 (Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public TabChangeLinearLayout2 (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this as root attaches the layout here and returns this view, so
        // initView's lookup finds the inflated RecyclerView.
        initView (LayoutInflater.from (context).inflate (R.layout.ll_tab_change, this));


    }

    public void initData (final List<TabBean> mBeans) {
        LinearLayoutManager manager = new LinearLayoutManager (mContext);
        manager.setOrientation (LinearLayoutManager.HORIZONTAL);
        rc_view.setLayoutManager (manager);
        rc_view.setAdapter (new CommonRecyclerAdapter<TabBean> (mContext, mBeans, R.layout.item_tab_change2) {
            @Override
            public void convert (final ViewHolder holder, final TabBean item) {
                // each tab takes an equal share of the screen width
                LinearLayout view = holder.getView (R.id.ll);
                // The cast requires the ll view's parent in the item layout to be a
                // RelativeLayout, otherwise it throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams ();
                // Integer division drops the remainder: a 1080 px screen with 7 tabs gives 154 px
                // each, leaving 2 px unused.
                layoutParams.width = AppUtils.getScreenWidht (mContext) / mBeans.size ();
                view.setLayoutParams (layoutParams);

                holder.setText (R.id.tv_tab_change, item.getTabName ());
                // The dimensions come back in pixels, so COMPLEX_UNIT_PX stops them from being
                // scaled a second time.
                if (item.isCheck ()) {
                    ((TextView) holder.getView (R.id.tv_tab_change)).setTypeface (Typeface.defaultFromStyle (Typeface.BOLD));
                    ((TextView) holder.getView (R.id.tv_tab_change)).setTextSize (TypedValue.COMPLEX_UNIT_PX, getResources ().getDimension (R.dimen.sp_16));
                } else {
                    ((TextView) holder.getView (R.id.tv_tab_change)).setTypeface (Typeface.DEFAULT);
                    ((TextView) holder.getView (R.id.tv_tab_change)).setTextSize (TypedValue.COMPLEX_UNIT_PX, getResources ().getDimension (R.dimen.sp_14));
                }
                holder.getView (R.id.view_dx).setVisibility (item.isCheck () ? View.VISIBLE : View.INVISIBLE);

                holder.setOnIntemClickListener (new OnClickListener () {
                    @Override
                    public void onClick (View v) {

                        // The listener gets the clicked position before any flag changes.
                        if (mOnTabChangeListener != null) {
                            mOnTabChangeListener.onTabChangeList (holder.getAdapterPosition ());
                        }
                        // Clicking an unchecked tab checks it and clears all others; clicking the
                        // checked tab unchecks it, so no tab stays checked.
                        if (!item.isCheck ()) {
                            item.setCheck (true);
                            for (int position = 0; position < mBeans.size (); position++) {
                                if (holder.getAdapterPosition () != position) {
                                    mBeans.get (position).setCheck (false);
                                }
                            }
                        }else{
                            item.setCheck (false);
                        }
                        // A full refresh is needed because rows other than the clicked one may
                        // have changed flags.
                        rc_view.getAdapter ().notifyDataSetChanged ();
                    }
                });
            }
        });
    }


    private void initView (View view) {
        rc_view = view.findViewById (R.id.rc_view);
    }

    public interface OnTabChangeListener {
        void onTabChangeList (final int position);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnTabChangeListener (OnTabChangeListener mOnTabChangeListener) {
        this.mOnTabChangeListener = mOnTabChangeListener;
    }
}
