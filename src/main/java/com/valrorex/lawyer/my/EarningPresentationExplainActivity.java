/*
 * Shows the withdrawal-fee explanation screen: it sets the title text and closes itself when the
 * back row is tapped.
 */
package com.valrorex.lawyer.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;

public class EarningPresentationExplainActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // tvCommonTittle must already be bound by the time initData runs, or this line throws a
        // NullPointerException.
        tvCommonTittle.setText("提现手续费");
    }

    @OnClick(R.id.ll_back)
    public void click(View view){
        // Only ll_back is listened for, so any other id falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning_presentation_explain;
    }
}
