/*
 * Connects the activity's view fields and its click handler to the layout, and undoes that in
 * unbind. The constructor looks up each view by id and stores it in the matching field of target.
 * For the four clickable ids it also keeps the view and attaches a listener that forwards to
 * target.click. unbind nulls those same fields, detaches the listeners and may run only once.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valrorex.lawyer.R;

public class LawerEarningsManagerActivity_ViewBinding implements Unbinder {
  private LawerEarningsManagerActivity target;

  private View tv30View;

  private View tv7View;

  private View tv1View;

  private View backView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public LawerEarningsManagerActivity_ViewBinding(LawerEarningsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawerEarningsManagerActivity_ViewBinding(final LawerEarningsManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when a required view is
    // missing or has the wrong type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // Looked up as a plain View first, so one lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_30, "field 'tv30' and method 'click'");
    target.tv30 = Utils.castView(view, R.id.tv_30, "field 'tv30'", TextView.class);
    tv30View = view;
    // The debouncing listener ignores rapid repeat clicks, then calls click with the tapped view,
    // whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'click'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'click'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_back has no field; only its view is stored, in backView, so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawerEarningsManagerActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.lineChart = null;
    target.tv30 = null;
    target.tv7 = null;
    target.tv1 = null;

    // Removing the listeners means the views no longer hold the activity through the forwarding
    // callbacks.
    tv30View.setOnClickListener(null);
    tv30View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
