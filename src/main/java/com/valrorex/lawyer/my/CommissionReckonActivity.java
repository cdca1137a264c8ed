package com.valrorex.lawyer.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;

/**
 * 佣金计算：推广佣金的计算说明（文字在布局里）
 */
public class CommissionReckonActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_reckon;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("佣金计算");
    }

    @OnClick(R.id.ll_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
