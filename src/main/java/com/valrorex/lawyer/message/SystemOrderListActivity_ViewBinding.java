/*
 * Wires the views of SystemOrderListActivity's layout into that activity's fields and sends taps
 * on the back row to its click method. The refresh layout id goes into the activity's
 * mSwipeRefresh field. The one-argument constructor looks views up under the window's decor view,
 * and the other under a given root. Any lookup throws if the id is absent or the view type
 * differs. unbind nulls every field it set and removes the single listener, kept in llBackView.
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

public class SystemOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a repeated call.
   */
  private SystemOrderListActivity target;

  private View llBackView;

  public SystemOrderListActivity_ViewBinding(SystemOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemOrderListActivity_ViewBinding(final SystemOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // The back row is looked up once, then used both for the typed llBack field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a tap that comes right after another, so a fast double tap
    // finishes the activity through click only once.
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
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemOrderListActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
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
    target.mSwipeRefresh = null;

    // Without removing the listener, the view would keep a reference to the activity through the
    // anonymous class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
