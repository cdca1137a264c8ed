/*
 * Connects ForgetPwdActivity's view fields to the views found under a root view and routes taps on
 * three views to its click method. Each tap goes through a DebouncingOnClickListener. unbind
 * undoes all of this exactly once: it nulls the fields and detaches the listeners.
 */
package com.valrorex.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.view.AuthCodeView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept so that unbind can remove the click listeners these views hold.
   */
  private View tvLoginClickView;

  private View acvLoginClickView;

  private View ivBackClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content must therefore already
   * be set, or the required lookups fail.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type. The
    // message string names the field for that error.
    target.tvChangeLogin = Utils.findRequiredViewAsType(source, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
    target.tvChangeRegister = Utils.findRequiredViewAsType(source, R.id.tv_change_register, "field 'tvChangeRegister'", TextView.class);
    target.llAuthCode = Utils.findRequiredViewAsType(source, R.id.ll_auth_code, "field 'llAuthCode'", LinearLayout.class);
    target.viewAuthCode = Utils.findRequiredView(source, R.id.view_auth_code, "field 'viewAuthCode'");
    // tv_login is both a bound field and a click source. One lookup serves both, and the result is
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'click'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    target.viewLoginPwd = Utils.findRequiredView(source, R.id.view_login_pwd, "field 'viewLoginPwd'");
    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.loginMobile, "field 'loginMobile'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.loginPassword, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acv_login, "field 'acvLogin' and method 'click'");
    target.acvLogin = Utils.castView(view, R.id.acv_login, "field 'acvLogin'", AuthCodeView.class);
    acvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
    // iv_back is bound only for its click. The activity has no field for it, so nothing is
    // assigned here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeLogin = null;
    target.tvChangeRegister = null;
    target.llAuthCode = null;
    target.viewAuthCode = null;
    target.tvLogin = null;
    target.llLoginPwd = null;
    target.viewLoginPwd = null;
    target.loginMobile = null;
    target.loginPassword = null;
    // After this point the activity sees acvLogin as null, which its null checks in cacelTimer and
    // onDestroy rely on.
    target.acvLogin = null;
    target.etAuthCode = null;
    target.etSurePwd = null;

    // Listeners are removed so the views no longer hold a reference that calls back into the
    // activity.
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    acvLoginClickView.setOnClickListener(null);
    acvLoginClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
