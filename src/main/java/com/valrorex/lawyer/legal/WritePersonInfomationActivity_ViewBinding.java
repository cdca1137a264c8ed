/*
 * Connects WritePersonInfomationActivity to its views by finding each required view under a root
 * view and storing it in the matching activity field. The four tappable views get click listeners
 * that forward to the activity's click() method, which switches on the view id. unbind() reverses
 * this by nulling the fields and removing the listeners, and it may be called only once.
 */
package com.valrorex.lawyer.legal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.view.AuthCodeView;

public class WritePersonInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already released.
   */
  private WritePersonInfomationActivity target;

  /**
   * Only the views that received click listeners are kept here, so that unbind() can detach those
   * listeners after the activity's fields are cleared.
   */
  private View llBackView;

  private View tvCompanyAskView;

  private View acvWriteView;

  private View llChooseAddressView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public WritePersonInfomationActivity_ViewBinding(WritePersonInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WritePersonInfomationActivity_ViewBinding(final WritePersonInfomationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // a different type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps shared across bound views before handing
    // the view to click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_company_ask, "field 'tvCompanyAsk' and method 'click'");
    target.tvCompanyAsk = Utils.castView(view, R.id.tv_company_ask, "field 'tvCompanyAsk'", TextView.class);
    tvCompanyAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acv_write, "field 'acvWrite' and method 'click'");
    target.acvWrite = Utils.castView(view, R.id.acv_write, "field 'acvWrite'", AuthCodeView.class);
    acvWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'click'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    WritePersonInfomationActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.tvCompanyAsk = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.acvWrite = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etEmail = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCompanyAskView.setOnClickListener(null);
    tvCompanyAskView = null;
    acvWriteView.setOnClickListener(null);
    acvWriteView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
  }
}
