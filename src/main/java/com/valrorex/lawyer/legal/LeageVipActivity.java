/*
 * Shows VIP membership plans for either a person or a company and lets the user open a plan's
 * detail page. onCreate picks the mode from the intent and then starts two independent POST
 * requests. The first fills vipListModels, which backs the RecyclerView adapter installed in
 * initData. The second stores the member info that is later passed to the detail page. Both
 * responses arrive through callbacks and are applied in whatever order they return. The confirm
 * button proceeds only when at least one listed plan reports isExpand.
 */
package com.valrorex.lawyer.legal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.LeaglBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.model.VipListModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 法务VIP 页面
 */
public class LeageVipActivity extends BaseActivity {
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

    /**
     * Passed to the order-confirm page as its name and price extras.
     */
    private String name = "";
    private String price;
    /**
     * True when the launching intent carries no "type" extra; any value, including an empty
     * string, selects the company mode.
     */
    private boolean isPersonal = true;
    private UserInfoModel userInfoModel;

    private Context context = LeageVipActivity.this;
    private List<VipListModel> vipListModels = new ArrayList<>();

    /**
     * Stays null until member/index answers with result code "0", so a plan tapped before that
     * sends a null "data" extra.
     */
    private LeaglBean.ResultDataBean.UserInfoBean mUserInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPersonal = getIntent().getStringExtra("type") == null;
        tvCommonTittle.setText(isPersonal ? "个人法务" : "企业法务");
        // Objects.requireNonNull throws NullPointerException if no adapter has been set on rcOrder
        // by this point.
        Objects.requireNonNull(rcOrder.getAdapter()).notifyDataSetChanged();
        userInfoModel = MyApplication.cache().getUserInfoModel();
        initialList();
        requestVipInfo();
    }

    private void requestVipInfo() {
        // The dialog is dismissed in both onError and onSuccess, so any completed request closes
        // it.
        mProgressDilog.show();
        // Reads the token and user id from the static MyApplication.userInfoModel, not from the
        // cached model that initialList uses.
        HttpUtils.with(LeageVipActivity.this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .url("member/index").execute(new HttpCallBack<LeaglBean>() {

            @Override
            public void onError(Exception ex) {
                mProgressDilog.dismiss();
            }

            @Override
            public void onSuccess(LeaglBean leaglBean) {
                mProgressDilog.dismiss();
                String code = leaglBean.getResult_code();
                // Any other result code leaves mUserInfo unchanged and shows no message.
                if (code.equals("0")) {
                    mUserInfo = leaglBean.getResult_data().getUserInfo();
                }
            }
        });
    }

    private void initialList() {
        // Both branches post the same token and userId; only the endpoint differs, chosen by
        // isPersonal.
        if (isPersonal)
            HttpUtils.with(this)
                    .doPost()
                    .url(Api.VIP_PERSON_LIST.Value())
                    .setHeader("token", userInfoModel.getToken())
                    .addParam("userId", userInfoModel.getUserId())
                    .execute(vipListCallBack);
        else
            HttpUtils.with(this)
                    .doPost()
                    .url(Api.VIP_LTD_LIST.Value())
                    .setHeader("token", userInfoModel.getToken())
                    .addParam("userId", userInfoModel.getUserId())
                    .execute(vipListCallBack);

    }

    /**
     * Shared by both list requests; onPreExecute and onError do nothing, so a failed request
     * leaves the list as it was.
     */
    private EngineCallBack vipListCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onSuccess(String result) {
            // The body is parsed in two passes: first into a ResultBody to check the code, then
            // resultBody.toJson() is parsed again as a List of VipListModel.
            ResultBody resultBody = new Gson().fromJson(result, new TypeToken<ResultBody<List<VipListModel>>>() {
            }.getType());
            if (resultBody.getResultCode().equals("0")) {
                // addAll appends, so each successful response adds its plans after any already in
                // the list.
                vipListModels.addAll(new Gson().fromJson(resultBody.toJson(), new TypeToken<List<VipListModel>>() {
                }.getType()));
                // Refreshing the adapter redraws all rows after the append.
                Objects.requireNonNull(rcOrder.getAdapter()).notifyDataSetChanged();
            } else {
                // Shows the server's result message for any code other than "0".
                Toast.makeText(context, resultBody.getResultMsg(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_vip;
    }

    @Override
    public void initData() {
        rcOrder.setLayoutManager(new LinearLayoutManager(this));
        rcOrder.setAdapter(new CommonRecyclerAdapter<VipListModel>(LeageVipActivity.this, vipListModels, R.layout.item_leagl) {
            @SuppressLint("NewApi")
            @Override
            public void convert(ViewHolder holder, VipListModel item) {
                holder.setText(R.id.tv_nd_name, item.getTypeName());
                holder.setText(R.id.tv_nd_price, "年度价格：" + item.getTypeFree());
                // Type ids choose the term labels: 2004 and 1004 show "12个月" with the yearly price
                // label, and 1001 shows "1个月" and relabels the price as monthly. Any other id sets
                // only the name and the yearly price line.
                if (item.getTypeId() == 2004) {
                    holder.setText(R.id.tv_time, "12个月");
                    holder.setText(R.id.tv_name_en, "Member of the year");
                } else if (item.getTypeId() == 1001) {
                    holder.setText(R.id.tv_time, "1个月");
                    holder.setText(R.id.tv_name_en, "Quarterly member");
                    holder.setText(R.id.tv_nd_price, "月度价格：" + item.getTypeFree());
                } else if (item.getTypeId() == 1004) {
                    holder.setText(R.id.tv_time, "12个月");
                    holder.setText(R.id.tv_name_en, "Member of the year");
                }

                // The listener captures this row's item, so the detail page receives that plan's
                // name, price and id; "type" is "1" for personal and "2" for company.
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LeageVipActivity.this, LeaglProduceDetailActivity.class);
                        intent.putExtra("type", isPersonal ? "1" : "2");
                        intent.putExtra("data", mUserInfo);
                        intent.putExtra("name", item.getTypeName());
                        intent.putExtra("price", item.getTypeFree());
                        intent.putExtra("tittle", "");
                        // The id is sent as a string, so typeId 2004 becomes "2004".
                        intent.putExtra("id", "" + item.getTypeId());
                        intent.putExtra("from", "home");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                // Counts plans whose isExpand is true; with none selected, a toast asks the user
                // to choose one and no page opens.
                int i = 0;
                for (VipListModel vipListModel : vipListModels) {
                    if (vipListModel.isExpand())
                        i++;
                }
                if (i == 0) {
                    ToastUtil.showMsg("请选择一项");
                    return;
                }
                Intent intent = new Intent(LeageVipActivity.this, LeaglOrderConfirmActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("price", price);
                // The current header text, "个人法务" or "企业法务", goes along as the title.
                intent.putExtra("tittle", tvCommonTittle.getText().toString());
                startActivity(intent);
                break;
        }

    }
}
