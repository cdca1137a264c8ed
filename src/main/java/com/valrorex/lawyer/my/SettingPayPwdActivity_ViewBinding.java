/*
 * Connects a SettingPayPwdActivity to its layout. Each required id is looked up in the source
 * hierarchy, cast to the field's type and assigned to the activity. Four views (ll_back, ll_zhaq,
 * acv_login, tv_commit) also get debounced listeners that forward to the activity's click(View).
 * Those four views are kept here so unbind can detach them after nulling the activity's fields. A
 * second unbind throws.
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
import com.valrorex.lawyer.view.AuthCodeView;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  private View llBackView;

  private View llZhaqView;

  private View acvLoginView;

  private View tvCommitView;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // A clickable view is found once, cast into the activity field and saved here, so unbind can
    // still reach it after the field is cleared.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // tvCommonRight, llZfmm and llXgzfmm are only bound; no listener is attached to them.
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zhaq, "field 'llZhaq' and method 'click'");
    target.llZhaq = Utils.castView(view, R.id.ll_zhaq, "field 'llZhaq'", LinearLayout.class);
    llZhaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etSurePayPwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pay_pwd, "field 'etSurePayPwd'", EditText.class);
    target.llZfmm = Utils.findRequiredViewAsType(source, R.id.ll_zfmm, "field 'llZfmm'", LinearLayout.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acv_login, "field 'acvLogin' and method 'click'");
    // The cast fails with an exception if the layout holds a view of a different class under this
    // id.
    target.acvLogin = Utils.castView(view, R.id.acv_login, "field 'acvLogin'", AuthCodeView.class);
    acvLoginView = view;
    // Debounced here; click() adds AppUtils.isClickAllowed as a second guard for this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llXgzfmm = Utils.findRequiredViewAsType(source, R.id.ll_xgzfmm, "field 'llXgzfmm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound last; the activity's initData and every request it sends read the phone number from
    // this view.
    target.tvPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_phone, "field 'tvPayPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdActivity target = this.target;
    // target is nulled on the first call, so repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped; the views and their contents are untouched.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.tvCommonRight = null;
    target.etPayPwd = null;
    target.llZhaq = null;
    target.etSurePayPwd = null;
    target.llZfmm = null;
    target.etYzm = null;
    target.acvLogin = null;
    target.llXgzfmm = null;
    target.tvCommit = null;
    target.tvPayPhone = null;

    // Listeners are removed through the saved views because the activity fields were cleared
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llZhaqView.setOnClickListener(null);
    llZhaqView = null;
    acvLoginView.setOnClickListener(null);
    acvLoginView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
