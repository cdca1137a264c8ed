/*
 * Looks up the views of an ArticleInfoActivity by id inside a source view, stores them in the
 * activity's fields, and sends clicks on four of them to the activity's click(View). The
 * constructor does all of the binding at once. unbind() then clears every field and removes the
 * four listeners, and it may be called only once per instance.
 */
package com.valrorex.lawyer.lawlecture;

import android.view.View;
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
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

public class ArticleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; it is null afterwards, which is how a second
   * unbind() is detected.
   */
  private ArticleInfoActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the three view fields
   * below serve the same purpose.
   */
  private View llBackView;

  private View ivCommonRightView;

  private View rlTelView;

  private View rlOnlineView;

  /**
   * Binds against the window's decor view, so each id is searched for in the whole activity
   * window.
   */
  public ArticleInfoActivity_ViewBinding(ArticleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleInfoActivity_ViewBinding(final ArticleInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // source or the view has another type, so a layout lacking any of these ids cannot be bound.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Clickable views are fetched and cast in two steps because the raw view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread runs its posted reset, so a quick double tap calls click(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same click(View), which has to tell the views apart by their
        // id.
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
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rlTel' and method 'click'");
    target.rlTel = Utils.castView(view, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    rlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "field 'rlOnline' and method 'click'");
    target.rlOnline = Utils.castView(view, R.id.rl_online, "field 'rlOnline'", RelativeLayout.class);
    rlOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llWdTittle = Utils.findRequiredViewAsType(source, R.id.ll_wd_tittle, "field 'llWdTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleInfoActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.rcContract = null;
    target.refreshLayout = null;
    target.photo = null;
    target.tvName = null;
    target.rlTel = null;
    target.rlOnline = null;
    target.llWdTittle = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, each of which
    // references the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
    rlTelView.setOnClickListener(null);
    rlTelView = null;
    rlOnlineView.setOnClickListener(null);
    rlOnlineView = null;
  }
}
