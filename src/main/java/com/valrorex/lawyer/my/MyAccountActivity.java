/*
 * Shows the account's total, usable and frozen amounts, fetched by a POST request using the user
 * id stored in shared preferences. initData loads the amounts once and registers on the default
 * EventBus; an "updateAccount" event triggers the same load again, and onDestroy unregisters.
 * Success writes the three amounts into their text views, and any other result code shows the
 * server message. Clicks open the history bill, deposit and RelfectActivity screens, and the last
 * one receives the usable amount as currently displayed.
 */
package com.valrorex.lawyer.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.model.UserInfoModel;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends BaseActivity {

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
    private Context context = this;
    private UserInfoModel userInfoModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    /**
     * Delivered on the main thread with priority 1, so it reaches this subscriber before
     * lower-priority main-thread subscribers of the same event. Events with any other name are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN , priority = 1)
    public void getEventBusMsg(MessageEvent event){
        if(event.getName().equals("updateAccount")){
            initial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so it is already set when any work triggered by the
        // base onCreate runs.
        userInfoModel = MyApplication.cache().getUserInfoModel();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("我的账户");
        initial();
        // Registration happens after the first load starts, so an "updateAccount" event posted
        // earlier is not received. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initial() {
        HttpUtils.with(this).
                doPost().
                url(Api.USER_CENTER_ACCOUNT.Value()).
                addParam("userId", SharePreferenceUtil.getInstance().getString("userId")).execute(accountCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private EngineCallBack accountCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {
        }

        @Override
        public void onError(Exception e) {
            // Failures are only logged. The three amounts keep their previous text.
            Log.e("LOGIN",String.valueOf(e));
        }

        @Override
        public void onSuccess(String result) {
            // The response is parsed twice: first into a ResultBody for the code and message, then
            // the JSON returned by body.toJson() is parsed again into a map for the amounts.
            ResultBody body = new Gson().fromJson(result, new TypeToken<ResultBody<Map<String, Object>>>() {
            }.getType());
            if (body.getResultCode().equals("0")) {
                Map<String, Object> map = new Gson().fromJson(body.toJson(), new TypeToken<Map<String, Object>>() {
                }.getType());
                // requireNonNull throws if a key is absent. Gson reads a JSON number into an
                // Object map as a Double, so a total of 100 is shown as "100.0".
                total.setText(Objects.requireNonNull(map.get("total")).toString());
                usable.setText(Objects.requireNonNull(map.get("usable")).toString());
                frozen.setText(Objects.requireNonNull(map.get("frozen")).toString());
            } else {
                // For any code other than "0", the server message is shown and the amounts stay as
                // they were.
                Toast.makeText(MyAccountActivity.this.context, body.getResultMsg(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.ll_hository_bill,R.id.ll_deposit,R.id.ll_relfect})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_hository_bill:
                startActivity(new Intent(this,HositoryBillActivity.class));
                break;
                case R.id.ll_deposit:
                    startActivity(new Intent(this,DepositActivity.class));
                    break;

            case R.id.ll_relfect:
                Intent intent = new Intent(this, RelfectActivity.class);
                // Passes the trimmed usable text as it is on screen. Before the first load
                // finishes, this is whatever the layout initially holds.
                intent.putExtra("money",usable.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }
}
