package com.valrorex.lawyer.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.order.PayActivity;
import com.valrorex.lawyer.utils.ToastUtil;

/**
 * 充值：输入金额后去支付页（type "6006"），支付成功后支付页会关掉本页并通知账户刷新
 */
public class DepositActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("充值");
    }

    @OnClick({R.id.ll_back, R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showMsg("请输入充值金额");
                    return;
                }
                double value;
                try {
                    value = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    ToastUtil.showMsg("请输入正确的充值金额");
                    return;
                }
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", "6006");
                intent.putExtra("price", money);
                startActivity(intent);
                break;
        }
    }
}
