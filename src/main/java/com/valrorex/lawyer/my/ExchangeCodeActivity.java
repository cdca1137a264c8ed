/*
 * Collects a personal or company contract profile, submits it, and then lets the user redeem an
 * exchange code. On start and on each tab switch, questPersonInfo loads the saved record for the
 * current type and setData fills the form, locking it when the server says so. The exchange button
 * validates the visible form and copies it into the string fields. If a new licence image was
 * picked, the image is compressed and uploaded first, and the upload callback then calls commit. A
 * successful submit opens the code dialog, and a successful redemption returns RESULT_OK to the
 * caller.
 */
package com.valrorex.lawyer.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.bean.UserInfomationBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.qbean.InformationQuestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

import java.util.List;

/**
 * Extends BasePickerViewActivity, which supplies the progress dialog, gson, the city picker and
 * the compress and upload callbacks used below.
 */
public class ExchangeCodeActivity extends BasePickerViewActivity {

    /**
     * Chooses which form is shown, validated, used for SMS and submitted; only the two tab clicks
     * change it.
     */
    private boolean isPersonal = true;
    /**
     * Local path of a licence image picked in onActivityResult; when non-empty, the submit path
     * compresses and uploads it before commit.
     */
    private String imagePath = "";
    /**
     * Set to false when a company record loads as locked, which stops taps on the licence row from
     * opening the image picker.
     */
    private boolean isQiyeEdit=true;


