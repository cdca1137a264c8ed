/*
 * Withdrawal screen: it shows the balance passed in by the caller, checks the typed account and
 * amount, asks for confirmation in a dialog and then posts the withdrawal. The flow is click on
 * tv_commit, then showSureDialog, then commit. commit runs only from the dialog's confirm button.
 * On success it posts an updateAccount MessageEvent on the default EventBus and closes. The
 * "money" intent extra feeds both the balance label and the fill-all button.
 */
package com.valrorex.lawyer.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class RelfectActivity extends BaseActivity {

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
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_kyye)
    TextView tvKyye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relfect;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("提现");
        // The caller supplies the balance as the string extra "money". It is shown as given, not
        // parsed.
        tvKyye.setText("可用余额" + getIntent().getStringExtra("money") + "元");
    }

    @OnClick({R.id.ll_back, R.id.tv_commit,R.id.tv_all})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_commit:
                // The minimum withdrawal depends on the role: 500 for a lawyer account
                // (getIsLawyer() == 1) and 200 for any other.
                int moneyLimite = 0;
                boolean isLawyer = MyApplication.userInfoModel.getIsLawyer() == 1;
                if(isLawyer){
                    moneyLimite = 500;
                }else{
                    moneyLimite = 200;
                }

                // Checks run in order and stop at the first failure: empty account, then empty
                // amount, then an amount below the limit. Example: a non-lawyer entering 150 gets
                // the minimum-200 message. Entering exactly 200 passes, since the test is strictly
                // less than.
                if (TextUtils.isEmpty(etZhanghao.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入支付宝账号");
                } else if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入提现金额");
                } else if (Double.parseDouble(etMoney.getText().toString().trim()) < moneyLimite) {
                    ToastUtil.showMsg("提现金额不能少于" + moneyLimite);
                } else {
                    // Passing every check only opens the confirmation; nothing is sent yet.
                    showSureDialog();
                }
                break;


            case R.id.tv_all:
                // Copies the balance extra into the amount field. The minimum check still applies
                // when the user commits.
                etMoney.setText(getIntent().getStringExtra("money"));
                break;
        }
    }


    public void showSureDialog() {

        // The dialog width is 70% of the screen width with integer division; for example, a width
        // of 1080 gives 756. Its height wraps the content.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_sure)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 70 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();


        // Shows the entered account so the user can confirm it before anything is sent.
        dialog.setText(R.id.tv_content, etZhanghao.getText().toString().trim());

        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the dialog is gone while the request runs. commit reads the
                // fields again rather than using values captured earlier.
                dialog.dismiss();
                commit();
            }
        });

        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog, and the typed values stay in the fields.
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Posts the user id, account and amount, each trimmed as typed, with the token header. Only
     * result code "0" counts as success. Any other code shows the server's message and keeps the
     * screen open.
     */
    private void commit() {
        HttpUtils.with(this)
                .url("user/center/withdraw")
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("account", etZhanghao.getText().toString().trim())
                .addParam("total", etMoney.getText().toString().trim())
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提现成功！");
                            // Posted before finish, so MessageEvent subscribers receive
                            // "updateAccount" as this screen closes.
                            EventBus.getDefault().post(new MessageEvent("updateAccount"));
                            finish();
                        } else {
                            ToastUtil.showMsg(bean.getResult_msg());
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed request shows a fixed message and leaves the screen open, so
                        // the user can try again.
                        ToastUtil.showMsg("网络异常");
                    }
                });
    }
}
