/*
 * Shows the promotion menu: it sets the title and routes three taps, one closing the screen and
 * two opening SharePublicityAdverstingActivity and CommissionReckonActivity.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;

public class PublicityActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publicity;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("我要推广");
    }

    /**
     * One handler serves all three ids and tells them apart by view id. The two menu entries start
     * a new activity and leave this screen on the back stack, while the back entry finishes it.
     */
    @OnClick({R.id.ll_back, R.id.ll_share_adversting,R.id.ll_commission_reckon})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_share_adversting://分享推广
                startActivity(new Intent(this, SharePublicityAdverstingActivity.class));
                break;

            case R.id.ll_commission_reckon://佣金计算
                startActivity(new Intent(this, CommissionReckonActivity.class));
                break;
        }
    }
}
