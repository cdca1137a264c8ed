/*
 * Wires the earning screen's views into EarningPresentationActivity's fields and routes taps on
 * five views to its click method, then undoes both in unbind. The constructor looks up each view
 * by id under the source root, casts it where a field receives it, and attaches a debouncing
 * listener that forwards the tapped view to target.click. The activity must keep the unbinder and
 * call unbind exactly once, after which the fields are null again.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class EarningPresentationActivity_ViewBinding implements Unbinder {
  private EarningPresentationActivity target;

  /**
   * References to every view that got a listener, kept only so unbind can detach those listeners
   * later.
   */
  private View llBackView;
  private View ivCommonRightView;
  private View depositView;
  private View reflectView;
  private View historyBillView;

  public EarningPresentationActivity_ViewBinding(EarningPresentationActivity target) {
    // Uses the window's decor view as the root, so any id anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public EarningPresentationActivity_ViewBinding(final EarningPresentationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not the given class.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    View view;
    // ll_back serves as both a field and a click source, so it is found once, then cast for the
    // field and stored for the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables clicks, so
    // a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.accountTotal, "field 'total'", TextView.class);
    target.usable = Utils.findRequiredViewAsType(source, R.id.acountUsable, "field 'usable'", TextView.class);
    target.frozen = Utils.findRequiredViewAsType(source, R.id.accountFrozen, "field 'frozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_right, "field 'iv_common_right' and method 'click'");
    target.iv_common_right = Utils.castView(view, R.id.iv_common_right, "field 'iv_common_right'", ImageView.class);
    ivCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The deposit, reflect and bill-history rows have no field in the activity; they are bound
    // only so their taps reach click, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_deposit, "method 'click'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relfect, "method 'click'");
    reflectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hository_bill, "method 'click'");
    historyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarningPresentationActivity target = this.target;
    // A second unbind call fails here instead of reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the target check above also guards repeated calls.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.total = null;
    target.usable = null;
    target.frozen = null;
    target.iv_common_right = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    reflectView.setOnClickListener(null);
    reflectView = null;
    historyBillView.setOnClickListener(null);
    historyBillView = null;
  }
}
