/*
 * Shows one lecture video. On start it posts the incoming "id" extra to the video-detail endpoint,
 * and when the result code is "0" it fills in the player, the title, the date and a list of
 * related videos ending in a single footer row. The list is backed by mHomeBeans, which the
 * adapter built in initData already holds, so setData appends to it and then notifies the adapter.
 * Tapping a related video restarts this activity with that video's id and finishes the current
 * one, and the footer opens the lecture list. The title and share URL saved by setData feed the
 * share dialog and the four direct share buttons handled in click.
 */
package com.valrorex.lawyer.vedio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.VedioBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.lawlecture.LawLectureActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.telephoneconsulting.activity.TelephoneConsultingActivity;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.vedioview.CustomMedia.JZMediaExo;
import com.valrorex.lawyer.view.vedioview.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class VedioActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_live_start)
    ImageView ivLiveStart;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.rc_vedio)
    RecyclerView rcVedio;
    @BindView(R.id.ll_wd_tittle)
    LinearLayout llWdTittle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.ll_replayer)
    LinearLayout llReplayer;
    @BindView(R.id.ll_play_end)
    RelativeLayout llPlayEnd;
    @BindView(R.id.tv_vedio_tittle)
    TextView tvVedioTittle;
    @BindView(R.id.tv_vedio_time)
    TextView tvVedioTime;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.rl_online)
    RelativeLayout rlOnline;


    /**
     * Rows of the related-video list, read directly by the adapter: type 0 entries are videos and
     * type 1 is the trailing footer. It is filled once per activity instance, because choosing
     * another video starts a fresh activity instead of reloading this one.
     */
    List<HomeBean> mHomeBeans = new ArrayList<>();

    /**
     * Share fields. setData sets the title and share URL, and share actions taken before the
     * detail request succeeds send the initial values.
     */
    private String title="";
    private String content="";
    private String shareUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setActivityTransluctent(this);//设置状态栏半透明
    }

    @Override
    public void initData() {
        mProgressDilog.show();
        request();
        // The page-level "more" text is hidden because the footer row built in setData carries its
        // own tv_more link.
        tvMore.setVisibility(View.GONE);
        rcVedio.setLayoutManager(new LinearLayoutManager(this));
        rcVedio.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mHomeBeans, new MuiltTypeSupport<HomeBean>() {
            @Override
            public int getLayoutId(HomeBean homeBean) {
                // Type 0 rows use the video item layout and type 1 the footer layout. setData only
                // ever creates these two types.
                switch (homeBean.getType()) {
                    case 0:
                        return R.layout.item_xt;
                    case 1:
                        return R.layout.item_bottom_more;
                }
                return 0;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, final HomeBean item) {
                switch (item.getType()) {
                    case 0:
                        holder.setText(R.id.tv_name, item.getTittle());
                        holder.setText(R.id.tv_address, item.getTime());
                        ImageLoader.load(VedioActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                        // Tapping a related video starts a new instance of this activity with that
                        // video's id and finishes this one. Back therefore skips the previous
                        // video and returns to whatever opened the first one.
                        holder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(VedioActivity.this, VedioActivity.class);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                                finish();
                            }
                        });
                        break;
                    case 1:
                        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(VedioActivity.this, LawLectureActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Sends the user's token as a header and the "id" extra as videoId. The related-video rows set
     * that extra when they relaunch this screen.
     */
    private void request() {
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("videoId",getIntent().getStringExtra("id"))
                .url(Api.CLASS_ROOM_VIDEO_DETAIL.Value())
                .execute(new HttpCallBack<VedioBean>() {
                    @Override
                    public void onError(Exception e) {
                        // On failure the dialog is dismissed and the page keeps its empty views.
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(VedioBean vedioBean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" fills the page. Any other code leaves it empty,
                        // with the dialog already dismissed.
                        if (vedioBean.getResult_code().equals("0")) {
                            setData(vedioBean.getResult_data());
                        }
                    }
                });


    }

    private void setData(VedioBean.ResultDataBean data) {
        // The player is set up in normal (non-fullscreen) mode with an empty title and uses the
        // JZMediaExo media class for playback.
        jzVideo.setUp(data.getDetail().getVideoUrl(),
                "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        // When playback finishes the end overlay appears. The replay button in click hides it
        // again and restarts the video.
        jzVideo.setOnVedioCompleteListener(new MyJzvdStd.OnVedioCompleteListener() {
            @Override
            public void onComplete() {
                llPlayEnd.setVisibility(View.VISIBLE);
            }
        });
        title=data.getDetail().getTitle();
        // The share link is the same video URL that was passed to the player.
        shareUrl = data.getDetail().getVideoUrl();
        tvVedioTittle.setText(data.getDetail().getTitle());
        tvVedioTime.setText(data.getDetail().getCreateTime());
        // The poster image comes only from an optional "imageUrl" extra. The related-video rows do
        // not set it, so videos opened from the list get no poster here.
        if(getIntent().getStringExtra("imageUrl")!=null){
            String imageUrl = getIntent().getStringExtra("imageUrl");
            Glide.with(this).load(imageUrl).into(jzVideo.posterImageView);
        }

        // Each related video becomes a type 0 row. Its id is turned into a string so it can be
        // passed back as the "id" extra. For example, three related videos give rows 0 to 2 as
        // videos and row 3 as the footer.
        for (int i=0;i<data.getVideoList().size();i++){
            HomeBean bean=new HomeBean();
            bean.setTittle(data.getVideoList().get(i).getTitle());
            bean.setTime(data.getVideoList().get(i).getCreateTime());
            bean.setPic(data.getVideoList().get(i).getImgUrl());
            bean.setId(data.getVideoList().get(i).getId()+"");
            bean.setType(0);
            mHomeBeans.add(bean);
        }

        // The footer is appended on every successful load, even when there are no related videos,
        // so the list always offers the more-lectures link.
        HomeBean homeBean = new HomeBean();
        homeBean.setType(1);
        mHomeBeans.add(homeBean);

        // The adapter shares mHomeBeans by reference, so a full refresh is enough to show the
        // appended rows.
        rcVedio.getAdapter().notifyDataSetChanged();

    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_vedio;
    }

    /**
     * Single handler for every bound click, dispatched by view id. The binding class wires each of
     * these ids to it through a debouncing listener.
     */
    @OnClick({R.id.ll_back,R.id.iv_share,R.id.ll_replayer,R.id.rl_tel,R.id.rl_online,R.id.ll_reward,
    R.id.ll_pyq,R.id.ll_wx,R.id.ll_qq,R.id.ll_qq_zone})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_replayer:
                llPlayEnd.setVisibility(View.GONE);
                jzVideo.startVideo();
                break;
            case R.id.ll_reward:
                ToastUtil.showMsg("赞赏");
                break;
            case R.id.iv_share:
                // The share dialog and the four direct share buttons below all pass the same
                // title, content and URL fields.
                showShareDialog(title, content, shareUrl);
                break;
            case R.id.ll_pyq:
                share(ShareSDK.getPlatform(WechatMoments.NAME), title, content, shareUrl);
                break;
            case R.id.ll_wx:
                share(ShareSDK.getPlatform(Wechat.NAME), title, content, shareUrl);
                break;
            case R.id.ll_qq:
                share(ShareSDK.getPlatform(QQ.NAME), title, content, shareUrl);
                break;
            case R.id.ll_qq_zone:
                share(ShareSDK.getPlatform(QZone.NAME), title, content, shareUrl);
                break;
            case R.id.rl_tel:
                startActivity(new Intent(this,TelephoneConsultingActivity.class));
                break;
            case R.id.rl_online:
                // The online button opens the same consulting screen as the phone button and
                // differs only by the "type" extra set to "online".
                Intent intent = new Intent(this, TelephoneConsultingActivity.class);
                intent.putExtra("type", "online");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press itself, for example
        // by leaving fullscreen, and in that case the activity must stay open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback while the page is hidden. Nothing here
        // resumes it when the page returns.
        Jzvd.releaseAllVideos();
    }
}
