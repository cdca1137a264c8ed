/*
 * Runs a form screen where a user enters company and contact details, requests an SMS verification
 * code and may attach one picked image before submitting. The area picker fills province, city and
 * region through onCityOptionSeledt, and the picture picker fills imagePath through
 * onActivityResult. On submit, the view texts are copied into the string fields, which initJson()
 * later serializes. With an image, the path is compression, then onImageCommpressSuccess, then
 * upload, then onUploadFileSuccess with tag 0, then commit. Without an image, commit runs
 * directly. A successful submit opens LeaglOrderConfirmActivity with this screen's intent extras
 * and closes this screen.
 */
package com.valrorex.lawyer.legal;

import android.content.Intent;
import android.os.Bundle;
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
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.qbean.InformationQuestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

import java.util.List;

public class WriteLeaglInfomationActivity extends BasePickerViewActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.tv_company_ask)
    TextView tvCompanyAsk;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_xs_address)
    EditText etXsAddress;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_faren_name)
    EditText etFarenName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.acv_write)
    AuthCodeView acvWrite;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_ls_zj)
    ImageView ivLsZj;
    @BindView(R.id.rl_ls_zj)
    RelativeLayout rlLsZj;
    /**
     * Path of the picked image. It stays empty until the picker returns a result, and an empty
     * value makes submit skip compression and upload.
     */
    private String imagePath = "";
    /**
     * Sent as the submission type by initJson(). The SMS initJson(String) takes its own parameter
     * of the same name instead.
     */
    private String type = "2";
    private String target = "";
    private String contact = "";
    private String address = "";
    private String mobile = "";
    private String licenseImg = "";
    private String email = "";
    private String code = "";
    /**
     * Never assigned here, so the submission always carries an empty contract id.
     */
    private String contractId = "";
    private String licenseName = "";
    private String legalPerson = "";
    /**
     * Area codes from the picker. province is reset to empty when any level is "-1", which is what
     * checkInput tests.
     */
    private String province = "";
    private String city = "";
    private String region = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_leagl_info;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("填写信息");

    }

    /**
     * Dispatches the five bound clickable views. The code button validates without requiring the
     * code or email (flag 0), while submit validates everything (flag 1).
     */
    @OnClick({R.id.acv_write, R.id.tv_company_ask, R.id.ll_choose_address, R.id.rl_ls_zj, R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.acv_write:
                // Continues only when isClickAllowed returns true. Otherwise the tap is ignored.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Clears any previously typed code before a new one is requested.
                etCode.setText("");
                if (checkInput(0)) {
                    mProgressDilog.show();
                    // Disabled while the request is in flight; sendAuthCode re-enables it on a
                    // network error or a non-"0" result, and otherwise hands it to timeStart.
                    acvWrite.setEnabled(false);
                    sendAuthCode("check");
                }
                break;
            case R.id.tv_company_ask:
                if (checkInput(1)) {
                    mProgressDilog.show();
                    // Snapshots the inputs into fields at tap time. commit() reads these fields,
                    // not the views, so edits made during compression or upload are not sent.
                    target = etCompanyName.getText().toString().trim();
                    licenseName = etFarenName.getText().toString().trim();
                    legalPerson = etFarenName.getText().toString().trim();
                    address = etXsAddress.getText().toString().trim();
                    contact = etContact.getText().toString().trim();
                    mobile = etPhone.getText().toString().trim();
                    code = etCode.getText().toString().trim();
                    email = etEmail.getText().toString().trim();
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Flag 0 travels through compression and upload as the request tag, which
                        // onUploadFileSuccess uses to decide to call commit.
                        commpressImage(imagePath, 0);
                    } else {
                        commit();
                    }

                }
                break;
            case R.id.ll_choose_address:
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(this);
                }
                // The choice comes back in onCityOptionSeledt.
                showCityPickerView(3);
                break;
            case R.id.rl_ls_zj:
                chooseImage();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onImageCommpressSuccess(List<String> pathList, int flag) {
        super.onImageCommpressSuccess(pathList, flag);
        // Reuses the compression flag as the upload request tag.
        upLoadFile(pathList, flag);
    }

    @Override
    public void onUploadFileSuccess(UpLoadBean upLoadBean, int requestTag) {
        super.onUploadFileSuccess(upLoadBean, requestTag);
        // Only tag 0, the image started by submit, stores the returned value as licenseImg and
        // continues to commit. The progress dialog shown on submit stays up until commit's
        // callbacks dismiss it.
        if (requestTag == 0) {
            licenseImg = upLoadBean.getResult_data();
            commit();
        }
    }

    /**
     * Builds the SMS request body from the trimmed phone text and the given type, for example
     * {"mobile", "check"} when the code button is pressed.
     */
    private String initJson(String type) {
        AuthRequestBean authRequestBean = new AuthRequestBean();
        authRequestBean.setMobile(etPhone.getText().toString().trim());
        authRequestBean.setType(type);
        return gson.toJson(authRequestBean);
    }

    private void sendAuthCode(String type) {
        // Sent with an empty token. A result code of "0" counts as sent, and any other code shows
        // the server's message.
        HttpUtils.with(this)
                .doJsonPost()
                .url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(type))
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        acvWrite.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        if (commonBean.getResult_code().equals("0")) {
                            acvWrite.timeStart();
                            ToastUtil.showMsg("验证码已发出");
                        } else {
                            acvWrite.setEnabled(true);
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picture picker is handled. Only the first selected item
        // is used.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectListpic = PictureSelector.obtainMultipleResult(data);
            if (selectListpic.size() > 0) {
                Glide.with(this).load(selectListpic.get(0).getPath()).into(ivLsZj);
                imagePath = selectListpic.get(0).getPath();
            }
        }
    }

    @Override
    public void onCityOptionSeledt(int opt1, int opt2, int opt3) {
        super.onCityOptionSeledt(opt1, opt2, opt3);
        // The picker indices address nested lists: opt1 picks the province, opt1 and opt2 pick the
        // city, and all three pick the region.
        province = GetJsonDataUtil.options1Items.get(opt1).getCode();
        city = GetJsonDataUtil.options2Items.get(opt1).get(opt2).getCode();
        region = GetJsonDataUtil.options3Items.get(opt1).get(opt2).get(opt3).getCode();
        // An area code of "-1" leaves the province empty, so checkInput rejects the form until a
        // real area is picked.
        if (province.equals("-1") || city.equals("-1") || region.equals("-1")) {
            province = "";
        }
        if (!province.equals("-1") && !city.equals("-1") && !region.equals("-1")) {
            // The displayed text joins the three names with no separator.
            tvAddress.setText(GetJsonDataUtil.options1Items.get(opt1).getName() + GetJsonDataUtil.options2Items.get(opt1).get(opt2).getName() + GetJsonDataUtil.options3Items.get(opt1).get(opt2).get(opt3).getName());
        } else {
            ToastUtil.showMsg("请选择精确的地址！");
            tvAddress.setText("");
        }
    }

    private void commit() {
        // Posts the collected fields with the logged-in user's token. Both callbacks dismiss the
        // progress dialog that click showed before calling here.
        HttpUtils.with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url("contract/submit")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        if (commonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提交成功");
                            // Forwards the six extras this screen was started with unchanged, then
                            // finishes so going back does not return to the filled form.
                            Intent intent = new Intent(WriteLeaglInfomationActivity.this, LeaglOrderConfirmActivity.class);
                            intent.putExtra("name", getIntent().getStringExtra("name"));
                            intent.putExtra("price", getIntent().getStringExtra("price"));
                            intent.putExtra("vtype", getIntent().getStringExtra("vtype"));
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.putExtra("from", getIntent().getStringExtra("from"));
                            intent.putExtra("tittle", getIntent().getStringExtra("tittle"));
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }
                });
    }

    /**
     * Serializes the field snapshot, so it must run after the submit branch of click has copied
     * the inputs and after licenseImg is set when an image was uploaded. The user id is turned
     * into a string by appending "".
     */
    private String initJson() {
        InformationQuestBean informationQuestBean = new InformationQuestBean();
        informationQuestBean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        informationQuestBean.setType(type);
        informationQuestBean.setTarget(target);
        informationQuestBean.setContact(contact);
        informationQuestBean.setAddress(address);
        informationQuestBean.setMobile(mobile);
        informationQuestBean.setLicenseImg(licenseImg);
        informationQuestBean.setEmail(email);
        informationQuestBean.setCode(code);
        informationQuestBean.setContractId(contractId);
        informationQuestBean.setLicenseName(licenseName);
        informationQuestBean.setLegalPerson(legalPerson);
        informationQuestBean.setProvince(province);
        informationQuestBean.setCity(city);
        informationQuestBean.setRegion(region);

        return gson.toJson(informationQuestBean);
    }

    /**
     * Checks fields in screen order and stops at the first failure, showing that field's hint or a
     * fixed message. It returns true only when every check passes.
     */
    private boolean checkInput(int flag) {
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtil.showMsg(etCompanyName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etFarenName.getText().toString().trim())) {
            ToastUtil.showMsg(etFarenName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etXsAddress.getText().toString().trim())) {
            ToastUtil.showMsg(etXsAddress.getHint().toString());
            return false;
        }
        // Empty until a full, valid area has been picked in onCityOptionSeledt.
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showMsg("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
            ToastUtil.showMsg(etContact.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(etPhone.getHint().toString());
            return false;
        }
        // Requires exactly 11 characters after trimming, so a 10-digit entry is rejected; the
        // characters themselves are not checked to be digits.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号！");
            return false;
        }
        // With flag 0 (requesting a code) the code and email are not required yet.
        if (flag != 0) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtil.showMsg(etCode.getHint().toString());
                return false;
            }
        }
        if (flag != 0) {
            if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                ToastUtil.showMsg(etEmail.getHint().toString());
                return false;
            }
        }

        return true;
    }


}
