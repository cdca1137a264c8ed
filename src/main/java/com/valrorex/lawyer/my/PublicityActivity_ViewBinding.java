/*
 * Fills PublicityActivity's four header fields from a view root and attaches a click listener to
 * each of three containers. All three listeners forward to the same click(View) method, which
 * tells them apart by id. Each container view is kept in its own field only so unbind can detach
 * its listener. unbind nulls the header fields, removes the three listeners, and throws if called
 * again.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class PublicityActivity_ViewBinding implements Unbinder {
  private PublicityActivity target;

  private View llBackView;

  /**
   * Held only for unbind; the activity has no matching view field.
   */
  private View llShareAdverstingView;

  /**
   * Held only for unbind, like the share container above.
   */
  private View llCommissionReckonView;

  @UiThread
  public PublicityActivity_ViewBinding(PublicityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicityActivity_ViewBinding(final PublicityActivity target, View source) {
    this.target = target;

    // Reused for each container lookup in turn. Each value is saved to its own field before the
    // next lookup overwrites it.
    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same handler as the back button. click(View) switches on this id to open the share screen.
    view = Utils.findRequiredView(source, R.id.ll_share_adversting, "method 'click'");
    llShareAdverstingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Routes to click(View), which opens the commission screen for this id.
    view = Utils.findRequiredView(source, R.id.ll_commission_reckon, "method 'click'");
    llCommissionReckonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityActivity target = this.target;
    // Stops a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;

    // Removes each of the three listeners set in the constructor.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llShareAdverstingView.setOnClickListener(null);
    llShareAdverstingView = null;
    llCommissionReckonView.setOnClickListener(null);
    llCommissionReckonView = null;
  }
}
