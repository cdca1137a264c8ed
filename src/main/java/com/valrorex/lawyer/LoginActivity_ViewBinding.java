/*
 * Connects the login screen's views to LoginActivity by looking each one up by id in a root view,
 * storing it in the activity's fields and attaching click handlers. Every handler forwards to
 * target.click, so one method in the activity handles all ten clickable views and must tell them
 * apart by the view it receives. Each view with a listener is also kept in a private field here,
 * so that unbind can later detach the listener and clear the activity's fields. The constructor
 * must run after the layout is inflated, and unbind may run only once.
 */
package com.valrorex.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.view.AuthCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View viewTvChangeLogin;

  private View viewTvChangeRegister;

  private View viewTvLogin;

  private View viewTvLoginType;

  private View viewAcvLogin;

  private View viewTvForgetPwd;

  private View viewIvWxLogin;

  private View viewIvXieyi;

  /**
   * These last two views have only a listener and no field on the activity, so this class keeps
   * the only reference to them. unbind needs that reference to remove their listeners.
   */
  private View viewTvYszc;

  private View viewTvYhxy;

  /**
   * Uses the window's decor view as the lookup root. The activity must already have its content
   * view set, or the required lookups below will fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming what needed it.
    // castView throws if the view is not the expected class. A layout change that drops or retypes
    // any of these views therefore fails here, during binding.
    view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'click'");
    target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
    viewTvChangeLogin = view;
    // The debouncing listener drops rapid repeat taps before passing the click on to doClick. This
    // matters for actions like login or requesting a code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along unchanged, so the activity can check its id to pick the
        // action.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_register, "field 'tvChangeRegister' and method 'click'");
    target.tvChangeRegister = Utils.castView(view, R.id.tv_change_register, "field 'tvChangeRegister'", TextView.class);
    viewTvChangeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llAuthCode = Utils.findRequiredViewAsType(source, R.id.ll_auth_code, "field 'llAuthCode'", LinearLayout.class);
    // Plain views such as this one are stored as View, with no type check, because no narrower
    // class is requested.
    target.viewAuthCode = Utils.findRequiredView(source, R.id.view_auth_code, "field 'viewAuthCode'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'click'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'click'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    target.viewLoginPwd = Utils.findRequiredView(source, R.id.view_login_pwd, "field 'viewLoginPwd'");
    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.loginMobile, "field 'loginMobile'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.loginPassword, "field 'loginPassword'", EditText.class);
    // Bound as the custom AuthCodeView, so the layout element must be that class or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.acv_login, "field 'acvLogin' and method 'click'");
    target.acvLogin = Utils.castView(view, R.id.acv_login, "field 'acvLogin'", AuthCodeView.class);
    viewAcvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etYqm = Utils.findRequiredViewAsType(source, R.id.etYqm, "field 'etYqm'", EditText.class);
    target.llLoginYqm = Utils.findRequiredViewAsType(source, R.id.ll_login_yqm, "field 'llLoginYqm'", LinearLayout.class);
    target.viewLoginYqm = Utils.findRequiredView(source, R.id.view_login_yqm, "field 'viewLoginYqm'");
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'click'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'click'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    viewIvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'ivXieyi' and method 'click'");
    target.ivXieyi = Utils.castView(view, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    viewIvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The quoted text mentions only the method, since no field is bound for this view.
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'click'");
    viewTvYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'click'");
    viewTvYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so a failure partway through still leaves the
    // object marked as unbound.
    this.target = null;

    target.tvChangeLogin = null;
    target.tvChangeRegister = null;
    target.llAuthCode = null;
    target.viewAuthCode = null;
    target.tvLogin = null;
    target.tvLoginType = null;
    target.llLoginPwd = null;
    target.viewLoginPwd = null;
    target.loginMobile = null;
    target.loginPassword = null;
    target.acvLogin = null;
    target.etAuthCode = null;
    target.etYqm = null;
    target.llLoginYqm = null;
    target.viewLoginYqm = null;
    target.tvForgetPwd = null;
    target.ivWxLogin = null;
    target.ivXieyi = null;

    // Removing each listener drops the anonymous handler, which holds a reference to the activity.
    // Then the stored view reference is released.
    viewTvChangeLogin.setOnClickListener(null);
    viewTvChangeLogin = null;
    viewTvChangeRegister.setOnClickListener(null);
    viewTvChangeRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;
    viewAcvLogin.setOnClickListener(null);
    viewAcvLogin = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
    viewIvXieyi.setOnClickListener(null);
    viewIvXieyi = null;
    viewTvYszc.setOnClickListener(null);
    viewTvYszc = null;
    viewTvYhxy.setOnClickListener(null);
    viewTvYhxy = null;
  }
}
