/*
 * Connects WriteLeaglInfomationActivity to its layout: the constructor looks up each view by id,
 * casts it and stores it in the activity's fields. Five of the views also get a
 * DebouncingOnClickListener that forwards to the activity's click method. unbind reverses this by
 * clearing every field and detaching the five listeners, and it may be called only once.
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

public class WriteLeaglInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private WriteLeaglInfomationActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View llBackClickView;

  private View tvCompanyAskClickView;

  private View llChooseAddressClickView;

  private View acvWriteClickView;

  private View rlLsZjClickView;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public WriteLeaglInfomationActivity_ViewBinding(WriteLeaglInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted descriptions are used in the error that findRequiredView and castView raise when a
   * view is missing or has the wrong type. In that case binding fails at once instead of leaving a
   * null field.
   */
  public WriteLeaglInfomationActivity_ViewBinding(final WriteLeaglInfomationActivity target,
      View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // Reused for each clickable view, which needs the raw view before casting so that it can be
    // stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener drops a rapid second tap, and doClick passes the tapped view so that
    // click can switch on its id.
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
    tvCompanyAskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'click'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etXsAddress = Utils.findRequiredViewAsType(source, R.id.et_xs_address, "field 'etXsAddress'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acv_write, "field 'acvWrite' and method 'click'");
    target.acvWrite = Utils.castView(view, R.id.acv_write, "field 'acvWrite'", AuthCodeView.class);
    acvWriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivLsZj = Utils.findRequiredViewAsType(source, R.id.iv_ls_zj, "field 'ivLsZj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ls_zj, "field 'rlLsZj' and method 'click'");
    target.rlLsZj = Utils.castView(view, R.id.rl_ls_zj, "field 'rlLsZj'", RelativeLayout.class);
    rlLsZjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteLeaglInfomationActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the check above.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.tvCompanyAsk = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etCompanyName = null;
    target.etXsAddress = null;
    target.etContact = null;
    target.etFarenName = null;
    target.etCode = null;
    target.acvWrite = null;
    target.etEmail = null;
    target.ivLsZj = null;
    target.rlLsZj = null;

    // Detaching the listeners drops their references to the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvCompanyAskClickView.setOnClickListener(null);
    tvCompanyAskClickView = null;
    llChooseAddressClickView.setOnClickListener(null);
    llChooseAddressClickView = null;
    acvWriteClickView.setOnClickListener(null);
    acvWriteClickView = null;
    rlLsZjClickView.setOnClickListener(null);
    rlLsZjClickView = null;
  }
}
