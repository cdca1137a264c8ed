/*
 * Lets the user pick one of four membership plans and passes the chosen price on to payment.
 * initData builds the plans in mBeans, marks one as selected through its expand flag, and shows
 * the price both in the list and, without a prefix, in tvPrice. Tapping a row clears every flag,
 * sets the tapped one and refreshes the list. Confirming reads tvPrice back as the price extra for
 * PayActivity, so the next screen receives tvPrice, not the list entry.
 */
package com.valrorex.lawyer.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：确认订单
 */
public class OrderConfirmActivity extends BaseActivity {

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
    @BindView(R.id.rc_order)
    RecyclerView rcOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Each entry uses name as the plan label, pic as the price text and expand as the selected
     * mark; exactly one entry is expanded at any time after initData.
     */
    private List<HomeBean> mBeans = new ArrayList<>(); //定义UI数据源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("确认订单");

    }

    @Override
    public void initData() {
        //添加数据源

        HomeBean homeBean1 = new HomeBean();
        homeBean1.setName("一个月会员");
        homeBean1.setPic("25");
        // The first plan starts out selected, with its price shown; the item click handler below
        // changes both.
        homeBean1.setExpand(true);
        // This text has no "¥ " prefix and is sent as-is as the price extra when the user
        // confirms.
        tvPrice.setText(homeBean1.getPic());

        HomeBean homeBean2 = new HomeBean();
        homeBean2.setName("三个月会员");
        homeBean2.setPic("70");

        HomeBean homeBean3 = new HomeBean();
        homeBean3.setName("六个月会员");
        homeBean3.setPic("130");

        HomeBean homeBean4 = new HomeBean();
        homeBean4.setName("年度会员");
        homeBean4.setPic("240");

        mBeans.add(homeBean1);
        mBeans.add(homeBean2);
        mBeans.add(homeBean3);
        mBeans.add(homeBean4);

        rcOrder.setLayoutManager(new LinearLayoutManager(this));

        rcOrder.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mBeans, R.layout.item_order_confirm) {
            @Override
            public void convert(ViewHolder holder, HomeBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_price, "¥ " + item.getPic());

                // A row whose expand flag is set gets the chosen icon; every other row gets the
                // unchosen one.
                holder.setImageResource(R.id.iv_choose, item.isExpand() ? R.drawable.tc_choose : R.drawable.tc_unchoose);

                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every entry first keeps a single selection; for example,
                        // tapping the three-month row leaves only that row chosen and sets tvPrice
                        // to "70".
                        for (HomeBean bean : mBeans) {
                            bean.setExpand(false);
                        }
                        item.setExpand(true);
                        tvPrice.setText(item.getPic());
                        // Rebinds every row, not just the tapped one, because the previously
                        // chosen row also has to redraw its icon.
                        rcOrder.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }


    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent(OrderConfirmActivity.this, PayActivity.class);
                intent.putExtra("price", tvPrice.getText().toString());
                // This screen always sends an empty string as the type.
                intent.putExtra("type", "");
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving payment does not
                // return to plan selection.
                finish();
                break;
        }
    }
}
