/*
 * Connects MyFragment to its inflated layout for ButterKnife; ButterKnife.bind in onCreateView
 * finds this class by its _ViewBinding name. The constructor looks up each view by id and stores
 * the ones MyFragment declares into its fields. It also gives each of the thirteen clickable ids a
 * debouncing listener that forwards to MyFragment.click. Click-only views are also kept here so
 * that unbind can detach their listeners. unbind clears every fragment field and listener, and a
 * second call throws IllegalStateException.
 */
package com.valrorex.lawyer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * One field per clickable view, held only so unbind can remove the listener set on it.
   */
  private View llUserInfoView;

  private View llMyAccountView;

  private View llMyQuestionView;

  private View llMyCaseView;

  private View llExchangeCodeView;

  private View llPublicityView;

  private View llLawerManagerView;

  private View llLawerLocateView;

  private View llLawerJoinView;

  private View llAccountSecurityView;

  private View llFeedBackView;

  private View llAboutUsView;

  private View tvVipView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has another type. The quoted text names the field in that error.
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast into the field.
    // The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'click'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens one screen. p0 is
    // the clicked view, whose id click switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawer_manager, "field 'llLawerManager' and method 'click'");
    target.llLawerManager = Utils.castView(view, R.id.ll_lawer_manager, "field 'llLawerManager'", LinearLayout.class);
    llLawerManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawer_locate, "field 'llLawerLocate' and method 'click'");
    target.llLawerLocate = Utils.castView(view, R.id.ll_lawer_locate, "field 'llLawerLocate'", LinearLayout.class);
    llLawerLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawer_join, "field 'llLawerJoin' and method 'click'");
    target.llLawerJoin = Utils.castView(view, R.id.ll_lawer_join, "field 'llLawerJoin'", LinearLayout.class);
    llLawerJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click-only rows are found and wired but not stored on MyFragment, which declares no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'click'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'click'");
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_question, "method 'click'");
    llMyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_case, "method 'click'");
    llMyCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_code, "method 'click'");
    llExchangeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publicity, "method 'click'");
    llPublicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'click'");
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'click'");
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'click'");
    llAboutUsView = view;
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
    MyFragment target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment even if a later step
    // throws.
    this.target = null;

    // Until the next bind, MyFragment code must not use these fields. Its response callback checks
    // tvVip for exactly this case.
    target.tvZw = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvVip = null;
    target.llLawerManager = null;
    target.llLawerLocate = null;
    target.llLawerJoin = null;

    // Each anonymous listener captures target, so removing the listeners means the views no longer
    // reach the fragment through them.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    llMyQuestionView.setOnClickListener(null);
    llMyQuestionView = null;
    llMyCaseView.setOnClickListener(null);
    llMyCaseView = null;
    llExchangeCodeView.setOnClickListener(null);
    llExchangeCodeView = null;
    llPublicityView.setOnClickListener(null);
    llPublicityView = null;
    llLawerManagerView.setOnClickListener(null);
    llLawerManagerView = null;
    llLawerLocateView.setOnClickListener(null);
    llLawerLocateView = null;
    llLawerJoinView.setOnClickListener(null);
    llLawerJoinView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
