/*
 * Wires ReleaseFragment's views for ButterKnife. Fourteen fields are filled from the layout. The
 * ids tv_free, tv_unfree, tv_question_sure and ll_choose each get a debouncing listener that
 * forwards to ReleaseFragment.click. ll_choose is click-only; the other three are also fields.
 * unbind clears all fields and listeners and may run only once.
 */
package com.valrorex.lawyer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private ReleaseFragment target;

  private View llChooseView;

  private View tvQuestionSureView;

  private View tvFreeView;

  private View tvUnfreeView;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // The title-bar views are bound as plain fields with no click handler from this class,
    // iv_common_back included. A missing id or wrong view type fails at bind time.
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // tv_free and tv_unfree both call the same click method, so ReleaseFragment.click must tell
    // them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'click'");
    target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", TextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unfree, "field 'tvUnfree' and method 'click'");
    target.tvUnfree = Utils.castView(view, R.id.tv_unfree, "field 'tvUnfree'", TextView.class);
    tvUnfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a CardView, so cv_price in the layout must be a CardView or a subclass, or binding
    // fails.
    target.cvPrice = Utils.findRequiredViewAsType(source, R.id.cv_price, "field 'cvPrice'", CardView.class);
    target.etQuestionTitle = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'etQuestionTitle'", EditText.class);
    target.tvQuestionNums = Utils.findRequiredViewAsType(source, R.id.tv_question_nums, "field 'tvQuestionNums'", TextView.class);
    target.etQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'etQuestionContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_question_sure, "field 'tvQuestionSure' and method 'click'");
    target.tvQuestionSure = Utils.castView(view, R.id.tv_question_sure, "field 'tvQuestionSure'", TextView.class);
    tvQuestionSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // Click target only, not stored on the fragment. tv_choose above is the opposite: a field
    // without a listener.
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'click'");
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFragment target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZw = null;
    target.rlCommonTittle = null;
    target.tvCommonTittle = null;
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvFree = null;
    target.tvUnfree = null;
    target.cvPrice = null;
    target.etQuestionTitle = null;
    target.tvQuestionNums = null;
    target.etQuestionContent = null;
    target.tvQuestionSure = null;
    target.tvChoose = null;
    target.etMoney = null;

    // The four stored views are exactly those given listeners in the constructor. Adding a
    // clickable id needs a field, a listener and a removal here.
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvQuestionSureView.setOnClickListener(null);
    tvQuestionSureView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
    tvUnfreeView.setOnClickListener(null);
    tvUnfreeView = null;
  }
}
