/*
 * Wires HositoryBillActivity's annotated fields and its ll_back click to views found under a
 * source view, and undoes that on unbind. The one-argument constructor searches the activity's
 * decor view. Each lookup is required and typed, and the back view gets a debouncing listener that
 * forwards to click(View). unbind may run only once: it drops the target, nulls every bound field
 * and removes the back listener.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class HositoryBillActivity_ViewBinding implements Unbinder {
  private HositoryBillActivity target;

  /**
   * Kept separately so unbind can detach the listener even after the target's llBack field has
   * been nulled.
   */
  private View llBackView;

  public HositoryBillActivity_ViewBinding(HositoryBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HositoryBillActivity_ViewBinding(final HositoryBillActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // One lookup serves both the llBack field and the click handler, so the description names both
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rcBill = Utils.findRequiredViewAsType(source, R.id.rc_bill, "field 'rcBill'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HositoryBillActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.llBack = null;
    target.rcBill = null;
    target.refreshLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
