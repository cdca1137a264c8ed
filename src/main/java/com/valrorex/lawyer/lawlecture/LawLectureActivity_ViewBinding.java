/*
 * Binds LawLectureActivity's header, tab strip and pager into its fields and forwards taps on
 * ll_back to its click method. unbind is valid once: it nulls those fields and removes the
 * listener.
 */
package com.valrorex.lawyer.lawlecture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.view.EnhanceTabLayout;

public class LawLectureActivity_ViewBinding implements Unbinder {
  private LawLectureActivity target;

  /**
   * ll_back is held only here because the activity has no field for it, and unbind needs this
   * reference to detach the listener.
   */
  private View llBackView;

  @UiThread
  public LawLectureActivity_ViewBinding(LawLectureActivity target) {
    // Uses the decor view as the search root, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawLectureActivity_ViewBinding(final LawLectureActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    // Fails with IllegalStateException if the layout's tab_law_lecture view is missing or is not
    // an EnhanceTabLayout.
    target.tabLawLecture = Utils.findRequiredViewAsType(source, R.id.tab_law_lecture, "field 'tabLawLecture'", EnhanceTabLayout.class);
    target.vpLawLecture = Utils.findRequiredViewAsType(source, R.id.vp_law_lecture, "field 'vpLawLecture'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    llBackView = view;
    // The debouncing listener suppresses a rapid second tap, so click, and with it finish, is
    // reached once per burst.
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
    LawLectureActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.tvCommonTittle = null;
    target.tabLawLecture = null;
    target.vpLawLecture = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
