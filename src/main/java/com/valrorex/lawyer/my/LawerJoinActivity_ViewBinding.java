/*
 * Connects LawerJoinActivity's annotated fields and its click method to the views of its layout.
 * The constructor looks up each view by id under a root view, checks its type and assigns it to
 * the matching field on the target. It then gives twelve views a debouncing listener that forwards
 * to target.click, where the id decides the action. unbind reverses this: it detaches those
 * listeners and nulls every field and stored view, so binding and unbinding must happen once each,
 * in that order.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class LawerJoinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private LawerJoinActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View llBackView;

  private View llChooseAddressView;

  private View rlZfzZmView;

  private View rlZfzFmView;

  private View rlLsZjView;

  private View llChooseJysjView;

  private View llChooseZyptView;

  private View tvCommitView;

  private View llChooseZhuanyeView;

  private View llChooseZhuanye2View;

  private View llChooseZhuanye3View;

  private View llChooseSsbmView;

  public LawerJoinActivity_ViewBinding(LawerJoinActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawerJoinActivity_ViewBinding(LawerJoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.ivSfzZm = Utils.findRequiredViewAsType(source, R.id.iv_sfz_zm, "field 'ivSfzZm'", ImageView.class);
    target.ivSfzFm = Utils.findRequiredViewAsType(source, R.id.iv_sfz_fm, "field 'ivSfzFm'", ImageView.class);
    target.ivLsZj = Utils.findRequiredViewAsType(source, R.id.iv_ls_zj, "field 'ivLsZj'", ImageView.class);
    target.tvSsbm = Utils.findRequiredViewAsType(source, R.id.tv_ssbm, "field 'tvSsbm'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJysj = Utils.findRequiredViewAsType(source, R.id.tv_jysj, "field 'tvJysj'", TextView.class);
    target.ivZypt = Utils.findRequiredViewAsType(source, R.id.iv_zypt, "field 'ivZypt'", ImageView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    target.tvZhuanye2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye2, "field 'tvZhuanye2'", TextView.class);
    target.tvZhuanye3 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye3, "field 'tvZhuanye3'", TextView.class);
    target.etJoinName = Utils.findRequiredViewAsType(source, R.id.et_join_name, "field 'etJoinName'", EditText.class);
    target.etJoinZzh = Utils.findRequiredViewAsType(source, R.id.et_join_zzh, "field 'etJoinZzh'", EditText.class);
    // The "method 'click'" text is used in the error message if this view is absent from the
    // layout.
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
    // which keeps a fast double tap from running click twice.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseAddressView = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'click'");
    llChooseAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlZfzZmView = Utils.findRequiredView(source, R.id.rl_zfz_zm, "method 'click'");
    rlZfzZmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlZfzFmView = Utils.findRequiredView(source, R.id.rl_zfz_fm, "method 'click'");
    rlZfzFmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlLsZjView = Utils.findRequiredView(source, R.id.rl_ls_zj, "method 'click'");
    rlLsZjView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseJysjView = Utils.findRequiredView(source, R.id.ll_choose_jysj, "method 'click'");
    llChooseJysjView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseZyptView = Utils.findRequiredView(source, R.id.ll_choose_zypt, "method 'click'");
    llChooseZyptView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Routes the submit tap to click, where checkInput and the upload chain start.
    tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseZhuanyeView = Utils.findRequiredView(source, R.id.ll_choose_zhuanye, "method 'click'");
    llChooseZhuanyeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseZhuanye2View = Utils.findRequiredView(source, R.id.ll_choose_zhuanye2, "method 'click'");
    llChooseZhuanye2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseZhuanye3View = Utils.findRequiredView(source, R.id.ll_choose_zhuanye3, "method 'click'");
    llChooseZhuanye3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    llChooseSsbmView = Utils.findRequiredView(source, R.id.ll_choose_ssbm, "method 'click'");
    llChooseSsbmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is nulled.
    LawerJoinActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.ivSfzZm = null;
    target.ivSfzFm = null;
    target.ivLsZj = null;
    target.tvSsbm = null;
    target.tvAddress = null;
    target.tvJysj = null;
    target.ivZypt = null;
    target.tvZhuanye = null;
    target.tvZhuanye2 = null;
    target.tvZhuanye3 = null;
    target.etJoinName = null;
    target.etJoinZzh = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    rlZfzZmView.setOnClickListener(null);
    rlZfzZmView = null;
    rlZfzFmView.setOnClickListener(null);
    rlZfzFmView = null;
    rlLsZjView.setOnClickListener(null);
    rlLsZjView = null;
    llChooseJysjView.setOnClickListener(null);
    llChooseJysjView = null;
    llChooseZyptView.setOnClickListener(null);
    llChooseZyptView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llChooseZhuanyeView.setOnClickListener(null);
    llChooseZhuanyeView = null;
    llChooseZhuanye2View.setOnClickListener(null);
    llChooseZhuanye2View = null;
    llChooseZhuanye3View.setOnClickListener(null);
    llChooseZhuanye3View = null;
    llChooseSsbmView.setOnClickListener(null);
    llChooseSsbmView = null;
  }
}
