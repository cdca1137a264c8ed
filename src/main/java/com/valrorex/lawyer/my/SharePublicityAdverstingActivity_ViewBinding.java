/*
 * Connects a SharePublicityAdverstingActivity to its layout. It assigns the title views and the
 * poster RecyclerView to the activity's fields and forwards debounced clicks on ll_back to
 * click(View). unbind nulls those fields and detaches the listener, and throws if it is called
 * twice.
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

import com.valrorex.lawyer.R;

public class SharePublicityAdverstingActivity_ViewBinding implements Unbinder {
  private SharePublicityAdverstingActivity target;

  private View llBackView;

  @UiThread
  public SharePublicityAdverstingActivity_ViewBinding(SharePublicityAdverstingActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePublicityAdverstingActivity_ViewBinding(final SharePublicityAdverstingActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcAdversting = Utils.findRequiredViewAsType(source, R.id.rc_adversting, "field 'rcAdversting'", RecyclerView.class);
    // The activity has no field for ll_back, so the view is looked up only to attach its listener,
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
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
    SharePublicityAdverstingActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.rcAdversting = null;

    // The listener is removed through the saved view, since no activity field refers to it.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
