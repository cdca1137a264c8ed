/*
 * Password-change form with three fields: old, new and confirm. A confirm click validates the
 * input in a fixed order, shows a dialog and posts the old and new passwords with the user's token
 * and id. On a "0" result it shows a toast, closes any open EditPersonInfoActivity and finishes
 * this screen after 500 ms. Any other result shows the server's message and keeps the form open.
 */
package com.valrorex.lawyer.my;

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

import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.ActivityManager;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ToastUtil;

public class ModifyPwdActivity extends BasePickerViewActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public void initData() {
        // Only the title is set. The fields start with whatever the layout holds.
        tvCommonTittle.setText("账户安全");

    }


    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.ll_back:

                finish();
                break;
            case R.id.tv_sure:
                // Checks run in the order old, new, confirm. Each returns at the first empty field
                // and uses that field's hint as the message, so only one problem is reported per
                // tap. Trimming makes a field holding only spaces count as empty.
                if (TextUtils.isEmpty(etOldPwd.getText().toString().trim())){
                    ToastUtil.showMsg(etOldPwd.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())){
                    ToastUtil.showMsg(etNewPwd.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etSurePwd.getText().toString().trim())){
                    ToastUtil.showMsg(etSurePwd.getHint().toString());
                    return;
                }
                // The comparison uses trimmed text, so "abc " and "abc" count as matching. The
                // trimmed value is also what modify sends.
                if (!etSurePwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())){
                    ToastUtil.showMsg("两次输入的密码不一致");
                    return;
                }
                // The dialog is shown only after validation passes. Both callbacks in modify
                // dismiss it.
                mProgressDilog.show();
                modify();
                break;

        }
    }

    /**
     * Reads the fields again when the request is built, sending the trimmed old password as "old"
     * and the new one as "password".
     */
    private void modify() {
        HttpUtils.with(this).
                doPost().
                setHeader("token", MyApplication.userInfoModel.getToken()).
                addParam("userId", MyApplication.userInfoModel.getUserId()).
                addParam("old",etOldPwd.getText().toString().trim()).
                addParam("password",etNewPwd.getText().toString().trim()).
                url("auth/password/reset")
                .
                        execute(new HttpCallBack<CommonBean>() {
                            @Override
                            public void onSuccess(CommonBean commonBean) {
                                // Dismissed before the result code is checked, so the dialog also
                                // closes when the server rejects the change.
                                mProgressDilog.dismiss();
                                if (commonBean.getResult_code().equals("0")) {
                                    ToastUtil.showMsg("密码修改成功！");
                                    // Closes the person-info screen by its class through the
                                    // shared activity manager, so the user does not return to it.
                                    ActivityManager.getInstance().finishActivity(EditPersonInfoActivity.class);
                                    // The 500 ms delay lets the success toast appear while the
                                    // form is still showing, before this screen finishes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);

                                } else {

                                    // For any code other than "0", the server's message is shown
                                    // and the form stays open so the user can retry.
                                    ToastUtil.showMsg(commonBean.getResult_msg());

                                }
                            }

                            @Override
                            public void onError(Exception e) {

                                // On a transport error only the dialog is closed. The user sees no
                                // message and the entered text is kept.
                                mProgressDilog.dismiss();
                            }
                        });
    }

}
