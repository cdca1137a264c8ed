/*
 * Wires ChatActivity's views for ButterKnife. The constructor looks up each view by resource id
 * under a root view and stores it in the activity's fields. It also attaches debounced click
 * listeners that all forward to the activity's click(View). The views that get listeners are also
 * kept in this object's own fields, so unbind can detach those listeners later. unbind may run
 * only once: a second call throws because target is already null.
 */
package com.valrorex.lawyer.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.view.chat.RecordButton;
import com.valrorex.lawyer.view.chat.StateButton;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind, which uses null here to
   * detect a repeated call.
   */
  private ChatActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, kept so unbind can
   * remove that listener.
   */
  private View llBackView;

  private View btnSendView;

  private View rlVoiceView;

  private View rlPhotoView;

  private View rlVideoView;

  private View rlFileView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * and every id below must be in that layout.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout change that drops or retypes a view fails here rather than
    // later.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
    // Found once as a plain View, then cast for the field and reused for the listener, because
    // this view serves both a field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a repeat tap until the main thread has run its queued reset,
    // so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    // The send button is typed as StateButton, so the layout element must be that class or the
    // cast throws.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'click'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    // mBtnAudio must likewise be a RecordButton in the layout.
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'click'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The photo, video and file rows have no activity field and are bound only for their click, so
    // the local View fields are the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'click'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'click'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFile, "method 'click'");
    rlFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // activity after this.target is null.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not run after
    // unbind.
    target.ivCommonBack = null;
    target.tvCommonBack = null;
    target.llBack = null;
    target.tvCommonTittle = null;
    target.ivCommonRight = null;
    target.rlCommonTittle = null;
    target.mRlBottomLayout = null;
    target.mIvAdd = null;
    target.mIvEmo = null;
    target.mBtnSend = null;
    target.mIvAudio = null;
    target.mBtnAudio = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mSwipeRefresh = null;
    target.mLlContent = null;
    target.mRvChat = null;
    target.mEtContent = null;
    target.rlVoice = null;

    // Each listener is removed before its view reference is dropped; the listeners capture target,
    // so leaving them would keep the activity reachable from its views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlFileView.setOnClickListener(null);
    rlFileView = null;
  }
}
