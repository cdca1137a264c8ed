/*
 * Shows the detail of one audio item, with a player and the lawyer's card, in a single
 * RecyclerView. Its list holds a header row, then the player row, then one row per recommended
 * audio. initData attaches the adapter and requests the detail by the "id" intent extra. setData
 * then fills the list and starts preparing the MediaPlayer. After that, the player row at index 1
 * is rewritten in place by the prepared and completion callbacks, by a once-a-second tick through
 * mHandler while playing, and by the SeekBar. detailBean and lawyerBean are read while rows are
 * bound, so they must be set before any row exists.
 */
package com.valrorex.lawyer.lawlecture;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.AudioInfoBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频详情
 */
public class AudioInfoActivity extends BasePickerViewActivity {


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
    /**
     * Backing list of the adapter. setData adds the header (type 0) first and the player row (type
     * 2) second, and the player code reaches that row through get(1), so this order must be kept.
     */
    private List<HomeBean> mHomeBeans = new ArrayList<>();
    @BindView(R.id.rc_contract)
    RecyclerView rcContract;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.photo)
    RoundImageView photo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_wd_tittle)
    LinearLayout ll_wd_tittle;

    /**
     * Created in onCreate, prepared once from initMediaPlayer, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Set in setData after the rows are added but before notifyDataSetChanged. Binding the header
     * and player rows reads these fields rather than the item.
     */
    private AudioInfoBean.ResultDataBean.DetailBean detailBean = null;
    private AudioInfoBean.ResultDataBean.LawyerBean lawyerBean = null;
    /**
     * Total length in milliseconds. It stays 0 until the player has prepared a non-empty URL.
     */
    private int duration=0;
    /**
     * Passed to the share dialog; they stay empty until the detail has loaded.
     */
    private String title = "";
    private String content = "";
    private String shareUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("音频详情");
        ivCommonRight.setVisibility(View.VISIBLE);
        mediaPlayer = new MediaPlayer();


    }

    /**
     * Shows the progress dialog, posts the voice id from the "id" extra with the user's token, and
     * hides the dialog on both error and success. Only result_code "0" fills the list; any other
     * code leaves the screen empty and shows no message.
     */
    private void requestAudioInfo() {
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("voiceId", getIntent().getStringExtra("id"))
                .url("lawyer/voice/detail")
                .execute(new HttpCallBack<AudioInfoBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(AudioInfoBean audioInfoListBean) {
                        mProgressDilog.dismiss();
                        if (audioInfoListBean.getResult_code().equals("0")) {
                            setData(audioInfoListBean.getResult_data());
                        }
                    }

                });

    }


    /**
     * Turns the response into rows: one header, one player row with progress 0, then one type 1
     * row per recommendation. The whole list is refreshed once at the end.
     */
    private void setData(AudioInfoBean.ResultDataBean audioInfoListBean) {

        // The player prepares in the background; until then, or if the URL is empty, duration is 0
        // and the player row shows "0:0/0:0".
        if(!TextUtils.isEmpty(audioInfoListBean.getDetail().getVoiceUrl()))initMediaPlayer(audioInfoListBean.getDetail().getVoiceUrl());
        title=audioInfoListBean.getDetail().getVoiceTitle();
        content=audioInfoListBean.getDetail().getVoiceDetail();
        shareUrl=audioInfoListBean.getDetail().getVoiceUrl();

        tvName.setText(audioInfoListBean.getLawyer().getLawyerName());
        ImageLoader.load(this, audioInfoListBean.getLawyer().getHeadImg(), photo);

        // The header row carries no data of its own.
        HomeBean audio_info_top = new HomeBean();
        audio_info_top.setType(0);
        mHomeBeans.add(audio_info_top);
        HomeBean audio_info_play = new HomeBean();
        audio_info_play.setTime(formatTime(0,duration));
        audio_info_play.setType(2);
        audio_info_play.setProgress(0);

        audio_info_play.setId(""+audioInfoListBean.getLawyer().getUserId());//这里暂时用id来表示userId,然后用resID来表示星级
        // convert shows this value as the rating bar's star count and as "N.0星"; for example, 4
        // gives "4.0星".
        audio_info_play.setResId(audioInfoListBean.getLawyer().getStar());
        mHomeBeans.add(audio_info_play);
        detailBean = audioInfoListBean.getDetail();
        lawyerBean = audioInfoListBean.getLawyer();
        // Recommendations keep the server's order; an empty list yields only the two fixed rows.
        for (int i = 0; i < audioInfoListBean.getRecommendList().size(); i++) {
            HomeBean audio_info_recommend = new HomeBean();
            audio_info_recommend.setType(1);
            audio_info_recommend.setName(audioInfoListBean.getRecommendList().get(i).getTitle());
            audio_info_recommend.setPic(audioInfoListBean.getRecommendList().get(i).getImgUrl());
            audio_info_recommend.setTime(audioInfoListBean.getRecommendList().get(i).getCreateTime());

            audio_info_recommend.setId(audioInfoListBean.getRecommendList().get(i).getVoiceId()+"");//这边的id是音频id
            mHomeBeans.add(audio_info_recommend);
        }
        rcContract.getAdapter().notifyDataSetChanged();
        // When the signed-in user is this lawyer, ll_wd_tittle is hidden; the player row hides its
        // ask button using the same test.
        if (MyApplication.userInfoModel.getUserId() == lawyerBean.getUserId()) {
            ll_wd_tittle.setVisibility(View.GONE);
        }
    }

    /**
     * The source is prepared off the main thread, since buffering a network address can take long;
     * what followed prepare() runs once it is prepared, and the player row then shows the total
     * time. If setting the source or preparing fails, duration stays 0.
     */
    private void initMediaPlayer(String url) {
        try {
            //设置音频地址
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //获取audio总播放时间
                    duration=mediaPlayer.getDuration();
                    // The completion listener is registered only after preparation has finished.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            resetPlayer();
                        }
                    });
                    // Replaces the player row's time with zero and the real length; for example,
                    // 185000 ms gives "0:0/3:5".
                    mHomeBeans.get(1).setTime(formatTime(0,duration));
                    rcContract.getAdapter().notifyItemChanged(1);
                }
            });
            //准备播放
            mediaPlayer.prepareAsync();


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After playback completes, shows zero of the full length and sets the progress back to 0.
     * Rebinding the row also shows the play icon, since the player is no longer playing.
     */
    private void resetPlayer() {
        if (mediaPlayer != null) {
            mHomeBeans.get(1).setTime(formatTime(0,mediaPlayer.getDuration()));
            mHomeBeans.get(1).setProgress(0/mediaPlayer.getDuration());
            rcContract.getAdapter().notifyItemChanged(1);
        }
    }
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and may touch the adapter. Message 100 is one tick: while playing, it writes the
     * position plus one second into row 1. For example, at 29000 ms of 120000 ms the time becomes
     * "0:30/2:0" and the progress (30000*100)/120000 = 25.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    if (mediaPlayer.isPlaying()) {

                        mHomeBeans.get(1).setTime(formatTime(mediaPlayer.getCurrentPosition()+1000,mediaPlayer.getDuration()));
                        mHomeBeans.get(1).setProgress((mediaPlayer.getCurrentPosition()+1000)*100/mediaPlayer.getDuration());
                        rcContract.getAdapter().notifyItemChanged(1);
                        Log.i("tag","progress==handler="+(mediaPlayer.getCurrentPosition()+1000)*100/mediaPlayer.getDuration());
                    }
                    break;
            }
        }
    };
    /**
     * Builds "elapsed/total". Seconds are not zero-padded, so formatTime(65000, 125000) gives
     * "1:5/2:5".
     */
    private String formatTime(int millisecond,int duration) {
        return toMinutesSeconds(millisecond) +"/"+toMinutesSeconds(duration);
    }

    /**
     * Truncates to whole seconds; for example, 59999 ms gives "0:59".
     */
    private String toMinutesSeconds(int millisecond) {
        int second = millisecond / 1000;
        int minute = second / 60;
        second = second % 60;
        return minute + ":" + second;
    }

    private boolean isChanging;//互斥变量，防止定时器与SeekBar拖动时进度冲突
    /**
     * Each run first schedules the next run one second later on mHandler, then sends tick 100
     * unless a drag is in progress. Ticks therefore pause during a drag, but the loop keeps going.
     * The loop has no stop of its own; only onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(mRunnable, 1000);
            if (isChanging) {
                return;
            }
            mHandler.sendEmptyMessage(100);
        }
    };

    /**
     * The adapter is attached before the request so that setData can notify it later.
     */
    @Override
    public void initData() {
        rcContract.setLayoutManager(new LinearLayoutManager(this));
        rcContract.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mHomeBeans, new MuiltTypeSupport<HomeBean>() {
            @Override
            public int getLayoutId(HomeBean item) {
                // Maps each row type to its layout; any other type gives 0.
                switch (item.getType()) {
                    case 0:
                        return R.layout.item_audio_info_top;
                    case 1:
                        return R.layout.item_xt;

                    case 2:
                        return R.layout.item_audio_info_play;


                }
                return 0;
            }
        }) {
            @Override
            public void convert(final ViewHolder holder, final HomeBean item) {
                switch (item.getType()) {
                    case 0:

                        // The header binds from detailBean, not from the item, so it can only be
                        // drawn after setData.
                        ImageLoader.load(AudioInfoActivity.this, detailBean.getHeadImg(), holder.getView(R.id.iv_aduio_photo));
                        holder.setText(R.id.tv_audio_lawer_name, detailBean.getLawyerName());
                        holder.setText(R.id.tv_company_name, detailBean.getFirmName());

                        holder.setText(R.id.tv_audio_title, detailBean.getVoiceTitle());
                        holder.setText(R.id.tv_audio_title2, detailBean.getVoiceTitle());

                        holder.setText(R.id.tv_audio_time, "时间："+detailBean.getCreateTime());
                        holder.setText(R.id.tv_audio_laiyuan, "来源："+detailBean.getSource());

                        holder.setText(R.id.tv_audio_people, detailBean.getRecord()+"次收听");
                        break;
                    case 1:
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_address, item.getTime());
                        holder.setImageResource(R.id.iv_photo, item.getResId());
                        ImageLoader.load(AudioInfoActivity.this,
                                item.getPic(),
                                holder.getView(R.id.iv_photo));
                        // Tapping a recommendation opens another copy of this screen for that
                        // voice id.
                        holder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(AudioInfoActivity.this, AudioInfoActivity.class);
                                intent.putExtra("id",item.getId());
                                startActivity(intent);
                            }
                        });

                        break;
                    case 2:


                        // The time text comes from the item, so changes written into row 1 appear
                        // here when the row is rebound.
                        holder.setText(R.id.tv_audio_duration, item.getTime());
                        holder.setText(R.id.tv_audio_content, detailBean.getVoiceDetail());

                        ((RatingBar) holder.getView(R.id.rb_lawer)).setStar(item.getResId());
                        holder.setText(R.id.tv_star, item.getResId() + ".0星");

                        ImageLoader.load(AudioInfoActivity.this, lawyerBean.getHeadImg(), holder.getView(R.id.iv_lawer_photo));
                        holder.setText(R.id.tv_lawer_name, lawyerBean.getLawyerName());

                        // Province and city are stored as codes, turned into names, and joined
                        // without a separator.
                        holder.setText(R.id.tv_lawer_address, GetJsonDataUtil.getNameForCode(""+lawyerBean.getProvince())+ GetJsonDataUtil.getNameForCode(""+lawyerBean.getCity()));
                        holder.setText(R.id.tv_lawer_company, lawyerBean.getLawFirmName());
                        ((SeekBar) holder.getView(R.id.seek_bar)).setMax(100);
                        ((SeekBar) holder.getView(R.id.seek_bar)).setProgress(item.getProgress());
                        if (MyApplication.userInfoModel.getUserId() == lawyerBean.getUserId()) {
                            holder.getView(R.id.tv_lawer_ask).setVisibility(View.GONE);
                        }
                        ((SeekBar) holder.getView(R.id.seek_bar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                // Dragging pauses playback and blocks the ticks, so the timer does
                                // not move the bar under the finger.
                                isChanging=true;
                                mediaPlayer.pause();
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // The bar runs from 0 to 100 as a percentage. Releasing it does
                                // nothing until the player knows its length, and isChanging then
                                // stays true.
                                if (mediaPlayer.getDuration()>0) {
                                    // Converts the percentage back to milliseconds and seeks one
                                    // second earlier; for example, 50% of 120000 ms seeks to 59000
                                    // ms.
                                    mediaPlayer.seekTo(seekBar.getProgress()*mediaPlayer.getDuration()/100-1000);
                                    // Row 1 is updated without a notify. The SeekBar already shows
                                    // the new position, and the next tick redraws the row.
                                    mHomeBeans.get(1).setTime(formatTime(mediaPlayer.getCurrentPosition(),mediaPlayer.getDuration()));
                                    mHomeBeans.get(1).setProgress(mediaPlayer.getCurrentPosition()*100/mediaPlayer.getDuration());
                                    // Playback resumes after any completed drag, even if the
                                    // player was paused before the drag.
                                    mediaPlayer.start();
                                    isChanging=false;
                                }
                            }
                        });
                        // Creates one tag view per specialty of the lawyer, each inflated from
                        // R.layout.tv.
                        TagAdapter tagAdapter = new TagAdapter<AudioInfoBean.ResultDataBean.LawyerBean.SpecialtyBean>(lawyerBean.getSpecialty()) {

                            @Override
                            public View getView(FlowLayout parent, int position, AudioInfoBean.ResultDataBean.LawyerBean.SpecialtyBean item) {
                                TextView item_view = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                                item_view.setText(item.getTagName());

                                return item_view;
                            }
                        };

                        ((TagFlowLayout) holder.getView(R.id.tag_lawer)).setAdapter(tagAdapter);

                        // The icon follows the playback state at bind time, so every rebind from a
                        // tick keeps it in step.
                        if (!mediaPlayer.isPlaying()){
                            holder.setImageResource(R.id.iv_audio_play, R.drawable.way4257);
                        }else {
                            holder.setImageResource(R.id.iv_audio_play, R.drawable.audio_stop);
                        }

                        holder.getView(R.id.iv_audio_play).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Nothing to play until the player has prepared.
                                if (duration == 0) {
                                    return;
                                }
                                // The icon is chosen from the state before the toggle: while
                                // playing, it switches to the play icon because the next lines
                                // pause.
                                holder.setImageResource(R.id.iv_audio_play, mediaPlayer.isPlaying()?R.drawable.way4257: R.drawable.audio_stop);

                                if (mediaPlayer.isPlaying()){
                                    mediaPlayer.pause();

                                }else {
                                    // Each start launches the tick loop on a new thread. Its first
                                    // run posts the later runs to mHandler, so the row updates
                                    // still happen on the main thread.
                                    new Thread(mRunnable).start();
                                    mediaPlayer.start();
                                }
                            }
                        });
                        holder.getView(R.id.tv_lawer_ask).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The price defaults to "0" when getVoice() is null; the rl_online
                                // click uses the same rule.
                                String priced = "0";
                                if (lawyerBean.getVoice() != null) {
                                    priced = lawyerBean.getVoice().getPrice();
                                }
                                askForLawer(AudioInfoActivity.this, lawyerBean.getUserId() + "", lawyerBean.getLawyerId() + "", priced);
                            }
                        });
                        // The card opens the lawyer's profile by lawyer id.
                        holder.getView(R.id.cv_audio).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AudioInfoActivity.this, LawerInfoActivity.class);
                                intent.putExtra("id", lawyerBean.getLawyerId() + "");
                                startActivity(intent);
                            }
                        });

                        break;

                }

            }
        });
        // Turning off the change animation lets the once-a-second notifyItemChanged(1) redraw the
        // row in place without flicker.
        rcContract.getItemAnimator().setChangeDuration(0);
        // Runs after the adapter is in place.
        requestAudioInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed first, which ends the tick loop before the player is released.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_info;
    }

    @OnClick({R.id.ll_back, R.id.rl_tel, R.id.iv_common_right, R.id.rl_online})
    public void click(View v) {
        // Every bound click arrives here and is told apart by view id.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_common_right:

                // Before the detail loads, this shares empty strings.
                showShareDialog(title,content,shareUrl);
                break;
            case R.id.rl_tel:
                // The phone dialog is opened with an empty string.
                showPhoneDialog("");
                break;
            case R.id.rl_online:
                // The lawyer is known only once the detail has loaded.
                if (lawyerBean == null) {
                    break;
                }
                String priced = "0";
                if (lawyerBean.getVoice() != null) {
                    priced = lawyerBean.getVoice().getPrice();
                }
                askForLawer(this, lawyerBean.getUserId() + "", lawyerBean.getLawyerId() + "", priced);
                break;
        }
    }

}
