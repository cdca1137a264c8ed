/*
 * Finds the views of a lawyer evaluation screen inside a root view, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's single click(View) handler. The
 * constructor does all binding at once, and unbind reverses it by nulling the activity's fields
 * and detaching the four listeners. The target field doubles as a bound flag, so unbind works once
 * per instance. Every lookup is required: a missing ID or a view of the wrong type makes
 * construction throw.
 */
package com.valrorex.lawyer.lawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LawerEvaluateActivity_ViewBinding implements Unbinder {
  private LawerEvaluateActivity target;

  /**
   * Saved only so unbind can detach the listener; the four View fields are the binding's own
   * references, apart from the activity's typed fields.
   */
  private View llBackView;

  private View tvLawerAskView;

  private View tvSureView;

  private View cvEvaView;

  public LawerEvaluateActivity_ViewBinding(LawerEvaluateActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public LawerEvaluateActivity_ViewBinding(final LawerEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception message raised when the ID is absent
    // or the view has another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Views that take a click are fetched untyped first, so the same View gets the listener and is
    // kept for unbind, then cast separately for the activity's field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener drops a repeat click that arrives before the first one has been handled, and
    // all four views call the same click(View), so the activity must tell them apart by the view's
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.ivLawerPhoto = Utils.findRequiredViewAsType(source, R.id.iv_lawer_photo, "field 'ivLawerPhoto'", RoundImageView.class);
    target.tvLawerName = Utils.findRequiredViewAsType(source, R.id.tv_lawer_name, "field 'tvLawerName'", TextView.class);
    target.tvLawerAddress = Utils.findRequiredViewAsType(source, R.id.tv_lawer_address, "field 'tvLawerAddress'", TextView.class);
    target.tvLawerCompany = Utils.findRequiredViewAsType(source, R.id.tv_lawer_company, "field 'tvLawerCompany'", TextView.class);
    target.tagLawer = Utils.findRequiredViewAsType(source, R.id.tag_lawer, "field 'tagLawer'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lawer_ask, "field 'tvLawerAsk' and method 'click'");
    target.tvLawerAsk = Utils.castView(view, R.id.tv_lawer_ask, "field 'tvLawerAsk'", TextView.class);
    tvLawerAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rbLawer = Utils.findRequiredViewAsType(source, R.id.rb_lawer, "field 'rbLawer'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.ivMyd = Utils.findRequiredViewAsType(source, R.id.iv_myd, "field 'ivMyd'", ImageView.class);
    target.llMyd = Utils.findRequiredViewAsType(source, R.id.ll_myd, "field 'llMyd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'click'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rcEvaluate = Utils.findRequiredViewAsType(source, R.id.rc_evaluate, "field 'rcEvaluate'", RecyclerView.class);
    target.etQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'etQuestionContent'", EditText.class);
    target.tvQuestionNums = Utils.findRequiredViewAsType(source, R.id.tv_question_nums, "field 'tvQuestionNums'", TextView.class);
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rbEvaluate'", RatingBar.class);
    // This view gets no field on the activity, only a click listener, so cvEvaView is the
    // binding's only handle on it.
    view = Utils.findRequiredView(source, R.id.cv_eva, "method 'click'");
    cvEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    LawerEvaluateActivity target = this.target;
    // A second unbind call, or a call after a failed clear, throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.ivLawerPhoto = null;
    target.tvLawerName = null;
    target.tvLawerAddress = null;
    target.tvLawerCompany = null;
    target.tagLawer = null;
    target.tvLawerAsk = null;
    target.rbLawer = null;
    target.tvStar = null;
    target.ivMyd = null;
    target.llMyd = null;
    target.tvSure = null;
    target.rcEvaluate = null;
    target.etQuestionContent = null;
    target.tvQuestionNums = null;
    target.rbEvaluate = null;

    // Uses the saved View references because the activity's fields were nulled above; each
    // anonymous listener captures target, so removing it drops the view's link back to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLawerAskView.setOnClickListener(null);
    tvLawerAskView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    cvEvaView.setOnClickListener(null);
    cvEvaView = null;
  }
}
