package com.valrorex.lawyer.message;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class VoiceCallActvity_ViewBinding implements Unbinder {
  private VoiceCallActvity target;

  private View tvAnswerView;

  private View tvHangUpView;

  @UiThread
  public VoiceCallActvity_ViewBinding(VoiceCallActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCallActvity_ViewBinding(final VoiceCallActvity target, View source) {
    this.target = target;

    View view;
    target.tvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'tvCallState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'click'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vvCall = Utils.findRequiredViewAsType(source, R.id.vv_call, "field 'vvCall'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_hang_up, "method 'click'");
    tvHangUpView = view;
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
    VoiceCallActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallState = null;
    target.tvAnswer = null;
    target.vvCall = null;

    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
    tvHangUpView.setOnClickListener(null);
    tvHangUpView = null;
  }
}
