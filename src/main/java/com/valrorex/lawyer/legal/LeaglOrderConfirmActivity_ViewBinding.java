/*
 * Connects LeaglOrderConfirmActivity's annotated fields to views in its layout and routes clicks
 * on ll_back and tv_sure to its click method. The constructor looks up each required view by id
 * under a root view and assigns it to the activity. By default that root is the window's decor
 * view. unbind clears those fields and the two listeners, and it may run only once.
 */
package com.valrorex.lawyer.legal;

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

public class LeaglOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets target to null, which is how a second unbind is detected.
   */
  private LeaglOrderConfirmActivity target;

  /**
   * llBackView and tvSureView keep the clickable views so unbind can still remove their listeners
   * after the activity's fields are cleared.
   */
  private View llBackView;

  private View tvSureView;

  public LeaglOrderConfirmActivity_ViewBinding(LeaglOrderConfirmActivity target) {
    // Using the decor view as the root means lookups cover the whole window, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaglOrderConfirmActivity_ViewBinding(final LeaglOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view is not the expected type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // The view is fetched as a plain View first so the same reference can be saved for unbind and
    // given the listener, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap on confirm does not call click twice.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaglOrderConfirmActivity target = this.target;
    // A second unbind throws here instead of silently touching fields that are already cleared.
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
    target.tvType = null;

    // Removing the listeners drops the references the anonymous listener classes hold to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
