/*
 * ButterKnife binding for the order confirmation screen. The constructor finds each annotated view
 * by id in source and assigns it to the activity's field, and makes ll_back and tv_sure forward
 * clicks to the activity's click method through debouncing listeners. unbind nulls those fields,
 * detaches both listeners and clears target, so it works only once; a later call throws.
 */
package com.valrorex.lawyer.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

/**
 * 功能描述：确认订单
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  private View llBackView;
  private View tvSureView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Using the decor view searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // This view is both stored as llBack and given the click listener, so it is looked up once and
    // then cast separately.
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Held here so unbind can detach the listener after target.llBack has been nulled.
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcOrder = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'click'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap on confirm reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // The guard makes a second unbind fail instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.rcOrder = null;
    target.tvPrice = null;
    target.tvSure = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
