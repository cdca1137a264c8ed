/*
 * Fills the fragment's eight view fields from the inflated layout and clears them again. The
 * constructor does the lookups when ButterKnife.bind runs; unbind nulls both the fields and its
 * own reference to the fragment.
 */
package com.valrorex.lawyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class FindLawerFragment_ViewBinding implements Unbinder {
  private FindLawerFragment target;

  public FindLawerFragment_ViewBinding(FindLawerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails here at bind time.
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcLaw = Utils.findRequiredViewAsType(source, R.id.rc_law, "field 'rcLaw'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rc_top = Utils.findRequiredViewAsType(source, R.id.rc_top, "field 'rc_top'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindLawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind finds null and throws instead of clearing
    // the fields twice.
    this.target = null;

    target.tvZw = null;
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.rcLaw = null;
    target.refreshLayout = null;
    target.rc_top = null;
  }
}
