/*
 * Connects LawerCompanyInfoActivity's annotated fields to views and clicks. The constructor looks
 * up each view id under a root view, checks its type and assigns it to the activity's field. For
 * the back area, the right icon and the ask text, it also installs a debouncing click listener
 * that forwards the tapped view to click. It keeps each of these views so that unbind can detach
 * the listener. unbind reverses all of this, and only once.
 */
package com.valrorex.lawyer.lawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lany.banner.BannerView;
import com.valrorex.lawyer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LawerCompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private LawerCompanyInfoActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View llBackView;
  private View ivCommonRightView;
  private View tvCompanyAskView;

  public LawerCompanyInfoActivity_ViewBinding(LawerCompanyInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LawerCompanyInfoActivity_ViewBinding(final LawerCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description when the id is missing or the view is of
    // another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Clickable views are fetched first as a plain View and then cast for the field, so the same
    // object gets the listener; the shared view variable is reused for all three.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
    // hands the view to the activity's click switch.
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
    view = Utils.findRequiredView(source, R.id.tv_company_ask, "field 'tvCompanyAsk' and method 'click'");
    target.tvCompanyAsk = Utils.castView(view, R.id.tv_company_ask, "field 'tvCompanyAsk'", TextView.class);
    tvCompanyAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.tagCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tag_company_info, "field 'tagCompanyInfo'", TagFlowLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvFirmName = Utils.findRequiredViewAsType(source, R.id.tv_firm_name, "field 'tvFirmName'", TextView.class);
    target.tvFirmAddress = Utils.findRequiredViewAsType(source, R.id.tv_firm_address, "field 'tvFirmAddress'", TextView.class);
    target.tvFirmDetail = Utils.findRequiredViewAsType(source, R.id.tv_firm_detail, "field 'tvFirmDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    LawerCompanyInfoActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.tvCompanyAsk = null;
    target.tvZw = null;
    target.mBannerView = null;
    target.tagCompanyInfo = null;
    target.mapView = null;
    target.tvFirmName = null;
    target.tvFirmAddress = null;
    target.tvFirmDetail = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivCommonRightView.setOnClickListener(null);
    ivCommonRightView = null;
    tvCompanyAskView.setOnClickListener(null);
    tvCompanyAskView = null;
  }
}
