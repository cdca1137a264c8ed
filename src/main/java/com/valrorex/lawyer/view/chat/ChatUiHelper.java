/*
 * Coordinates the chat input bar: text versus hold-to-talk input, the emoji and more panels that
 * share one bottom container, the soft keyboard, and the swap between the send and add buttons. It
 * is set up with with(activity) followed by chained bind calls; each bind stores a view, and the
 * listeners attached read other bound fields when they fire. The add and emoji buttons need
 * mBottomLayout, both panel layouts and mEmojiButton bound before the user taps; the mic icon
 * needs mAudioButton and mEditText; bindEmojiData needs mEmojiLayout and mEditText. The first
 * send/add visibility is applied from bindEditText and bindToAddButton, so the send button should
 * be bound before whichever of those comes last.
 */
package com.valrorex.lawyer.view.chat;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorex.lawyer.R;

/**
 * 聊天页底部输入栏的切换逻辑：文字/语音、表情面板、更多面板、软键盘、发送按钮的显示。
 */
public class ChatUiHelper {
    /**
     * Shown in the seven-column grid from bindEmojiData; the 63 entries fill nine full rows, and
     * each is inserted into the text as-is.
     */
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅",
            "😆", "😉", "😊", "😋", "😎", "😍", "😘",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄",
            "😏", "😣", "😥", "😮", "😯", "😪", "😫",
            "😴", "😌", "😛", "😜", "😝", "😒", "😓",
            "😔", "😕", "🙃", "😲", "🙁", "😖", "😞",
            "😟", "😤", "😢", "😭", "😦", "😨", "😩",
            "😬", "😰", "😱", "😳", "😡", "😠", "😷",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "❤"};

    private Activity mActivity;
    /**
     * Obtained once in with() and used for every keyboard show and hide.
     */
    private InputMethodManager mInputManager;
    private LinearLayout mContentLayout;   // 聊天列表所在的内容区
    private StateButton mSendButton;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;  // 表情面板和更多面板的外层
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private ImageView mEmojiButton;
    private RecordButton mAudioButton;
    private ImageView mAudioIv;

    /**
     * with() is the only way the helper is created; every field except the activity and input
     * manager stays null until its bind call.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mActivity = activity;
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * Only stores the button; its visibility is set by the next updateSendButton call.
     */
    public ChatUiHelper bindttToSendButton(StateButton sendButton) {
        mSendButton = sendButton;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // The text box takes focus as soon as it is bound.
        mEditText.requestFocus();
        // 点输入框时收起面板，弹出软键盘
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP handles each tap once, and returning false lets the
                // EditText still handle the touch for focus and cursor placement.
                if (event.getAction() == MotionEvent.ACTION_UP && isBottomShow()) {
                    hideBottomLayout(true);
                }
                return false;
            }
        });
        // 有文字显示发送按钮，没有文字显示更多按钮
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including emoji inserts and programmatic setText.
                updateSendButton();
            }
        });
        // Sets the first visibility for whatever send and add buttons are already bound.
        updateSendButton();
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        // 面板默认收起
        mBottomLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        // Refreshes so the add button starts hidden when the text box already holds text.
        updateSendButton();
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves voice mode first, so the panel opens above the visible text box.
                showTextInput();
                // A second tap on the open more panel closes it and brings up the keyboard; if the
                // emoji panel is open instead, the panels swap without closing the container.
                if (isBottomShow() && mAddLayout.getVisibility() == View.VISIBLE) {
                    hideBottomLayout(true);
                } else {
                    showPanel(mAddLayout, mEmojiLayout);
                    // The emoji panel is now hidden, so its button goes back to the emoji icon.
                    mEmojiButton.setImageResource(R.drawable.ic_emoji);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        mEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextInput();
                // Same toggle as the add button: a tap on the open emoji panel closes it and shows
                // the keyboard, otherwise the emoji panel replaces the more panel.
                if (isBottomShow() && mEmojiLayout.getVisibility() == View.VISIBLE) {
                    hideBottomLayout(true);
                } else {
                    showPanel(mEmojiLayout, mAddLayout);
                    // 表情面板打开时按钮换成键盘
                    mEmojiButton.setImageResource(android.R.drawable.ic_menu_edit);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        // Starting GONE puts the bar in text mode, which the mic icon's click handler checks.
        mAudioButton = audioButton;
        // 默认是文字输入
        mAudioButton.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        // The mic icon marks text mode; it becomes the edit icon while voice mode is on.
        mAudioIv.setImageResource(android.R.drawable.ic_btn_speak_now);
        mAudioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GONE audio button means text mode, so this branch switches to voice.
                if (mAudioButton.getVisibility() == View.GONE) {
                    // 切到按住说话
                    hideBottomLayout(false);
                    // Panels close without asking for the keyboard, and any open keyboard is then
                    // hidden, so voice mode starts with neither.
                    hideSoftInput();
                    mEditText.setVisibility(View.GONE);
                    mAudioButton.setVisibility(View.VISIBLE);
                    mAudioIv.setImageResource(android.R.drawable.ic_menu_edit);
                } else {
                    // Back to text: the text box reappears and the keyboard is requested.
                    showTextInput();
                    showSoftInput();
                }
            }
        });
        return this;
    }

    /**
     * 表情面板：点一个表情插到光标处
     */
    public ChatUiHelper bindEmojiData() {
        // The grid is built in code and replaces any existing children of the emoji layout, so
        // calling this again does not stack grids.
        GridView gridView = new GridView(mActivity);
        gridView.setNumColumns(7);
        gridView.setVerticalSpacing(dp2px(8));
        gridView.setPadding(dp2px(8), dp2px(8), dp2px(8), dp2px(8));
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return EMOJIS.length;
            }

            @Override
            public Object getItem(int position) {
                return EMOJIS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every cell is a TextView, so a recycled convertView can be cast and reused.
                TextView textView = convertView == null ? new TextView(mActivity) : (TextView) convertView;
                textView.setText(EMOJIS[position]);
                textView.setTextSize(24);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getSelectionStart is -1 when there is no cursor, so clamping to 0 inserts at the
                // start; with a selection from 2 to 5 the emoji goes in at 2 and the selected text
                // stays.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, EMOJIS[position]);
            }
        });
        mEmojiLayout.removeAllViews();
        // The grid is 200dp tall and scrolls when its rows do not fit.
        mEmojiLayout.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(200)));
        return this;
    }

    public boolean isBottomShow() {
        return mBottomLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 收起表情/更多面板，showSoftInput 为 true 时顺便弹出软键盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Does nothing when the panel is already hidden, so no keyboard is shown then even when
        // showSoftInput is true; closing always resets the emoji button icon.
        if (isBottomShow()) {
            mBottomLayout.setVisibility(View.GONE);
            mEmojiButton.setImageResource(R.drawable.ic_emoji);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void showSoftInput() {
        // Focus is requested before showSoftInput, which acts only on the view that currently has
        // input focus.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    public void hideSoftInput() {
        // Uses the text box's window token, which still belongs to the same window after the box
        // is hidden.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void showPanel(LinearLayout show, LinearLayout hide) {
        // The keyboard goes down first, then the other panel is hidden, so only one panel shows
        // inside the container.
        hideSoftInput();
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 从语音切回文字输入
     */
    private void showTextInput() {
        // The null check lets the helper work without a voice button; when one is bound, mAudioIv
        // must be bound too, since it is restyled here.
        if (mAudioButton != null && mAudioButton.getVisibility() == View.VISIBLE) {
            mAudioButton.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            mAudioIv.setImageResource(android.R.drawable.ic_btn_speak_now);
        }
    }

    private void updateSendButton() {
        if (mSendButton == null || mEditText == null) {
            return;
        }
        // trim() makes whitespace-only text count as empty, e.g. "  " keeps send hidden and add
        // visible.
        boolean empty = TextUtils.isEmpty(mEditText.getText().toString().trim());
        mSendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (mAddButton != null) {
            mAddButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel, e.g. 8dp at density 2.75 is 22.0 and becomes 22.
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
