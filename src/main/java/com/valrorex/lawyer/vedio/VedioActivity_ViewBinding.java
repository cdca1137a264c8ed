/*
 * Connects VedioActivity's bound fields and its click handler to the inflated views. Each view is
 * looked up by id in the source view, which is the window's decor view by default, then cast to
 * the field's type and assigned to the activity. Each clickable view gets a debouncing listener
 * that forwards to target.click, and it is also kept in a private field so unbind can detach that
 * listener later. unbind clears the activity's fields and these listeners, and it may run only
 * once.
 */
package com.valrorex.lawyer.vedio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.view.vedioview.MyJzvdStd;

public class VedioActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VedioActivity target;

  /**
   * Views kept only for unbinding. The last five have no field in the activity and are held just
   * so their click listeners can be removed.
   */
  private View llBackView;
  private View shareView;
  private View replayerView;
  private View telView;
  private View onlineView;
  private View rewardView;
  private View pyqView;
  private View wxView;
  private View qqView;
  private View qqZoneView;

  public VedioActivity_ViewBinding(VedioActivity target) {
    // Binding against the decor view lets the lookups reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public VedioActivity_ViewBinding(final VedioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout that drops any of these ids therefore fails at bind time.
    target.ivLiveStart = Utils.findRequiredViewAsType(source, R.id.iv_live_start, "field 'ivLiveStart'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Views that are both fields and click targets are looked up once, then cast and given a
    // listener, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.rcVedio = Utils.findRequiredViewAsType(source, R.id.rc_vedio, "field 'rcVedio'", RecyclerView.class);
    target.llWdTittle = Utils.findRequiredViewAsType(source, R.id.ll_wd_tittle, "field 'llWdTittle'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.ll_replayer, "field 'llReplayer' and method 'click'");
    target.llReplayer = Utils.castView(view, R.id.ll_replayer, "field 'llReplayer'", LinearLayout.class);
    replayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llPlayEnd = Utils.findRequiredViewAsType(source, R.id.ll_play_end, "field 'llPlayEnd'", RelativeLayout.class);
    target.tvVedioTittle = Utils.findRequiredViewAsType(source, R.id.tv_vedio_tittle, "field 'tvVedioTittle'", TextView.class);
    target.tvVedioTime = Utils.findRequiredViewAsType(source, R.id.tv_vedio_time, "field 'tvVedioTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'rlTel' and method 'click'");
    target.rlTel = Utils.castView(view, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "field 'rlOnline' and method 'click'");
    target.rlOnline = Utils.castView(view, R.id.rl_online, "field 'rlOnline'", RelativeLayout.class);
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These ids have a click method but no field, so the found view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'click'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'click'");
    pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'click'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'click'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_zone, "method 'click'");
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VedioActivity target = this.target;
    // A repeated unbind throws instead of touching the cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is reset.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.ivLiveStart = null;
    target.ivBack = null;
    target.llBack = null;
    target.ivShare = null;
    target.rlPlayer = null;
    target.rcVedio = null;
    target.llWdTittle = null;
    target.tvMore = null;
    target.ivFm = null;
    target.jzVideo = null;
    target.llReplayer = null;
    target.llPlayEnd = null;
    target.tvVedioTittle = null;
    target.tvVedioTime = null;
    target.rlTel = null;
    target.rlOnline = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that lead back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    replayerView.setOnClickListener(null);
    replayerView = null;
    telView.setOnClickListener(null);
    telView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
  }
}
