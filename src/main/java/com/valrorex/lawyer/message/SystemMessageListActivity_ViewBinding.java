/*
 * Wires the views of SystemMessageListActivity's layout into that activity's fields and sends taps
 * on the back row to its click method. unbind later undoes every assignment. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup throws, naming the field, if the id is missing or the view has another type. Only
 * the back row gets a listener, so it alone is kept in llBackView for unbind to detach.
 */
package com.valrorex.lawyer.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class SystemMessageListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which checks it to tell a first call from a
   * repeat.
   */
  private SystemMessageListActivity target;

  private View llBackView;

  public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageListActivity_ViewBinding(final SystemMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // One lookup serves both the llBack field and the click hook, so the found view is kept in a
    // local for the cast and the listener below.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap on back calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcLaw = Utils.findRequiredViewAsType(source, R.id.rc_law, "field 'rcLaw'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageListActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZw = null;
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.rcLaw = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
