/*
 * A form screen for entrusting a case: the user enters contact and case details, picks a case type
 * from a list fetched from the server, may attach one file, and submits. On submit only name and
 * phone are checked. If a file was chosen, it is uploaded first and the returned reference goes
 * into mDocuments before the publish request is sent. Otherwise the publish request goes out
 * directly. The progress dialog shown on submit is dismissed by whichever request callback ends
 * the chain.
 */
package com.valrorex.lawyer.caseentrusted;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valrorex.lawyer.bean.CaseTypeBean;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.CasePublishModel;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.FileSizeUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//案件委托
public class CaseEntrustedActivity extends BasePickerViewActivity {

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
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_yusuan)
    EditText etYusuan;
    @BindView(R.id.et_sq)
    EditText etSq;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_sq_num)
    TextView tvSqNum;
    @BindView(R.id.tv_aj_num)
    TextView tvAjNum;

    /**
     * Filled once from the case type reply. It is passed to the picker as its data, so picker
     * index opt1 maps to the same position here.
     */
    private List<CaseTypeBean.ResultDataBean> mTypeBeans = new ArrayList<>();

    /**
     * Stays empty until a type is picked, and checkInput does not require one, so publish can be
     * sent with an empty type.
     */
    private String caseType = "";
    private String document = "";
    /**
     * Holds the reference returned by a successful upload. initJson serializes it as the case's
     * documents.
     */
    private List<String> mDocuments = new ArrayList<>();

    /**
     * Local path of the chosen attachment. Empty means no file, and click then calls commit
     * without uploading.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("案件委托");
        // The case type reply fills both mTypeBeans and the option picker. Until it arrives, picks
        // are ignored by onOptionSeledt.
        requestCaseType();
        initCustomOptionPicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_entrusted;
    }

    @Override
    public void initData() {
        // Both watchers delegate to setMaxLength with a limit of 500 and the counter TextView
        // beside each field. Only onTextChanged does any work.
        etSq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMaxLength(etSq, tvSqNum, s, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMaxLength(etDetail, tvAjNum, s, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onOptionSeledt(int opt1, int opt2, int opt3) {
        super.onOptionSeledt(opt1, opt2, opt3);
        // Guards against picks made before the case types loaded, or after a failed or non-"0"
        // reply, when get(opt1) would throw.
        if (mTypeBeans.size() == 0) return;
        tvCaseType.setText(mTypeBeans.get(opt1).getTypeName());
        // The numeric id becomes a string by concatenation. For example, typeId 3 becomes "3".
        caseType = mTypeBeans.get(opt1).getTypeId() + "";
    }

    @OnClick({R.id.iv_upload, R.id.tv_commit, R.id.ll_back, R.id.tv_case_type})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.iv_upload:
                pickFile(view);
                break;

            case R.id.tv_case_type:
                if (KeyboardUtil.isSoftShowing(this))
                    KeyboardUtil.hideSoftKeyboard(this);
                pvCustomOptions.show();
                break;

            case R.id.tv_commit:
                // The dialog appears only once validation passes. Every upload and publish
                // callback path either dismisses it or hands off to commit, which dismisses it.
                if (checkInput()) {
                    mProgressDilog.show();
                    // With a file, the publish waits for the upload callback. Without one,
                    // mDocuments is sent as it stands.
                    if (!TextUtils.isEmpty(path)) {
                        upLoadFile();
                    } else {
                        commit();
                    }
                }
                break;


        }
    }

    /**
     * Only name and phone are required. Phone must be exactly 11 characters after trimming, and
     * its characters are not checked. For example, "13800000000" passes, while "138 0000 0000" has
     * length 13 and is rejected.
     */
    private boolean checkInput() {

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showMsg("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg("请输入手机号码");
            return false;
        }

        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showMsg("请输入正确的手机号码");
            return false;
        }

        return true;
    }

    /**
     * 请求案件类型
     */
    private void requestCaseType() {
        // The token goes in a "token" header here, as in upLoadFile. Commit uses setToken instead.
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.USER_CASE_TYPE.Value())
                .execute(new HttpCallBack<CaseTypeBean>() {
                    @Override
                    public void onSuccess(CaseTypeBean bean) {
                        // The result code is compared as the string "0". On any other code, or on
                        // error, nothing is added.
                        if (bean.getResult_code().equals("0")) {
                            mTypeBeans.addAll(bean.getResult_data());
                            pvCustomOptions.setPicker(mTypeBeans);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * 请求发布案件
     */
    private void commit() {
        // The body is JSON built by initJson, so it reflects the field contents and mDocuments at
        // the moment of sending.
        HttpUtils.with(this).doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url(Api.USER_CASE_PUBLISH.Value())
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        // On success the screen closes. Otherwise the server's message is shown
                        // and the form stays filled, so the user can submit again.
                        if (commonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提交成功");
                            finish();
                        } else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }

                    }
                });

    }

    /**
     * Every text value is trimmed. Money and budget are sent as the typed strings, with no numeric
     * parsing.
     */
    private String initJson() {
        CasePublishModel casePublishModel = new CasePublishModel();
        casePublishModel.setUserId(MyApplication.userInfoModel.getUserId());
        casePublishModel.setRealName(etName.getText().toString().trim());
        casePublishModel.setMobile(etPhone.getText().toString().trim());
        casePublishModel.setAddress(etAddress.getText().toString().trim());
        casePublishModel.setCaseType(caseType);
        casePublishModel.setCasePrice(etMoney.getText().toString().trim());
        casePublishModel.setCaseBudget(etYusuan.getText().toString().trim());
        casePublishModel.setAppeal(etSq.getText().toString().trim());
        casePublishModel.setDetail(etDetail.getText().toString().trim());
        casePublishModel.setDocument(mDocuments);

        return gson.toJson(casePublishModel);
    }

    /**
     * Sends the file at path as the multipart parameter "file".
     */
    private void upLoadFile() {
        File file = new File(path);
        HttpUtils.with(this).doPost()
                .addParam("file", file)
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.UPLOAD_FILE.Value())
                .execute(new HttpCallBack<UpLoadBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(UpLoadBean upLoadBean) {
                        if (upLoadBean.getResult_code().equals("0")) {
                            // Only a successful upload adds to mDocuments, and only then does the
                            // publish request go out. The form has one file: a second submit's
                            // upload replaces the first one's entry.
                            mDocuments.clear();
                            mDocuments.add(upLoadBean.getResult_data());
                            commit();
                        } else {
                            // On a non-"0" upload reply the publish is not sent and no message is
                            // shown. Only the dialog closes.
                            mProgressDilog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for the CHOOSE_FILE request is handled. A null intent leaves the
        // previous path unchanged.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_FILE) {
            if (intent == null) return;
            Uri uri = intent.getData();

            // A file-scheme URI already carries a local path. Any failure while showing it is
            // reported as an unrecognized file.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                try {
                    path = uri.getPath();
                    showFile();
                } catch (Exception e) {
                    ToastUtil.showMsg("选择的文件无法识别");
                }
                return;
            }

            // Other schemes are resolved through AppUtils.getPath, and only when SDK_INT is above
            // 19. On 19 or lower, such a pick leaves path and the preview unchanged.
            if (Build.VERSION.SDK_INT > 19) {
                try {
                    path = AppUtils.getPath(this, uri);
                    showFile();
                } catch (Exception e) {
                    ToastUtil.showMsg("选择的文件无法识别");
                }
            }

        }
    }

    /**
     * Name and size appear only when a file name can be derived. The icon is then chosen by
     * extension, matched case-sensitively, so "photo.JPG" yields "JPG" and falls to the default
     * icon. For png, jpg and jpeg the name is hidden, and the image itself is loaded into ivUpload
     * as the preview.
     */
    private void showFile() {
        String fileName = getFileNameForPath(path);
        if (!TextUtils.isEmpty(fileName)) {
            tvFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(fileName);
            tvFileSize.setVisibility(View.VISIBLE);
            tvFileSize.setText(FileSizeUtil.getAutoFileOrFilesSize(path));
        }
        switch (getFileTypeForName(fileName)) {
            case "png":
            case "jpg":
            case "jpeg":
                tvFileName.setVisibility(View.GONE);
                ImageLoader.loadWithGlide(this, path, ivUpload);
                break;

            case "doc":
                ivUpload.setImageResource(R.drawable.file_doc);
                break;

            case "ppt":
                ivUpload.setImageResource(R.drawable.file_ppt);
                break;

            case "txt":
                ivUpload.setImageResource(R.drawable.file_txt);
                break;

            case "xlsx":
                ivUpload.setImageResource(R.drawable.file_xls);
                break;

            default:
                ivUpload.setImageResource(R.drawable.file_fj);
        }


    }

    /**
     * Returns the part after the last '/'. For example, "/sdcard/docs/b.pdf" gives "b.pdf". Java's
     * split drops trailing empty strings, so "a/b/" gives "b", and "/" gives an empty array and
     * therefore "".
     */
    private String getFileNameForPath(String path) {
        if (TextUtils.isEmpty(path)) return "";
        String[] parts = path.split("/");
        if (parts.length < 1) return "";
        return parts[parts.length - 1];
    }

    /**
     * Returns the part after the last dot. For example, "report.final.docx" gives "docx". A name
     * with no dot comes back whole, so "README" reaches the default icon in showFile.
     */
    private String getFileTypeForName(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";
        String[] parts = fileName.split("\\.");
        if (parts.length < 1) return "";
        return parts[parts.length - 1];
    }
}
