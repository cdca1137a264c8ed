/*
 * Connects EditPersonInfoActivity's header, name and avatar views to its fields and routes taps on
 * four views to its click method. Each view is looked up under the source root and cast to its
 * field type. Every clickable view gets a debouncing listener that passes the view to
 * target.click, and is kept here so unbind can detach it. unbind then nulls the activity's fields,
 * may run only once, and throws if called again.
 */
package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  private EditPersonInfoActivity target;

  /**
   * Clickable views only; headImg is both a field and a click source, while the other three feed
   * click alone.
   */
  private View headImgView;
  private View llBackView;
  private View tvSureView;
  private View llZhaqView;

  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // The decor view is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // class.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.changeName = Utils.findRequiredViewAsType(source, R.id.change_name, "field 'changeName'", Button.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    View view;
    // headImg is cast for the field and also stored so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'click'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_back, tv_sure and ll_zhaq have no activity field; they exist here only to forward taps to
    // click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'click'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaq, "method 'click'");
    llZhaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset to null, so activity code that runs after unbind must not touch these
    // views.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.rlCommonTittle = null;
    target.changeName = null;
    target.username = null;
    target.headImg = null;

    // Listeners are detached so the views stop referencing the activity through the anonymous
    // classes.
    headImgView.setOnClickListener(null);
    headImgView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llZhaqView.setOnClickListener(null);
    llZhaqView = null;
  }
}
