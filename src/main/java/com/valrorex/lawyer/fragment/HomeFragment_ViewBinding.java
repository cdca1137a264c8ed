/*
 * Wires a HomeFragment to its inflated view: the constructor fills the fragment's rcHome and
 * refreshLayout fields, and makes taps on the rl_tel and rl_online rows call the fragment's
 * onClick. unbind undoes all of this and clears the target. The two row views are kept here only
 * so that unbind can remove their listeners.
 */
package com.valrorex.lawyer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View rlTelView;

  private View rlOnlineView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rcHome = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'rcHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This lookup is required, so a layout without rl_tel fails here during binding, and the
    // message names onClick.
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onClick'");
    rlTelView = view;
    // Both rows go to the same onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "method 'onClick'");
    rlOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcHome = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment.
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    rlOnlineView.setOnClickListener(null);
    rlOnlineView = null;
  }
}
