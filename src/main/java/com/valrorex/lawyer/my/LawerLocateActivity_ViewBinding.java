/*
 * Binds the views of a LawerLocateActivity layout to the activity's fields using ButterKnife's
 * Utils helpers. It sends clicks on eighteen views to the activity's single click(View) method.
 * The constructor looks up each id under a root view, casts the view and assigns it to the
 * matching activity field. For each clickable view it also keeps its own reference and attaches a
 * debounced listener. unbind() reverses this by clearing the activity fields it set and detaching
 * the listeners it attached, and a second call throws.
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
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

/**
 * Serves as the Unbinder for one activity instance. It holds that activity and the clickable views
 * so unbind() can undo exactly what the constructor did.
 */
public class LawerLocateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null here as the sign that the
   * bindings were already cleared.
   */
  private LawerLocateActivity target;

  /**
   * References to the clickable views, kept apart from the activity fields so unbind() can still
   * remove their listeners after it has nulled the activity's own references. Each is set once in
   * the constructor and nulled in unbind().
   */
  private View llBackView;
  private View tvCommitView;
  private View llChooseAddressView;
  private View ivSfzZmView;
  private View llChooseZhuanyeView;
  private View llChooseZhuanye2View;
  private View llChooseZhuanye4View;
  private View llLocateCysjView;
  private View ivPhotoView;
  private View ivNsyView;
  private View ivLszyzView;
  private View ivXlzzView;
  private View llFxdlYesView;
  private View llFxdlNoView;
  private View llLocateXlView;
  private View llChooseZhuanye3View;
  private View ivXieyiView;
  private View tvXieyiView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set.
   * Otherwise the required lookups below fail with an exception.
   */
  public LawerLocateActivity_ViewBinding(LawerLocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped view, because each
   * Utils call throws rather than returning null. target is final because the anonymous listeners
   * capture it.
   */
  public LawerLocateActivity_ViewBinding(final LawerLocateActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is looked up untyped, cast into
    // the activity field and stored in the matching *View field before its listener is attached.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. If the
    // view is missing or of another type, it throws IllegalStateException with the quoted
    // description in the message (here field 'ivCommonBack') to name the binding that failed.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing ll_back is reported
    // against both. castView then checks that the same view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Each listener forwards the clicked view to target.click, so click must tell views apart by
    // id. DebouncingOnClickListener suppresses rapid repeat clicks instead of forwarding each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etLocateName = Utils.findRequiredViewAsType(source, R.id.et_locate_name, "field 'etLocateName'", EditText.class);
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
    target.etLocateAddress = Utils.findRequiredViewAsType(source, R.id.et_locate_address, "field 'etLocateAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'ivSfzZm' and method 'click'");
    target.ivSfzZm = Utils.castView(view, R.id.iv_sfz_zm, "field 'ivSfzZm'", RoundImageView.class);
    ivSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_zhuanye, "field 'llChooseZhuanye' and method 'click'");
    target.llChooseZhuanye = Utils.castView(view, R.id.ll_choose_zhuanye, "field 'llChooseZhuanye'", LinearLayout.class);
    llChooseZhuanyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvZhuanye2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye2, "field 'tvZhuanye2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_zhuanye2, "field 'llChooseZhuanye2' and method 'click'");
    target.llChooseZhuanye2 = Utils.castView(view, R.id.ll_choose_zhuanye2, "field 'llChooseZhuanye2'", LinearLayout.class);
    llChooseZhuanye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvZhuanye3 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye3, "field 'tvZhuanye3'", TextView.class);
    target.tvZhuanye4 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye4, "field 'tvZhuanye4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_zhuanye4, "field 'llChooseZhuanye4' and method 'click'");
    target.llChooseZhuanye4 = Utils.castView(view, R.id.ll_choose_zhuanye4, "field 'llChooseZhuanye4'", LinearLayout.class);
    llChooseZhuanye4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // et_locate_cysj is cast to TextView rather than EditText, so the activity field must be
    // declared as TextView or a supertype for this assignment to compile. The surrounding
    // ll_locate_cysj row carries the click listener.
    target.etLocateCysj = Utils.findRequiredViewAsType(source, R.id.et_locate_cysj, "field 'etLocateCysj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_locate_cysj, "field 'llLocateCysj' and method 'click'");
    target.llLocateCysj = Utils.castView(view, R.id.ll_locate_cysj, "field 'llLocateCysj'", LinearLayout.class);
    llLocateCysjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etLocateSsys = Utils.findRequiredViewAsType(source, R.id.et_locate_ssys, "field 'etLocateSsys'", EditText.class);
    target.etLocateYyje = Utils.findRequiredViewAsType(source, R.id.et_locate_yyje, "field 'etLocateYyje'", EditText.class);
    target.etLocateYycsje = Utils.findRequiredViewAsType(source, R.id.et_locate_yycsje, "field 'etLocateYycsje'", EditText.class);
    target.etLocateTwjg = Utils.findRequiredViewAsType(source, R.id.et_locate_twjg, "field 'etLocateTwjg'", EditText.class);
    target.etLocateGwjg = Utils.findRequiredViewAsType(source, R.id.et_locate_gwjg, "field 'etLocateGwjg'", EditText.class);
    target.etLocateZwpj = Utils.findRequiredViewAsType(source, R.id.et_locate_zwpj, "field 'etLocateZwpj'", EditText.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'click'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nsy, "field 'ivNsy' and method 'click'");
    target.ivNsy = Utils.castView(view, R.id.iv_nsy, "field 'ivNsy'", RoundImageView.class);
    ivNsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lszyz, "field 'ivLszyz' and method 'click'");
    target.ivLszyz = Utils.castView(view, R.id.iv_lszyz, "field 'ivLszyz'", RoundImageView.class);
    ivLszyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xlzz, "field 'ivXlzz' and method 'click'");
    target.ivXlzz = Utils.castView(view, R.id.iv_xlzz, "field 'ivXlzz'", RoundImageView.class);
    ivXlzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The yes and no icons are bound without listeners. Clicks reach click() through the
    // surrounding ll_fxdl_yes and ll_fxdl_no rows instead.
    target.ivFxdlYes = Utils.findRequiredViewAsType(source, R.id.iv_fxdl_yes, "field 'ivFxdlYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fxdl_yes, "field 'llFxdlYes' and method 'click'");
    target.llFxdlYes = Utils.castView(view, R.id.ll_fxdl_yes, "field 'llFxdlYes'", LinearLayout.class);
    llFxdlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivFxdlNo = Utils.findRequiredViewAsType(source, R.id.iv_fxdl_no, "field 'ivFxdlNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fxdl_no, "field 'llFxdlNo' and method 'click'");
    target.llFxdlNo = Utils.castView(view, R.id.ll_fxdl_no, "field 'llFxdlNo'", LinearLayout.class);
    llFxdlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // As with et_locate_cysj, this view is cast to TextView, and its row ll_locate_xl carries the
    // click listener.
    target.etLocateXl = Utils.findRequiredViewAsType(source, R.id.et_locate_xl, "field 'etLocateXl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_locate_xl, "field 'llLocateXl' and method 'click'");
    target.llLocateXl = Utils.castView(view, R.id.ll_locate_xl, "field 'llLocateXl'", LinearLayout.class);
    llLocateXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_zhuanye3 was bound earlier without a listener, and its clickable row is bound here.
    // Binding order only affects which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.ll_choose_zhuanye3, "field 'llChooseZhuanye3' and method 'click'");
    target.llChooseZhuanye3 = Utils.castView(view, R.id.ll_choose_zhuanye3, "field 'llChooseZhuanye3'", LinearLayout.class);
    llChooseZhuanye3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_xieyi and tv_xieyi are both clickable and pass different views to the same click method,
    // so click must handle both ids.
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'ivXieyi' and method 'click'");
    target.ivXieyi = Utils.castView(view, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    ivXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'click'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps. It first takes and clears target so a second call fails
   * fast, then drops the activity's view references, then detaches the listeners so the views stop
   * holding the anonymous listeners that capture the activity.
   */
  @Override
  public void unbind() {
    LawerLocateActivity target = this.target;
    // A second unbind() finds target already null and throws here before touching anything. By
    // then the *View fields are also null, so setOnClickListener would otherwise fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released independently of the activity. Any activity code
    // that reads them after unbind() will see null.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.llBack = null;
    target.ivCommonRight = null;
    target.tvCommit = null;
    target.etLocateName = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etLocateAddress = null;
    target.ivSfzZm = null;
    target.tvZhuanye = null;
    target.llChooseZhuanye = null;
    target.tvZhuanye2 = null;
    target.llChooseZhuanye2 = null;
    target.tvZhuanye3 = null;
    target.tvZhuanye4 = null;
    target.llChooseZhuanye4 = null;
    target.etLocateCysj = null;
    target.llLocateCysj = null;
    target.etLocateSsys = null;
    target.etLocateYyje = null;
    target.etLocateYycsje = null;
    target.etLocateTwjg = null;
    target.etLocateGwjg = null;
    target.etLocateZwpj = null;
    target.tvNums = null;
    target.ivPhoto = null;
    target.ivNsy = null;
    target.ivLszyz = null;
    target.ivXlzz = null;
    target.ivFxdlYes = null;
    target.llFxdlYes = null;
    target.ivFxdlNo = null;
    target.llFxdlNo = null;
    target.etLocateXl = null;
    target.llLocateXl = null;
    target.llChooseZhuanye3 = null;
    target.ivXieyi = null;
    target.tvXieyi = null;

    // Listeners are cleared through the binding's own references because the activity fields above
    // are already null. Each reference is then dropped too.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    ivSfzZmView.setOnClickListener(null);
    ivSfzZmView = null;
    llChooseZhuanyeView.setOnClickListener(null);
    llChooseZhuanyeView = null;
    llChooseZhuanye2View.setOnClickListener(null);
    llChooseZhuanye2View = null;
    llChooseZhuanye4View.setOnClickListener(null);
    llChooseZhuanye4View = null;
    llLocateCysjView.setOnClickListener(null);
    llLocateCysjView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivNsyView.setOnClickListener(null);
    ivNsyView = null;
    ivLszyzView.setOnClickListener(null);
    ivLszyzView = null;
    ivXlzzView.setOnClickListener(null);
    ivXlzzView = null;
    llFxdlYesView.setOnClickListener(null);
    llFxdlYesView = null;
    llFxdlNoView.setOnClickListener(null);
    llFxdlNoView = null;
    llLocateXlView.setOnClickListener(null);
    llLocateXlView = null;
    llChooseZhuanye3View.setOnClickListener(null);
    llChooseZhuanye3View = null;
    ivXieyiView.setOnClickListener(null);
    ivXieyiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
