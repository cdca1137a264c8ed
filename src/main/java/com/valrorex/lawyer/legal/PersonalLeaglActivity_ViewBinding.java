/*
 * Binds the views of PersonalLeaglActivity's layout to its fields and routes clicks on the return,
 * personal-tab, company-tab and change views to its onClick; unbind reverses all of it. Every
 * lookup is required, so construction throws when the layout lacks any of the ids. The four
 * clickable views are also held here so that unbind can detach their listeners after the
 * activity's own fields have been set to null.
 */
package com.valrorex.lawyer.legal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;

public class PersonalLeaglActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there turns a second unbind into an
   * IllegalStateException.
   */
  private PersonalLeaglActivity target;

  private View returnClickView;

  private View tvGerenClickView;

  private View tvQiyeClickView;

  private View tvChangeClickView;

  public PersonalLeaglActivity_ViewBinding(PersonalLeaglActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalLeaglActivity_ViewBinding(final PersonalLeaglActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws with a message built from this description, and
    // castView throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.return1, "field 'return1' and method 'onClick'");
    target.return1 = Utils.castView(view, R.id.return1, "field 'return1'", ImageView.class);
    // Kept so unbind can remove this listener even after target.return1 has been set to null.
    returnClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step, with no extra reference kept
    // here.
    target.tvTittleName = Utils.findRequiredViewAsType(source, R.id.tv_tittle_name, "field 'tvTittleName'", TextView.class);
    target.tvVpName = Utils.findRequiredViewAsType(source, R.id.tv_vp_name, "field 'tvVpName'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.ivVipPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vip_photo, "field 'ivVipPhoto'", RoundImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.rcLegel = Utils.findRequiredViewAsType(source, R.id.rc_legal, "field 'rcLegel'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    // The personal and company tab labels are bound the same way as the return view, and both
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_geren, "field 'tvGeren' and method 'onClick'");
    target.tvGeren = Utils.castView(view, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    tvGerenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiye, "field 'tvQiye' and method 'onClick'");
    target.tvQiye = Utils.castView(view, R.id.tv_qiye, "field 'tvQiye'", TextView.class);
    tvQiyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvVipCode = Utils.findRequiredViewAsType(source, R.id.tv_vip_code, "field 'tvVipCode'", TextView.class);
    target.tvDqsj = Utils.findRequiredViewAsType(source, R.id.tv_dqsj, "field 'tvDqsj'", TextView.class);
    target.rlJs = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rlJs'", RelativeLayout.class);
    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tv_en, "field 'tvEn'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalLeaglActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind fails the null check instead of
    // running a second time.
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree.
    target.return1 = null;
    target.tvTittleName = null;
    target.tvVpName = null;
    target.textView4 = null;
    target.ivVipPhoto = null;
    target.tvPersonName = null;
    target.tvVipTime = null;
    target.rcLegel = null;
    target.linearLayout = null;
    target.tvGeren = null;
    target.tvQiye = null;
    target.tvChange = null;
    target.ivBg = null;
    target.tvVipCode = null;
    target.tvDqsj = null;
    target.rlJs = null;
    target.tvEn = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity; the field is then cleared too.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    tvGerenClickView.setOnClickListener(null);
    tvGerenClickView = null;
    tvQiyeClickView.setOnClickListener(null);
    tvQiyeClickView = null;
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
  }
}
