/*
 * Binds a list to a RecyclerView using either one layout or, per item, a layout chosen by a
 * MuiltTypeSupport. Subclasses fill each row in convert through the shared ViewHolder.
 */
package com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The list is held rather than copied, so changes to it show once the caller notifies the
     * adapter.
     */
    protected List<T> mData;
    private int mLayoutId;
    private MuiltTypeSupport<T> mMultiTypeSupport;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
        mLayoutId = layoutId;
    }

    public CommonRecyclerAdapter(Context context, List<T> data, MuiltTypeSupport<T> multiTypeSupport) {
        // In multi-type mode, onCreateViewHolder overwrites mLayoutId with the view type before
        // any inflate.
        this(context, data, -1);
        mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiTypeSupport != null) {
            //多布局：用布局 id 作 viewType
            return mMultiTypeSupport.getLayoutId(mData.get(position));
        }
        // In single-layout mode this returns 0 for every row, so one layout serves all rows.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mMultiTypeSupport != null) {
            mLayoutId = viewType;
        }
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void convert(ViewHolder holder, T item);
}
