/*
 * Picks each item's layout id, which the adapter also uses as the view type.
 */
package com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter;

/**
 * 多条目支持：根据数据返回布局 id
 */
public interface MuiltTypeSupport<T> {
    int getLayoutId(T item);
}
