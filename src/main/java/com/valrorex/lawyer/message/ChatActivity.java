/*
 * Shows one conversation between the signed-in user and the peer whose id comes in the launching
 * Intent's "id" extra, and sends text, image, document, voice and call messages to that peer.
 * History arrives from the chat/history/target endpoint in pages of 20, each entry a Base64 string
 * holding JSON, while live messages arrive as EventBus MessageEvents named chat_message. Both
 * kinds become ChatBeans in mChatBeans, which the RecyclerView adapter draws with an own or an
 * other layout. Outgoing content is serialized with Gson and written as a MessageProtocol to
 * MyApplication.mChannel, then appended locally; media first passes through compression and upload
 * callbacks whose position codes 111, 222 and 333, or a gallery index, select the message type.
 * Call invitations go over MyApplication.mChatSocketClient instead, and voice rows play through
 * MediaManager while a Handler-driven runnable cycles a three-frame icon every 300 ms.
 */
package com.valrorex.lawyer.message;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.MessageListBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.bean.chatBean.ChatBean;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.glide.GlideEngine;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.socket.ClientChannelHandle;
import com.valrorex.lawyer.socket.chat.LoginModel;
import com.valrorex.lawyer.socket.protocol.MessageProtocol;
import com.valrorex.lawyer.socket.protocol.codec.PacketDecoder;
import com.valrorex.lawyer.socket.protocol.codec.PacketEncoder;
import com.valrorex.lawyer.support.MediaManager;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.Base64Util;
import com.valrorex.lawyer.utils.FileUtils;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.chat.ChatUiHelper;
import com.valrorex.lawyer.view.chat.RecordButton;
import com.valrorex.lawyer.view.chat.StateButton;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.reactivex.functions.Consumer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BasePickerViewActivity {
    /**
     * Replaced on every playback, so the frames land on the ImageView of the row just tapped;
     * mRunable reads this field on each tick.
     */
    private Handler audioAnimationHandler;
    private static final String TAG = "NS:CHAT";
    /**
     * Length reported by RecordButton for the latest recording, kept until the upload with code
     * 333 succeeds and sendAudioMessage stores it as voiceSize.
     */
    private int duration;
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
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;

    private List<HomeBean> mBeans =new ArrayList<>();
    /**
     * Local path of the last document picked under CHOOSE_FILE; it is not cleared between picks.
     */
    private String path="";
    /**
     * The adapter is built on this same list, so every add or clear here has to be followed by
     * notifyDataSetChanged to keep the RecyclerView in step.
     */
    private List<ChatBean> mChatBeans=new ArrayList<>();
    /**
     * Gallery picks from the last CHOOSE_REQUEST result; onUploadFileSuccess compares count with
     * its size and reads further paths from it by index.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    /**
     * Name of the last picked document, sent as fileName in NS:DOC messages and also carried into
     * NS:VOICE messages.
     */
    private String fileName="";
    /**
     * Rows moved aside while an older history page loads; on success they are put back after the
     * new page, on error they are restored alone.
     */
    private List<ChatBean> mCacheBeans=new ArrayList<>();
    /**
     * Main-thread handler: what 1008 refreshes the list and jumps to the newest row, and
     * stopAudioAnimation posts its delayed icon reset through it.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1008){
                mRvChat.getAdapter().notifyDataSetChanged();
                mRvChat.scrollToPosition(mRvChat.getAdapter().getItemCount()-1);
            }
        }
    };
    /**
     * History page to request; 1 is the first load, and each pull-to-refresh raises it by one.
     */
    private int page=1;
    /**
     * Netty event loop threads, shut down in onDestroy.
     */
    NioEventLoopGroup group = new NioEventLoopGroup();
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so live messages reach getEventBusMsg
        // only while this screen exists.
        EventBus.getDefault().register(this);
        // The voice-call entry starts hidden; INVISIBLE still keeps its space in the layout.
        rlVoice.setVisibility(View.INVISIBLE);
        tvCommonTittle.setText("聊天");
        initChatUi();
        // Load-more is off: the only gesture left is pull-to-refresh, which here fetches older
        // history rather than newer.
        mSwipeRefresh.setEnableLoadMore(false);
        requestAudioPermission();
        //初始化RecylerView
        mRvChat.setLayoutManager(new LinearLayoutManager(this));
           // One adapter serves both sides: the layout is chosen per item by isMe, and convert
           // then shows just one of the text, image, document or voice views of that layout and
           // hides the rest, because recycled holders keep the visibility set for their previous
           // item.
           CommonRecyclerAdapter<ChatBean> adapter = new CommonRecyclerAdapter<ChatBean>(
                    this, mChatBeans, new MuiltTypeSupport<ChatBean>() {
                @Override
                public int getLayoutId(ChatBean item) {
                    if (item.isMe()) {
                        return R.layout.item_chat_me;
                    } else {
                        return R.layout.item_chat_other;
                    }
                }
            }) {
                @Override
                public void convert(ViewHolder holder, final ChatBean item) {
                    // Own avatar: the lawyer head image when isLawyer is 1, otherwise the ordinary
                    // avatar URL; nothing is loaded when the chosen URL is null.
                    if (item.isMe()) {
                        holder.setText(R.id.tv_me_content, item.getContext());
                        if (MyApplication.userInfoModel!=null&&MyApplication.userInfoModel.getIsLawyer()==1){
                            if (MyApplication.userInfoModel.getLawyerHeadImg()!=null)ImageLoader.load(ChatActivity.this, MyApplication.userInfoModel.getLawyerHeadImg(), holder.getView(R.id.iv_me_photo));
                        }else if (MyApplication.userInfoModel.getAvatarUrl()!=null)ImageLoader.load(ChatActivity.this,MyApplication.userInfoModel.getAvatarUrl(), holder.getView(R.id.iv_me_photo));
                        // Type strings must match exactly the values the send methods use; any
                        // other type, NS:TEXT and NS:CALL included, falls to the last branch and
                        // shows as plain text.
                        if (item.getType().equals("NS:IMAGE")){
                            holder.getView(R.id.tv_me_content).setVisibility(View.GONE);
                            holder.getView(R.id.iv_me_image).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_audio).setVisibility(View.GONE);
                            // Tapping opens the shared image previewer with a one-item list,
                            // starting at index 0.
                            holder.getView(R.id.iv_me_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> path = new ArrayList<String>();
                                    path.add(item.getContext());
                                    if (path.size() > 0) {
                                        previewImage(0, path);
                                    }
                                }
                            });
                            // For image messages context holds the uploaded image URL, which Glide
                            // loads into the rounded view.
                            Glide.with(ChatActivity.this).load(item.getContext()).into((RoundImageView) holder.getView(R.id.iv_me_image));
                        }else if (item.getType().equals("NS:DOC")){
                            holder.getView(R.id.tv_me_content).setVisibility(View.GONE);
                            holder.getView(R.id.iv_me_image).setVisibility(View.GONE);
                            // The icon comes from the file name's last extension: contract.doc
                            // gives doc and file_doc, while report.pdf falls to the default
                            // file_fj icon.
                            holder.getView(R.id.ll_file).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_audio).setVisibility(View.GONE);
                            ((ImageView)holder.getView(R.id.iv_file)).setImageResource(getResIdForType(getFileTypeForName(item.getFileName())));
                            holder.setText(R.id.tv_file_name,item.getFileName());
                        }else if (item.getType().equals("NS:VOICE")){
                            holder.getView(R.id.tv_me_content).setVisibility(View.GONE);
                            holder.getView(R.id.iv_me_image).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_audio).setVisibility(View.VISIBLE);
                            // Voice lengths under 1, including 0, are displayed as 1s so no bubble
                            // reads 0s.
                            if (item.getVoiceSize()<1){
                                holder.setText(R.id.tvDuration,1+"s");
                            }else {
                                holder.setText(R.id.tvDuration,item.getVoiceSize()+"s");
                            }
                            RelativeLayout rlAudio = holder.getView(R.id.rlAudio);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlAudio.getLayoutParams();
                            // Bubble width grows linearly from 65dp at 0 s to the screen width
                            // minus 65dp at 60 s: with 65dp = 130 px on a 1100 px screen, (1100 -
                            // 260) / 60 = 14 px per second, so 10 s gives 130 + 140 = 270 px and
                            // 60 s gives 970 px; longer messages keep growing past that.
                            lp.width= (int) (AppUtils.dip2px(ChatActivity.this,65)+(AppUtils.getScreenWidht(ChatActivity.this)-AppUtils.dip2px(ChatActivity.this,130))/60*item.getVoiceSize());
                            rlAudio.setLayoutParams(lp);
                            holder.getView(R.id.ll_audio).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Nothing to play when the voice URL is empty.
                                    if (TextUtils.isEmpty(item.getContext())){
                                        return;
                                    }
                                    final ImageView ivAudio = holder.getView(R.id.ivAudio);
                                    MediaManager.reset();
                                    // Own messages animate with the right-hand frame set (false);
                                    // the completion listener stops the loop, puts the third frame
                                    // back after 1 s and releases the player.
                                    playAudioAnimation(ivAudio, false);
                                    MediaManager.playSound(ChatActivity.this, item.getContext(), new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            stopAudioAnimation(ivAudio,false);
                                            MediaManager.release();
                                        }
                                    });
                                }
                            });
                        } else {
                            holder.getView(R.id.tv_me_content).setVisibility(View.VISIBLE);
                            holder.getView(R.id.iv_me_image).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_audio).setVisibility(View.GONE);
                        }
                    } else {
                        holder.setText(R.id.tv_other_content, item.getContext());
                        // The other side's avatar comes from each message's own from.headImg, so
                        // it can differ from message to message.
                        if (item.getFrom() != null &&item.getFrom().getHeadImg()!=null)
                            ImageLoader.load(ChatActivity.this, item.getFrom().getHeadImg(), holder.getView(R.id.iv_other_photo));

                        // Incoming rows repeat the same four-way choice using the other layout's
                        // view ids.
                        if (item.getType().equals("NS:IMAGE")){
                            holder.getView(R.id.tv_other_content).setVisibility(View.GONE);
                            holder.getView(R.id.iv_other_image).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_audio).setVisibility(View.GONE);
                            holder.getView(R.id.iv_other_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> path = new ArrayList<String>();
                                    path.add(item.getContext());
                                    if (path.size() > 0) {
                                        previewImage(0, path);
                                    }
                                }
                            });
                            Glide.with(ChatActivity.this).load(item.getContext()).into((RoundImageView) holder.getView(R.id.iv_other_image));
                        }else if (item.getType().equals("NS:DOC")){
                            holder.getView(R.id.tv_other_content).setVisibility(View.GONE);
                            holder.getView(R.id.iv_other_image).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.VISIBLE);
                            holder.getView(R.id.ll_audio).setVisibility(View.GONE);
                            ((ImageView)holder.getView(R.id.iv_file)).setImageResource(getResIdForType(getFileTypeForName(item.getFileName())));
                            holder.setText(R.id.tv_file_name,item.getFileName());
                        }else if (item.getType().equals("NS:VOICE")){
                            holder.getView(R.id.tv_other_content).setVisibility(View.GONE);
                            holder.getView(R.id.iv_other_image).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_audio).setVisibility(View.VISIBLE);
                            if (item.getVoiceSize()<1){
                                holder.setText(R.id.tvDuration,1+"s");
                            }else {
                                holder.setText(R.id.tvDuration,item.getVoiceSize()+"s");
                            }
                            RelativeLayout rlAudio = holder.getView(R.id.rlAudio);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlAudio.getLayoutParams();
                            lp.width= (int) (AppUtils.dip2px(ChatActivity.this,65)+(AppUtils.getScreenWidht(ChatActivity.this)-AppUtils.dip2px(ChatActivity.this,130))/60*item.getVoiceSize());
                            rlAudio.setLayoutParams(lp);
                            holder.getView(R.id.ll_audio).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(item.getContext())){
                                        return;
                                    }
                                    // Only the other side's voice rows are throttled by
                                    // isClickAllowed; own voice rows play on every tap.
                                    if (!AppUtils.isClickAllowed()){
                                        return;
                                    }
                                    final ImageView ivAudio = holder.getView(R.id.ivAudio);
                                    MediaManager.reset();
                                    // true selects the left-hand frame set used for incoming
                                    // bubbles.
                                    playAudioAnimation(ivAudio, true);
                                    MediaManager.playSound(ChatActivity.this, item.getContext(), new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            stopAudioAnimation(ivAudio,true);
                                            MediaManager.release();
                                        }
                                    });
                                }
                            });
                        }else {
                            holder.getView(R.id.tv_other_content).setVisibility(View.VISIBLE);
                            holder.getView(R.id.iv_other_image).setVisibility(View.GONE);
                            holder.getView(R.id.ll_file).setVisibility(View.GONE);
                            holder.getView(R.id.ll_audio).setVisibility(View.GONE);
                        }
                    }
                }
            };
            mRvChat.setAdapter(adapter);



        // A pull fetches the next older page: current rows move into mCacheBeans and the list is
        // emptied, so requestMessage can append the older rows first and the cached ones after
        // them.
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page++;
                mCacheBeans.addAll(mChatBeans);
                mChatBeans.clear();
                mRvChat.getAdapter().notifyDataSetChanged();
               requestMessage();

            }
        });
        // Initial load of page 1.
        requestMessage();
    }

    /**
     * Fetches one history page of 20 entries for this user and the peer in the id extra; the
     * progress dialog appears only for page 1, while older pages rely on the refresh header.
     * Decoded rows are appended to mChatBeans, which the refresh handler has emptied, and the
     * cached newer rows follow them.
     */
    private void requestMessage() {
        if (page==1)mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .addParam("target", getIntent().getStringExtra("id"))
                .addParam("page", page)
                .addParam("count", 20)
                .url("chat/history/target")
                .execute(new HttpCallBack<MessageListBean>() {
                    @Override
                    public void onError(Exception ex) {
                        if (page==1)mProgressDilog.dismiss();
                        mSwipeRefresh.finishRefresh();
                        // the older page did not come: the messages shown come back, and the next pull asks for it again
                        if (page>1)page--;
                        mChatBeans.addAll(mCacheBeans);
                        mCacheBeans.clear();
                        mRvChat.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(MessageListBean bean) {
                        if (page==1)mProgressDilog.dismiss();
                        mSwipeRefresh.finishRefresh();
                        // Only result_code "0" counts as success; any other code takes the onError
                        // path with a null exception, which restores the cached rows and steps
                        // page back.
                        if(bean.getResult_code().equals("0")){
                            List<String> mResult = bean.getResult_data().getList();
                            Log.i("tag","mResult==="+mResult.size());
                            // Entries are walked from the last index down to 0, so the response's
                            // last entry becomes the top row of this page.
                            for (int i=mResult.size()-1;i>-1;i--){
                                // Each entry is a Base64 string holding one JSON message; every
                                // key read below is required, so an entry missing one or failing
                                // to parse throws JSONException and is skipped while the rest
                                // still load.
                                String result=FileUtils.base64ToStr(mResult.get(i));
                                Log.i("tag","result==="+result);
                                try {
                                    JSONObject object=new JSONObject(result);
                                    String type = object.getString("type");
                                    String target = object.getString("target");
                                    String context = object.getString("context");
                                    String time = object.getString("time");
                                    String fileName = object.getString("fileName");
                                    long fileSize = object.getLong("fileSize");
                                    long voiceSize = object.getLong("voiceSize");
                                    JSONObject jsonObject = object.getJSONObject("from");
                                    String userId = jsonObject.getString("userId");
                                    String username = jsonObject.getString("username");
                                    String headImg = jsonObject.getString("headImg");
                                    ChatBean chatBean=new ChatBean();
                                    chatBean.setType(type);
                                    chatBean.setTarget(target);
                                    chatBean.setContext(context);
                                    chatBean.setTime(time);
                                    chatBean.setFileName(fileName);
                                    chatBean.setFileSize(fileSize);
                                    chatBean.setVoiceSize(voiceSize);
                                    // A message is drawn as own when from.userId equals the
                                    // signed-in user's id as text, e.g. id 42 matches "42".
                                    if (userId.equals(MyApplication.userInfoModel.getUserId()+"")){
                                        chatBean.setMe(true);
                                    }else {
                                        chatBean.setMe(false);
                                    }
                                    ChatBean.FromBean fromBean=new ChatBean.FromBean();
                                    fromBean.setUserId(userId);
                                    fromBean.setUsername(username);
                                    fromBean.setHeadImg(headImg);
                                    chatBean.setFrom(fromBean);
                                    mChatBeans.add(chatBean);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // position is the number of rows just loaded, which is also the index
                            // of the first cached row: with 20 loaded and 35 cached it is 20, so
                            // the view lands at the boundary between the new older rows and those
                            // shown before.
                            int position=mChatBeans.size();
                            mChatBeans.addAll(mCacheBeans);
                            mCacheBeans.clear();
                            mRvChat.getAdapter().notifyDataSetChanged();
                            mRvChat.scrollToPosition(position);
                        }else {
                            onError(null);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Teardown releases the network threads, the event subscription, the animation loop and
        // then the shared media player.
        super.onDestroy();
        group.shutdownGracefully();
        EventBus.getDefault().unregister(this);
        stopAudioAnimation();
        resetPlayer();
    }

    private void resetPlayer() {
        MediaManager.release();
    }

    /**
     * Receives live messages on the main thread with priority 1, so it runs before
     * default-priority subscribers of MessageEvent. Only chat_message events whose from.userId
     * equals the peer id from the Intent are shown; messages from anyone else, this user included,
     * return early. Unlike history rows, setMe is not called, so the row's side comes from
     * ChatBean's default.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent event){
        if (event.getName().equals("chat_message")){
            try {
                // event.getPath carries plain JSON text here, not Base64 like the history entries.
                JSONObject object=new JSONObject(event.getPath());
                String type = object.getString("type");
                String target = object.getString("target");
                String context = object.getString("context");
                String time = object.getString("time");
                String fileName = object.getString("fileName");
                long fileSize = object.getLong("fileSize");
                long voiceSize = object.getLong("voiceSize");
                JSONObject jsonObject = object.getJSONObject("from");
                String userId = jsonObject.getString("userId");
                if (!userId.equals(getIntent().getStringExtra("id"))) return;
                String username = jsonObject.getString("username");
                String headImg = jsonObject.getString("headImg");
                ChatBean chatBean=new ChatBean();
                chatBean.setType(type);
                chatBean.setTarget(target);
                chatBean.setContext(context);
                chatBean.setTime(time);
                chatBean.setFileName(fileName);
                chatBean.setFileSize(fileSize);
                chatBean.setVoiceSize(voiceSize);
                ChatBean.FromBean fromBean=new ChatBean.FromBean();
                fromBean.setUserId(userId);
                fromBean.setUsername(username);
                fromBean.setHeadImg(headImg);
                chatBean.setFrom(fromBean);
                mChatBeans.add(chatBean);
                mRvChat.getAdapter().notifyDataSetChanged();
                mRvChat.scrollToPosition(mRvChat.getAdapter().getItemCount()-1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Asks for RECORD_AUDIO each time the screen is created; a refusal only shows a toast and
     * nothing else is changed here.
     */
    private void requestAudioPermission() {
        new RxPermissions(this)
                .request("android.permission.RECORD_AUDIO")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) throws Exception {
                        if (permission) {
                            // 用户已经同意该权限
                            if (!permission) {
                                ToastUtil.showMsg("主人，我被禁止啦，去设置权限设置那把我打开哟");
                            }
                        } else {
                            ToastUtil.showMsg("未授权权限，部分功能不能使用");
                        }
                    }
                });
    }
    /**
     * Wires the input bar through ChatUiHelper and adds three listeners on the list and the record
     * button; the helper is captured by the touch listener, so it lives as long as the list does.
     */
    private void initChatUi() {
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
        //底部布局弹出,聊天列表上滑
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // bottom shrinking means the list got shorter, as when the keyboard or a bottom
                // panel opens; posting waits until that layout pass is done before scrolling to
                // the last row.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRvChat.getAdapter() != null && mRvChat.getAdapter().getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mRvChat.getAdapter()
                                        .getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        //点击空白区域关闭所有
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.drawable.ic_emoji);
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // flings.
                return false;
            }
        });
        //录音完成后的回调
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                // time is kept for the voiceSize of the coming message; audio skips compression
                // and goes straight to upload under code 333.
                duration = time;
                Log.i("tag","time===="+time);
                List<String> mAudio=new ArrayList<>();
                mAudio.add(audioPath);
                upLoadFile(mAudio,333);
            }
        });
    }

    @OnClick({R.id.ll_back,R.id.btn_send,R.id.rlPhoto, R.id.rlVideo,R.id.rlFile,R.id.rl_voice})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            // Gallery: up to 9 images, returned under PictureConfig.CHOOSE_REQUEST.
            case R.id.rlPhoto:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(9)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            // Opens the camera for a single photo; the result comes back under request 909 and is
            // later sent with code 111.
            case R.id.rlVideo:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .forResult(909);
                break;
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.rlFile:
                pickFile(view);
                break;
            // The call invitation is sent before the call screen opens, and VoiceCallActvity
            // receives type "1".
            case R.id.rl_voice:
                sendCallMessage();
                Intent intent=new Intent(this, VoiceCallActvity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;

        }
    }
    private void connectTcp() {
        try {
            Bootstrap b = new Bootstrap();

            //通过nio方式来接收连接和处理连接
            b.channel(NioSocketChannel.class).
                    group(group).
                    option(ChannelOption.TCP_NODELAY, true).//屏蔽Nagle算法
                    option(ChannelOption.SO_KEEPALIVE, true).
                    handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel sc) throws Exception {
                            ChannelPipeline cp = sc.pipeline();
                            cp.addLast("decoder", new PacketDecoder());
                            cp.addLast("encoder", new PacketEncoder());
                            cp.addLast(new ClientChannelHandle());
                        }
                    });
            b.connect(new InetSocketAddress(getString(R.string.server_host), 10112))
                    .addListener((ChannelFutureListener) future -> {
                        if (future.isSuccess()) {
                            MyApplication.mChannel = (SocketChannel) future.channel();
                            Thread.sleep(2000);
                                LoginModel loginModel=new LoginModel();
                                loginModel.setUserId(SharePreferenceUtil.getInstance().getString("userId"));
                                loginModel.setToken(SharePreferenceUtil.getInstance().getString("token"));
                                loginModel.setLogin("1");
                                Gson gson=new Gson();
                                MyApplication.mChannel.writeAndFlush(Base64Util.encode(gson.toJson(loginModel).getBytes())).syncUninterruptibly();
                        } else {
                            Log.e(TAG, "connect failed");
                            future.channel().close();
                            group.shutdownGracefully();
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Builds an NS:CALL message whose context is VoiceCallActvity.endpoint and sends it as Base64
     * JSON over MyApplication.mChatSocketClient, not the Netty channel used by the other send
     * methods. It carries no send flag or token, is not added to the list, and is dropped when the
     * socket is not open.
     */
    private void sendCallMessage() {
        ChatBean chatBean=new ChatBean();
        chatBean.setTarget(""+getIntent().getStringExtra("id"));
        chatBean.setContext(VoiceCallActvity.endpoint(this));
        chatBean.setFileSize(0);
        chatBean.setVoiceSize(0);
        chatBean.setFileName("");
        chatBean.setType("NS:CALL");
        ChatBean.FromBean fromBean=new ChatBean.FromBean();
        fromBean.setUserId(MyApplication.userInfoModel.getUserId()+"");
        // Sender name and picture depend on the account kind: lawyer name and head image when
        // isLawyer is 1, otherwise nickname and avatar URL; every send method below uses the same
        // rule.
        if (MyApplication.userInfoModel.getIsLawyer()==1){
            fromBean.setUsername(MyApplication.userInfoModel.getLawyerName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getLawyerHeadImg());
        }else {
            fromBean.setUsername(MyApplication.userInfoModel.getNickName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getAvatarUrl());
        }
        chatBean.setFrom(fromBean);
        Log.i("tag","message==="+gson.toJson(chatBean));
        if ((MyApplication.mChatSocketClient.isOpen())){
            MyApplication.mChatSocketClient.send(FileUtils.stringToBase64(gson.toJson(chatBean)));
        }
    }

    /**
     * Sends the input box text as NS:TEXT and always appends it to the list as own, even when
     * MyApplication.mChannel is null and nothing is written.
     */
    private void sendMessage() {
        ChatBean chatBean=new ChatBean();
        chatBean.setSend("1");
        chatBean.setToken(SharePreferenceUtil.getInstance().getString("token"));
        chatBean.setTarget(""+getIntent().getStringExtra("id"));
        chatBean.setContext(mEtContent.getText().toString());
        chatBean.setFileSize(0);
        chatBean.setVoiceSize(0);
        chatBean.setFileName("");
        chatBean.setType("NS:TEXT");
        ChatBean.FromBean fromBean=new ChatBean.FromBean();
        fromBean.setUserId(MyApplication.userInfoModel.getUserId()+"");
        if (MyApplication.userInfoModel.getIsLawyer()==1){
            fromBean.setUsername(MyApplication.userInfoModel.getLawyerName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getLawyerHeadImg());
        }else {
            fromBean.setUsername(MyApplication.userInfoModel.getNickName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getAvatarUrl());
        }
        chatBean.setFrom(fromBean);
        if (MyApplication.mChannel!=null)
        {
            // Gson serializes the bean at this point, so setMe below is not part of the payload.
            // The length handed to MessageProtocol counts bytes, not characters: with the UTF-8
            // default charset used on Android, "你好" gives 6.
            byte[] bytes = gson.toJson(chatBean).getBytes();
            MessageProtocol protocol=new MessageProtocol(bytes.length,bytes);
            MyApplication.mChannel.writeAndFlush(protocol);
        }

       chatBean.setMe(true);
        mChatBeans.add(chatBean);
        mRvChat.getAdapter().notifyDataSetChanged();
        mRvChat.scrollToPosition(mRvChat.getAdapter().getItemCount()-1);
        // The keyboard is hidden and the box emptied only after the message has been built from
        // its text.
        KeyboardUtil.hideSoftKeyboard(this);
        mEtContent.setText("");
    }


    @Override
    public void onImageCommpressSuccess(List<String> bases, int position) {
        super.onImageCommpressSuccess(bases, position);
        upLoadFile(bases,position);
    }

    @Override
    public void onUploadFileSuccess(UpLoadBean bean, int position) {
        super.onUploadFileSuccess(bean, position);
        if (position==111){
            sendImageMessage(bean);
        }else if (position==222){
            sendFileMessage(bean);
        }else if (position==333){
            sendAudioMessage(bean);
        }else {
            if (count<selectList.size()){
                sendImageMessage(bean);
                // the remaining images are compressed once, after the first one is uploaded
                if (position==0){
                    for (int i=1;i<selectList.size();i++){
                        commpressImage(selectList.get(i).getPath(),i);
                    }
                }
            }
            count=count+1;
        }
    }

    /**
     * context carries the uploaded file's URL from result_data; contentImag and isMe are set after
     * serialization, so they only affect the local row, not the payload.
     */
    private void sendImageMessage(UpLoadBean bean) {
        ChatBean chatBean=new ChatBean();
        chatBean.setSend("1");
        chatBean.setToken(SharePreferenceUtil.getInstance().getString("token"));
        chatBean.setTarget(""+getIntent().getStringExtra("id"));
        chatBean.setContext(bean.getResult_data());
        chatBean.setType("NS:IMAGE");
        chatBean.setFileSize(0);
        chatBean.setVoiceSize(0);
        chatBean.setFileName("");
        ChatBean.FromBean fromBean=new ChatBean.FromBean();
        fromBean.setUserId(MyApplication.userInfoModel.getUserId()+"");
        if (MyApplication.userInfoModel.getIsLawyer()==1){
            fromBean.setUsername(MyApplication.userInfoModel.getLawyerName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getLawyerHeadImg());
        }else {
            fromBean.setUsername(MyApplication.userInfoModel.getNickName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getAvatarUrl());
        }
        chatBean.setFrom(fromBean);
        if (MyApplication.mChannel!=null)
        {
            byte[] bytes = gson.toJson(chatBean).getBytes();
            MessageProtocol protocol=new MessageProtocol(bytes.length,bytes);
            MyApplication.mChannel.writeAndFlush(protocol);
        }

        chatBean.setContentImag(bean.getResult_data());
        chatBean.setMe(true);
        mChatBeans.add(chatBean);
        mRvChat.getAdapter().notifyDataSetChanged();
        mRvChat.scrollToPosition(mRvChat.getAdapter().getItemCount()-1);
    }

    /**
     * Sends the uploaded document as NS:DOC with its URL in context and the picked name from
     * fileName, which rows use for the label and the extension icon.
     */
    private void sendFileMessage(UpLoadBean bean) {
        ChatBean chatBean=new ChatBean();
        chatBean.setSend("1");
        chatBean.setToken(SharePreferenceUtil.getInstance().getString("token"));
        chatBean.setTarget(""+getIntent().getStringExtra("id"));
        chatBean.setContext(bean.getResult_data());
        chatBean.setType("NS:DOC");
        chatBean.setFileSize(0);
        chatBean.setVoiceSize(0);
        chatBean.setFileName(fileName);
        ChatBean.FromBean fromBean=new ChatBean.FromBean();
        fromBean.setUserId(MyApplication.userInfoModel.getUserId()+"");
        if (MyApplication.userInfoModel.getIsLawyer()==1){
            fromBean.setUsername(MyApplication.userInfoModel.getLawyerName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getLawyerHeadImg());
        }else {
            fromBean.setUsername(MyApplication.userInfoModel.getNickName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getAvatarUrl());
        }
        chatBean.setFrom(fromBean);
        if (MyApplication.mChannel!=null)
        {
            byte[] bytes = gson.toJson(chatBean).getBytes();
            MessageProtocol protocol=new MessageProtocol(bytes.length,bytes);
            MyApplication.mChannel.writeAndFlush(protocol);
        }

        chatBean.setMe(true);
        chatBean.setContentImag(bean.getResult_data());
        mChatBeans.add(chatBean);
        mRvChat.getAdapter().notifyDataSetChanged();
        mRvChat.scrollToPosition(mRvChat.getAdapter().getItemCount()-1);
    }

    /**
     * voiceSize is the duration kept from the last recording; rows show it with an s suffix and
     * scale the bubble width by it.
     */
    private void sendAudioMessage(UpLoadBean bean) {
        ChatBean chatBean=new ChatBean();
        chatBean.setSend("1");
        chatBean.setToken(SharePreferenceUtil.getInstance().getString("token"));
        chatBean.setTarget(""+getIntent().getStringExtra("id"));
        chatBean.setType("NS:VOICE");
        chatBean.setFileSize(0);
        chatBean.setFileName(fileName);
        chatBean.setContext(bean.getResult_data());
        chatBean.setVoiceSize(duration);
        ChatBean.FromBean fromBean=new ChatBean.FromBean();
        fromBean.setUserId(MyApplication.userInfoModel.getUserId()+"");
        if (MyApplication.userInfoModel.getIsLawyer()==1){
            fromBean.setUsername(MyApplication.userInfoModel.getLawyerName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getLawyerHeadImg());
        }else {
            fromBean.setUsername(MyApplication.userInfoModel.getNickName());
            fromBean.setHeadImg(MyApplication.userInfoModel.getAvatarUrl());
        }
        chatBean.setFrom(fromBean);
        if (MyApplication.mChannel!=null)
        {
            byte[] bytes = gson.toJson(chatBean).getBytes();
            MessageProtocol protocol=new MessageProtocol(bytes.length,bytes);
            MyApplication.mChannel.writeAndFlush(protocol);
        }

        chatBean.setMe(true);
        mChatBeans.add(chatBean);
        mRvChat.getAdapter().notifyDataSetChanged();
        mRvChat.scrollToPosition(mRvChat.getAdapter().getItemCount()-1);
    }

    /**
     * Returns the text after the last slash: "/sdcard/Download/report.pdf" gives "report.pdf".
     * Java's split drops trailing empty parts, so "/a/b/" gives "b", and "/" yields an empty
     * array, which the length check turns into "".
     */
    private String getFileNameForPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String[] split = path.split("/");
        if (split.length < 1) {
            return "";
        }
        return split[split.length - 1];

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The whole selection is stored but only the first image is compressed now;
                    // the rest start in onUploadFileSuccess after index 0 has uploaded, and count
                    // restarts at 0 for this batch.
                    if (selectList != null && selectList.size() > 0) {
                        selectList.clear();
                    }
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        count=0;
                        commpressImage(selectList.get(0).getPath(), 0);

                    }
                    break;
                case CHOOSE_FILE:
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    // A file: URI gives its path directly; on API levels above KITKAT the path is
                    // resolved again through AppUtils.getPath, replacing the first value, and a
                    // failure there only shows a toast.
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        try {
                            path = uri.getPath();

                        } catch (Exception e) {
                            ToastUtil.showMsg("选择的文件无法识别");
                        }
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        try {
                            path = AppUtils.getPath(this, uri);

                        } catch (Exception e) {
                            ToastUtil.showMsg("选择的文件无法识别");
                        }

                    }
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.showMsg("文件未找到");
                        return;
                    }
                    // The name is taken from the resolved path and kept in the field for
                    // sendFileMessage.
                    fileName=getFileNameForPath(path);
                    List<String> mBases=new ArrayList<>();
                    mBases.add(path);
                    // Documents are uploaded uncompressed under code 222.
                    upLoadFile(mBases,222);
                    break;
                case 909:
                    List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
                    // Only the first camera result is used, compressed under code 111.
                    if (selects.size()>0)commpressImage(selects.get(0).getPath(),111);
                    break;
            }
        }
    }
    /**
     * Returns the part after the last dot, or "" for empty input; a name with no dot comes back
     * whole, so "README" gives "README". It never returns null, which the string switch in
     * getResIdForType relies on.
     */
    private String getFileTypeForName(String fileName){
        if (TextUtils.isEmpty(fileName)){
            return "";
        }
        String[] split = fileName.split("\\.");
        if (split.length<1)return "";
        return split[split.length-1];
    }
    /**
     * Matching is exact and case-sensitive: "txt", "doc", "xlsx" and "ppt" get their icons, while
     * "DOC", "docx", "xls" and the image extensions all fall through to file_fj.
     */
    private int getResIdForType(String suffix){
        switch (suffix){
            case "txt":
                return R.drawable.file_txt;
            case"doc":
                return R.drawable.file_doc;
            case"xlsx":
                return R.drawable.file_xls;
            case"ppt":
                return R.drawable.file_ppt;
            case"png":
            case"jpg":
            case"jpeg":
            default:
                return R.drawable.file_fj;

        }
    }
    /**
     * Starts the 300 ms frame loop on the given view: a new AudioAnimationHandler is bound to that
     * view, mRunable is rebuilt if a stop cleared it, and each tick sends index % 3 as the frame
     * number and schedules itself again. index is never reset, so the first frame depends on
     * earlier plays: index 7 starts at 7 % 3 = 1, the second frame.
     */
    private void playAudioAnimation(ImageView imageView, boolean isleft) {
        //播放动画
        audioAnimationHandler = new AudioAnimationHandler(imageView, isleft);
        if (mRunable == null) {
            mRunable = new Runnable() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = index % 3;
                    audioAnimationHandler.sendMessage(message);
                    index++;
                    audioAnimationHandler.postDelayed(mRunable, 300);
                }
            };
        }
        audioAnimationHandler.postDelayed(mRunable, 300);
    }
    /**
     * Gallery uploads finished in the current batch; reset to 0 for each new gallery result.
     */
    private int count = 0;
    /**
     * Tick counter of the voice animation, shared by all plays.
     */
    private int index = 0;
    /**
     * Loop body used by playAudioAnimation; it reads the audioAnimationHandler field on each tick,
     * so ticks go to the handler of the latest play.
     */
    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = index % 3;
            audioAnimationHandler.sendMessage(message);
            index++;
            audioAnimationHandler.postDelayed(mRunable, 300);
        }
    };

    /**
     * Clears mRunable so the next play builds a new loop, then after 1 s sets the view to its
     * third frame, from the left set when isleft is true and the right set otherwise.
     */
    private void stopAudioAnimation(ImageView imageView, boolean isleft) {
        if (mRunable != null && audioAnimationHandler != null) {
            mHandler.removeCallbacksAndMessages(mRunable);
            if (mRunable != null) {
                mRunable = null;
            }
        }


        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(isleft ? R.drawable.audio_animation_list_left_3 : R.drawable.audio_animation_list_right_3);
            }
        }, 1000L);
    }

    /**
     * Variant used in onDestroy: it only clears mRunable and has no view to reset.
     */
    private void stopAudioAnimation() {
        if (mRunable != null && audioAnimationHandler != null) {
            mHandler.removeCallbacksAndMessages(mRunable);
            if (mRunable != null) {
                mRunable = null;
            }
        }
    }
    /**
     * Maps a frame number to one of three drawables, from the left set for incoming bubbles or the
     * right set for own ones: 0, 1 and 2 give frames 1, 2 and 3, and any other value shows frame
     * 3. It handles messages on the looper of the thread that created it, the main thread here,
     * since playAudioAnimation is called from click handlers.
     */
    class AudioAnimationHandler extends Handler{
        ImageView imageView;
        boolean isleft;

        public AudioAnimationHandler(ImageView imageView, boolean isleft) {
            this.imageView = imageView;
            this.isleft = isleft;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    imageView.setImageResource(isleft?R.drawable.audio_animation_list_left_1:R.drawable.audio_animation_list_right_1);
                    break;
                case 1:
                    imageView.setImageResource(isleft?R.drawable.audio_animation_list_left_2:R.drawable.audio_animation_list_right_2);
                    break;
                case 2:
                    imageView.setImageResource(isleft?R.drawable.audio_animation_list_left_3:R.drawable.audio_animation_list_right_3);
                    break;
                default:
                    imageView.setImageResource(isleft?R.drawable.audio_animation_list_left_3:R.drawable.audio_animation_list_right_3);
            }
        }
    }
}
