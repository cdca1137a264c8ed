/*
 * Connects LawerManagerActivity to its layout. Four header views are looked up and stored in the
 * activity's fields, and five rows get debounced listeners that forward to the activity's click
 * method. The rows are not stored on the activity; the binding keeps its own references to them so
 * unbind() can detach their listeners after clearing the activity fields. A second call to
 * unbind() throws.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class LawerManagerActivity_ViewBinding implements Unbinder {
  private LawerManagerActivity target;

  /**
   * Held only by the binding, because the activity has no fields for these rows. That is why their
   * lookup descriptions mention only the method.
   */
  private View llBackView;
  private View llDataView;
  private View llOrderView;
  private View llCostView;
  private View llCpsyView;

  /**
   * Uses the window's decor view as root, so the layout must be set before this constructor runs.
   */
  public LawerManagerActivity_ViewBinding(LawerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawerManagerActivity_ViewBinding(final LawerManagerActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // findRequiredView throws IllegalStateException naming method 'click' if ll_back is absent. A
    // layout missing any of these five rows therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'click'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'click'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cost, "method 'click'");
    llCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cpsy, "method 'click'");
    llCpsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeat call throws at the check below. Header fields are nulled
   * before the row listeners are removed through the binding's own references.
   */
  @Override
  public void unbind() {
    LawerManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCostView.setOnClickListener(null);
    llCostView = null;
    llCpsyView.setOnClickListener(null);
    llCpsyView = null;
  }
}
