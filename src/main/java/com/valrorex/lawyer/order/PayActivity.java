/*
 * Drives the payment-method screen: it reads the order context from the launching Intent, lists
 * the payment options the user may pick, and starts an Alipay, WeChat or balance payment for the
 * chosen one. The fromType code picks both the options shown and the server endpoint, and the from
 * and vType extras decide which screens are closed after success. Alipay runs on a worker thread
 * and its result comes back through mHandler. WeChat requests are signed by the server and handed
 * to the WeChat SDK. Balance payment checks that a PIN exists, asks for the six-digit PIN,
 * verifies it, and only then calls buyForYe.
 */
package com.valrorex.lawyer.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.ActivityManager;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.OrderInfoBean;
import com.valrorex.lawyer.bean.PayResult;
import com.valrorex.lawyer.bean.WxSignBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglProduceDetailActivity;
import com.valrorex.lawyer.legal.PersonalLeaglActivity;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.my.DepositActivity;
import com.valrorex.lawyer.my.SettingPayPwdActivity;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rc_order)
    RecyclerView rcOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * The only message code mHandler acts on; each Alipay worker thread tags its result with it so
     * that other messages fall to the empty default case.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the result map from PayTask.payV2 on the main thread, so toasts, EventBus posts and
     * finish() run on the UI thread rather than on the worker thread that made the blocking SDK
     * call.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus decides the branch; resultInfo is read but never used
                    // afterwards.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showMsg("支付成功");
                        // fromType is checked before from, and each of these three branches
                        // returns, so the from-based cleanup below runs only for other fromType
                        // values. For example, fromType "777" posts "baozhengjin" and finishes,
                        // whatever from holds.
                        if(fromType.equals("6006")){
                            EventBus.getDefault().post(new MessageEvent("updateAccount"));
                            ActivityManager.getInstance().finishActivity(DepositActivity.class);
                            finish();
                            return;
                        }else if(fromType.equals("777")){  //律师交保证金
                            EventBus.getDefault().post(new MessageEvent("baozhengjin"));
                            finish();
                            return;
                        }else if(fromType.equals("333")){  //购买会员
                            ActivityManager.getInstance().finishActivity(LeageVipActivity.class);
                            finish();
                            return;
                        }
                        // With from left at its default "", the first branch runs; from "home"
                        // also passes vType in the event; any other from value shows the toast and
                        // leaves this screen open.
                        Log.i("tag","from==="+from);
                        if(from.equals("")){
                            EventBus.getDefault().post(new MessageEvent("updateVipStatus"));
                            ActivityManager.getInstance().finishActivity(LeaglProduceDetailActivity.class);
                            ActivityManager.getInstance().finishActivity(PersonalLeaglActivity.class);
                            ActivityManager.getInstance().finishActivity(LeageVipActivity.class);
                            finish();
                        }else if(from.equals("home")){
                            // vType carries the "vtype" extra read in initData, or "" when that
                            // extra was absent.
                            EventBus.getDefault().post(new MessageEvent("update_home",vType));
                            ActivityManager.getInstance().finishActivity(LeaglProduceDetailActivity.class);
                            ActivityManager.getInstance().finishActivity(LeageVipActivity.class);
                            finish();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showMsg(payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Created and registered in onCreate; callWx and the WeChat branch of buyForYe both send
     * through this instance.
     */
    private IWXAPI wxApi;
    /**
     * The payment options shown in rcOrder; the selection is the bean whose expand flag is true,
     * and the item click handler keeps at most one of them selected.
     */
    private List<HomeBean> mBeans = new ArrayList<>();
    /**
     * Stays -1 until the pay button finds an expanded bean; it is then set from that bean's type
     * and is not reset afterwards.
     */
    private int type = -1; //1微信  0 支付宝  2 余额支付
    /**
     * Kept as a field, not a local, so requestCheckPin can dismiss the PIN dialog after the server
     * answers.
     */
    private AlertDialog dialog;
    /**
     * All three start as "" so the equals checks in the handler, initData and the buy methods work
     * when the Intent lacks the extra; initData overwrites them only with non-null values.
     */
    private String fromType="";
    private String from = "";
    private String vType= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("选择支付方式");
        // The WeChat API must be created and registered here because callWx and buyForYe call
        // sendReq on wxApi without checking for null.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }



    /**
     * Copies the Intent extras into the fields and builds the option list; the buy methods read
     * "price", "vtype" and "type" from the Intent again rather than from these fields.
     */
    @Override
    public void initData() {
        if(getIntent().getStringExtra("type")!=null){
            fromType = getIntent().getStringExtra("type");
        }
        if(getIntent().getStringExtra("vtype")!=null){
            vType = getIntent().getStringExtra("vtype");
        }

        if(getIntent().getStringExtra("from")!=null){
            from = getIntent().getStringExtra("from");
        }
        // The price is only displayed here; the deposit requests send the raw "price" extra as
        // total.
        if(getIntent().getStringExtra("price")!=null){
            tvPrice.setText(getIntent().getStringExtra("price"));
        }

        // Codes "666" and "999" offer only the balance option, which starts unselected, so the
        // user has to tap it before paying. Every other code offers Alipay, selected by default,
        // and WeChat.
        if(fromType.equals("666") || fromType.equals("999")){
            HomeBean bean = new HomeBean();
            bean.setName("余额");
            bean.setType(2);
            bean.setResId(R.drawable.lj_4668);
            mBeans.add(bean);
        }else{
            HomeBean bean = new HomeBean();
            bean.setName("支付宝");
            bean.setType(0);
            bean.setResId(R.drawable.group2728);
            // Pre-selecting Alipay means that tapping pay at once gives type 0 with no further
            // input.
            bean.setExpand(true);
            HomeBean bean1 = new HomeBean();
            bean1.setName("微信支付");
            bean1.setType(1);
            bean1.setResId(R.drawable.way4142);
            mBeans.add(bean);
            mBeans.add(bean1);
        }

        rcOrder.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the name and icon and a check image chosen from isExpand; the click
        // listener is bound per row in convert.
        rcOrder.setAdapter(new CommonRecyclerAdapter<HomeBean>(this,mBeans,R.layout.item_pay) {
            @Override
            public void convert(ViewHolder holder, HomeBean item) {
                holder.setText(R.id.tv_name,item.getName());
                holder.setImageResource(R.id.iv_pay,item.getResId());
                holder.setImageResource(R.id.iv_choose,item.isExpand() ? R.drawable.tc_choose : R.drawable.tc_unchoose);
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag and then sets the tapped one, so the selection is
                        // single. notifyDataSetChanged redraws all rows so the old check mark
                        // disappears.
                        for(HomeBean bean : mBeans){
                            bean.setExpand(false);
                        }
                        item.setExpand(true );
                        rcOrder.getAdapter().notifyDataSetChanged();
                    }
                });
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @OnClick({R.id.ll_back,R.id.tv_pay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay:
                // The loop does not break, so with several expanded beans the last one would win;
                // the single-select click handler keeps that from happening.
                for(HomeBean bean : mBeans){
                    if(bean.isExpand()){
                        type = bean.getType();
                    }
                }
                // Reached, for example, on the balance-only list when the user taps pay before
                // tapping the balance row.
                if(type == -1){
                    ToastUtil.showMsg("请选择一种支付方式！");
                    return;
                }
                // Each case checks AppUtils.isClickAllowed before showing the progress dialog, so
                // a refused click leaves no dialog open; the callbacks of the started request
                // dismiss it.
                switch (type){
                    case 0:
                        if(!AppUtils.isClickAllowed()) return;
                        mProgressDilog.show();
                        buyForZhiFuBao();
                        break;
                    case 1:
                        if(!AppUtils.isClickAllowed()) return;
                        mProgressDilog.show();
                        buyForWx();
                        break;
                    case 2:
                        if(!AppUtils.isClickAllowed()) return;
                        mProgressDilog.show();
                        requestPaySetting();
                        break;

                }

                break;
        }
    }

    /**
     * Asks the server whether this user has a payment PIN, using the userId stored in
     * SharePreferenceUtil rather than the one in MyApplication.userInfoModel. Result "0" opens the
     * PIN entry dialog and "1" opens the set-PIN prompt; any other code, or an error, only hides
     * the progress dialog.
     */
    private void requestPaySetting() {
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .url("user/pin/checkState")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean fData) {
                        mProgressDilog.dismiss();
                        if(fData.getResult_code().equals("0")){
                            //已经设置过，开启支付
                            showInputPayDialog();
                        }else if(fData.getResult_code().equals("1")){
                            showPaySettingDialog();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }
                });
    }

    /**
     * The dialog width is 60% of the screen width, so a 1080-pixel screen gives 648 pixels;
     * integer division happens after the multiplication, so no precision is lost first.
     */
    private void showPaySettingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.setText(R.id.tv_content, "请先到个人中心设置支付密码！");
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent setPayPwdIntent = new Intent(PayActivity.this,SettingPayPwdActivity.class);
                // SettingPayPwdActivity is started for a result with request code 288, so the user
                // returns to this screen afterwards.
                startActivityForResult(setPayPwdIntent,288);
            }
        });
        dialog.show();
    }

    /**
     * Picks the Alipay order endpoint by fromType: "6006" and "777" send the "price" extra as
     * total, and every other code sends the "vtype" extra as vipType to the VIP purchase endpoint.
     * All three branches then hand the returned orderInfo to the SDK in the same way.
     */
    private void buyForZhiFuBao() {
        if (fromType.equals("6006")) {
            HttpUtils.with(this)
                    .url("gateway/alipay/deposit")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("total", getIntent().getStringExtra("price"))
                    .execute(new HttpCallBack<OrderInfoBean>() {
                        @Override
                        public void onSuccess(OrderInfoBean data) {
                            mProgressDilog.dismiss();
                            if (data.getResult_code().equals("0")) {
                                final String orderInfo = data.getResult_data().getOrderInfo();   // 订单信息

                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread and returns its map through mHandler instead of touching
                                // views directly.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        // The second argument asks the SDK to show its own loading
                                        // indicator while it starts.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } else {
                                ToastUtil.showMsg(data.getResult_msg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }
                    });
        } else if (fromType.equals("777")){
            HttpUtils.with(this)
                    .url("gateway/alipay/lawyerDeposit")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("total", getIntent().getStringExtra("price"))
                    .execute(new HttpCallBack<OrderInfoBean>() {
                        @Override
                        public void onSuccess(OrderInfoBean data) {
                            mProgressDilog.dismiss();
                            if (data.getResult_code().equals("0")) {
                                final String orderInfo = data.getResult_data().getOrderInfo();   // 订单信息

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else {
                                ToastUtil.showMsg(data.getResult_msg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }
                    });
        }else{
            // This branch covers every fromType other than "6006" and "777", including "" when the
            // Intent had no "type" extra.
            HttpUtils.with(this)
                    .url("gateway/alipay/buyVip")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("vipType", getIntent().getStringExtra("vtype"))
                    .execute(new HttpCallBack<OrderInfoBean>() {

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }

                        @Override
                        public void onSuccess(OrderInfoBean data) {
                            mProgressDilog.dismiss();
                            if (data.getResult_code().equals("0")) {
                                final String orderInfo = data.getResult_data().getOrderInfo();   // 订单信息

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToastUtil.showMsg(data.getResult_msg());
                            }
                        }
                    });
        }

    }


    /**
     * Mirrors buyForZhiFuBao with the WeChat endpoints and the same fromType split; on result code
     * "0" the signed parameters go to callWx, and otherwise the server message is shown.
     */
    private void buyForWx() {
        if (fromType.equals("6006")) {
            HttpUtils.with(this)
                    .url("gateway/wechat/deposit")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("total", getIntent().getStringExtra("price"))
                    .execute(new HttpCallBack<WxSignBean>() {
                        @Override
                        public void onSuccess(WxSignBean fData) {
                            mProgressDilog.dismiss();
                            if (fData.getResult_code().equals("0")) {
                                callWx(fData);

                            } else {
                                ToastUtil.showMsg(fData.getResult_msg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }
                    });
        } else if (fromType.equals("777")){
            HttpUtils.with(this)
                    .url("gateway/wechat/lawyerDeposit")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("total", getIntent().getStringExtra("price"))
                    .execute(new HttpCallBack<WxSignBean>() {
                        @Override
                        public void onSuccess(WxSignBean fData) {
                            mProgressDilog.dismiss();
                            if (fData.getResult_code().equals("0")) {
                                callWx(fData);

                            } else {
                                ToastUtil.showMsg(fData.getResult_msg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }
                    });
        }else{
            HttpUtils.with(this)
                    .url("gateway/wechat/buyVip")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("vipType", getIntent().getStringExtra("vtype"))
                    .execute(new HttpCallBack<WxSignBean>() {

                        @Override
                        public void onSuccess(WxSignBean fData) {
                            mProgressDilog.dismiss();
                            if (fData.getResult_code().equals("0")) {
                                callWx(fData);
                            } else {
                                ToastUtil.showMsg(fData.getResult_msg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }
                    });
        }

    }

    /**
     * Copies the server-signed fields into a PayReq one to one; none are computed on the client,
     * so the sign must match exactly the values the server returned. extData gets from and vType
     * joined by a dash for codes "9998" and "9999", for example from "home" and vType "2" give
     * "home-2"; any other code is stored as fromType itself, such as "6006".
     */
    private void callWx(WxSignBean fData) {
        PayReq request = new PayReq();
        request.appId = fData.getResult_data().getAppId();
        request.partnerId = fData.getResult_data().getMchId();
        request.prepayId = fData.getResult_data().getPrepayId();
        request.packageValue = fData.getResult_data().getPackages();
        request.nonceStr = fData.getResult_data().getNonceStr();
        request.timeStamp = fData.getResult_data().getTimeStamp();
        request.sign = fData.getResult_data().getPaySign();
        if(fromType.equals("9998") || fromType.equals("9999")){
            request.extData = from + "-" + vType; // optional
        }else{
            request.extData = fromType;
        }

        wxApi.sendReq(request);
    }

    /**
     * Runs the purchase that follows PIN or SMS verification, chosen by fromType. "666" buys the
     * lawyer product with type "2" and the given code. "999" checks out the chat order with type
     * "6" and the price. "2004" and "777" start Alipay deposit orders, and any other code starts a
     * WeChat VIP order. The code argument is sent only by the "666" branch.
     */
    private void buyForYe(final String code) {
        if(fromType.equals("666")){
            HttpUtils.with(this)
                    .url("lawyer/product/buy")
                    .doPost()
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("lawyerId", getIntent().getStringExtra("lawerId"))
                    .addParam("type","2")
                    .addParam("code",code)
                    .execute(new HttpCallBack<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean fData) {
                            mProgressDilog.dismiss();
                            if(fData.getResult_code().equals("0")){
                                ToastUtil.showMsg("购买成功！");
                                //到聊天界面
                                Intent intent = new Intent(PayActivity.this,ChatActivity.class);
                                intent.putExtra("id",getIntent().getStringExtra("userId"));
                                startActivity(intent);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },1000);
                            }else{
                                // Any non-zero result in this branch shows showMoneyLowerDialog
                                // instead of the server's message.
                                showMoneyLowerDialog();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            mProgressDilog.dismiss();
                        }
                    });
        }else if(fromType.equals("999")){
              // Sends the token header and the "lawerId" extra as chatId; success shows a toast
              // and finishes without posting any event.
              HttpUtils.with(this)
                      .doPost()
                      .url("user/order/checkOut")
                      .setHeader("token", MyApplication.userInfoModel.getToken())
                      .addParam("userId",""+MyApplication.userInfoModel.getUserId())
                      .addParam("chatId",getIntent().getStringExtra("lawerId"))
                      .addParam("type","6")
                      .addParam("total",getIntent().getStringExtra("price"))
                      .execute(new HttpCallBack<CommonBean>() {
                          @Override
                          public void onSuccess(CommonBean fData) {
                              mProgressDilog.dismiss();
                              if(fData.getResult_code().equals("0")){
                                  ToastUtil.showMsg("购买成功！");
                                  finish();
                              }else{
                                  ToastUtil.showMsg(fData.getResult_msg());
                              }

                          }

                          @Override
                          public void onError(Exception e) {
                              super.onError(e);
                              mProgressDilog.dismiss();
                          }
                      });
        }else if(fromType.equals("2004")){
            // Uses the same deposit endpoint and worker-thread hand-off as the "6006" Alipay
            // branch, so its result also ends in mHandler.
            HttpUtils.with(this)
                    .url("gateway/alipay/deposit")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("total", getIntent().getStringExtra("price"))
                    .execute(new HttpCallBack<OrderInfoBean>() {

                        // The progress dialog shown by requestCheckPin is not dismissed in this
                        // callback.
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess(OrderInfoBean data) {
                            if (data.getResult_code().equals("0")) {
                                final String orderInfo = data.getResult_data().getOrderInfo();   // 订单信息

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } else {
                                ToastUtil.showMsg(data.getResult_msg());
                            }
                        }
                    });
        }else if(fromType.equals("777")){
            HttpUtils.with(this)
                    .url("gateway/alipay/lawyerDeposit")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("total", getIntent().getStringExtra("price"))
                    .execute(new HttpCallBack<OrderInfoBean>() {

                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess(OrderInfoBean data) {
                            if (data.getResult_code().equals("0")) {
                                final String orderInfo = data.getResult_data().getOrderInfo();   // 订单信息

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } else {
                                ToastUtil.showMsg(data.getResult_msg());
                            }
                        }
                    });
        }else{
            // Reads vipType from the "type" extra, whereas buyForZhiFuBao and buyForWx read it
            // from "vtype".
            HttpUtils.with(this)
                    .url("gateway/wechat/buyVip")
                    .doPost()
                    .setHeader("token", MyApplication.userInfoModel.getToken())
                    .addParam("userId", MyApplication.userInfoModel.getUserId())
                    .addParam("vipType", getIntent().getStringExtra("type"))
                    .execute(new HttpCallBack<WxSignBean>() {

                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess(WxSignBean fData) {
                            if (fData.getResult_code().equals("0")) {
                                // Builds the same request as callWx but leaves extData unset.
                                PayReq request = new PayReq();
                                request.appId = fData.getResult_data().getAppId();
                                request.partnerId = fData.getResult_data().getMchId();
                                request.prepayId = fData.getResult_data().getPrepayId();
                                request.packageValue = fData.getResult_data().getPackages();
                                request.nonceStr = fData.getResult_data().getNonceStr();
                                request.timeStamp = fData.getResult_data().getTimeStamp();
                                request.sign = fData.getResult_data().getPaySign();
                                wxApi.sendReq(request);
                            } else {
                                ToastUtil.showMsg(fData.getResult_msg());
                            }
                        }
                    });
        }

    }
    /**
     * Set by showAuthDialog and read by sendAuthCode's callbacks, which check it for null because
     * those callbacks can run before any auth dialog exists.
     */
    private AuthCodeView authCodeView;

    /**
     * Shows a bottom SMS-code dialog and requests a code at once with type "check". The resend
     * view sends another code, throttled by AppUtils.isClickAllowed. Confirming needs a non-empty
     * trimmed code; it then stops the countdown, re-enables the resend view and passes the code to
     * buyForYe.
     */
    private void showAuthDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_auth)
                .fullWidth()
                .fromBottom(true)
                .create();
        dialog.setText(R.id.tv_auth_phone, "验证码已发送至手机：" + MyApplication.userInfoModel.getMobile());
        final EditText etAuth = (EditText) dialog.getView(R.id.et_auth_code);
        authCodeView = (AuthCodeView) dialog.getView(R.id.acv_login);
        dialog.getView(R.id.acv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppUtils.isClickAllowed()) return;
                sendAuthCode("check");
            }
        });
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(etAuth.getText().toString().trim())){
                    ToastUtil.showMsg("请输入验证码");
                    return;
                }
                dialog.dismiss();
                authCodeView.cancel();
                authCodeView.setEnabled(true);
                buyForYe(etAuth.getText().toString().trim());
            }
        });
        dialog.show();
        sendAuthCode("check");
    }

    /**
     * Serialises the stored mobile number and the given type with gson into the JSON body that
     * sendAuthCode posts.
     */
    private String initJson(String type) {
        AuthRequestBean authRequestBean = new AuthRequestBean();
        authRequestBean.setMobile(MyApplication.userInfoModel.getMobile());
        authRequestBean.setType(type);
        return gson.toJson(authRequestBean);
    }

    /**
     * Posts the SMS request as JSON with an empty token. Success disables the resend view and
     * starts its countdown; a server refusal or a network error re-enables it so the user can try
     * again.
     */
    private void sendAuthCode(String type) {
        HttpUtils.with(this)
                .doJsonPost()
                .url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(type))
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean fData) {
                        mProgressDilog.dismiss();
                        if (fData.getResult_code().equals("0")) {
                            ToastUtil.showMsg("验证码已发出");
                            if (null != authCodeView) {
                                authCodeView.setEnabled(false);
                                authCodeView.timeStart();
                            }
                        } else {
                            ToastUtil.showMsg(fData.getResult_msg());
                            if (null != authCodeView) {
                                authCodeView.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        if (null != authCodeView) {
                            authCodeView.setEnabled(true);
                        }
                    }
                });

    }


    /**
     * Builds the six-box PIN dialog: a single EditText holds the digits and the six TextViews
     * mirror them one per box. The dialog is stored in the field so requestCheckPin can close it.
     */
    private void showInputPayDialog() {
        dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_input_pay)
                .fullWidth()
                .fromBottom(true)
                .create();
        final TextView tv1 = (TextView) dialog.getView(R.id.tv_1);
        final TextView tv2 = (TextView) dialog.getView(R.id.tv_2);
        final TextView tv3 = (TextView) dialog.getView(R.id.tv_3);
        final TextView tv4 = (TextView) dialog.getView(R.id.tv_4);
        final TextView tv5 = (TextView) dialog.getView(R.id.tv_5);
        final TextView tv6 = (TextView) dialog.getView(R.id.tv_6);

        // Focus is requested and the keyboard opened before show(), so typing can begin as soon as
        // the dialog appears.
        final EditText editText = (EditText) dialog.getView(R.id.et_input_monty);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtil.openKeybord(editText,PayActivity.this);
        // Tapping the box row or any single box reopens the keyboard for the hidden EditText, so
        // the user can resume typing after closing it.
        dialog.setOnClickListener(R.id.ll_input, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });
        dialog.setOnClickListener(R.id.tv_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, PayActivity.this);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each case writes only the newest character and blanks every box after it, which
                // handles typing and deleting alike. Typing a fourth digit of "1234" puts "4" in
                // tv4 and clears tv5 and tv6; deleting back to "12" puts "2" in tv2 and clears tv3
                // to tv6. A length above six matches no case and leaves the boxes unchanged.
                switch (s.toString().length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 1:
                        tv1.setText(s.toString());
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 2:
                        tv2.setText(s.toString().substring(1, 2));
                        tv3.setText("");
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 3:
                        tv3.setText(s.toString().substring(2, 3));
                        tv4.setText("");
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 4:
                        tv4.setText(s.toString().substring(3, 4));
                        tv5.setText("");
                        tv6.setText("");
                        break;
                    case 5:
                        tv5.setText(s.toString().substring(4, 5));
                        tv6.setText("");
                        break;
                    case 6:
                        tv6.setText(s.toString().substring(5, 6));
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a trimmed length of exactly six is accepted; the PIN is not checked locally
                // beyond that.
                if(editText.getText().toString().trim().length()!=6){
                    ToastUtil.showMsg("请输入正确的支付密码");
                    return;
                }
                requestCheckPin(editText.getText().toString().trim());
            }
        });

        dialog.show();
    }

    /**
     * Verifies the PIN on the server with the userId from SharePreferenceUtil. The dialog field is
     * dismissed on every outcome, so a wrong PIN means starting again from the pay button. On
     * result "0" the progress dialog is shown and buyForYe runs with an empty code.
     */
    private void requestCheckPin(final String pin) {
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .addParam("pin", pin)
                .url("user/pin/checkPIN")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean fData) {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        if (fData.getResult_code().equals("0")) {
                            //支付密码正确，开始支付
                            mProgressDilog.show();
                            buyForYe("");
                        } else {
                            ToastUtil.showMsg(fData.getResult_msg());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });
    }
}
