/*
 * Shows a poster fetched for the id in the launching intent, and lets the user share its address
 * or long-press the image to save it. requestPosterDetail posts the token, user id and poster id
 * to "poster/detail". On result code "0" the returned address goes into url, Glide draws it into
 * ivInfoPoster, and returnBitMap downloads the same address into bitmap on a new thread. The share
 * button reads url and the save action reads bitmap, so both keep their start values ("" and null)
 * until that request succeeds and, for bitmap, until the download finishes.
 */
package com.valrorex.lawyer.my;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.bean.PosterInfoBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.FileUtils;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 功能描述：普法宣传分享
 */
public class SharePublicityAdverstingDetailActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.iv_info_poster)
    ImageView ivInfoPoster;

    /**
     * Poster address from the detail response; it stays empty until a successful reply, so sharing
     * before then passes "".
     */
    private String url = "";
    /**
     * Entries of the long-press dialog; index 0 here matches case 0 in the dialog's click handler.
     */
    final String[] items = new String[]{"保存图片"};
    /**
     * Written by the download thread in returnBitMap and read by the save action; null until a
     * download decodes an image.
     */
    Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        tvCommonTittle.setText("分享");
        ivCommonRight.setVisibility(View.VISIBLE);
        requestPosterDetail();
    }

    private void requestPosterDetail() {
        // Shown here and dismissed in both onSuccess and onError, so the spinner closes on either
        // outcome.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("posterId", getIntent().getStringExtra("id"))
                .url("poster/detail").execute(new HttpCallBack<PosterInfoBean>() {
            @Override
            public void onSuccess(PosterInfoBean bean) {
                mProgressDilog.dismiss();
                // Any other result code leaves url, the image view and bitmap unchanged.
                if (bean.getResult_code().equals("0")) {
                    url = bean.getResult_data();
                    ImageLoader.loadWithGlide(SharePublicityAdverstingDetailActivity.this, bean.getResult_data(), ivInfoPoster);
                    // Glide's copy is only drawn on screen; this second download gives the save
                    // action a Bitmap object of its own.
                    returnBitMap(url);
                }
            }

            @Override
            public void onError(Exception e) {
                mProgressDilog.dismiss();
            }
        });

        // The listener is attached at once, before the response arrives, so a long press can
        // happen while bitmap is still null.
        ivInfoPoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SharePublicityAdverstingDetailActivity.this);

                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // bitmap is null here if the download has not finished, the
                                // address was malformed, the connection failed or the data could
                                // not be decoded.
                                if (bitmap != null) {
                                    FileUtils.saveImageToGallery(SharePublicityAdverstingDetailActivity.this, bitmap);
                                } else {
                                    ToastUtil.showMsg("bitmap为空");
                                }
                                break;
                        }
                    }
                });
                builder.show();
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * 在后台线程下载图片并存入 bitmap，返回调用时的 bitmap
     */
    public Bitmap returnBitMap(String s) {
        // The download runs on its own thread because Android does not allow network access on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(s);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed address ends the thread and leaves bitmap as it was.
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();

                    InputStream is = conn.getInputStream();

                    // decodeStream returns null for data it cannot decode, which also clears any
                    // earlier bitmap.
                    bitmap = BitmapFactory.decodeStream(is);

                    is.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The download may still be running at this point; requestPosterDetail ignores this return
        // value and relies on the field instead.
        return bitmap;
    }

    @OnClick({R.id.ll_back, R.id.iv_common_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_common_right:
                // Passes url, so before a successful reply the empty string is shared.
                showShareDialog(SharePublicityAdverstingDetailActivity.this.getResources().getString(R.string.share_title),
                        SharePublicityAdverstingDetailActivity.this.getResources().getString(R.string.share_content), url);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_publicity_adversting_detail;
    }

}
