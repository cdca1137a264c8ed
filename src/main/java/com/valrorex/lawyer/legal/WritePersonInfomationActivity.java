/*
 * Collects a person's name, phone, email, a verification code and a province/city/district choice,
 * then submits them as a contract request. Every tap goes through click(): the code button asks
 * the server to send an SMS code, the address row opens the city picker whose callback stores area
 * codes, and the submit text validates with checkInput() and then posts everything. The inputs are
 * copied into instance strings before commit(), because the no-argument initJson() reads those
 * strings rather than the views. A successful submit opens the order confirmation screen with the
 * extras this screen received, then closes this one.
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

import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.qbean.InformationQuestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

public class WritePersonInfomationActivity extends BasePickerViewActivity {



    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_company_ask)
    TextView tvCompanyAsk;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.acv_write)
    AuthCodeView acvWrite;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.et_email)
    EditText etEmail;


    /**
     * Sent as the request type in the submission; nothing in this class reassigns it, so it always
     * goes out as "1".
     */
    private String type = "1";
    /**
     * Filled from the trimmed name field on submit, and sent as the bean's target.
     */
    private String target = "";
    /**
     * contact, licenseImg, contractId, licenseName and legalPerson are not assigned anywhere in
     * this class, so they are sent as empty strings.
     */
    private String contact = ""; //联系人
    private String address = "";  //联系地址
    private String mobile = ""; //手机
    private String licenseImg = "";  //营业执照图片
    private String email = ""; //邮箱
    private String code = "";   //验证码
    private String contractId = ""; //合同id
    private String licenseName = "";  //营业执照号
    private String legalPerson = ""; //法人
    /**
     * Set by the city picker callback; checkInput() treats an empty province as no area chosen.
     */
    private String province = "";  //省
    private String city = "";  //市
    private String region = "";  //区

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_personal_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("填写信息");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_back, R.id.tv_company_ask, R.id.acv_write, R.id.ll_choose_address})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            // The code field is cleared first, and checkInput(0) skips the code check because no
            // code exists yet. The button stays disabled until sendAuthCode() re-enables it on
            // failure, so taps while a request is pending send nothing.
            case R.id.acv_write:
                if (AppUtils.isClickAllowed()) {
                    etCode.setText("");
                    if (checkInput(0)) {
                        mProgressDilog.show();
                        acvWrite.setEnabled(false);
                        sendAuthCode("check");
                    }
                }
                break;
            // The trimmed inputs are copied into fields before commit(), since initJson() builds
            // the request from the fields, not the views.
            case R.id.tv_company_ask:
                if (checkInput(1)) {
                    target = etName.getText().toString().trim();
                    mobile = etPhone.getText().toString().trim();
                    code = etCode.getText().toString().trim();
                    email = etEmail.getText().toString().trim();
                    address = tvAddress.getText().toString().trim();
                    mProgressDilog.show();
                    commit();
                }
                break;
            case R.id.ll_choose_address:
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(this);
                }
                showCityPickerView(3);
                break;
        }
    }

    @Override
    public void onCityOptionSeledt(int position1, int position2, int position3) {
        super.onCityOptionSeledt(position1, position2, position3);
        province = GetJsonDataUtil.options1Items.get(position1).getCode();
        city = GetJsonDataUtil.options2Items.get(position1).get(position2).getCode();
        region = GetJsonDataUtil.options3Items.get(position1).get(position2).get(position3).getCode();

        // An area code of "-1" clears the province so checkInput(), which tests province for
        // empty, rejects it.
        if (province.equals("-1") || city.equals("-1") || region.equals("-1")) {
            province = "";
        }
        // On a valid pick the three names are joined with no separator, so names A, B and C
        // display as ABC. Otherwise the text is cleared; city and region still hold their codes,
        // but the cleared province blocks submission.
        if (!province.equals("-1") && !city.equals("-1") && !region.equals("-1")){
            tvAddress.setText(GetJsonDataUtil.options1Items.get(position1).getName()+
                    GetJsonDataUtil.options2Items.get(position1).get(position2).getName()+
                    GetJsonDataUtil.options3Items.get(position1).get(position2).get(position3).getName());
        }else {
            ToastUtil.showMsg("请选择精确的地址！");
            tvAddress.setText("");
        }
    }

    //===================================接口方法===================================

    private String initJson(String type) {
        AuthRequestBean authRequestBean = new AuthRequestBean();
        authRequestBean.setMobile(etPhone.getText().toString().trim());
        authRequestBean.setType(type);
        return gson.toJson(authRequestBean);
    }

    /**
     * Posts to the SMS endpoint with an empty token. The progress dialog is dismissed in every
     * outcome. On a network error or any result_code other than "0" the button is re-enabled; on
     * "0" it gets timeStart() instead.
     */
    private void sendAuthCode(String type) {
        HttpUtils.with(this).doJsonPost().url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(type))
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        acvWrite.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            acvWrite.timeStart();
                            ToastUtil.showMsg("验证码已发出");
                        } else {
                            acvWrite.setEnabled(true);
                            ToastUtil.showMsg(bean.getResult_msg());
                        }
                    }
                });
    }

    //提交信息
    private void commit() {
        // Needs MyApplication.userInfoModel to be set, because both the token here and the userId
        // in initJson() come from it.
        HttpUtils.with(this).doJsonPost().setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson()).url("contract/submit")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提交成功");
                            // Forwards six extras read from this screen's own intent; any that
                            // this screen did not receive arrive as null.
                            startActivity(new Intent(WritePersonInfomationActivity.this, LeaglOrderConfirmActivity.class).
                                    putExtra("name",getIntent().getStringExtra("name")).
                                    putExtra("price",getIntent().getStringExtra("price")).
                                    putExtra("vtype",getIntent().getStringExtra("vtype")).
                                    putExtra("type", getIntent().getStringExtra("type")).
                                    putExtra("from", getIntent().getStringExtra("from")).
                                    putExtra("tittle",getIntent().getStringExtra("tittle"))
                            );
                            finish();
                        } else {
                            ToastUtil.showMsg(bean.getResult_msg());
                        }
                    }
                });
    }

    private String initJson() {
        InformationQuestBean informationQuestBean = new InformationQuestBean();
        // Appending "" turns the user id into a String, whatever its type.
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

    //===================================公用方法===================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field may be null by the time the activity is destroyed.
        if (acvWrite != null){
            acvWrite.cancel();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, mostly showing the field's hint
     * as the message. Example: name, area and email are set, and the phone " 1380013800 " trims to
     * 10 digits, so it fails the length check before the code is looked at.
     */
    private boolean checkInput(int type) {
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtil.showMsg(etName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(province)){
            ToastUtil.showMsg("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString().trim())){
            ToastUtil.showMsg(etEmail.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(etPhone.getHint().toString());
            return false;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号！");
            return false;
        }

        // the verification code is only required on submit
        if ((type != 0) && TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtil.showMsg(etCode.getHint().toString());
            return false;
        }
        return true;
    }


}
