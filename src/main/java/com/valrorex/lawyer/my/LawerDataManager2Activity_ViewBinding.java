/*
 * Looks up every view that LawerDataManager2Activity reads under a given root and stores each in
 * the activity's matching field, failing at once if a view is missing or of the wrong type. Seven
 * of those views (the back row, five round image slots and the right-hand title text) also get a
 * click listener that forwards to the activity's click method. Those seven views are kept in this
 * object's own fields so unbind can detach the listeners later. The constructor must run after the
 * activity's layout is in place, and unbind may run only once; after it, both the activity's
 * fields and the kept views are null.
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

public class LawerDataManager2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LawerDataManager2Activity target;

  /**
   * Each of the seven *View fields keeps the raw view that received a click listener, so unbind
   * can remove the listener after the activity's typed fields are already nulled.
   */
  private View llBackView;

  private View ivPhotoView;

  private View ivSfzZmView;

  private View ivNsyView;

  private View ivLszyzView;

  private View ivXlzzView;

  private View tvCommonRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public LawerDataManager2Activity_ViewBinding(LawerDataManager2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent or the view is
   * not the expected type, so a layout change that drops or retypes one of these ids fails here
   * rather than later.
   */
  public LawerDataManager2Activity_ViewBinding(final LawerDataManager2Activity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View long enough to cast it for the
    // field, keep it for unbind and attach the listener.
    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Found as a plain View first because the same instance serves both as the typed field and as
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener collapses rapid repeat clicks, then passes the clicked view to the
    // activity's single click method, so one handler serves all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etLocateName = Utils.findRequiredViewAsType(source, R.id.et_locate_name, "field 'etLocateName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llChooseAddress = Utils.findRequiredViewAsType(source, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    target.etLocateAddress = Utils.findRequiredViewAsType(source, R.id.et_locate_address, "field 'etLocateAddress'", EditText.class);
    // Same find, cast, keep and listen steps as the back row; this slot is cast to RoundImageView,
    // so the layout must use that class for this id.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'click'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The four image slots that follow repeat that pattern, each keeping its own view field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'ivSfzZm' and method 'click'");
    target.ivSfzZm = Utils.castView(view, R.id.iv_sfz_zm, "field 'ivSfzZm'", RoundImageView.class);
    ivSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nsy, "field 'ivNsy' and method 'click'");
    target.ivNsy = Utils.castView(view, R.id.iv_nsy, "field 'ivNsy'", RoundImageView.class);
    ivNsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lszyz, "field 'ivLszyz' and method 'click'");
    target.ivLszyz = Utils.castView(view, R.id.iv_lszyz, "field 'ivLszyz'", RoundImageView.class);
    ivLszyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xlzz, "field 'ivXlzz' and method 'click'");
    target.ivXlzz = Utils.castView(view, R.id.iv_xlzz, "field 'ivXlzz'", RoundImageView.class);
    ivXlzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Cast to TextView, so the layout may use any TextView subclass for this id, including
    // EditText.
    target.etLocateXl = Utils.findRequiredViewAsType(source, R.id.et_locate_xl, "field 'etLocateXl'", TextView.class);
    target.llLocateXl = Utils.findRequiredViewAsType(source, R.id.ll_locate_xl, "field 'llLocateXl'", LinearLayout.class);
    // The yes and no rows are bound as separate icon and container pairs; this binding attaches no
    // click handling to them.
    target.ivFxdlYes = Utils.findRequiredViewAsType(source, R.id.iv_fxdl_yes, "field 'ivFxdlYes'", ImageView.class);
    target.llFxdlYes = Utils.findRequiredViewAsType(source, R.id.ll_fxdl_yes, "field 'llFxdlYes'", LinearLayout.class);
    target.ivFxdlNo = Utils.findRequiredViewAsType(source, R.id.iv_fxdl_no, "field 'ivFxdlNo'", ImageView.class);
    target.llFxdlNo = Utils.findRequiredViewAsType(source, R.id.ll_fxdl_no, "field 'llFxdlNo'", LinearLayout.class);
    // Three specialty rows, each a text plus its container, bound independently of one another.
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    target.llChooseZhuanye = Utils.findRequiredViewAsType(source, R.id.ll_choose_zhuanye, "field 'llChooseZhuanye'", LinearLayout.class);
    target.tvZhuanye2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye2, "field 'tvZhuanye2'", TextView.class);
    target.llChooseZhuanye2 = Utils.findRequiredViewAsType(source, R.id.ll_choose_zhuanye2, "field 'llChooseZhuanye2'", LinearLayout.class);
    target.tvZhuanye3 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye3, "field 'tvZhuanye3'", TextView.class);
    target.llChooseZhuanye3 = Utils.findRequiredViewAsType(source, R.id.ll_choose_zhuanye3, "field 'llChooseZhuanye3'", LinearLayout.class);
    target.etLocateCysj = Utils.findRequiredViewAsType(source, R.id.et_locate_cysj, "field 'etLocateCysj'", TextView.class);
    target.llLocateCysj = Utils.findRequiredViewAsType(source, R.id.ll_locate_cysj, "field 'llLocateCysj'", LinearLayout.class);
    target.etLocateSsys = Utils.findRequiredViewAsType(source, R.id.et_locate_ssys, "field 'etLocateSsys'", EditText.class);
    target.etLocateYyje = Utils.findRequiredViewAsType(source, R.id.et_locate_yyje, "field 'etLocateYyje'", EditText.class);
    target.etLocateYycsje = Utils.findRequiredViewAsType(source, R.id.et_locate_yycsje, "field 'etLocateYycsje'", EditText.class);
    target.etLocateTwjg = Utils.findRequiredViewAsType(source, R.id.et_locate_twjg, "field 'etLocateTwjg'", EditText.class);
    target.etLocateGwjg = Utils.findRequiredViewAsType(source, R.id.et_locate_gwjg, "field 'etLocateGwjg'", EditText.class);
    target.etLocateZwpj = Utils.findRequiredViewAsType(source, R.id.et_locate_zwpj, "field 'etLocateZwpj'", EditText.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    // The field name uses underscores and the description string matches it, so a lookup failure
    // names tv_common_right.
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tv_common_right' and method 'click'");
    target.tv_common_right = Utils.castView(view, R.id.tv_common_right, "field 'tv_common_right'", TextView.class);
    tvCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local and the field cleared before anything else, so a repeated call
    // fails at the null check instead of clearing twice.
    LawerDataManager2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity holds no view references
    // after unbinding.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.tvCommit = null;
    target.etLocateName = null;
    target.tvAddress = null;
    target.llChooseAddress = null;
    target.etLocateAddress = null;
    target.ivPhoto = null;
    target.ivSfzZm = null;
    target.ivNsy = null;
    target.ivLszyz = null;
    target.ivXlzz = null;
    target.etLocateXl = null;
    target.llLocateXl = null;
    target.ivFxdlYes = null;
    target.llFxdlYes = null;
    target.ivFxdlNo = null;
    target.llFxdlNo = null;
    target.tvZhuanye = null;
    target.llChooseZhuanye = null;
    target.tvZhuanye2 = null;
    target.llChooseZhuanye2 = null;
    target.tvZhuanye3 = null;
    target.llChooseZhuanye3 = null;
    target.etLocateCysj = null;
    target.llLocateCysj = null;
    target.etLocateSsys = null;
    target.etLocateYyje = null;
    target.etLocateYycsje = null;
    target.etLocateTwjg = null;
    target.etLocateGwjg = null;
    target.etLocateZwpj = null;
    target.tvNums = null;
    target.tv_common_right = null;

    // Listeners are detached through the kept views, because the activity's fields were just
    // cleared; nulling the kept views afterwards drops the last references this object holds.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivSfzZmView.setOnClickListener(null);
    ivSfzZmView = null;
    ivNsyView.setOnClickListener(null);
    ivNsyView = null;
    ivLszyzView.setOnClickListener(null);
    ivLszyzView = null;
    ivXlzzView.setOnClickListener(null);
    ivXlzzView = null;
    tvCommonRightView.setOnClickListener(null);
    tvCommonRightView = null;
  }
}
