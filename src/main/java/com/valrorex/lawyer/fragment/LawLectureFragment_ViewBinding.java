/*
 * Fills a LawLectureFragment's rcTop, rcLaw and refreshLayout fields from its inflated view, and
 * unbind sets them back to null. Each lookup is required and typed, so a layout that lacks one of
 * these ids, or has the wrong view type for it, fails during binding. A second unbind throws.
 */
package com.valrorex.lawyer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;

public class LawLectureFragment_ViewBinding implements Unbinder {
  private LawLectureFragment target;

  public LawLectureFragment_ViewBinding(LawLectureFragment target, View source) {
    this.target = target;

    target.rcTop = Utils.findRequiredViewAsType(source, R.id.rc_top, "field 'rcTop'", RecyclerView.class);
    target.rcLaw = Utils.findRequiredViewAsType(source, R.id.rc_law, "field 'rcLaw'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LawLectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any further unbind call hits the check above.
    this.target = null;

    target.rcTop = null;
    target.rcLaw = null;
    target.refreshLayout = null;
  }
}
