/*
 * ButterKnife binding for the payment screen. It wires the same title bar views as the order
 * confirmation binding, plus rcOrder, tvPrice and tvPay. The constructor assigns each view found
 * by id in source to PayActivity's field and routes taps on ll_back and tv_pay through debouncing
 * listeners to its click method. unbind reverses this once and throws if it is called again.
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
 * 功能描述：支付
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View llBackView;
  private View tvPayView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Looks up the ids in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // The description string appears in the error if ll_back is absent, naming both the field and
    // the click method that need it.
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // The payment layout must also contain an rc_order list and a tv_price text, or binding fails
    // here.
    target.rcOrder = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same pattern as ll_back: one lookup feeds both the tvPay field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'click'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call stops at the guard above.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.rcOrder = null;
    target.tvPrice = null;
    target.tvPay = null;

    // The stored view references let the listeners be removed even though the activity's fields
    // are already null.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
