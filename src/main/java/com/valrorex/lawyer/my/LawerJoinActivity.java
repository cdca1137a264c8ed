/*
 * Collects a lawyer join form and submits it to Api.LAWYER_BIND. The form takes a name, three
 * photos, a province/city/region code set, a firm, up to three specialty tags, a date and a
 * license number. The tag and firm lists load from the server in onCreate and feed one shared
 * option picker. The chooseType field tells onOptionSeledt which fields a pick fills, and the type
 * field tells onActivityResult which photo a pick belongs to. On commit, checkInput runs first.
 * Then the photos are compressed and uploaded one after another (0, 1, then 2), and each upload
 * callback starts the next. The last one calls commit(), which posts the JSON built by initJson.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.valrorex.lawyer.bean.FirmBean;
import com.valrorex.lawyer.bean.LocateTypeBean;
import com.valrorex.lawyer.bean.TargetBean;
import com.valrorex.lawyer.bean.TypeBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LocateRequestBean;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LawerJoinActivity extends BasePickerViewActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.iv_sfz_zm)
    ImageView ivSfzZm;
    @BindView(R.id.iv_sfz_fm)
    ImageView ivSfzFm;
    @BindView(R.id.iv_ls_zj)
    ImageView ivLsZj;
    @BindView(R.id.tv_ssbm)
    TextView tvSsbm;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_jysj)
    TextView tvJysj;
    @BindView(R.id.iv_zypt)
    ImageView ivZypt;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.tv_zhuanye2)
    TextView tvZhuanye2;
    @BindView(R.id.tv_zhuanye3)
    TextView tvZhuanye3;
    @BindView(R.id.et_join_name)
    EditText etJoinName;
    @BindView(R.id.et_join_zzh)
    EditText etJoinZzh;


    //0身份证正面
    //1身份证反面
    //2律师证
    private int type = -1;

    private List<TypeBean> mTypes = new ArrayList<>();

    /**
     * Set to true once an OK pick result arrives for that photo slot, whether or not a path was
     * read; checkInput tests these flags, not the path fields.
     */
    private boolean isSFZZm;
    private boolean isSFZFm;
    private boolean isLawerZJ;

    /**
     * Filled by requestType and shared by all three specialty slots; the picker index options1 is
     * read back as an index into this list.
     */
    private List<LocateTypeBean.ResultDataBean> mTypeBeans = new ArrayList<>();

    /**
     * Hold the upload results for the three photos. They are filled in order during the submit
     * chain and read by initJson only after the third upload succeeds.
     */
    private String idCardFront = "";//身份证正面
    private String idCardBack = "";//身份证反面
    private String lawyerLicense = "";//执业证照片地址


    private boolean isZY = false;

    /**
     * Rebuilt from scratch on every initJson call from the three tag slots.
     */
    private List<TargetBean> specialtyIds = new ArrayList<>();

    /**
     * Filled by requestDepartment; click() hands it to the picker for chooseType 4.
     */
    private List<FirmBean.ResultDataBean> mFirms = new ArrayList<>();

    /**
     * Codes from GetJsonDataUtil set by onCityOptionSeledt; checkInput tests only province for
     * emptiness.
     */
    private String province = "";
    private String city = "";
    private String region = "";


    /**
     * One id/name pair per specialty slot; an empty id means the slot was never picked, and
     * initJson then leaves it out.
     */
    private String tagetId1 = "";
    private String tagetName1 = "";
    private String tagetId2 = "";
    private String tagetName2 = "";
    private String tagetId3 = "";
    private String tagetName3 = "";

    private String lawFirmId = "";
    /**
     * Local file paths from PictureSelector, consumed in this order by commpressImage during
     * submit.
     */
    private String sfzZmPath;
    private String sfzFmPaht;
    private String lawerZjPath;
    /**
     * 1, 2 or 3 selects a specialty slot and 4 selects the firm. It is set just before the shared
     * picker is shown, so onOptionSeledt knows which fields the pick fills.
     */
    private int chooseType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests are asynchronous. requestType's success callback calls
        // pvCustomOptions.setPicker, and that picker is created by initCustomOptionPicker just
        // below.
        requestType();
        requestDepartment();
        initCustomOptionPicker();
        initTimePick();
    }

    @Override
    public void onTimeSelect(String time) {
        // The chosen date is kept only as the text of tvJysj; checkInput and initJson both read it
        // back from there.
        super.onTimeSelect(time);
        tvJysj.setText(time);
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("律师加盟");
    }


    @OnClick({R.id.ll_back, R.id.ll_choose_address, R.id.rl_zfz_zm, R.id.rl_zfz_fm, R.id.rl_ls_zj, R.id.ll_choose_jysj, R.id.ll_choose_zypt, R.id.tv_commit, R.id.ll_choose_ssbm, R.id.ll_choose_zhuanye, R.id.ll_choose_zhuanye2, R.id.ll_choose_zhuanye3})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // After validation, the progress dialog stays up through all three uploads. Only
                // commit()'s callbacks dismiss it.
                if (checkInput()) {
                    mProgressDilog.show();
                    commpressImage(sfzZmPath, 0);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_address:
                showCityPickerView(3);
                break;

            case R.id.ll_choose_ssbm:
                // chooseType must be set before show(), because the same picker serves the firm
                // and tag lists.
                chooseType = 4;
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(this);
                }
                if (pvCustomOptions != null) {
                    // The list is set again on each open because the previous open may have loaded
                    // mTypeBeans. If requestDepartment has not returned yet, the picker gets an
                    // empty list.
                    pvCustomOptions.setPicker(mFirms);
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_choose_zhuanye:
                chooseType = 1;
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.setPicker(mTypeBeans);
                    pvCustomOptions.show();
                }

                break;
            case R.id.ll_choose_zhuanye2:
                chooseType = 2;
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.setPicker(mTypeBeans);
                    pvCustomOptions.show();
                }

                break;
            case R.id.ll_choose_zhuanye3:
                chooseType = 3;
                if (KeyboardUtil.isSoftShowing(this)) {
                    KeyboardUtil.hideSoftKeyboard(this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.setPicker(mTypeBeans);
                    pvCustomOptions.show();
                }
                break;

            case R.id.ll_choose_zypt:
                // Only flips the icon on ivZypt; initJson does not read isZY.
                isZY = !isZY;
                ivZypt.setImageResource(isZY ? R.drawable.tc_choose : R.drawable.tc_unchoose);
                break;
            case R.id.ll_choose_jysj:
                mTimePicker.show();
                break;
            case R.id.rl_zfz_zm:
                // Records which photo slot the next picker result belongs to; onActivityResult
                // switches on it.
                type = 0;
                chooseImage();
                break;

            case R.id.rl_zfz_fm:
                type = 1;
                chooseImage();

                break;

            case R.id.rl_ls_zj:
                type = 2;
                chooseImage();
                break;
        }
    }


    @Override
    public void onImageCommpressSuccess(List<String> list, int type) {
        super.onImageCommpressSuccess(list, type);
        upLoadFile(list, type);
    }

    @Override
    public void onUploadFileSuccess(UpLoadBean upLoadBean, int type) {
        super.onUploadFileSuccess(upLoadBean, type);
        if (type == 0) {
            idCardFront = upLoadBean.getResult_data();
            commpressImage(sfzFmPaht, 1);
        } else if (type == 1) {
            idCardBack = upLoadBean.getResult_data();
            commpressImage(lawerZjPath, 2);
        } else if (type == 2) {
            lawyerLicense = upLoadBean.getResult_data();
            commit();
        }
    }

    private String initJson() {

        // Cleared first so that a second submit does not append the same tags twice.
        specialtyIds.clear();

        // Slots are added in order 1, 2, 3 and empty ones are skipped. If only slot 3 was picked,
        // the list holds a single entry built from tagetId3 and tagetName3.
        if (!TextUtils.isEmpty(tagetId1)) {
            specialtyIds.add(new TargetBean(tagetId1, tagetName1));
        }

        if (!TextUtils.isEmpty(tagetId2)) {
            specialtyIds.add(new TargetBean(tagetId2, tagetName2));
        }

        if (!TextUtils.isEmpty(tagetId3)) {
            specialtyIds.add(new TargetBean(tagetId3, tagetName3));
        }


        LocateRequestBean locateRequestBean = new LocateRequestBean();
        // Concatenating with "" turns the user id into its string form.
        locateRequestBean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        locateRequestBean.setUsername(etJoinName.getText().toString().trim());
        locateRequestBean.setProvince(province);
        locateRequestBean.setCity(city);
        locateRequestBean.setRegion(region);
        locateRequestBean.setIdCardFront(idCardFront);
        locateRequestBean.setIdCardBack(idCardBack);
        locateRequestBean.setLawyerLicense(lawyerLicense);
        locateRequestBean.setLicenseNo(etJoinZzh.getText().toString().trim());
        locateRequestBean.setSpecialtyId(specialtyIds);
        locateRequestBean.setWorkTime(tvJysj.getText().toString().trim());
        // The firm name is read from the text set in onOptionSeledt case 4, while the id comes
        // from lawFirmId.
        locateRequestBean.setLawFirmName(tvSsbm.getText().toString().trim());
        locateRequestBean.setLawFirmId(lawFirmId);
        // Fixed values: resume is always empty and type is always "2" for this form.
        locateRequestBean.setResume("");
        locateRequestBean.setType("2");
        return gson.toJson(locateRequestBean);
    }

    /**
     * Posts the JSON with the stored token. Both callbacks dismiss the progress dialog. A
     * result_code of "0" sets RESULT_OK and closes the screen 500 ms later; any other code shows
     * the server's result_msg and keeps the form open.
     */
    private void commit() {
        HttpUtils.with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url(Api.LAWYER_BIND.Value())
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        // The comparison assumes getResult_code() is non-null.
                        if (commonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提交成功");
                            // Set before finish so the caller receives RESULT_OK when the delayed
                            // finish runs.
                            setResult(RESULT_OK);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);

                        } else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }
                });
    }

    /**
     * Loads the specialty tags. On result_code "0", they are appended to mTypeBeans and given to
     * the picker; on error, the list stays empty.
     */
    private void requestType() {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.LAWYER_TAG_LIST.Value())
                .execute(new HttpCallBack<LocateTypeBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(LocateTypeBean localTypeBean) {
                        if (localTypeBean.getResult_code().equals("0")) {
                            mTypeBeans.addAll(localTypeBean.getResult_data());
                            pvCustomOptions.setPicker(mTypeBeans);
                        }
                    }
                });
    }

    /**
     * Loads the firm list into mFirms. Unlike requestType, it does not touch the picker; click()
     * sets the list when the firm row is tapped.
     */
    private void requestDepartment() {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.LAWYER_FIRM_TAG.Value())
                .execute(new HttpCallBack<FirmBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(FirmBean firmBean) {
                        if (firmBean.getResult_code().equals("0")) {
                            mFirms.addAll(firmBean.getResult_data());

                        }
                    }
                });

    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false. So
     * with both the name and the photos missing, only the name prompt appears.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etJoinName.getText().toString().trim())) {
            ToastUtil.showMsg("请输入姓名");
            return false;
        }

        if (!isSFZZm) {
            ToastUtil.showMsg("请上传身份证正面照片");
            return false;
        }

        if (!isSFZFm) {
            ToastUtil.showMsg("请上传身份证反面照片");
            return false;
        }

        if (TextUtils.isEmpty(province)) {
            ToastUtil.showMsg("请选择省市区");
            return false;
        }

        if (TextUtils.isEmpty(tvSsbm.getText().toString().trim())) {
            ToastUtil.showMsg("请选择所属部门");
            return false;
        }

        // Passes when any one of the three specialty texts is non-empty.
        if (TextUtils.isEmpty(tvZhuanye.getText().toString().trim()) && TextUtils.isEmpty(tvZhuanye2.getText().toString().trim()) && TextUtils.isEmpty(tvZhuanye3.getText().toString().trim())) {
            ToastUtil.showMsg("请选择擅长领域");
            return false;
        }

        if (TextUtils.isEmpty(tvJysj.getText().toString().trim())) {
            ToastUtil.showMsg("请输入就业时间");
            return false;
        }

        if (TextUtils.isEmpty(etJoinZzh.getText().toString().trim())) {
            ToastUtil.showMsg("请输入执照号");
            return false;
        }


        if (!isLawerZJ) {
            ToastUtil.showMsg("请上传律师证件照片");
            return false;
        }

        return true;
    }

    @Override
    public void onOptionSeledt(int options1, int options2, int options3) {//Picker选择
        super.onOptionSeledt(options1, options2, options3);
        switch (chooseType) {
            case 1:
                tvZhuanye.setText(mTypeBeans.get(options1).getPickerViewText());
                // The "" + prefix stores the id as a string, so initJson can test it with
                // TextUtils.isEmpty.
                tagetId1 = "" + mTypeBeans.get(options1).getTagId();
                tagetName1 = "" + mTypeBeans.get(options1).getTagName();
                break;
            case 2:
                tvZhuanye2.setText(mTypeBeans.get(options1).getPickerViewText());
                tagetId2 = "" + mTypeBeans.get(options1).getTagId();
                tagetName2 = "" + mTypeBeans.get(options1).getTagName();
                break;
            case 3:
                tvZhuanye3.setText(mTypeBeans.get(options1).getPickerViewText());
                tagetId3 = "" + mTypeBeans.get(options1).getTagId();
                tagetName3 = "" + mTypeBeans.get(options1).getTagName();
                break;
            case 4:
                // Both the firm id and the shown name come from the same index, so they always
                // match.
                lawFirmId = "" + mFirms.get(options1).getFirmId();
                tvSsbm.setText(mFirms.get(options1).getFirmName());
                break;
        }

    }

    @Override
    public void onCityOptionSeledt(int options1, int options2, int options3) {//省市区选择
        super.onCityOptionSeledt(options1, options2, options3);
        province = GetJsonDataUtil.options1Items.get(options1).getCode();
        city = GetJsonDataUtil.options2Items.get(options1).get(options2).getCode();
        region = GetJsonDataUtil.options3Items.get(options1).get(options2).get(options3).getCode();
        tvAddress.setText(GetJsonDataUtil.options1Items.get(options1).getName() + GetJsonDataUtil.options2Items.get(options1).get(options2).getName() + GetJsonDataUtil.options3Items.get(options1).get(options2).get(options3).getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    ImageView view = null;
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    switch (type) {
                        case 0:
                            view = ivSfzZm;
                            if (mList.size() > 0) {
                                sfzZmPath = mList.get(0).getPath();
                            }
                            isSFZZm = true;
                            break;
                        case 1:
                            view = ivSfzFm;
                            if (mList.size() > 0) {
                                sfzFmPaht = mList.get(0).getPath();
                            }
                            isSFZFm = true;
                            break;
                        case 2:
                            view = ivLsZj;
                            if (mList.size() > 0) {
                                lawerZjPath = mList.get(0).getPath();
                            }
                            isLawerZJ = true;
                            break;

                    }

                    // view stays null when type is not 0, 1 or 2. In that case, or when nothing
                    // was returned, no preview is loaded.
                    if (mList.size() > 0 && view != null) {
                        Glide.with(this).load(mList.get(0).getPath()).into(view);
                    }
                    break;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawer_join;
    }
}
