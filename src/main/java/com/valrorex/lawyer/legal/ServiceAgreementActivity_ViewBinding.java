/*
 * Connects ServiceAgreementActivity's layout views to its fields and sends clicks on the back
 * area, the disagree view and the agree view to its click method; unbind clears the fields and
 * detaches the listeners. Each lookup is required, so construction throws when the layout lacks
 * one of the ids. The three clickable views are kept in their own fields so their listeners can
 * still be removed after the activity's fields are set to null.
 */
package com.valrorex.lawyer.legal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second unbind throw an IllegalStateException.
   */
  private ServiceAgreementActivity target;

  private View llBackClickView;

  private View tvUngreeClickView;

  private View tvAgreeClickView;

  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // Found as a plain View, kept for unbind, then cast to LinearLayout; the cast throws if the id
    // points to another view type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // Debounced, so rapid repeat taps reach click only once; click then picks its action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // The agreement image view that initData fills according to vtype.
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ungree, "field 'tvUngree' and method 'click'");
    target.tvUngree = Utils.castView(view, R.id.tv_ungree, "field 'tvUngree'", TextView.class);
    tvUngreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The agree view is bound like the other two clickable views and also forwards to the same
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'click'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    // Guards against clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, including those that only display content.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.ivService = null;
    target.tvUngree = null;
    target.tvAgree = null;

    // Uses the stored views because the activity's fields were just set to null; clearing each
    // listener removes its captured reference to the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvUngreeClickView.setOnClickListener(null);
    tvUngreeClickView = null;
    tvAgreeClickView.setOnClickListener(null);
    tvAgreeClickView = null;
  }
}
