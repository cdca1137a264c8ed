package com.valrorex.lawyer.message;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.service.MyDisplayService;
import com.valrorex.lawyer.utils.ToastUtil;

/**
 * 语音通话页。
 * type "1"：主叫（聊天页发起），取得录屏授权后由 MyDisplayService 往自己的 rtsp 地址推流；
 * type "2"：被叫（收到 NS:CALL 消息），接听后播放 url 里对方的 rtsp 流。
 */
public class VoiceCallActvity extends BaseActivity {
    private static final int REQUEST_PROJECTION = 1001;

    @BindView(R.id.tv_call_state)
    TextView tvCallState;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.vv_call)
    VideoView vvCall;

    private String type = "";

    /** 本人的 rtsp 推流地址；聊天页在 NS:CALL 消息里发给对方的也是它。 */
    static String endpoint(Context context) {
        return "rtsp://" + context.getString(R.string.server_host) + ":554/" + MyApplication.userInfoModel.getUserId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    @Override
    public void initData() {
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (type.equals("2")) {
            tvCallState.setText("来电，是否接听？");
            tvAnswer.setVisibility(View.VISIBLE);
        } else {
            tvCallState.setText("正在呼叫…");
            tvAnswer.setVisibility(View.GONE);
            // 推流需要录屏授权
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_PROJECTION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROJECTION) {
            if (resultCode == RESULT_OK && data != null) {
                Intent intent = new Intent(this, MyDisplayService.class);
                intent.putExtra("endpoint", endpoint(this));
                intent.putExtra("code", resultCode);
                intent.putExtra("data", data);
                startService(intent);
                tvCallState.setText("通话中");
            } else {
                ToastUtil.showMsg("未授权，无法通话");
                finish();
            }
        }
    }

    private void answer() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showMsg("通话地址为空");
            return;
        }
        tvAnswer.setVisibility(View.GONE);
        tvCallState.setText("连接中…");
        vvCall.setVideoURI(Uri.parse(url));
        vvCall.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                tvCallState.setText("通话中");
                vvCall.start();
            }
        });
        vvCall.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ToastUtil.showMsg("通话已结束");
                finish();
            }
        });
        vvCall.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.showMsg("通话连接失败");
                finish();
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (type.equals("2")) {
            vvCall.stopPlayback();
        } else {
            stopService(new Intent(this, MyDisplayService.class));
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_answer, R.id.tv_hang_up})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_answer:
                answer();
                break;
            case R.id.tv_hang_up:
                finish();
                break;
        }
    }
}
