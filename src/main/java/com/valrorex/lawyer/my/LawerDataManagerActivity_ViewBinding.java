/*
 * Looks up every view that LawerDataManagerActivity declares with @BindView under the given root
 * and assigns it to the matching field. It throws as soon as an id is missing or has the wrong
 * type. Unlike LawerDataManager2Activity_ViewBinding, it attaches no click listeners, so this
 * object keeps only the activity reference. unbind nulls all the activity's bound fields and may
 * run only once.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

public class LawerDataManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LawerDataManagerActivity target;

  public LawerDataManagerActivity_ViewBinding(LawerDataManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or the view is
   * not of the requested class. ivPhoto requires a RoundImageView; the others accept any subclass
   * of the listed widget type.
   */
  public LawerDataManagerActivity_ViewBinding(LawerDataManagerActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    // The ID card, license and photo slots are bound as plain views here; this binding wires no
    // taps on them.
    target.ivSfzZm = Utils.findRequiredViewAsType(source, R.id.iv_sfz_zm, "field 'ivSfzZm'", ImageView.class);
    target.ivSfzFm = Utils.findRequiredViewAsType(source, R.id.iv_sfz_fm, "field 'ivSfzFm'", ImageView.class);
    target.ivLsZj = Utils.findRequiredViewAsType(source, R.id.iv_ls_zj, "field 'ivLsZj'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFwfw = Utils.findRequiredViewAsType(source, R.id.tv_fwfw, "field 'tvFwfw'", TextView.class);
    target.tvJysj = Utils.findRequiredViewAsType(source, R.id.tv_jysj, "field 'tvJysj'", TextView.class);
    target.ivZypt = Utils.findRequiredViewAsType(source, R.id.iv_zypt, "field 'ivZypt'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.etDateName = Utils.findRequiredViewAsType(source, R.id.et_date_name, "field 'etDateName'", EditText.class);
    target.rlZfzZm = Utils.findRequiredViewAsType(source, R.id.rl_zfz_zm, "field 'rlZfzZm'", RelativeLayout.class);
    target.rlZfzFm = Utils.findRequiredViewAsType(source, R.id.rl_zfz_fm, "field 'rlZfzFm'", RelativeLayout.class);
    target.llChooseAddress = Utils.findRequiredViewAsType(source, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    target.etDateFirm = Utils.findRequiredViewAsType(source, R.id.et_date_firm, "field 'etDateFirm'", EditText.class);
    target.llChooseZypt = Utils.findRequiredViewAsType(source, R.id.ll_choose_zypt, "field 'llChooseZypt'", LinearLayout.class);
    target.llChooseFwfw = Utils.findRequiredViewAsType(source, R.id.ll_choose_fwfw, "field 'llChooseFwfw'", LinearLayout.class);
    target.llChooseJysj = Utils.findRequiredViewAsType(source, R.id.ll_choose_jysj, "field 'llChooseJysj'", LinearLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.etDateLicense = Utils.findRequiredViewAsType(source, R.id.et_date_license, "field 'etDateLicense'", EditText.class);
    target.rlLsZj = Utils.findRequiredViewAsType(source, R.id.rl_ls_zj, "field 'rlLsZj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local and the field cleared before nulling, so a repeated call throws
    // instead of running twice.
    LawerDataManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity holds no view
    // references after unbinding.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.ivSfzZm = null;
    target.ivSfzFm = null;
    target.ivLsZj = null;
    target.tvAddress = null;
    target.tvFwfw = null;
    target.tvJysj = null;
    target.ivZypt = null;
    target.ivPhoto = null;
    target.llPhoto = null;
    target.etDateName = null;
    target.rlZfzZm = null;
    target.rlZfzFm = null;
    target.llChooseAddress = null;
    target.etDateFirm = null;
    target.llChooseZypt = null;
    target.llChooseFwfw = null;
    target.llChooseJysj = null;
    target.textView8 = null;
    target.etDateLicense = null;
    target.rlLsZj = null;
  }
}
