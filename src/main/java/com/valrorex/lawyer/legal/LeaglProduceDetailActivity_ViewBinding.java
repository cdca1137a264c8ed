/*
 * Connects LeaglProduceDetailActivity's annotated fields to views in its layout and routes clicks
 * on return1 and btn_join to its click method. The constructor resolves each required id under a
 * root view, by default the window's decor view. It throws with the field's name when an id is
 * missing or the view has a different type. unbind nulls every field, detaches the two listeners
 * and rejects a second call.
 */
package com.valrorex.lawyer.legal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

public class LeaglProduceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets target and unbind clears it, so a null here means the bindings are
   * already gone.
   */
  private LeaglProduceDetailActivity target;

  /**
   * return1View and btnJoinView keep the clickable views so unbind can still remove their
   * listeners once the activity's fields are nulled.
   */
  private View return1View;

  private View btnJoinView;

  public LeaglProduceDetailActivity_ViewBinding(LeaglProduceDetailActivity target) {
    // The decor view is the root for every lookup, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LeaglProduceDetailActivity_ViewBinding(final LeaglProduceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first so one reference serves the field, the listener
    // and the copy saved for unbind.
    view = Utils.findRequiredView(source, R.id.return1, "field 'return1' and method 'click'");
    target.return1 = Utils.castView(view, R.id.return1, "field 'return1'", ImageView.class);
    return1View = view;
    // A debouncing listener ignores a click that follows another too quickly, so a fast double tap
    // on join does not send two contract queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTittleName = Utils.findRequiredViewAsType(source, R.id.tv_tittle_name, "field 'tvTittleName'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // The field named linearLayout is bound as a RelativeLayout, so the view with this id must be
    // a RelativeLayout or this call throws.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'click'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvVpName = Utils.findRequiredViewAsType(source, R.id.tv_vp_name, "field 'tvVpName'", TextView.class);
    // The avatar field needs the app's own RoundImageView type, so the layout must use that view
    // for iv_vip_photo.
    target.ivVipPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vip_photo, "field 'ivVipPhoto'", RoundImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.ivQiye = Utils.findRequiredViewAsType(source, R.id.iv_qiye, "field 'ivQiye'", ImageView.class);
    target.llGeren = Utils.findRequiredViewAsType(source, R.id.ll_geren, "field 'llGeren'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvVipCode = Utils.findRequiredViewAsType(source, R.id.tv_vip_code, "field 'tvVipCode'", TextView.class);
    target.tvDqsj = Utils.findRequiredViewAsType(source, R.id.tv_dqsj, "field 'tvDqsj'", TextView.class);
    target.rlJs = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rlJs'", RelativeLayout.class);
    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tv_en, "field 'tvEn'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaglProduceDetailActivity target = this.target;
    // A second unbind throws here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.return1 = null;
    target.tvTittleName = null;
    target.tvChange = null;
    target.linearLayout = null;
    target.btnJoin = null;
    target.llBottom = null;
    target.tvVpName = null;
    target.ivVipPhoto = null;
    target.tvPersonName = null;
    target.tvVipTime = null;
    target.textView4 = null;
    target.ivQiye = null;
    target.llGeren = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivBg = null;
    target.tvVipCode = null;
    target.tvDqsj = null;
    target.rlJs = null;
    target.tvEn = null;

    // Removing the listeners breaks each view's link back to the activity through its anonymous
    // listener.
    return1View.setOnClickListener(null);
    return1View = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
