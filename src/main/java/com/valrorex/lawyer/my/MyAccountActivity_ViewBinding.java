/*
 * Binds MyAccountActivity's seven view fields and attaches click listeners to four views: back,
 * deposit, relfect and history bill. Each listener calls the activity's click(View), which chooses
 * the action by view id. Only the back row is also stored as a field; the other three clickable
 * views exist only for their listeners. When built with only the activity, it uses the window's
 * decor view as the lookup root. unbind nulls the fields, detaches all four listeners and throws
 * on a second call.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View llBackView;

  /**
   * This, relfectView and historyBillView are bound only for clicks and are kept here solely so
   * that unbind can detach them.
   */
  private View depositView;

  private View relfectView;

  private View historyBillView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Looked up once and used for both the llBack field and its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // These three ids feed the total, usable and frozen fields that the account callback writes
    // into. A missing id fails here with the quoted field name.
    target.total = Utils.findRequiredViewAsType(source, R.id.accountTotal, "field 'total'", TextView.class);
    target.usable = Utils.findRequiredViewAsType(source, R.id.acountUsable, "field 'usable'", TextView.class);
    target.frozen = Utils.findRequiredViewAsType(source, R.id.accountFrozen, "field 'frozen'", TextView.class);
    // The description mentions only the method because this view has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_deposit, "method 'click'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relfect, "method 'click'");
    relfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound last even though it appears first in the activity's click list. Binding order does not
    // matter because each listener only forwards the view.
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
    MyAccountActivity target = this.target;
    // Guard against a second unbind, which would otherwise null fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.total = null;
    target.usable = null;
    target.frozen = null;

    // All four listeners are removed, so none of the views keeps a reference to the activity after
    // unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    relfectView.setOnClickListener(null);
    relfectView = null;
    historyBillView.setOnClickListener(null);
    historyBillView = null;
  }
}
