/*
 * ButterKnife binding for the share screen. The constructor looks up each annotated view by id in
 * source, stores it in the activity's matching field, and wires iv_common_right and ll_back to the
 * activity's click method through debouncing listeners. unbind undoes all of this and works only
 * once per binding: a second call finds target null and throws.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class SharePublicityAdverstingDetailActivity_ViewBinding implements Unbinder {
  private SharePublicityAdverstingDetailActivity target;

  private View ivCommonRightView;
  private View llBackView;

  public SharePublicityAdverstingDetailActivity_ViewBinding(
      SharePublicityAdverstingDetailActivity target) {
    // With only the activity given, the ids are searched for in its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SharePublicityAdverstingDetailActivity_ViewBinding(
      final SharePublicityAdverstingDetailActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The quoted text names the field and method in the error raised when the id is missing from
    // the layout.
    View view = Utils.findRequiredView(source, R.id.iv_common_right, "field 'ivCommonRight' and method 'click'");
    target.ivCommonRight = Utils.castView(view, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // Kept separately so unbind can still remove the listener after the activity's field has been
    // cleared.
    ivCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.ivInfoPoster = Utils.findRequiredViewAsType(source, R.id.iv_info_poster, "field 'ivInfoPoster'", ImageView.class);
    // ll_back is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePublicityAdverstingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated unbind stops at the guard above.
    this.target = null;

    target.ivCommonBack = null;
    target.ivCommonRight = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.ivInfoPoster = null;

    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
