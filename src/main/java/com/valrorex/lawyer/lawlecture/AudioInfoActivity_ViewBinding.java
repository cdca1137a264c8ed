/*
 * Binds the audio info screen's views into an AudioInfoActivity and sends taps on four of them to
 * its click method. The constructor looks up each required view under a root view, casts it to the
 * declared widget type and stores it in the activity's fields. Views that carry a click handler
 * are also kept in this binder's own fields. unbind may run once, after construction: it nulls the
 * activity's view fields and detaches the four listeners, and a second call throws.
 */
package com.valrorex.lawyer.lawlecture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

public class AudioInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private AudioInfoActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, because rl_tel and
   * rl_online have no activity field and unbind still has to remove their listeners.
   */
  private View llBackView;

  private View ivCommonRightView;

  private View rlTelView;

  private View rlOnlineView;

  @UiThread
  public AudioInfoActivity_ViewBinding(AudioInfoActivity target) {
    // Searching from the window's decor view lets any view in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioInfoActivity_ViewBinding(final AudioInfoActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws IllegalStateException, with this description in its message, when the id is
    // absent under source or the view is not of the requested class.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread runs its
    // pending re-enable, so a quick double tap calls click only once.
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
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_wd_tittle = Utils.findRequiredViewAsType(source, R.id.ll_wd_tittle, "field 'll_wd_tittle'", LinearLayout.class);
    // rl_tel has no field in the activity and is bound only to route taps to click, which receives
    // the tapped view and tells the four sources apart by its id.
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'click'");
    rlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "method 'click'");
    rlOnlineView = view;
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
    AudioInfoActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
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
    target.photo = null;
    target.tvName = null;
    target.ll_wd_tittle = null;

    // Each anonymous listener holds the final target it captured, so removing the listeners drops
    // those references to the activity.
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
