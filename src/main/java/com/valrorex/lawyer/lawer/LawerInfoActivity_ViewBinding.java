/*
 * Connects a LawerInfoActivity to its layout. The constructor looks up each view by resource id,
 * casts it to the declared type and stores it in the activity's fields. For eight clickable views
 * it also installs a debounced listener that forwards to the activity's single click(View) method.
 * unbind() undoes this once: it nulls the activity fields, detaches those eight listeners and
 * drops its own references, and a second call throws IllegalStateException. The views must already
 * be in the hierarchy when the constructor runs, because a missing id makes the required lookup
 * fail.
 */
package com.valrorex.lawyer.lawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hedgehog.ratingbar.RatingBar;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.view.TabChangeLinearLayout2;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the bound activity plus the eight views that received click listeners, so that unbind()
 * can find them again and detach the listeners.
 */
public class LawerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind(); a null value means the bindings are
   * already cleared, and unbind() checks it to refuse a second call.
   */
  private LawerInfoActivity target;

  /**
   * Kept only so unbind() can call setOnClickListener(null) on the same view objects; the
   * plain-field views need no such handle because they carry no listener.
   */
  private View ivBackView;
  private View return1View;
  private View ivShareView;
  private View tvTelAskView;
  private View tvOnlineAskView;
  private View tvLsxqDhzxView;
  private View tvLsxqZxzxView;
  private View llCaseView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * before this runs or every required lookup fails.
   */
  public LawerInfoActivity_ViewBinding(LawerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in a fixed sequence, looking each view up under source. A required
   * lookup that finds no view throws at once, so a layout missing any of these ids fails here
   * rather than later with a null field.
   */
  public LawerInfoActivity_ViewBinding(final LawerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted description only
    // feeds the error message when the id is absent or the type does not match.
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    // For clickable views the lookup and the cast are split, because the uncast View is also
    // needed for the listener and for the field that unbind() uses later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // fast double tap reaches click() only once; every listener here passes the tapped view on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // return1 and ivShare, bound next, route to the same click(View) as ivBack, so the activity's
    // click method has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.return1, "field 'return1' and method 'click'");
    target.return1 = Utils.castView(view, R.id.return1, "field 'return1'", TextView.class);
    return1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here to the next clickable view the fields are display-only and get no listener, so
    // nothing about them needs clearing in unbind() beyond nulling the field.
    target.rcLawer = Utils.findRequiredViewAsType(source, R.id.rc_lawer, "field 'rcLawer'", RecyclerView.class);
    target.ivLawerPhoto = Utils.findRequiredViewAsType(source, R.id.iv_lawer_photo, "field 'ivLawerPhoto'", ImageView.class);
    target.tvLawerName = Utils.findRequiredViewAsType(source, R.id.tv_lawer_name, "field 'tvLawerName'", TextView.class);
    target.tvLawerAddress = Utils.findRequiredViewAsType(source, R.id.tv_lawer_address, "field 'tvLawerAddress'", TextView.class);
    target.tvLawerYear = Utils.findRequiredViewAsType(source, R.id.tv_lawer_year, "field 'tvLawerYear'", TextView.class);
    target.tvLawerHelp = Utils.findRequiredViewAsType(source, R.id.tv_lawer_help, "field 'tvLawerHelp'", TextView.class);
    target.tvLawerLike = Utils.findRequiredViewAsType(source, R.id.tv_lawer_like, "field 'tvLawerLike'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.tvLawerCompany = Utils.findRequiredViewAsType(source, R.id.tv_lawer_company, "field 'tvLawerCompany'", TextView.class);
    target.tvLawerNo = Utils.findRequiredViewAsType(source, R.id.tv_lawer_no, "field 'tvLawerNo'", TextView.class);
    target.tvLawerTel = Utils.findRequiredViewAsType(source, R.id.tv_lawer_tel, "field 'tvLawerTel'", TextView.class);
    target.tvLawerEmail = Utils.findRequiredViewAsType(source, R.id.tv_lawer_email, "field 'tvLawerEmail'", TextView.class);
    target.tvWordAddress = Utils.findRequiredViewAsType(source, R.id.tv_word_address, "field 'tvWordAddress'", TextView.class);
    // The map view is bound under the id map_lawer_info although the field is mapView; the id, not
    // the field name, decides which view is found.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_lawer_info, "field 'mapView'", MapView.class);
    target.tabXt = Utils.findRequiredViewAsType(source, R.id.tab_xt, "field 'tabXt'", TabChangeLinearLayout2.class);
    // Both ask views below share the click(View) handler with the header buttons.
    view = Utils.findRequiredView(source, R.id.tv_tel_ask, "field 'tvTelAsk' and method 'click'");
    target.tvTelAsk = Utils.castView(view, R.id.tv_tel_ask, "field 'tvTelAsk'", TextView.class);
    tvTelAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_ask, "field 'tvOnlineAsk' and method 'click'");
    target.tvOnlineAsk = Utils.castView(view, R.id.tv_online_ask, "field 'tvOnlineAsk'", TextView.class);
    tvOnlineAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tflLawerInfo = Utils.findRequiredViewAsType(source, R.id.tfl_lawer_info, "field 'tflLawerInfo'", TagFlowLayout.class);
    target.rbLawer = Utils.findRequiredViewAsType(source, R.id.rb_lawer_info, "field 'rbLawer'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.ivFw = Utils.findRequiredViewAsType(source, R.id.iv_fw, "field 'ivFw'", RoundImageView.class);
    target.tvFwName = Utils.findRequiredViewAsType(source, R.id.tv_fw_name, "field 'tvFwName'", TextView.class);
    target.tvFwPrice = Utils.findRequiredViewAsType(source, R.id.tv_fw_price, "field 'tvFwPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.ivFw1 = Utils.findRequiredViewAsType(source, R.id.iv_fw_1, "field 'ivFw1'", RoundImageView.class);
    target.tvDh1 = Utils.findRequiredViewAsType(source, R.id.tv_dh_1, "field 'tvDh1'", TextView.class);
    target.tvDh2 = Utils.findRequiredViewAsType(source, R.id.tv_dh_2, "field 'tvDh2'", TextView.class);
    // Each of the two detail ask views, this one and tvLsxqZxzx, gets its own listener and handle
    // field.
    view = Utils.findRequiredView(source, R.id.tv_lsxq_dhzx, "field 'tvLsxqDhzx' and method 'click'");
    target.tvLsxqDhzx = Utils.castView(view, R.id.tv_lsxq_dhzx, "field 'tvLsxqDhzx'", TextView.class);
    tvLsxqDhzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivFw2 = Utils.findRequiredViewAsType(source, R.id.iv_fw_2, "field 'ivFw2'", RoundImageView.class);
    target.tvZx1 = Utils.findRequiredViewAsType(source, R.id.tv_zx_1, "field 'tvZx1'", TextView.class);
    target.tvZx2 = Utils.findRequiredViewAsType(source, R.id.tv_zx_2, "field 'tvZx2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lsxq_zxzx, "field 'tvLsxqZxzx' and method 'click'");
    target.tvLsxqZxzx = Utils.castView(view, R.id.tv_lsxq_zxzx, "field 'tvLsxqZxzx'", TextView.class);
    tvLsxqZxzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llCase is bound as a LinearLayout container, so the listener sits on the whole row and a tap
    // anywhere in it that no child consumes reaches click().
    view = Utils.findRequiredView(source, R.id.ll_case, "field 'llCase' and method 'click'");
    target.llCase = Utils.castView(view, R.id.ll_case, "field 'llCase'", LinearLayout.class);
    llCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last four fields use underscore names; they are matched only by id and get no listener.
    target.tv_fxdl = Utils.findRequiredViewAsType(source, R.id.tv_fxdl, "field 'tv_fxdl'", TextView.class);
    target.nsvLawer = Utils.findRequiredViewAsType(source, R.id.nsv_lawer, "field 'nsvLawer'", NestedScrollView.class);
    target.ll_tittle_lawer = Utils.findRequiredViewAsType(source, R.id.ll_tittle_lawer, "field 'll_tittle_lawer'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  /**
   * Clears in three stages: it marks the binding cleared, nulls the activity's view fields, then
   * detaches and drops the listener views.
   */
  @Override
  public void unbind() {
    LawerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later step throws, another unbind()
    // call reports the bindings as cleared instead of running again.
    this.target = null;

    // Nulling the fields lets the views be collected with the layout, even if the activity object
    // itself lives on.
    target.tvZw = null;
    target.ivBack = null;
    target.return1 = null;
    target.ivShare = null;
    target.rcLawer = null;
    target.ivLawerPhoto = null;
    target.tvLawerName = null;
    target.tvLawerAddress = null;
    target.tvLawerYear = null;
    target.tvLawerHelp = null;
    target.tvLawerLike = null;
    target.tvServiceAddress = null;
    target.tvLawerCompany = null;
    target.tvLawerNo = null;
    target.tvLawerTel = null;
    target.tvLawerEmail = null;
    target.tvWordAddress = null;
    target.mapView = null;
    target.tabXt = null;
    target.tvTelAsk = null;
    target.tvOnlineAsk = null;
    target.llBottom = null;
    target.tflLawerInfo = null;
    target.rbLawer = null;
    target.tvStar = null;
    target.ivFw = null;
    target.tvFwName = null;
    target.tvFwPrice = null;
    target.tvBuy = null;
    target.ivFw1 = null;
    target.tvDh1 = null;
    target.tvDh2 = null;
    target.tvLsxqDhzx = null;
    target.ivFw2 = null;
    target.tvZx1 = null;
    target.tvZx2 = null;
    target.tvLsxqZxzx = null;
    target.llCase = null;
    target.tv_fxdl = null;
    target.nsvLawer = null;
    target.ll_tittle_lawer = null;
    target.tv_title = null;

    // The anonymous listeners hold the final target parameter, so detaching them drops that
    // reference from views that may outlive this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    return1View.setOnClickListener(null);
    return1View = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvTelAskView.setOnClickListener(null);
    tvTelAskView = null;
    tvOnlineAskView.setOnClickListener(null);
    tvOnlineAskView = null;
    tvLsxqDhzxView.setOnClickListener(null);
    tvLsxqDhzxView = null;
    tvLsxqZxzxView.setOnClickListener(null);
    tvLsxqZxzxView = null;
    llCaseView.setOnClickListener(null);
    llCaseView = null;
  }
}
