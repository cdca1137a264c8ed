package com.valrorex.lawyer.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;

/**
 * 账户安全：显示绑定手机号，进入修改登录密码、修改支付密码
 */
public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("账户安全");
        if (MyApplication.userInfoModel != null) {
            tvPhone.setText(MyApplication.userInfoModel.getMobile());
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_modify_pwd, R.id.ll_pay_pwd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_pay_pwd:
                // 带 from 时支付密码页标题是“修改支付密码”
                Intent intent = new Intent(this, SettingPayPwdActivity.class);
                intent.putExtra("from", "1");
                startActivity(intent);
                break;
        }
    }
}
