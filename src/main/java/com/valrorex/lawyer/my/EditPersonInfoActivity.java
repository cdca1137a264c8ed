/*
 * Edits the logged-in user's nickname and avatar. initData fills the screen from the cached user
 * model. Tapping the avatar starts a crop picker, and onActivityResult keeps the cropped file path
 * and shows the image. On confirm, a nonempty nickname is required. If a new image was chosen, it
 * is compressed and uploaded, and the returned URL is then sent with the nickname in a profile
 * update. Otherwise the update is sent at once with the existing avatar URL. The progress dialog
 * stays shown across this chain and is dismissed on the failure branches and after the update
 * responds.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.BitmapUtils;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class EditPersonInfoActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.change_name)
    Button changeName;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.headImg)
    ImageView headImg;

    /**
     * Cropped image path from the picker; while empty, confirming skips compression and upload.
     */
    private String path = "";

    private UserInfoModel userInfoModel;
    /**
     * Starts as the cached avatar URL and is replaced by the upload's result_data, so the update
     * always sends some avatar URL.
     */
    private String headImgUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set if the base class's onCreate leads
        // to initData, which dereferences it.
        userInfoModel = MyApplication.cache().getUserInfoModel();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("编辑资料");
        username.setText(userInfoModel.getNickName());
        headImgUrl = userInfoModel.getAvatarUrl();
        ImageLoader.load(this, headImgUrl, headImg);
    }

    private void upLoadFile(List<String> paths) {
        // Only the first compressed path is uploaded; an empty list returns without any request.
        if (paths.size() == 0) return;
        File file = new File(paths.get(0));
        HttpUtils.with(this).doPost().addParam("file", file).setHeader("token", MyApplication.userInfoModel.getToken()).url(Api.UPLOAD_FILE.Value()).execute(new HttpCallBack<UpLoadBean>() {
            @Override
            public void onError(Exception e) {
                mProgressDilog.dismiss();
            }

            @Override
            public void onSuccess(UpLoadBean result) {
                // A result_code of "0" counts as success, and result_data is taken as the new
                // avatar URL before the profile update is chained.
                if (result.getResult_code().equals("0")) {
                    headImgUrl = result.getResult_data();
                    unpdatePersonInfo();
                } else {
                    mProgressDilog.dismiss();
                }
            }
        });
    }

    private void unpdatePersonInfo() {

        // Sends the trimmed nickname text and headImgUrl, the uploaded URL if one was set or else
        // the cached one.
        HttpUtils.with(this).doPost().setHeader("token", MyApplication.userInfoModel.getToken()).addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("username", username.getText().toString().trim()).addParam("headImg", headImgUrl).url(Api.USER_PROFILE_UPDATE.Value()).execute(new HttpCallBack<CommonBean>() {

            @Override
            public void onError(Exception e) {
                mProgressDilog.dismiss();
            }

            @Override
            public void onSuccess(CommonBean result) {
                mProgressDilog.dismiss();
                if (result.getResult_code().equals("0")) {
                    ToastUtil.showMsg("更新成功!");
                    // Writes the accepted values into MyApplication.userInfoModel so later readers
                    // of that model see the new name and avatar.
                    MyApplication.userInfoModel.setAvatarUrl(headImgUrl);
                    MyApplication.userInfoModel.setNickName(username.getText().toString().trim());
                    // RESULT_OK is set now, and finish runs 500 ms later on a Handler, so the
                    // caller receives this result.
                    setResult(RESULT_OK);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    ToastUtil.showMsg(result.getResult_msg());
                }
            }

        });

    }

    @OnClick({R.id.tv_sure, R.id.headImg, R.id.ll_back, R.id.ll_zhaq})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Validates before the dialog is shown, so an empty nickname never starts a
                // request.
                if (TextUtils.isEmpty(username.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入昵称");
                    return;
                }
                mProgressDilog.show();
                // For example, after a crop sets path, the chain is compress → compressEnd →
                // upLoadFile → unpdatePersonInfo; if compressFail runs instead, it shows a toast
                // and dismisses the dialog.
                if (!TextUtils.isEmpty(path)) {
                    BitmapUtils.compressBitmapByTiny(new String[]{path}, new BitmapUtils.CompressEndCallback() {
                        @Override
                        public void compressEnd(List<String> images) throws Exception {
                            upLoadFile(images);
                        }

                        @Override
                        public void compressFail() throws Exception {
                            ToastUtil.showMsg("图片压缩失败");
                            mProgressDilog.dismiss();
                        }
                    });


                } else {
                    unpdatePersonInfo();
                }
                break;
            case R.id.headImg:
                // The picker's result is expected back in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                chooseCropImage();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_zhaq:
                startActivity(new Intent(this,AccountSecurityActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored; for a picked image only the first entry's
        // cut path is shown and stored, and nothing is uploaded until confirm.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    Glide.with(this).load(selectList.get(0).getCutPath()).into(headImg);
                    path = selectList.get(0).getCutPath();
                }
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_person_info;
    }
}
