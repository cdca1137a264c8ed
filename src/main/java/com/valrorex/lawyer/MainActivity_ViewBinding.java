/*
 * Binds MainActivity's fragment container and custom tab bar from a root view, failing at once if
 * either is missing or of the wrong type. unbind clears the fields and may be called only once.
 */
package com.valrorex.lawyer;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrorex.lawyer.view.TabLayoutView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeFgContainer = Utils.findRequiredViewAsType(source, R.id.home_fg_container, "field 'homeFgContainer'", FrameLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout2, "field 'mTabView'", TabLayoutView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFgContainer = null;
    target.mTabView = null;
  }
}
