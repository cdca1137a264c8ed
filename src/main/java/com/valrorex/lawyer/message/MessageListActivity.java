/*
 * Shows the user's conversation list. Row 0 is a local system-notice row, and the rows after it
 * are chat summaries fetched by POST from chat/history/list. Every reload path (the ViewClick
 * handler, onRestart and the "im" event) first trims mBeans back to row 0 and then calls
 * requestMessageList, whose success handler refills the tail and refreshes the adapter. An
 * incoming "im" event carrying an ORDER system notice rewrites row 0's text and time before the
 * reload. Tapping row 0 opens SystemOrderListActivity; tapping a chat row opens ChatActivity for
 * the other party.
 */
package com.valrorex.lawyer.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.MessageHomeBean;
import com.valrorex.lawyer.bean.chatBean.ChatBean;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter: index 0 is the placeholder system row added in initData
     * and later indices are server rows, so each change here needs notifyDataSetChanged to show on
     * screen.
     */
    private List<MessageHomeBean.ResultDataBean> mBeans = new ArrayList<>();
    /**
     * Becomes true once an ORDER system notice is parsed; no shown code sets it back to false.
     */
    private boolean isSysNotify;

    /**
     * Reloads the chat rows. Like onRestart and the "im" handler, this keeps row 0.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        // Removing from the tail down to index 1 avoids index shifts; with 4 rows it removes
        // indices 3, 2 then 1 and leaves only the system row.
        for (int i = mBeans.size() - 1; i > 0; i--) {
            mBeans.remove(i);
        }
        // The dialog shown here is dismissed in both callbacks of requestMessageList.
        mProgressDilog.show();
        requestMessageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view is used right after super.onCreate, so the views must be bound by the
        // time it returns.
        tvCommonTittle.setText("消息");
        tvZw.setVisibility(View.GONE);
    }

    @Override
    public View getLayoutView() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        // The adapter receives mBeans, the same list the reload paths edit and then notify about.
        rcLaw.setLayoutManager(new LinearLayoutManager(this));
        rcLaw.setAdapter(new CommonRecyclerAdapter<MessageHomeBean.ResultDataBean>(
                this, mBeans, R.layout.item_message) {
            @Override
            public void convert(final ViewHolder holder, final MessageHomeBean.ResultDataBean bean) {
                // Rows typed "sys" get a fixed icon and name; their username and sendTime carry
                // the latest notice title and time written by parseJson, or the placeholder name
                // set in initData.
                if (bean.getType() != null && bean.getType().equals("sys")) {
                    holder.setImageResource(R.id.iv_photo, R.drawable.group1033);
                    holder.setText(R.id.tv_name, "系统通知");
                    holder.setText(R.id.tv_address, bean.getUsername());
                    holder.setText(R.id.tv_time, bean.getSendTime());
                    // isSysNotify only decides whether the badge text is also cleared; the system
                    // row's badge is hidden in both branches.
                    if (isSysNotify) {
                        holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
                        holder.setText(R.id.tv_msg_num, "");
                    } else {
                        holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap opens SystemOrderListActivity only while this row sits at
                            // adapter position 0.
                            if (holder.getAdapterPosition() == 0) {
                                Intent intent = new Intent(MessageListActivity.this, SystemOrderListActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    // Chat rows are bound only when the payload is non-empty; the payload is JSON
                    // parsed into a ChatBean with gson, and a row with an empty payload gets
                    // neither text nor a click listener.
                    if (!TextUtils.isEmpty(bean.getPayload())) {
                        final ChatBean chatBean = gson.fromJson(bean.getPayload(), ChatBean.class);
                        if (chatBean != null) {
                            holder.setText(R.id.tv_name, bean.getUsername());
                            holder.setText(R.id.tv_time, bean.getSendTime());
                            // An unread count of 0 hides the badge; otherwise the badge shows the
                            // count, e.g. 3 is shown as "3".
                            if (bean.getUnread() == 0) {
                                holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.tv_msg_num).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_msg_num, bean.getUnread() + "");
                            }
                            ImageLoader.load(MessageListActivity.this, bean.getHeadImg(), holder.getView(R.id.iv_photo));
                            // Image, voice and file messages show a bracketed label instead of
                            // content, text messages show their context field, and any other type
                            // leaves tv_address as it was.
                            switch (chatBean.getType()) {
                                case "NS:IMAGE"://图片
                                    holder.setText(R.id.tv_address, "[图片]");
                                    break;
                                case "NS:VOICE"://语音
                                    holder.setText(R.id.tv_address, "[语音]");
                                    break;
                                case "NS:DOC"://文件
                                    holder.setText(R.id.tv_address, "[文件]");
                                    break;
                                case "NS:TEXT"://文本
                                    holder.setText(R.id.tv_address, chatBean.getContext());
                                    break;
                            }
                        }
                        holder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Position 0 is the system row, so it never opens a chat. Other
                                // rows pass the peer to ChatActivity as the "id" extra, as a string:
                                // the ChatBean target, or its sender when the message came to us.
                                if (holder.getAdapterPosition() == 0) {
                                } else {
                                    Intent intent = new Intent(MessageListActivity.this, ChatActivity.class);
                                    intent.putExtra("id", "" + (chatBean.getTarget().equals(SharePreferenceUtil.getInstance().getString("userId")) ? chatBean.getFrom().getUserId() : chatBean.getTarget()));
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                }
            }
        });
        // The placeholder system row is added after the adapter is set and before the first
        // request, so it takes index 0, which every reload keeps.
        MessageHomeBean.ResultDataBean resultDataBean = new MessageHomeBean.ResultDataBean();
        resultDataBean.setType("sys");
        resultDataBean.setUsername("暂无");
        mBeans.add(resultDataBean);
        mProgressDilog.show();
        requestMessageList();
        // Until this runs no "im" event reaches this screen; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivers on the UI thread, which the list and dialog edits need; priority 1 puts this
     * subscriber ahead of lower-priority ones in the same delivery mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent eventBusMsg) {
        String type = eventBusMsg.getName();
        if (type.equals("im")) {
            // A resultCode of "0" ends the handler with no parse and no reload. Any other code
            // goes to parseJson, as does a payload that is not JSON or lacks resultCode, since
            // either case throws JSONException.
            try {
                JSONObject object = new JSONObject(eventBusMsg.getPath());
                String code = object.getString("resultCode");
                if (code.equals("0")) {
                    return;
                }
                parseJson(eventBusMsg.getPath());
            } catch (JSONException e) {
                e.printStackTrace();
                parseJson(eventBusMsg.getPath());
            }
            // Every event that gets this far, parsed or not, trims the list to row 0 and reloads,
            // and the reload's notify also shows any row 0 text parseJson just set.
            mProgressDilog.show();
            for (int i = mBeans.size() - 1; i > 0; i--) {
                mBeans.remove(i);
            }

            requestMessageList();
        }
    }

    private void parseJson(String result) {
        Log.i("NS:CHAT", "result====" + result);
        try {
            JSONObject object = new JSONObject(result);
            // type, context and time must all be present; if any is missing, getString throws, the
            // catch logs it and row 0 stays unchanged.
            String type = object.getString("type");
            String context = object.getString("context");
            String time = object.getString("time");


            // Only an NS:SYSTEM message with notifyType ORDER changes anything; other types and
            // notify types pass through without effect.
            switch (type) {
                case "NS:SYSTEM"://系统消息
                    String notifyType = object.getString("notifyType");
                    String tittle = object.getString("title");
                    switch (notifyType) {
                        case "ORDER"://订单

                            // Row 0 always exists: every reload keeps it.
                            mBeans.get(0).setUsername(tittle);
                            // The title goes into username because the system row displays
                            // username in tv_address.
                            mBeans.get(0).setSendTime(time);
                            isSysNotify = true;
                            break;
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Trims and reloads on return to this screen, but without showing the progress dialog,
        // unlike the other two reload paths.
        for (int i = mBeans.size() - 1; i > 0; i--) {
            mBeans.remove(i);
        }
        requestMessageList();
    }

    /**
     * Replaces the chat rows after row 0 with the server rows, so two reloads in flight do not
     * repeat them. A result code other than "0" leaves the list as it was.
     */
    private void requestMessageList() {
        // Posts the userId stored in SharePreferenceUtil, the same key the chat-row click compares
        // against.
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .url("chat/history/list")
                .execute(new HttpCallBack<MessageHomeBean>() {
                    @Override
                    public void onError(Exception e) {
                        // On failure only the dialog is closed; the list keeps the rows it had,
                        // which after a trim is just row 0.
                        super.onError(e);
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(MessageHomeBean messageHomeBean) {
                        mProgressDilog.dismiss();
                        if (messageHomeBean.getResult_code().equals("0")) {
                            for (int i = mBeans.size() - 1; i > 0; i--) {
                                mBeans.remove(i);
                            }
                            // Server rows are appended after row 0 in the order the returned list
                            // gives them.
                            mBeans.addAll(messageHomeBean.getResult_data());
                            // initData sets the adapter before the first request, so this check
                            // skips the refresh only if that order changes.
                            if (rcLaw.getAdapter() != null) {
                                rcLaw.getAdapter().notifyDataSetChanged();
                                // Row 0 is always present, so the list shows its content.
                                if (mBeans.size() == 0) {
                                    helper.showEmpty();
                                } else {
                                    helper.showContent();
                                }
                            }

                        }
                    }
                });

    }


    @OnClick({R.id.ll_back})
    public void click(View view) {
        // Only the back row is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Shares this layout with SystemMessageListActivity, so both bind the same ids.
        return R.layout.fragment_question_answer;
    }
}
