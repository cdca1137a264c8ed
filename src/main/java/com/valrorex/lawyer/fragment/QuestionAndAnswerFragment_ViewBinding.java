/*
 * Assigns the fragment's seven annotated view fields from the inflated layout and clears them
 * again. The constructor looks up each id in source and throws if a view is missing or has the
 * wrong type. unbind nulls every field and can run only once: a second call throws
 * IllegalStateException.
 */
package com.valrorex.lawyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class QuestionAndAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value here to detect a repeated
   * call.
   */
  private QuestionAndAnswerFragment target;

  public QuestionAndAnswerFragment_ViewBinding(QuestionAndAnswerFragment target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message when the id is absent or the
    // view has the wrong type.
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcLaw = Utils.findRequiredViewAsType(source, R.id.rc_law, "field 'rcLaw'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionAndAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails immediately.
    this.target = null;

    target.tvZw = null;
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.rcLaw = null;
    target.refreshLayout = null;
  }
}
