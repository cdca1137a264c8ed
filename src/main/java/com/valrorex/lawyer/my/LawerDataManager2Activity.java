/*
 * Lets a lawyer view their profile and edit the avatar and four prices. onCreate fetches the
 * profile, and setData fills the form and the image lists used for previews. The right title
 * button toggles between view mode (labelled "编辑") and edit mode (labelled "保存"); in edit mode,
 * tapping the avatar opens the crop picker, whose result lands in onActivityResult as photoPaht.
 * Saving validates the four price fields. It then either runs compress, then upload, then
 * onUploadFileSuccess, then commit, or commits straight away. commit posts the JSON built by
 * initJson.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.LawerDataManagerBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.UpdataLawerInfoBean;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LawerDataManager2Activity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.et_locate_name)
    EditText etLocateName;
    @BindView(R.id.ll_fxdl_yes)
    LinearLayout llFxdlYes;
    @BindView(R.id.iv_fxdl_yes)
    ImageView ivFxdlYes;
    @BindView(R.id.ll_fxdl_no)
    LinearLayout llFxdlNo;
    @BindView(R.id.iv_fxdl_no)
    ImageView ivFxdlNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.et_locate_address)
    EditText etLocateAddress;
    @BindView(R.id.et_locate_xl)
    TextView etLocateXl;
    @BindView(R.id.ll_locate_xl)
    LinearLayout llLocateXl;
    @BindView(R.id.et_locate_cysj)
    TextView etLocateCysj;
    @BindView(R.id.ll_locate_cysj)
    LinearLayout llLocateCysj;
    @BindView(R.id.et_locate_ssys)
    EditText etLocateSsys;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.ll_choose_zhuanye)
    LinearLayout llChooseZhuanye;
    @BindView(R.id.tv_zhuanye2)
    TextView tvZhuanye2;
    @BindView(R.id.ll_choose_zhuanye2)
    LinearLayout llChooseZhuanye2;
    @BindView(R.id.tv_zhuanye3)
    TextView tvZhuanye3;
    @BindView(R.id.ll_choose_zhuanye3)
    LinearLayout llChooseZhuanye3;
    @BindView(R.id.et_locate_yyje)
    EditText etLocateYyje;
    @BindView(R.id.et_locate_yycsje)
    EditText etLocateYycsje;
    @BindView(R.id.et_locate_twjg)
    EditText etLocateTwjg;
    @BindView(R.id.et_locate_gwjg)
    EditText etLocateGwjg;
    @BindView(R.id.et_locate_zwpj)
    EditText etLocateZwpj;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_sfz_zm)
    RoundImageView ivSfzZm;
    @BindView(R.id.iv_nsy)
    RoundImageView ivNsy;
    @BindView(R.id.iv_lszyz)
    RoundImageView ivLszyz;
    @BindView(R.id.iv_xlzz)
    RoundImageView ivXlzz;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_right)
    TextView tv_common_right;
    /**
     * Single-entry list holding the current avatar URL, previewed at index 0 in view mode.
     */
    private List<String> mPhotoImage = new ArrayList<>();
    /**
     * Credential image URLs in the order of getIdCardImg, getLicenseAnnualImg, getLicenseImg and
     * getCertificateImg. click() previews indices 0 to 3 in that same order, so the add order in
     * setData must match.
     */
    private List<String> mZJImages = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_lawer_data_manager_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile request goes out right after super.onCreate, and its response fills the form
        // through setData.
        requestLawyerProfile();
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("资料管理");
        // This right-hand text button is what switches click() between view and edit mode.
        tv_common_right.setVisibility(View.VISIBLE);
    }

    private void requestLawyerProfile() {
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("lawyerId", MyApplication.userInfoModel.getUserId())
                .url("lawyer/lawyerProfile")
                .execute(new HttpCallBack<LawerDataManagerBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LawerDataManagerBean lawerDataManagerBean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" fills the form; other codes and errors just hide
                        // the spinner and leave the fields empty.
                        if (lawerDataManagerBean.getResult_code().equals("0")) {
                            setData(lawerDataManagerBean.getResult_data());
                        }
                    }
                });
    }

    /**
     * Avatar URL sent on save. It starts as the profile's current image and is replaced by the
     * uploaded URL when a new photo was picked.
     */
    private String headImg = "";

    private void setData(LawerDataManagerBean.ResultDataBean data) {
        ImageLoader.load(this, data.getHeadImg(), ivPhoto);
        ImageLoader.load(this, data.getIdCardImg(), ivSfzZm);
        ImageLoader.load(this, data.getLicenseAnnualImg(), ivNsy);
        ImageLoader.load(this, data.getLicenseImg(), ivLszyz);
        ImageLoader.load(this, data.getCertificateImg(), ivXlzz);
        // These lists are appended to, not reset, so each setData call adds entries; it runs once
        // per profile request.
        mPhotoImage.add(data.getHeadImg());
        mZJImages.add(data.getIdCardImg());
        mZJImages.add(data.getLicenseAnnualImg());
        mZJImages.add(data.getLicenseImg());
        mZJImages.add(data.getCertificateImg());
        etLocateName.setText(data.getUsername());
        // Province and city codes are mapped to names through GetJsonDataUtil and joined with no
        // separator.
        tvAddress.setText(GetJsonDataUtil.getNameForCode(data.getProvince() + "") + GetJsonDataUtil.getNameForCode(data.getCity() + ""));
        etLocateAddress.setText(data.getAddress());
        etLocateXl.setText(data.getEducational());
        etLocateCysj.setText(data.getWorkTime());
        etLocateSsys.setText(data.getFirmName());
        // The prices arrive as numbers and are turned into text by appending "".
        etLocateYyje.setText(data.getVoicePrice() + "");
        etLocateYycsje.setText(data.getVoiceTimeoutPrice() + "");
        etLocateTwjg.setText(data.getConsultPrice() + "");
        etLocateGwjg.setText(data.getProductPrice() + "");
        etLocateZwpj.setText(data.getResume());
        headImg = data.getHeadImg();

        if (data.getTagList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.getTagList().size(); i++) {
                sb.append(data.getTagList().get(i).getTagName()+"、");
            }
            // Each tag name is followed by "、" and the last character is then cut: tags A and B
            // give "A、B、" and then "A、B". Only tvZhuanye is filled.
            tvZhuanye.setText(sb.substring(0, sb.toString().length() - 1));
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_sfz_zm, R.id.iv_nsy, R.id.iv_lszyz, R.id.iv_xlzz, R.id.iv_photo,R.id.tv_common_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_photo:
                // In view mode the avatar opens a preview; in edit mode it starts the crop picker
                // instead.
                if(tv_common_right.getText().toString().equals("编辑")){
                    previewImage(0, mPhotoImage);
                }else{
                    chooseCropImage();
                }
                break;
            case R.id.iv_sfz_zm:
                previewImage(0, mZJImages);
                break;
            case R.id.iv_nsy:
                previewImage(1, mZJImages);
                break;
            case R.id.iv_lszyz:
                previewImage(2, mZJImages);
                break;
            case R.id.iv_xlzz:
                previewImage(3, mZJImages);
                break;
            case R.id.tv_common_right:
                // The first press enters edit mode: it relabels the button and enables the four
                // price fields. Later presses save.
                if(tv_common_right.getText().toString().equals("编辑")){
                    tv_common_right.setText("保存");
                    etLocateYyje.setEnabled(true);
                    etLocateYycsje.setEnabled(true);
                    etLocateTwjg.setEnabled(true);
                    etLocateGwjg.setEnabled(true);
                }else{
                    // An empty price field stops the save and shows that field's hint as the
                    // message. The fields are checked in the order voice, voice timeout, consult,
                    // then product price.
                    if (TextUtils.isEmpty(etLocateYyje.getText().toString().trim())) {
                        ToastUtil.showMsg(etLocateYyje.getHint().toString().trim());
                        return;
                    }
                    if (TextUtils.isEmpty(etLocateYycsje.getText().toString().trim())) {
                        ToastUtil.showMsg(etLocateYycsje.getHint().toString().trim());
                        return;
                    }
                    if (TextUtils.isEmpty(etLocateTwjg.getText().toString().trim())) {
                        ToastUtil.showMsg(etLocateTwjg.getHint().toString().trim());
                        return;
                    }
                    if (TextUtils.isEmpty(etLocateGwjg.getText().toString().trim())) {
                        ToastUtil.showMsg(etLocateGwjg.getHint().toString().trim());
                        return;
                    }
                     // The spinner is dismissed only in commit's callbacks, so it stays up across
                     // compression and upload.
                     mProgressDilog.show();
                     // A picked photo is compressed and uploaded with type 55 before committing;
                     // without one, the current headImg is sent again.
                     if(!TextUtils.isEmpty(photoPaht)){
                         commpressImage(photoPaht,55);
                     }else{
                         commit();
                     }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onImageCommpressSuccess(List<String> paths, int type) {
        super.onImageCommpressSuccess(paths, type);
        upLoadFile(paths,55);
    }

    @Override
    public void onUploadFileSuccess(UpLoadBean upLoadBean, int type) {
        super.onUploadFileSuccess(upLoadBean, type);
        // The upload result is the new avatar URL. It must be stored before commit, because commit
        // reads headImg through initJson.
        headImg=upLoadBean.getResult_data();
        commit();
    }

    /**
     * Builds the save body from headImg and the four trimmed price texts, with the user id
     * converted to text.
     */
    private String initJson(){
       UpdataLawerInfoBean bean=new UpdataLawerInfoBean();
       bean.setUserId(MyApplication.userInfoModel.getUserId()+"");
       bean.setHeadImg(headImg);
       bean.setVoicePrice(etLocateYyje.getText().toString().trim());
        bean.setVoiceTimeoutPrice(etLocateYycsje.getText().toString().trim());
        bean.setConsultPrice(etLocateTwjg.getText().toString().trim());
        bean.setProductPrice(etLocateGwjg.getText().toString().trim());
       return gson.toJson(bean);
    }


    private void commit(){
        HttpUtils.with(LawerDataManager2Activity.this).doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url("user/center/lawyer/updateProfile")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();

                    }
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        // On "0" the caller receives RESULT_OK and the screen closes 500 ms later.
                        // Otherwise the server's result_msg is shown and the form stays open in
                        // edit mode.
                        if(commonBean.getResult_code().equals("0")){
                            ToastUtil.showMsg("提交成功");
                            setResult(RESULT_OK);
                           new Handler().postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   finish();
                               }
                           },500);

                        }else{
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }
                });
    }
    /**
     * Non-empty only after a photo was picked and cropped; while it is empty, save skips the
     * upload.
     */
    private String photoPaht = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled. The first selected item's cropped path
        // becomes photoPaht and is shown in the avatar view at once, so the next save uploads it.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() > 0) {
                    photoPaht = list.get(0).getCutPath();
                    Glide.with(this).load(list.get(0).getCutPath()).into(ivPhoto);
                }
            }
        }
    }
}
