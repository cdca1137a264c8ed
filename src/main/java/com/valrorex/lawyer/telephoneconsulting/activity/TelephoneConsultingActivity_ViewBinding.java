/*
 * Wires the activity's annotated fields to views found in a source view and routes clicks on
 * ll_back to its click method; unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set.
 */
package com.valrorex.lawyer.telephoneconsulting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class TelephoneConsultingActivity_ViewBinding implements Unbinder {
  private TelephoneConsultingActivity target;

  private View llBackView;

  @UiThread
  public TelephoneConsultingActivity_ViewBinding(TelephoneConsultingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneConsultingActivity_ViewBinding(final TelephoneConsultingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or of another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rcConsulting = Utils.findRequiredViewAsType(source, R.id.rc_consulting, "field 'rcConsulting'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    // The view is kept so unbind can remove its listener later.
    llBackView = view;
    // The debouncing listener passes a click on to target.click with the clicked view.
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
    TelephoneConsultingActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rcConsulting = null;
    target.refreshLayout = null;

    // Removing the listener drops the listener's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
