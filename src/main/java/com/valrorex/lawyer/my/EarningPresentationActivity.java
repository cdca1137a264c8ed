/*
 * Shows the logged-in user's account balances and links to deposit, withdrawal, bill history and
 * fee-explanation screens. initial() posts the stored userId to the account endpoint, and
 * accountCallBack fills the total, usable and frozen views from the answer. The activity registers
 * on the default EventBus in initData and unregisters in onDestroy. Any "updateAccount" event
 * received in between reruns the same fetch.
 */
package com.valrorex.lawyer.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.model.ResultBody;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 律师收益提现：显示账户总额、可用、冻结金额，可充值、提现、看历史账单；右上角看提现手续费说明。
 */
public class EarningPresentationActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.accountTotal)
    TextView total;
    @BindView(R.id.acountUsable)
    TextView usable;
    @BindView(R.id.accountFrozen)
    TextView frozen;
    @BindView(R.id.iv_common_right)
    ImageView iv_common_right;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning_presentation;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("收益提现");
        // The fetch starts before registering. An "updateAccount" event posted before this point
        // is not received.
        initial();
        EventBus.getDefault().register(this);
    }

    /**
     * 提现或充值成功后刷新余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void getEventBusMsg(MessageEvent event) {
        // Only this event name triggers a refetch. Every other MessageEvent on the bus is ignored.
        if (event.getName().equals("updateAccount")) {
            initial();
        }
    }

    private void initial() {
        HttpUtils.with(this)
                .doPost()
                .url(Api.USER_CENTER_ACCOUNT.Value())
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .execute(accountCallBack);
    }

    /**
     * Held as a field so that the first load and every event-driven reload share one handler.
     */
    private EngineCallBack accountCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {
        }

        @Override
        public void onError(Exception e) {
            // Failures are only logged, so the three amounts keep whatever text they showed
            // before.
            Log.e("ACCOUNT", "" + e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            ResultBody body = new Gson().fromJson(result, new TypeToken<ResultBody<Map<String, Object>>>() {
            }.getType());
            // A result code of "0" means success. Any other code shows the server's message as a
            // long toast and leaves the amounts unchanged.
            if (body.getResultCode().equals("0")) {
                // The payload is serialized and parsed again into a plain map. Gson reads JSON
                // numbers in such a map as Double, so a total of 100 is shown as "100.0".
                Map<String, Object> map = new Gson().fromJson(body.toJson(), new TypeToken<Map<String, Object>>() {
                }.getType());
                // requireNonNull throws if the answer lacks total, usable or frozen.
                total.setText(Objects.requireNonNull(map.get("total")).toString());
                usable.setText(Objects.requireNonNull(map.get("usable")).toString());
                frozen.setText(Objects.requireNonNull(map.get("frozen")).toString());
            } else {
                Toast.makeText(EarningPresentationActivity.this, body.getResultMsg(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later "updateAccount" posts from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_back, R.id.iv_common_right, R.id.ll_deposit, R.id.ll_relfect, R.id.ll_hository_bill})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_common_right:
                startActivity(new Intent(this, EarningPresentationExplainActivity.class));
                break;
            case R.id.ll_deposit:
                startActivity(new Intent(this, DepositActivity.class));
                break;
            case R.id.ll_relfect:
                Intent intent = new Intent(this, RelfectActivity.class);
                // The withdrawal screen receives the usable amount exactly as displayed. Before
                // the first successful load, that is the layout's initial text.
                intent.putExtra("money", usable.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_hository_bill:
                startActivity(new Intent(this, HositoryBillActivity.class));
                break;
        }
    }
}