    /**
     * Kept in step with isPersonal by onClick and changeName, and sent as the type parameter to
     * the query, submit and exchange requests.
     */
    private String type = "1";//1个人  2企业
    /**
     * These strings are what initJson() serializes; the exchange button fills most of them from
     * the visible form just before submitting.
     */
    private String target = "";
    private String contact = "";
    private String address = "";
    private String mobile = "";//联系方式
    private String licenseImg = "";
    private String email = "";//邮箱
    private String code = "";//验证码
    /**
     * Taken from the last query result and sent back unchanged in the submit body.
     */
    private String contractId = "";
    private String licenseName = "";
    private String legalPerson = "";
    /**
     * province, city and region hold region codes set by onCityOptionSeledt, not display names.
     */
    private String province = "";
    private String city = "";
    private String region = "";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_qiye)
    TextView tvQiye;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_geren)
    LinearLayout llGeren;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_faren_name)
    EditText etFarenName;
    @BindView(R.id.et_xs_address)
    EditText etXsAddress;
    @BindView(R.id.ll_choose_address2)
    LinearLayout llChooseAddress2;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.et_email2)
    EditText etEmail2;
    @BindView(R.id.rl_ls_zj)
    RelativeLayout rlLsZj;
    @BindView(R.id.ll_zcdz)
    LinearLayout llZcdz;
    @BindView(R.id.ll_ls_zj)
    LinearLayout llLsZj;
    @BindView(R.id.ll_qiye)
    LinearLayout llQiye;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rl_yzm)
    RelativeLayout rlYzm;
    @BindView(R.id.et_code2)
    EditText etCode2;
    @BindView(R.id.rl_yzm2)
    RelativeLayout rlYzm2;
    @BindView(R.id.acv_write)
    AuthCodeView acvWrite;
    @BindView(R.id.acv_write2)
    AuthCodeView acvWrite2;
    @BindView(R.id.ll_yzm)
    LinearLayout llYzm;
    @BindView(R.id.ll_yzm2)
    LinearLayout llYzm2;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_ls_zj)
    ImageView ivLsZj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_code;
    }


    /**
     * type starts as "1", so the first query loads the personal record.
     */
    @Override
    public void initData() {
        tvCommonTittle.setText("兑换码");
        questPersonInfo();

    }

    /**
     * Restyles the two tabs, swaps the visible form and re-queries with the new type so that the
     * shown form is filled from the server.
     */
    private void changeName() {
        if (isPersonal) {
            tvGeren.setTextColor(getResources().getColor(R.color.color_333333));
            tvGeren.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvQiye.setTextColor(getResources().getColor(R.color.color_666666));
            tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            type = "1";
            llGeren.setVisibility(View.VISIBLE);
            llQiye.setVisibility(View.GONE);
        } else {
            tvGeren.setTextColor(getResources().getColor(R.color.color_666666));
            tvGeren.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvQiye.setTextColor(getResources().getColor(R.color.color_333333));
            tvQiye.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            llQiye.setVisibility(View.VISIBLE);
            llGeren.setVisibility(View.GONE);
            type = "2";

        }
        questPersonInfo();
    }

    /**
     * Posts userId and type to contract/query; only result_code "0" reaches setData, so any other
     * code leaves the form as it was.
     */
    private void questPersonInfo() {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("contract/query")
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("type",type)
                .execute(new HttpCallBack<UserInfomationBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();

                    }

                    @Override
                    public void onSuccess(UserInfomationBean bean) {
                        if (bean.getResult_code().equals("0")) {
                            setData(bean);
                        } else {
                            if(isPersonal){
                            }else{
                            }

                        }

                    }
                });
    }

    /**
     * Fills the form for the current type from the query result and applies the lock state.
     */
    private void setData(UserInfomationBean bean) {

        // Hides every verification-code row; the code checks in checkInput and checkInput2 only
        // apply while llYzm or llYzm2 is visible, so after a successful load no SMS code is
        // required on submit.
        llYzm.setVisibility(View.GONE);
        rlYzm.setVisibility(View.GONE);
        llYzm2.setVisibility(View.GONE);
        rlYzm2.setVisibility(View.GONE);
        // String concatenation turns the id into text for the JSON body.
        contractId = bean.getResult_data().getInfo().getContractId() + "";
        if(type.equals("1")){
            etName.setText(bean.getResult_data().getInfo().getTarget());
            tvAddress.setText(bean.getResult_data().getInfo().getAddress());
            etPhone.setText(bean.getResult_data().getInfo().getMobile());
            etEmail.setText(bean.getResult_data().getInfo().getEmail());
            // For the personal form only a lockState of exactly 1 disables editing; the company
            // branch below locks on any non-zero value.
            if(bean.getResult_data().getInfo().getLockState()==1){
                //锁定
                etName.setEnabled(false);
                tvAddress.setEnabled(false);
                etEmail.setEnabled(false);
                etPhone.setEnabled(false);
                llChooseAddress.setEnabled(false);
            }
        }
        Log.i("tag", "锁定====" + type);
        if (type.equals("2")) {
            Log.i("tag", "锁定=金律===" + bean.getResult_data().getInfo().getLockState());
            // Locking disables every company text field and marks the licence row as not editable
            // through isQiyeEdit.
            if(bean.getResult_data().getInfo().getLockState()!=0){
                //0 非锁定  1锁定
                etCompanyName.setEnabled(false);
                etFarenName.setEnabled(false);
                etXsAddress.setEnabled(false);
                etContact.setEnabled(false);
                etPhone2.setEnabled(false);
                etEmail2.setEnabled(false);
                // Without a saved licence image the licence row is hidden.
                if (TextUtils.isEmpty(bean.getResult_data().getInfo().getLicenseImg())) {
                    rlLsZj.setVisibility(View.GONE);
                    llLsZj.setVisibility(View.GONE);
                }
                isQiyeEdit = false;
            }
            // Company fields are filled whether or not the record is locked; the contact field
            // shows the licenseName value.
            etCompanyName.setText(bean.getResult_data().getInfo().getTarget());
            etFarenName.setText(bean.getResult_data().getInfo().getLegalPerson());
            etXsAddress.setText(bean.getResult_data().getInfo().getAddress());
            etContact.setText(bean.getResult_data().getInfo().getLicenseName());
            etPhone2.setText(bean.getResult_data().getInfo().getMobile());
            etEmail2.setText(bean.getResult_data().getInfo().getEmail());
            // licenseImg keeps the saved server image, so a submit without a newly picked picture
            // sends it back unchanged.
            ImageLoader.loadImg(ExchangeCodeActivity.this, bean.getResult_data().getInfo().getLicenseImg(), ivLsZj);
            licenseImg = bean.getResult_data().getInfo().getLicenseImg();
        }
    }

    /**
     * Width is 90% of the screen, for example 972 px on a 1080 px wide screen; the height wraps
     * its content.
     */
    private void showExchangeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_exchange)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        EditText etExchangeCode = dialog.getView(R.id.et_exchange_code);
        dialog.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(etExchangeCode.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入兑换码！");
                    return;
                }
                // The dialog closes before the request, so a failed redemption only shows a toast
                // and the user must submit again to reopen it.
                dialog.dismiss();
                questExchange(etExchangeCode.getText().toString().trim());
            }
        });
        dialog.show();

    }

    /**
     * Posts the code with userId and type; on result_code "0" the activity sets RESULT_OK and
     * finishes, otherwise it shows the server message.
     */
    private void questExchange(String exchangeCode) {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("user/exchange")
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("code", exchangeCode)
                .addParam("type", type)
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("兑换成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showMsg(bean.getResult_msg());
                        }

                    }
                });
    }


    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_geren, R.id.tv_qiye, R.id.acv_write, R.id.rl_ls_zj, R.id.acv_write2, R.id.ll_choose_address, R.id.tv_exchange, R.id.ll_choose_address2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Hides the soft keyboard before opening the three-level city picker, whose result
            // arrives in onCityOptionSeledt.
            case R.id.ll_choose_address2:
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(ExchangeCodeActivity.this);
                }

                showCityPickerView(3);
                break;
            case R.id.rl_ls_zj:
                // The image picker opens only while the company record is not locked.
                if (isQiyeEdit) {
                    chooseImage();
                }
                break;
            case R.id.ll_choose_address:
                //收起键盘
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(ExchangeCodeActivity.this);
                }

                showCityPickerView(3);
                break;
            case R.id.tv_geren:
                // type is also set inside changeName; both paths leave it consistent with
                // isPersonal.
                isPersonal = true;
                type = "1";
                changeName();
                break;
            case R.id.tv_qiye:
                isPersonal = false;
                type = "2";
                changeName();
                break;
            // Validates the visible form in submit mode, copies it into the fields that initJson()
            // reads, and shows the progress dialog that the commit callbacks dismiss.
            case R.id.tv_exchange:
                if (isPersonal) {
                    if (checkInput(1)) {
                        target = etName.getText().toString().trim();
                        mobile = etPhone.getText().toString().trim();
                        code = etCode.getText().toString().trim();
                        email = etEmail.getText().toString().trim();
                        address = tvAddress.getText().toString().trim();
                        mProgressDilog.show();
                        commit();
                    }
                } else {
                    if (checkInput2(1)) {
                        target = etCompanyName.getText().toString().trim();
                        licenseName = etContact.getText().toString().trim();
                        address = etXsAddress.getText().toString().trim();
                        legalPerson = etFarenName.getText().toString().trim();
                        mobile = etPhone2.getText().toString().trim();
                        code = etCode2.getText().toString().trim();
                        email = etEmail2.getText().toString().trim();
                        mProgressDilog.show();
                        // With a new image, the chain is compress (index 0), then
                        // onImageCommpressSuccess, upload, and onUploadFileSuccess, which stores
                        // licenseImg and calls commit; without one, commit runs directly with the
                        // existing licenseImg.
                        if (!TextUtils.isEmpty(imagePath)) {
                            commpressImage(imagePath, 0);
                        } else {
                            commit();
                        }
                    }
                }
                break;
            case R.id.acv_write:
                // isClickAllowed() returning false means a repeated tap, which is ignored.
                if (!AppUtils.isClickAllowed()) {//防抖动
                    return;
                }
                // Clears the old code, validates everything except the code (mode 0), and disables
                // the button until sendAuthCode either starts the countdown or re-enables it on
                // failure.
                etCode.setText("");
                if (checkInput(0)) {
                    mProgressDilog.show();
                    acvWrite.setEnabled(false);
                    sendAuthCode("check");
                }
                break;
            case R.id.acv_write2:
                if (!AppUtils.isClickAllowed()) {//防抖动
                    return;
                }
                etCode2.setText("");
                if (checkInput2(0)) {
                    mProgressDilog.show();
                    acvWrite2.setEnabled(false);
                    // Both forms request the SMS with the same "check" type; initJson picks the
                    // phone number from the visible form.
                    sendAuthCode("check");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is used; it is previewed at once, but uploading waits until
        // submit.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectListpic;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectListpic = PictureSelector.obtainMultipleResult(data);
                    if (selectListpic.size() > 0) {
                        Glide.with(this).load(selectListpic.get(0).getPath()).into(ivLsZj);
                        imagePath = selectListpic.get(0).getPath();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCityOptionSeledt(int options1, int option2, int options3) {
        super.onCityOptionSeledt(options1, option2, options3);
        //返回的分别是三个级别的选中位置
        province = GetJsonDataUtil.options1Items.get(options1).getCode();
        city = GetJsonDataUtil.options2Items.get(options1).get(option2).getCode();
        region = GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getCode();
        // A "-1" at any level stores the province as empty, which the empty-province checks in
        // checkInput/checkInput2 test for.
        if (province.equals("-1") || city.equals("-1") || region.equals("-1")) {
            province = "";
        }
        // Any "-1" city or region level clears the displayed address on the visible form and shows
        // a toast instead of a name.
        if (province.equals("-1") || city.equals("-1") || region.equals("-1")) {
            ToastUtil.showMsg("请选择精确的地址！");
            if (isPersonal) {
                tvAddress.setText("");
            } else {
                tvAddress2.setText("");
            }
        } else {
            // The shown address joins the three names with no separator, while the codes stay in
            // province, city and region.
            if (isPersonal) {
                tvAddress.setText(GetJsonDataUtil.options1Items.get(options1).getName()
                        + GetJsonDataUtil.options2Items.get(options1).get(option2).getName()
                        + GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getName());
            } else {
                tvAddress2.setText(GetJsonDataUtil.options1Items.get(options1).getName()
                        + GetJsonDataUtil.options2Items.get(options1).get(option2).getName()
                        + GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getName());
            }
        }

    }

    /**
     * smsType becomes the SMS request type. The mobile comes from whichever form is shown.
     */
    private String initJson(String smsType) {
        AuthRequestBean bean = new AuthRequestBean();
        if (isPersonal) {
            bean.setMobile(etPhone.getText().toString().trim());
        } else {
            bean.setMobile(etPhone2.getText().toString().trim());
        }

        bean.setType(smsType);
        // gson is inherited from the base activity; the body carries only the mobile number and
        // the SMS type.
        return gson.toJson(bean);
    }

    /**
     * Sends with an empty token. Success starts the countdown on the visible form's AuthCodeView;
     * an error or a non-zero code re-enables it so the user can retry.
     */
    private void sendAuthCode(String smsType) {
        HttpUtils.with(this).doJsonPost()
                .url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(smsType))
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        if (isPersonal) {
                            acvWrite.setEnabled(true);

                        } else {
                            acvWrite2.setEnabled(true);
                        }
                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            //发送成功
                            if (isPersonal) {
                                acvWrite.timeStart();

                            } else {
                                acvWrite2.timeStart();
                            }

                            ToastUtil.showMsg("验证码已发出");
                        } else {
                            if (isPersonal) {
                                acvWrite.setEnabled(true);

                            } else {
                                acvWrite2.setEnabled(true);
                            }
                            ToastUtil.showMsg(bean.getResult_msg());
                        }

                    }
                });
    }

    /**
     * Posts the initJson() snapshot to contract/submit; the exchange dialog opens only after the
     * server accepts the profile with result_code "0".
     */
    private void commit() {
        HttpUtils.with(ExchangeCodeActivity.this)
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
                    public void onSuccess(CommonBean bean) {
                        mProgressDilog.dismiss();
                        if (bean.getResult_code().equals("0")) {
                            showExchangeDialog();
                        } else {
                            ToastUtil.showMsg(bean.getResult_msg());
                        }
                    }
                });
    }

    /**
     * Serializes every field regardless of form type, so values left from the other form, or from
     * an earlier picker choice, are sent as they stand.
     */
    private String initJson() {
        InformationQuestBean bean = new InformationQuestBean();
        bean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        bean.setType(type);
        bean.setTarget(target);
        bean.setContact(contact);
        bean.setAddress(address);
        bean.setMobile(mobile);
        bean.setLicenseImg(licenseImg);
        bean.setEmail(email);
        bean.setCode(code);
        bean.setContractId(contractId);
        bean.setLicenseName(licenseName);
        bean.setLegalPerson(legalPerson);
        bean.setProvince(province);
        bean.setCity(city);
        bean.setRegion(region);
        return gson.toJson(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (acvWrite != null) {
            acvWrite.cancel();
        }
    }

    /**
     * mode 0 validates before requesting an SMS code, so the code field is skipped. Any other
     * value validates for submit.
     */
    private boolean checkInput(int mode) {
        // Checks run in a fixed order and the first failure shows that field's hint as the
        // message.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showMsg(etName.getHint().toString());
            return false;
        }
        // The province check applies only while llYzm2 is visible, and setData hides that row
        // after a successful load.
        if (TextUtils.isEmpty(province) && llYzm2.getVisibility()==View.VISIBLE) {
            ToastUtil.showMsg("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            ToastUtil.showMsg(etEmail.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(etPhone.getHint().toString());
            return false;
        }
        // The phone must be exactly 11 characters after trimming; a 10-digit entry is rejected.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号！");
            return false;
        }
        // In submit mode the code is required only while llYzm is visible.
        if (mode != 0) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())&& llYzm.getVisibility()==View.VISIBLE) {
                ToastUtil.showMsg(etCode.getHint().toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Passes the compressed paths on to upload, keeping the same index so onUploadFileSuccess can
     * tell which file it was.
     */
    @Override
    public void onImageCommpressSuccess(List<String> pathList, int index) {
        super.onImageCommpressSuccess(pathList, index);
        upLoadFile(pathList, index);
    }

    @Override
    public void onUploadFileSuccess(UpLoadBean bean, int index) {
        super.onUploadFileSuccess(bean, index);
        // Index 0 is the licence image; its uploaded result becomes licenseImg before commit
        // serializes it.
        switch (index) {
            case 0:
                licenseImg = bean.getResult_data();
                commit();
                break;


        }
    }

    /**
     * Company version of checkInput, with the same meaning of mode.
     */
    private boolean checkInput2(int mode) {
        // Unlike checkInput, the email is checked last and only in submit mode, so an SMS code can
        // be requested before the email is filled in.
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
        // The province check applies only while the company address picker row is visible.
        if (TextUtils.isEmpty(province) && llChooseAddress2.getVisibility()==View.VISIBLE) {
            ToastUtil.showMsg("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
            ToastUtil.showMsg(etContact.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(etPhone2.getText().toString().trim())) {
            ToastUtil.showMsg(etPhone2.getHint().toString());
            return false;
        }
        if (etPhone2.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号！");
            return false;
        }
        if (mode != 0) {
            // In submit mode the code is required only while llYzm2 is visible.
            if (TextUtils.isEmpty(etCode2.getText().toString().trim())&& llYzm2.getVisibility()==View.VISIBLE) {
                ToastUtil.showMsg(etCode2.getHint().toString().trim());
                return false;
            }
        }
        if (mode != 0) {
            if (TextUtils.isEmpty(etEmail2.getText().toString().trim())) {
                ToastUtil.showMsg(etEmail2.getHint().toString().trim());
                return false;
            }
        }
        return true;
    }


}
