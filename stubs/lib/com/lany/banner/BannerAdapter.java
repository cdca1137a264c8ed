// Stand-in for BannerView (com.lany.banner), which no registry serves: the pages of a BannerView;
// the caller fills each page's image and title and hears page taps.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public abstract void bindTitle(TextView tv, T data);

    public abstract void bindImage(ImageView iv, T data);

    public abstract void onItemClicked(int position, T data);
}
