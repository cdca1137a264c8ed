/*
 * Shows an order-confirmation screen for a legal-service purchase, built only from Intent extras,
 * and then hands off to payment. initData stores the caller's "type" extra, builds one
 * pre-selected HomeBean row from the "name" extra, and fills the price and type labels. The
 * confirm button sends the displayed price and the incoming type, vtype, from, lawerId and userId
 * extras to PayActivity, then closes this screen. buy posts a checkout request and, when the
 * result code is "0", opens ChatActivity for the passed user id.
 */
package com.valrorex.lawyer.legal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.order.PayActivity;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaglOrderConfirmActivity extends BaseActivity {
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
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Holds only the single row added in initData, and the adapter reads this list directly.
     */
    private List<HomeBean>mBeans=new ArrayList<>();

    /**
     * The empty default keeps fromType non-null when the caller sends no "type" extra.
     */
    private String fromType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvCommonTittle.setText("确认订单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leagl_order_confirm;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, so this check keeps the empty
        // default in that case.
        if (getIntent().getStringExtra("type")!=null){
            fromType=getIntent().getStringExtra("type");
        }
        HomeBean bean=new HomeBean();
        bean.setName(getIntent().getStringExtra("name"));
        // Marking the only row as expanded makes convert draw the tc_choose icon for it, so it
        // always appears selected.
        bean.setExpand(true);
        mBeans.add(bean);
        // The price is shown exactly as the caller formatted it. click later reads it back from
        // this TextView rather than from the extra, so PayActivity receives whatever text is
        // displayed here.
        tvPrice.setText(getIntent().getStringExtra("price"));
        tvType.setText(getIntent().getStringExtra("tittle"));
        rcOrder.setLayoutManager(new LinearLayoutManager(this));
        // convert binds each HomeBean by putting its name into tv_name and choosing the chosen or
        // unchosen icon from isExpand.
        rcOrder.setAdapter(new CommonRecyclerAdapter<HomeBean>(this,mBeans,R.layout.item_leage_vip) {
            @Override
            public void convert(ViewHolder holder, final HomeBean item) {
                holder.setText(R.id.tv_name,item.getName());
                holder.setImageResource(R.id.iv_choose,item.isExpand()?R.drawable.tc_choose:R.drawable.tc_unchoose);
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
    }

    /**
     * Both the back row and the confirm button are routed here and told apart by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                Log.i("tag","type==="+getIntent().getStringExtra("type"));
                Intent intent = new Intent(LeaglOrderConfirmActivity.this, PayActivity.class);
                intent.putExtra("price", tvPrice.getText().toString());
                // These extras are read from the incoming Intent at click time, so any extra the
                // caller did not supply is passed on as null.
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("vtype", getIntent().getStringExtra("vtype"));
                intent.putExtra("from", getIntent().getStringExtra("from"));
                intent.putExtra("lawerId", getIntent().getStringExtra("lawerId"));
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so
                // leaving payment returns to the screen before this one.
                finish();
                break;
        }
    }

    /**
     * Posts a checkout with the token and user id from MyApplication.userInfoModel, the lawerId
     * extra sent as lawyerId, and a fixed type of "2".
     */
    private void buy() {
        HttpUtils.with(this).doPost()
                .url("user/order/checkOut")
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .addParam("lawyerId", getIntent().getStringExtra("lawerId"))
                .addParam("type", "2")
                .addParam(" total", "")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        // Both callbacks dismiss the progress dialog, whichever way the request
                        // ends.
                        mProgressDilog.dismiss();
                        // Only result code "0" counts as success. Any other code shows the
                        // server's result_msg as a toast and keeps this screen open.
                        if (commonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("购买成功！");
                            Intent intent = new Intent(LeaglOrderConfirmActivity.this, ChatActivity.class);
                            // The chat opens for the "userId" extra passed in, not for the
                            // logged-in user id sent in the request.
                            intent.putExtra("id",getIntent().getStringExtra("userId"));
                            LeaglOrderConfirmActivity.this.startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // The callback's base error handling runs before the dialog is dismissed.
                        super.onError(e);
                        mProgressDilog.dismiss();
                    }
                });
    }



}
