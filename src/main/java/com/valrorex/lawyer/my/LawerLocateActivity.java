/*
 * Collects a lawyer's sign-up form, checks whether the chosen region charges a fee, then uploads
 * five images one after another before posting the form as JSON. Tapping commit runs checkInput
 * and then requestDepositCheck. A positive fee opens a payment dialog, and the "baozhengjin" event
 * later resumes the flow; otherwise the upload chain starts at once. Each link of the chain runs
 * commpressImage, then onImageCommpressSuccess, then upLoadFile, then onUploadFileSuccess, which
 * stores the server path and compresses the next image in the order 11, 0, 1, 2, 3. The last link
 * calls commit. The shared field type picks which image slot onActivityResult fills, and
 * chooseType picks which label a picker choice lands in.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.CommonResultBean;
import com.valrorex.lawyer.bean.LocateTypeBean;
import com.valrorex.lawyer.bean.TargetBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LocateRequestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the inherited pvCustomOptions, mTimePicker, mProgressDilog and gson, and overrides the
 * base class's picker and compress/upload callbacks to drive the form.
 */
public class LawerLocateActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.iv_sfz_zm)
    RoundImageView ivSfzZm;
    @BindView(R.id.iv_xlzz)
    RoundImageView ivXlzz;
    @BindView(R.id.iv_nsy)
    RoundImageView ivNsy;
    @BindView(R.id.iv_lszyz)
    RoundImageView ivLszyz;
    @BindView(R.id.et_locate_name)
    EditText etLocateName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_locate_address)
    EditText etLocateAddress;
    @BindView(R.id.et_locate_xl)
    TextView etLocateXl;
    @BindView(R.id.ll_locate_xl)
    LinearLayout llLocateXl;
    @BindView(R.id.iv_fxdl_yes)
    ImageView ivFxdlYes;
    @BindView(R.id.iv_fxdl_no)
    ImageView ivFxdlNo;
    @BindView(R.id.ll_fxdl_yes)
    LinearLayout llFxdlYes;
    @BindView(R.id.ll_fxdl_no)
    LinearLayout llFxdlNo;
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
    @BindView(R.id.tv_zhuanye4)
    TextView tvZhuanye4;
    @BindView(R.id.ll_choose_zhuanye4)
    LinearLayout llChooseZhuanye4;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.et_locate_cysj)
    TextView etLocateCysj;
    @BindView(R.id.ll_locate_cysj)
    LinearLayout llLocateCysj;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_locate_ssys)
    EditText etLocateSsys;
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
    /**
     * Target of the shared option picker. Codes 1, 2, 3 and 5 are the four specialty slots and 4
     * is education; onOptionSeledt switches on these values.
     */
    private int chooseType;
    /**
     * Image slot code of the pending picture request, read in onActivityResult: 11 is the head
     * photo, 0 is ivSfzZm, 1 is ivNsy, 2 is ivLszyz and 3 is ivXlzz. The compress and upload steps
     * reuse the same codes. At -1 no case matches.
     */
    private int type = -1;
    /**
     * Set when a picture returns for the slot; checkInput reads these flags, not the paths.
     */
    private boolean isPhoto;
    private boolean isSFZZm;
    private boolean isSFZFm;
    private boolean isxlzz;
    private boolean isNsy;
    private boolean isLszyz;


    private String idCardFront="";
    private String idCardBack="";
    private String lawyerLicense="";

    private List<TargetBean> specialtyIds=new ArrayList<>();
    private Map<String,String> specialtyIdMap=new HashMap<>();
    /**
     * Region codes from the city picker. province is emptied on an imprecise pick, which
     * checkInput treats as no address chosen.
     */
    private String province="",city="",region="";

    /**
     * Tag id and name per specialty slot, filled by onOptionSeledt; initJson sends only slots
     * whose id is non-empty.
     */
    private String tagetId1="",tagetId2="",tagetId3="",tagetId4="";
    private String tagetName1="",tagetName2="",tagetName3="",tagetName4="";
    /**
     * -1 until a choice is made, then 1 for yes or 0 for no; checkInput rejects -1.
     */
    private int fxdlType=-1;

    /**
     * Backing list for pvCustomOptions. It is refilled from mEducationBeans (education) or mTagBeans
     * (server tags) each time a picker opens, so onOptionSeledt indexes whichever list was loaded
     * last.
     */
    private List<LocateTypeBean.ResultDataBean> mTypeBeans = new ArrayList<>();//类型列表
    /**
     * Fixed education levels added in initData; the picker index follows the order they were
     * added.
     */
    private List<LocateTypeBean.ResultDataBean> mEducationBeans=new ArrayList<>();
    /**
     * Server tags from requestType; stays empty until that request succeeds with result code "0".
     */
    private List<LocateTypeBean.ResultDataBean> mTagBeans=new ArrayList<>();
    /**
     * Server paths returned by each upload step, set in onUploadFileSuccess in chain order and
     * read by initJson.
     */
    private String headImg="",idCardImg="",licenseAnnualImg="",licenseImg="",certificateImg="";
    private boolean isAgree;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    /**
     * Local files of the chosen images. photoPaht is the cropped file and the others are
     * compressed files; each one feeds one compress step of the upload chain.
     */
    private String photoPaht,sfzZmPath,xlzzPath,nsyPath,lszyzPaht;
    @Override
    public int getLayoutId() {
        return R.layout.activity_lawer_locate_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("律师入驻");
        // The tag request is asynchronous, so a specialty picker opened right away may still see
        // an empty mTagBeans.
        requestType();
        initCustomOptionPicker();
        initTimePick();
        // Registration lets the "baozhengjin" event from the payment screen resume the upload
        // chain here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows the progress dialog and starts the chain. Events
     * with any other name are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent event) {
        if (event.getName().equals("baozhengjin")) {
            mProgressDilog.show();
            // Same entry point as the zero-fee path: the chain always starts with the head photo
            // under code 11.
            commpressImage(photoPaht,11);
        }
    }

    @Override
    public void onTimeSelect(String date) {
        super.onTimeSelect(date);
        // The chosen date becomes the label text that initJson sends as workTime.
        etLocateCysj.setText(date);
    }

    @Override
    public void initData() {
        etLocateZwpj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every text change, calls the inherited setMaxLength with limit 100 and the
                // counter view tvNums.
                setMaxLength(etLocateZwpj,tvNums,s,100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picker index follows this order, so choosing index 2 writes the third entry into
        // etLocateXl.
        LocateTypeBean.ResultDataBean bean1=new LocateTypeBean.ResultDataBean("博士后");
        LocateTypeBean.ResultDataBean bean2=new LocateTypeBean.ResultDataBean("硕士");
        LocateTypeBean.ResultDataBean bean3=new LocateTypeBean.ResultDataBean("本科");
        LocateTypeBean.ResultDataBean bean4=new LocateTypeBean.ResultDataBean("大专");
        LocateTypeBean.ResultDataBean bean5=new LocateTypeBean.ResultDataBean("高中");
        LocateTypeBean.ResultDataBean bean6=new LocateTypeBean.ResultDataBean("中专");
        LocateTypeBean.ResultDataBean bean7=new LocateTypeBean.ResultDataBean("初中");
        LocateTypeBean.ResultDataBean bean8=new LocateTypeBean.ResultDataBean("小学");
        mEducationBeans.add(bean1);mEducationBeans.add(bean2);mEducationBeans.add(bean3);mEducationBeans.add(bean4);
        mEducationBeans.add(bean5);mEducationBeans.add(bean6);mEducationBeans.add(bean7);mEducationBeans.add(bean8);
    }

    @OnClick({R.id.iv_photo,R.id.tv_xieyi, R.id.iv_xieyi, R.id.iv_sfz_zm, R.id.iv_xlzz, R.id.iv_nsy, R.id.iv_lszyz, R.id.tv_commit, R.id.ll_fxdl_yes, R.id.ll_fxdl_no, R.id.ll_choose_zhuanye, R.id.ll_choose_zhuanye2, R.id.ll_choose_zhuanye3, R.id.ll_choose_zhuanye4, R.id.ll_choose_address, R.id.ll_locate_cysj, R.id.ll_locate_xl,R.id.ll_back})
    public void click(View view) {
        // Each image case stores its slot code in type before opening a picker, so the result can
        // be routed to the right view and path.
        switch (view.getId()) {
            case R.id.iv_photo:
                type=11;
                // Only the head photo goes through the crop picker; onActivityResult reads it with
                // getCutPath, while the other slots use compressed files.
                chooseCropImage();
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(LawerLocateActivity.this, AboutUsActivity.class);
                // Passes the extra "from" with value "2" to AboutUsActivity.
                intent.putExtra("from", "2");
                startActivity(intent);
                break;
            case R.id.iv_xieyi:
                // Toggles agreement; checkInput tests this flag last.
                isAgree = !isAgree;
                ivXieyi.setImageResource(isAgree ? R.drawable.tc_choose : R.drawable.tc_unchoose);
                break;
            case R.id.iv_sfz_zm:
                type=0;
                chooseImageForCompress();
                break;
            case R.id.iv_xlzz:
                type=3;
                chooseImageForCompress();
                break;
            case R.id.iv_nsy:
                type=1;
                chooseImageForCompress();
                break;
            case R.id.iv_lszyz:
                type=2;
                chooseImageForCompress();
                break;
            case R.id.tv_commit:
                // The fee check runs only after every field passes, with the region codes left by
                // onCityOptionSeledt.
                if(checkInput()){
                    requestDepositCheck(province,city,region);
                }
                break;
            case R.id.ll_fxdl_yes:
                fxdlType = 1;
                ivFxdlYes.setImageResource(R.drawable.tc_choose);
                ivFxdlNo.setImageResource(R.drawable.tc_unchoose);
                break;
            case R.id.ll_fxdl_no:
                fxdlType = 0;
                ivFxdlYes.setImageResource(R.drawable.tc_unchoose);
                ivFxdlNo.setImageResource(R.drawable.tc_choose);
                break;
            case R.id.ll_choose_zhuanye:
                mTypeBeans.clear();
                mTypeBeans.addAll(mTagBeans);
                // If the tag request has not succeeded, mTagBeans is empty and the picker opens
                // with no items. onOptionSeledt then returns without changing a slot.
                pvCustomOptions.setPicker(mTypeBeans);
                // Slot 1. The picker is reloaded before show so its items match mTypeBeans, which
                // onOptionSeledt indexes.
                chooseType = 1;
                // Hides the soft keyboard before the picker is shown.
                if (KeyboardUtil.isSoftShowing(LawerLocateActivity.this)) {
                    KeyboardUtil.hideSoftKeyboard(LawerLocateActivity.this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_choose_zhuanye2:
                mTypeBeans.clear();
                mTypeBeans.addAll(mTagBeans);
                pvCustomOptions.setPicker(mTypeBeans);
                chooseType = 2;
                if (KeyboardUtil.isSoftShowing(LawerLocateActivity.this)) {
                    KeyboardUtil.hideSoftKeyboard(LawerLocateActivity.this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_choose_zhuanye3:
                mTypeBeans.clear();
                mTypeBeans.addAll(mTagBeans);
                pvCustomOptions.setPicker(mTypeBeans);
                chooseType = 3;
                if (KeyboardUtil.isSoftShowing(LawerLocateActivity.this)) {
                    KeyboardUtil.hideSoftKeyboard(LawerLocateActivity.this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_choose_zhuanye4:
                mTypeBeans.clear();
                mTypeBeans.addAll(mTagBeans);
                pvCustomOptions.setPicker(mTypeBeans);
                // Slot four uses code 5 because onOptionSeledt treats 4 as education.
                chooseType = 5;
                if (KeyboardUtil.isSoftShowing(LawerLocateActivity.this)) {
                    KeyboardUtil.hideSoftKeyboard(LawerLocateActivity.this);
                }
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.ll_choose_address:
                if (KeyboardUtil.isSoftShowing(LawerLocateActivity.this)) {
                    KeyboardUtil.hideSoftKeyboard(LawerLocateActivity.this);
                }
                // The chosen region arrives in onCityOptionSeledt.
                showCityPickerView(3);
                break;
            case R.id.ll_locate_cysj:
                // The picked date arrives in onTimeSelect.
                mTimePicker.show();
                break;
            case R.id.ll_locate_xl:
                // Education reuses the same picker with the fixed list; the choice only sets the
                // label text.
                chooseType = 4;
                mTypeBeans.clear();
                mTypeBeans.addAll(mEducationBeans);
                pvCustomOptions.setPicker(mTypeBeans);
                pvCustomOptions.show();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


     /***
     * 再次确认是否入驻
     */
    private void requestDepositCheck(String province,String city,String region){
        // Posts userId and the three region codes with a token header. A positive result_data is
        // the fee for that region and opens the payment dialog. Zero or less starts the upload
        // chain directly. On error the dialog is dismissed and nothing else runs, so the user must
        // tap commit again.
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .addParam("province",province)
                .addParam("city",city)
                .addParam("region",region)
                .url("lawyer/deposit/check ")
                .execute(new HttpCallBack<CommonResultBean>() {
                    @Override
                    public void onSuccess(CommonResultBean commonBean) {
                        // Dismissed first and shown again only on the zero-fee path, so it stays
                        // up through the compress, upload and commit chain; commit dismisses it at
                        // the end.
                        mProgressDilog.dismiss();
                        if (commonBean.getResult_data() > 0) {
                            showCheckDialog(commonBean.getResult_data() + "");
                        } else {
                            mProgressDilog.show();
                            commpressImage(photoPaht,11);
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                });
    }

    /**
     * 弹框
     * @param price
     */
    private void showCheckDialog(final String price){

        // The dialog width is 70% of the screen width, for example 1080 px becomes 756 px; the
        // height wraps its content.
        final AlertDialog dialog = new AlertDialog.Builder(LawerLocateActivity.this)
                .setContentView(R.layout.item_buy)
                .setWidthAndHeight(AppUtils.getScreenWidht(LawerLocateActivity.this) * 70 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.setText(R.id.tv_content,"该地区入驻需要缴纳服务年费，服务年费金额为 "+ price+" 元，是否入驻？");
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; no upload starts and the form stays filled.
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order confirmation screen with the fee and type "777". The upload
                // chain starts only later, when the "baozhengjin" event arrives.
                dialog.dismiss();
                Intent intent2 = new Intent(LawerLocateActivity.this, LeaglOrderConfirmActivity.class);
                intent2.putExtra("name", "保证金缴纳");
                intent2.putExtra("price", price);
                intent2.putExtra("type", "777");
                intent2.putExtra("tittle", "支付类目");
                startActivity(intent2);
            }
        });
        dialog.show();
    }


    @Override
    public void onImageCommpressSuccess(List<String> resultPaht, int currentType) {
        super.onImageCommpressSuccess(resultPaht, currentType);
        // Uploads the compressed result under the same type code, which carries it through to
        // onUploadFileSuccess.
        upLoadFile(resultPaht,currentType);
    }

    @Override
    public void onUploadFileSuccess(UpLoadBean upLoadBean, int currentType) {
        super.onUploadFileSuccess(upLoadBean, currentType);
        // Each branch saves one server path and compresses the next file. The chain runs 11
        // (photoPaht to headImg), 0 (sfzZmPath to idCardImg), 1 (nsyPath to licenseAnnualImg), 2
        // (lszyzPaht to licenseImg), then 3 (xlzzPath to certificateImg).
        if(currentType==11){
            headImg=upLoadBean.getResult_data();
            commpressImage(sfzZmPath,0);
        }else if(currentType==0){
            idCardImg=upLoadBean.getResult_data();
            commpressImage(nsyPath,1);
        }else if(currentType==1){
            licenseAnnualImg=upLoadBean.getResult_data();
            commpressImage(lszyzPaht,2);
        }else if(currentType==2){
            licenseImg=upLoadBean.getResult_data();
            commpressImage(xlzzPath,3);
        }else if(currentType==3){
            certificateImg=upLoadBean.getResult_data();
            // Last link: all five server paths are set, so commit can build the request.
            commit();
        }
    }

    private String initJson() {
        // Cleared first so a repeated commit does not append slots twice. For example, with slots
        // 1 and 3 set and slots 2 and 4 empty, the list has two entries.
        specialtyIds.clear();
        if(!TextUtils.isEmpty(tagetId1)){
            specialtyIds.add(new TargetBean(tagetId1,tagetName1));
        }
        if(!TextUtils.isEmpty(tagetId2)){
            specialtyIds.add(new TargetBean(tagetId2,tagetName2));
        }
        if(!TextUtils.isEmpty(tagetId3)){
            specialtyIds.add(new TargetBean(tagetId3,tagetName3));
        }
        if(!TextUtils.isEmpty(tagetId4)){
            specialtyIds.add(new TargetBean(tagetId4,tagetName4));
        }

        LocateRequestBean locateRequestBean = new LocateRequestBean();
        locateRequestBean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        locateRequestBean.setUsername(etLocateName.getText().toString().trim());
        locateRequestBean.setProvince(province);
        locateRequestBean.setCity(city);
        locateRequestBean.setRegion(region);
        locateRequestBean.setAddress(etLocateAddress.getText().toString().trim());
        locateRequestBean.setHeadImg(headImg);
        locateRequestBean.setIdCardImg(idCardImg);
        locateRequestBean.setLicenseAnnualImg(licenseAnnualImg);
        locateRequestBean.setLicenseImg(licenseImg);
        locateRequestBean.setCertificateImg(certificateImg);

        locateRequestBean.setEducational(etLocateXl.getText().toString().trim());
        // Only 0 or 1 reaches this point, because checkInput rejects -1.
        locateRequestBean.setHasAgent(fxdlType);
        locateRequestBean.setSpecialtyId(specialtyIds);
        locateRequestBean.setWorkTime(etLocateCysj.getText().toString().trim());
        locateRequestBean.setFirmName(etLocateSsys.getText().toString().trim());

        // Price fields are sent as trimmed text, not parsed numbers; checkInput only requires them
        // to be non-empty.
        locateRequestBean.setVoicePrice(etLocateYyje.getText().toString().trim());
        locateRequestBean.setVoiceTimeoutPrice(etLocateYycsje.getText().toString().trim());
        locateRequestBean.setConsultPrice(etLocateTwjg.getText().toString().trim());
        locateRequestBean.setProductPrice(etLocateGwjg.getText().toString().trim());
        locateRequestBean.setResume(etLocateZwpj.getText().toString().trim());

        return gson.toJson(locateRequestBean);
    }

    /**
     * 律师入驻
     */
    private void commit() {
        // Sends the form as a JSON body with the token. initJson runs here, after the last upload,
        // so every image path is filled.
        HttpUtils
                .with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url(Api.LAWYER_BIND.Value())
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" counts as success. Otherwise the server message is
                        // shown and the screen stays open.
                        if (commonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提交成功");
                            // RESULT_OK is set before finishing so a caller that started this
                            // screen for a result sees success; finish is posted to run 500 ms
                            // later.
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

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                });

    }

    /**
     * Checks fields in form order and stops at the first failure with a toast for that field, so
     * each tap shows only one message.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etLocateName.getText().toString().trim())) {
            ToastUtil.showMsg("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showMsg("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(etLocateAddress.getText().toString().trim())) {
            ToastUtil.showMsg("请输入详细地址");
            return false;
        }
        // The image checks use the flags set in onActivityResult.
        if(!isPhoto){
            ToastUtil.showMsg("请上传头像");
            return false;
        }
        if(!isSFZZm){
            ToastUtil.showMsg("请上传身份证正面照片");
            return false;
        }
        if(!isxlzz){
            ToastUtil.showMsg("请上传学历证书照片");
            return false;
        }
        if(!isNsy){
            ToastUtil.showMsg("请上传执业证年审页照片");
            return false;
        }
        if(!isLszyz){
            ToastUtil.showMsg("请上传律师执业证照片");
            return false;
        }
        if (TextUtils.isEmpty(etLocateXl.getText().toString().trim())) {
            ToastUtil.showMsg("请选择学历");
            return false;
        }
        if (fxdlType == -1) {
            ToastUtil.showMsg("请选择是否接受风险代理");
            return false;
        }
        // Passes if any of the first three specialty labels has text.
        if(TextUtils.isEmpty(tvZhuanye.getText().toString().trim())&&
                TextUtils.isEmpty(tvZhuanye2.getText().toString().trim())&&
                TextUtils.isEmpty(tvZhuanye3.getText().toString().trim())
        ){
            ToastUtil.showMsg("请选择擅长领域");
            return false;
        }

        if (TextUtils.isEmpty(etLocateCysj.getText().toString().trim())) {
            ToastUtil.showMsg("请输入从业时间");
            return false;
        }
        if (TextUtils.isEmpty(etLocateSsys.getText().toString().trim())) {
            ToastUtil.showMsg("请输入所属律所");
            return false;
        }
        if (TextUtils.isEmpty(etLocateYyje.getText().toString().trim())) {
            ToastUtil.showMsg("请输入语音通话半小时收费");
            return false;
        }
        if (TextUtils.isEmpty(etLocateYycsje.getText().toString().trim())) {
            ToastUtil.showMsg("请输入语音通话超过半小时收费");
            return false;
        }
        if (TextUtils.isEmpty(etLocateTwjg.getText().toString().trim())) {
            ToastUtil.showMsg("请输入单人每日提问价格");
            return false;
        }
        if (TextUtils.isEmpty(etLocateGwjg.getText().toString().trim())) {
            ToastUtil.showMsg("请输入企业法律顾问价格");
            return false;
        }
        if (TextUtils.isEmpty(etLocateZwpj.getText().toString().trim())) {
            ToastUtil.showMsg("请输入自我评价");
            return false;
        }

        // The agreement toggle is checked last, after all form fields.
        if (!isAgree) {
            ToastUtil.showMsg("请阅读协议并选择！");
            return false;
        }

        return true;
    }

    /**
     * Fetches the specialty tags once from onCreate. Successful results are appended to mTagBeans;
     * a non-"0" code or an error leaves it unchanged.
     */
    private void requestType() {
        HttpUtils
                .with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.LAWYER_TAG_LIST.Value())
                .execute(new HttpCallBack<LocateTypeBean>() {
                    @Override
                    public void onSuccess(LocateTypeBean locateTypeBean) {
                        if (locateTypeBean.getResult_code().equals("0")) {
                            mTagBeans.addAll(locateTypeBean.getResult_data());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public void onOptionSeledt(int options1, int option2, int options3) {
        super.onOptionSeledt(options1, option2, options3);
        // Stops on an empty list, for example when tags have not loaded, where get(options1) would
        // throw.
        if(mTypeBeans.size()==0){
            return;
        }
        // chooseType was set by the click that opened the picker, and options1 indexes mTypeBeans
        // as it was loaded then; option2 and options3 are not used.
        switch (chooseType) {
            case 1:
                tvZhuanye.setText(mTypeBeans.get(options1).getPickerViewText());
                // This id is what initJson tests; an empty id drops the slot from the request.
                tagetId1=mTypeBeans.get(options1).getTagId()+"";
                tagetName1=mTypeBeans.get(options1).getTagName()+"";
                break;
            case 2:
                tvZhuanye2.setText(mTypeBeans.get(options1).getPickerViewText());
                tagetId2=mTypeBeans.get(options1).getTagId()+"";
                tagetName2=mTypeBeans.get(options1).getTagName()+"";
                break;
            case 3:
                tvZhuanye3.setText(mTypeBeans.get(options1).getPickerViewText());
                tagetId3=mTypeBeans.get(options1).getTagId()+"";
                tagetName3=mTypeBeans.get(options1).getTagName()+"";
                break;
            case 4:
                // Education keeps only the label text, which initJson sends as educational.
                etLocateXl.setText(mTypeBeans.get(options1).getPickerViewText());
                break;
            case 5:
                tvZhuanye4.setText(mTypeBeans.get(options1).getPickerViewText());
                tagetId4=mTypeBeans.get(options1).getTagId()+"";
                tagetName4=mTypeBeans.get(options1).getTagName()+"";
                break;
        }
    }

    @Override
    public void onCityOptionSeledt(int options1, int option2, int options3) {
        super.onCityOptionSeledt(options1, option2, options3);

        // The indices chain through three static lists: options2Items is indexed by province, and
        // options3Items by province and then city.
        province=GetJsonDataUtil.options1Items.get(options1).getCode();
        city=GetJsonDataUtil.options2Items.get(options1).get(option2).getCode();
        region=GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getCode();

        // A "-1" code at any level marks an imprecise choice. Clearing the province makes checkInput
        // reject the address.
        if(province.equals("-1")||city.equals("-1")||region.equals("-1")){
        province="";
        }

        // When this matches, the label is blanked and the method returns before any name is shown.
        if(province.equals("-1")||city.equals("-1")||region.equals("-1")){
            ToastUtil.showMsg("请选择精确的地址！");
            tvAddress.setText("");
           return;
        }


        // The label joins the three level names with no separator.
        tvAddress.setText(GetJsonDataUtil.options1Items.get(options1).getName()+
                GetJsonDataUtil.options2Items.get(options1).get(option2).getName()+
                GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getName()
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code PictureConfig.CHOOSE_REQUEST are handled here.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // type, set by the click that opened the picker, chooses which view, path and flag
            // this result fills.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Stays null for an unmatched type, which skips the preview below.
            RoundImageView mTempView=null;
            switch (type) {
                case 0:
                    mTempView=ivSfzZm;
                    if(selectList.size()>0){
                        sfzZmPath=selectList.get(0).getCompressPath();
                    }
                    isSFZZm=true;
                    break;
                case 1:
                    mTempView=ivNsy;
                    if(selectList.size()>0){
                        nsyPath=selectList.get(0).getCompressPath();
                    }
                    isNsy=true;
                    break;
                case 2:
                    mTempView=ivLszyz;
                    if(selectList.size()>0){
                        lszyzPaht=selectList.get(0).getCompressPath();
                    }
                    isLszyz=true;
                    break;
                case 3:
                    mTempView=ivXlzz;
                    if(selectList.size()>0){
                        xlzzPath=selectList.get(0).getCompressPath();
                    }
                    isxlzz=true;
                    break;
                case 11:
                    mTempView=ivPhoto;
                    if(selectList.size()>0){
                        // The head photo keeps the cropped file; commpressImage(photoPaht, 11)
                        // starts the upload chain from it.
                        photoPaht=selectList.get(0).getCutPath();
                    }
                    isPhoto=true;
                    break;
            }

            // Previews the same file that was stored: the cropped path for code 11 and the
            // compressed path for the others.
            if(selectList.size()>0&&mTempView!=null){
                if(type==11){
                    Glide.with(this).load(selectList.get(0).getCutPath()).into(mTempView);
                }else{
                    Glide.with(this).load(selectList.get(0).getCompressPath()).into(mTempView);
                }
            }
        }
    }
}
