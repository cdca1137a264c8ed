/*
 * Binds LawerOrderManagerActivity's view fields from its layout and connects the back row's click
 * to the activity's click(View), then undoes both in unbind. When built with only the activity, it
 * uses the window's decor view as the root for every lookup. Each required lookup raises an error
 * naming the field if the id is absent, so the layout must contain all seven views. unbind may run
 * only once, because a second call throws.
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

public class LawerOrderManagerActivity_ViewBinding implements Unbinder {
  private LawerOrderManagerActivity target;

  /**
   * Kept only so that unbind can detach the listener it sets.
   */
  private View llBackView;

  public LawerOrderManagerActivity_ViewBinding(LawerOrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawerOrderManagerActivity_ViewBinding(final LawerOrderManagerActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // The back row is both a field and a click source, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener guards against rapid repeated taps, so that a double tap does not
    // call finish twice.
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
    LawerOrderManagerActivity target = this.target;
    // The target is cleared first, so a second call to unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.llBack = null;
    target.rcBill = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
