/*
 * Connects a RelfectActivity to the views in its layout. Each id is looked up in the source
 * hierarchy, cast to the field's declared type and stored on the activity. The views for ll_back,
 * tv_all and tv_commit are also kept in this object's own fields, and clicks on them are forwarded
 * to the activity's single click(View) method. unbind reverses the work: it clears the target,
 * nulls every view field and detaches the three listeners, and it may be called only once.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class RelfectActivity_ViewBinding implements Unbinder {
  private RelfectActivity target;

  private View llBackView;

  private View tvAllView;

  private View tvCommitView;

  @UiThread
  public RelfectActivity_ViewBinding(RelfectActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelfectActivity_ViewBinding(final RelfectActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.tvKyye = Utils.findRequiredViewAsType(source, R.id.tv_kyye, "field 'tvKyye'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the activity field and the
    // listener share the same instance; the description string is only used in the error message
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All three listeners call the same click method, and the activity tells the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'click'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    RelfectActivity target = this.target;
    // The first call nulls target, so any later call throws here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.tvKyye = null;
    target.etMoney = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.etZhanghao = null;
    target.tvAll = null;
    target.tvCommit = null;

    // Listeners are detached through the saved View fields, because the target's fields were
    // already nulled above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
