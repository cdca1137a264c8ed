/*
 * Binds the four header views of EarningPresentationExplainActivity and sends taps on the back row
 * to its click method. unbind reverses that work, nulling the fields and detaching the listener.
 * unbind may be called only once.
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

public class EarningPresentationExplainActivity_ViewBinding implements Unbinder {
  private EarningPresentationExplainActivity target;

  private View llBackView;

  public EarningPresentationExplainActivity_ViewBinding(EarningPresentationExplainActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public EarningPresentationExplainActivity_ViewBinding(
      final EarningPresentationExplainActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    View view;
    // One lookup serves both the llBack field and the click listener, and the view is kept in
    // llBackView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, and it
    // passes the tapped view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    EarningPresentationExplainActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;

    // Detaching the listener drops its captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
