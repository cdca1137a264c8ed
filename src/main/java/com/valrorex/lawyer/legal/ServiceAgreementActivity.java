/*
 * Shows the service agreement image chosen by the "vtype" extra. When the user agrees, it forwards
 * the plan details it received to WriteLeaglInfomationActivity and closes itself; disagreeing or
 * going back just closes it.
 */
package com.valrorex.lawyer.legal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//服务协议
public class ServiceAgreementActivity extends BaseActivity {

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
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_ungree)
    TextView tvUngree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    private List<HomeBean> mBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared title bar text to "service agreement".
        tvCommonTittle.setText("服务协议");
    }

    @Override
    public void initData() {
        // Stays -1 when vtype matches none of the cases; the second switch has no case for -1, so
        // ivService is left empty.
        int position = -1;
        // The extra must be present, because a switch on a null String throws
        // NullPointerException.
        String vtype = getIntent().getStringExtra("vtype");
        // Maps the plan code to an image slot; for example, "2005" gives position 1, which loads
        // the second agreement image below.
        switch (vtype) {
            case "2006":
                position = 2;
                break;
            case "2005":
                position = 1;
                break;
            case "2004":
                position = 0;
                break;
        }
        switch (position) {
            case 0:
                ImageLoader.loadImg(this, "http://oss.example/app/wts_bzb.png", ivService);
                break;
            case 1:
                ImageLoader.loadImg(this, "http://oss.example/app/wts_gjb.png", ivService);
                break;
            case 2:
                ImageLoader.loadImg(this, "http://oss.example/app/wts_zxb.png", ivService);
                break;
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_ungree, R.id.tv_agree})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_ungree:
            // Disagree and the back area both just close the page, sending nothing onward.
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_agree:
                // The six extras are copied unchanged from this activity's intent; any that were
                // absent are passed on as null.
                Intent intent = new Intent(this, WriteLeaglInfomationActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("price", getIntent().getStringExtra("price"));
                intent.putExtra("vtype", getIntent().getStringExtra("vtype"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("from", getIntent().getStringExtra("from"));
                intent.putExtra("tittle", getIntent().getStringExtra("tittle"));
                startActivity(intent);
                // Finishing after the start means that pressing back on the form skips this
                // agreement page.
                finish();
                break;
        }
    }
}
