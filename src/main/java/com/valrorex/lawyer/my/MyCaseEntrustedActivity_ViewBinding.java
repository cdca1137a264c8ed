/*
 * Connects MyCaseEntrustedActivity's annotated view fields and its back-click handler to views
 * found under a root, and undoes that on unbind. The one-argument constructor searches the
 * activity window's decor view, so the activity's content view must already be set. Each field is
 * looked up by id and cast to its declared type, and the findRequired lookups reject a missing
 * view. unbind clears the fields and the listener, and it may run only once.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class MyCaseEntrustedActivity_ViewBinding implements Unbinder {
  private MyCaseEntrustedActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View llBackView;

  @UiThread
  public MyCaseEntrustedActivity_ViewBinding(MyCaseEntrustedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaseEntrustedActivity_ViewBinding(final MyCaseEntrustedActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcCase = Utils.findRequiredViewAsType(source, R.id.rc_case, "field 'rcCase'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back container has no field on the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
    // The debouncing listener forwards a click to target.click and suppresses rapid repeat clicks.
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
    MyCaseEntrustedActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.rcCase = null;
    target.refreshLayout = null;

    // Removing the listener drops the handler's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
