/*
 * Wires ExchangeCodeActivity's view fields to the views of its layout and routes taps on nine of
 * those views to the activity's single onClick(View). That method must then tell the taps apart by
 * the view passed in. The constructor looks up each view once under the given root and stores it
 * in the activity's field. For each clickable view it also keeps a private reference so that
 * unbind can later detach the listener. unbind may run only once after construction: it clears the
 * activity's fields and then the listeners, and a second call throws.
 */
package com.valrorex.lawyer.my;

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

public class ExchangeCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private ExchangeCodeActivity target;

  /**
   * Clickable views are kept here as well as in the activity. unbind nulls the activity's fields
   * first and still needs these references afterwards to remove the listeners.
   */
  private View llBackView;

  private View tvGerenView;

  private View tvQiyeView;

  private View tvExchangeView;

  private View llChooseAddressView;

  private View acvWriteView;

  private View llChooseAddress2View;

  private View acvWrite2View;

  private View rlLsZjView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException with the quoted field
   * description, and a view of the wrong class throws too, so the layout and the activity's field
   * types must stay in step.
   */
  public ExchangeCodeActivity_ViewBinding(final ExchangeCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Views that are both fields and click sources use findRequiredView followed by castView, so
    // the uncast View can be saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the next main-thread pass. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // tvGeren and tvQiye forward to the same onClick as every other listener here; only the view
    // argument distinguishes them.
    view = Utils.findRequiredView(source, R.id.tv_geren, "field 'tvGeren' and method 'onClick'");
    target.tvGeren = Utils.castView(view, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    tvGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiye, "field 'tvQiye' and method 'onClick'");
    target.tvQiye = Utils.castView(view, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    tvQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onClick'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The listener set here replaces any single OnClickListener the AuthCodeView had, because an
    // Android View holds only one, so its taps go to the activity's onClick.
    view = Utils.findRequiredView(source, R.id.acv_write, "field 'acvWrite' and method 'onClick'");
    target.acvWrite = Utils.castView(view, R.id.acv_write, "field 'acvWrite'", AuthCodeView.class);
    acvWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGeren = Utils.findRequiredViewAsType(source, R.id.ll_geren, "field 'llGeren'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenName'", EditText.class);
    target.etXsAddress = Utils.findRequiredViewAsType(source, R.id.et_xs_address, "field 'etXsAddress'", EditText.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    // The second group of form fields uses ids with a 2 suffix and binds separately from the first
    // group. A layout missing either group fails the constructor.
    view = Utils.findRequiredView(source, R.id.ll_choose_address2, "field 'llChooseAddress2' and method 'onClick'");
    target.llChooseAddress2 = Utils.castView(view, R.id.ll_choose_address2, "field 'llChooseAddress2'", LinearLayout.class);
    llChooseAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", EditText.class);
    target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'etCode2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acv_write2, "field 'acvWrite2' and method 'onClick'");
    target.acvWrite2 = Utils.castView(view, R.id.acv_write2, "field 'acvWrite2'", AuthCodeView.class);
    acvWrite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmail2 = Utils.findRequiredViewAsType(source, R.id.et_email2, "field 'etEmail2'", EditText.class);
    target.ivLsZj = Utils.findRequiredViewAsType(source, R.id.iv_ls_zj, "field 'ivLsZj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ls_zj, "field 'rlLsZj' and method 'onClick'");
    target.rlLsZj = Utils.castView(view, R.id.rl_ls_zj, "field 'rlLsZj'", RelativeLayout.class);
    rlLsZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are bound without listeners, so taps on them never reach onClick.
    target.llQiye = Utils.findRequiredViewAsType(source, R.id.ll_qiye, "field 'llQiye'", LinearLayout.class);
    target.llYzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'llYzm'", LinearLayout.class);
    target.rlYzm = Utils.findRequiredViewAsType(source, R.id.rl_yzm, "field 'rlYzm'", RelativeLayout.class);
    target.llYzm2 = Utils.findRequiredViewAsType(source, R.id.ll_yzm2, "field 'llYzm2'", LinearLayout.class);
    target.rlYzm2 = Utils.findRequiredViewAsType(source, R.id.rl_yzm2, "field 'rlYzm2'", RelativeLayout.class);
    target.llZcdz = Utils.findRequiredViewAsType(source, R.id.ll_zcdz, "field 'llZcdz'", LinearLayout.class);
    target.llLsZj = Utils.findRequiredViewAsType(source, R.id.ll_ls_zj, "field 'llLsZj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field can be nulled at once; any later call then
    // hits the null check and throws.
    ExchangeCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree once the bindings are
    // cleared.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.tvGeren = null;
    target.tvQiye = null;
    target.tvExchange = null;
    target.llTop = null;
    target.etName = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etCode = null;
    target.acvWrite = null;
    target.llGeren = null;
    target.etCompanyName = null;
    target.etFarenName = null;
    target.etXsAddress = null;
    target.tvAddress2 = null;
    target.llChooseAddress2 = null;
    target.etContact = null;
    target.etPhone2 = null;
    target.etCode2 = null;
    target.acvWrite2 = null;
    target.etEmail2 = null;
    target.ivLsZj = null;
    target.rlLsZj = null;
    target.llQiye = null;
    target.llYzm = null;
    target.rlYzm = null;
    target.llYzm2 = null;
    target.rlYzm2 = null;
    target.llZcdz = null;
    target.llLsZj = null;

    // Listeners are removed only from the nine views that received one in the constructor, and
    // each saved reference is dropped right after.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGerenView.setOnClickListener(null);
    tvGerenView = null;
    tvQiyeView.setOnClickListener(null);
    tvQiyeView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    acvWriteView.setOnClickListener(null);
    acvWriteView = null;
    llChooseAddress2View.setOnClickListener(null);
    llChooseAddress2View = null;
    acvWrite2View.setOnClickListener(null);
    acvWrite2View = null;
    rlLsZjView.setOnClickListener(null);
    rlLsZjView = null;
  }
}
