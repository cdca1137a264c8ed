/*
 * Connects QuestionAnswerInfoActivity to its layout. The constructor finds each required view
 * under source and stores it in the activity's field of the same name. It also routes clicks on
 * ll_back, iv_common_right and tv_send to the activity's click method through debouncing
 * listeners. The one-argument form uses the window's decor view as source. unbind reverses all of
 * this and may run only once.
 */
package com.valrorex.lawyer.question;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class QuestionAnswerInfoActivity_ViewBinding implements Unbinder {
  private QuestionAnswerInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. tv_send has no field
   * on the activity, so tvSendView is its only reference.
   */
  private View llBackView;

  private View ivCommonRightView;

  private View tvSendView;

  public QuestionAnswerInfoActivity_ViewBinding(QuestionAnswerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAnswerInfoActivity_ViewBinding(final QuestionAnswerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that come too close together, so a fast
    // double tap on send does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_right, "field 'ivCommonRight' and method 'click'");
    target.ivCommonRight = Utils.castView(view, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    ivCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.rcContract = Utils.findRequiredViewAsType(source, R.id.rc_contract, "field 'rcContract'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSendContent = Utils.findRequiredViewAsType(source, R.id.et_send_content, "field 'etSendContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'click'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerInfoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.rcContract = null;
    target.refreshLayout = null;
    target.etSendContent = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach an
    // unbound activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
