/*
 * Shows a menu screen titled 律师管理 whose back row closes it and whose other four rows each open
 * another activity. getLayoutId names the layout, initData sets the header title, and ButterKnife
 * sends taps on the five listed rows to click.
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

public class LawerManagerActivity extends BaseActivity {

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
        return R.layout.activity_lawer_manager;
    }

    /**
     * tvCommonTittle must already be bound when this runs, because it is used without a null
     * check.
     */
    @Override
    public void initData() {
        tvCommonTittle.setText("律师管理");
    }


    /**
     * The id list here must match the cases below. ll_back finishes this activity, and each of the
     * other four starts a new activity on top of it without extras.
     */
    @OnClick({R.id.ll_back, R.id.ll_data, R.id.ll_order, R.id.ll_cost,R.id.ll_cpsy})
    public void click(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_data:
                startActivity(new Intent(this,LawerDataManager2Activity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(this,LawerOrderManagerActivity.class));
                break;
            case R.id.ll_cost:
                startActivity(new Intent(this,LawerEarningsManagerActivity.class));
                break;
            case R.id.ll_cpsy:
                startActivity(new Intent(this,EarningPresentationActivity.class));
                break;
        }

    }
}
