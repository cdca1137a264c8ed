/*
 * Shared fragment base that adds app dialogs and actions on top of the visibility-aware base: a
 * consumption confirm, a not-yet-open notice, a low-balance notice, a recharge prompt, a
 * consultation purchase prompt, a phone dialog and a region picker. askForLawer posts to
 * chat/check/order with the logged-in user's token; result code "1" leads through the purchase
 * dialog to LeaglOrderConfirmActivity, and any other code opens ChatActivity directly.
 * showPhoneDialog first diverts users whose VIP state is 0 to the recharge prompt. Each dialog's
 * width is a percentage of the screen width, and subclasses receive picker selections by
 * overriding onCityOptionSeledt.
 */
package com.valrorex.lawyer.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseFragment;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.interfaces.OnDialogClickListener;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;

public class BaseAppFragment extends BaseFragment {
    @Override
    public View getLayoutView() {
        // Returns null; subclasses override it to give the view that the StatusManager in
        // onViewCreated wraps.
        return null;
    }

    public void showDepleteDialog(OnDialogClickListener listener) {
        // Width is 70% of the screen using integer math, e.g. 1080 px wide gives 1080 * 70 / 100 =
        // 756 px.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_deplete)
                .setWidthAndHeight((AppUtils.getScreenWidht(getActivity()) * 70) / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses first, then calls the listener only when one was given.
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDialogClick();
                }
            }
        });
        dialog.show();
    }

    public void showPenddingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight((AppUtils.getScreenWidht(getActivity()) * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.setText(R.id.tv_content, "功能暂未开放，敬请期待！");
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * The activity argument is only used as the context of the chat intent.
     */
    public void askForLawer(Activity activity, String userId, String lawerId, String price) {
        checkPermission(activity, userId, lawerId, price);
    }

    private void checkPermission(Activity activity, String userId, String lawerId, String price) {
        // The request sends the logged-in user's id from MyApplication, not the userId argument;
        // that argument is only forwarded to the chat or purchase screen, and userInfoModel must
        // be non-null here.
        HttpUtils.with(getActivity())
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .addParam("lawyerId", lawerId)
                .url("chat/check/order")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // A result code of "1" asks the user to pay first, and any other code goes
                        // straight to chat; getResult_code() must not be null for equals to be
                        // called.
                        if (bean.getResult_code().equals("1")) {
                            showBuyDialog(price, lawerId, userId);
                        } else {
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("id", userId);
                            startActivity(intent);
                        }
                    }

                    // Errors are ignored, so no dialog or screen follows a failed request.
                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    public void showMoneyLowerDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_money_lower)
                .setWidthAndHeight((AppUtils.getScreenWidht(getActivity()) * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Recharge prompt reached from showPhoneDialog; its tv_cz button opens LeageVipActivity.
     */
    private void showCZDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_chongzhi)
                .setWidthAndHeight((AppUtils.getScreenWidht(getActivity()) * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), LeageVipActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void showBuyDialog(String price, String lawerId, String userId) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_buy)
                .setWidthAndHeight((AppUtils.getScreenWidht(getActivity()) * 70) / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // The price string is inserted as given, with no formatting, e.g. "50" shows as "在线咨询价格 50
        // 元,是否发起在线咨询？".
        dialog.setText(R.id.tv_content, "在线咨询价格 " + price + " 元,是否发起在线咨询？");
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Log.i("tag", "lawerid===" + lawerId);
                // Extra keys such as "tittle" and "lawerId" are read by name in the target
                // activity, so their spelling must stay in step with it.
                Intent intent = new Intent(getActivity(), LeaglOrderConfirmActivity.class);
                intent.putExtra("name", "在线咨询");
                intent.putExtra("price", price);
                intent.putExtra("type", "666");
                intent.putExtra("tittle", "购买服务");
                intent.putExtra("lawerId", lawerId);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * count selects 1, 2 or 3 linked levels; any other value shows the picker without data.
     */
    public void showCityPickerView(int count) {// 弹出地区选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                onCityOptionSeledt(options1, option2, options3);
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_5d94ee))
                .setDividerColor(0xFF888888)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(16)
                .build();
        switch (count) {
            case 1:
                // Options come from static lists in GetJsonDataUtil, read at the moment the picker
                // is built.
                pvOptions.setPicker(GetJsonDataUtil.options1Items);
                break;
            case 2:
                pvOptions.setPicker(GetJsonDataUtil.options1Items, GetJsonDataUtil.options2Items);
                break;
            case 3:
                pvOptions.setPicker(GetJsonDataUtil.options1Items, GetJsonDataUtil.options2Items, GetJsonDataUtil.options3Items);
                break;
            default:
                break;
        }
        pvOptions.show();
    }

    /**
     * Hook for picker selections; the default does nothing, and indices beyond the chosen level
     * count carry no meaning.
     */
    public void onCityOptionSeledt(int options1, int option2, int options3) {
    }

    public void callPhone(String value) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + value));
        startActivity(intent);
    }

    public void showPhoneDialog(String value) {
        // When userCenterInfoModel is null the VIP check is skipped and the phone dialog is shown.
        if (MyApplication.userCenterInfoModel!=null){
            if (MyApplication.userCenterInfoModel.getVipState()==0){
                showCZDialog();
                return;
            }
        }
        // The value "111" shows the not-yet-open notice instead of a number.
        if ("111".equals(value)) {
            showPenddingDialog();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setContentView(R.layout.item_phone)
                    .setWidthAndHeight((AppUtils.getScreenWidht(getActivity()) * 60) / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
            // A null or empty value falls back to the kf_tel string resource; the dial handler
            // below applies the same fallback.
            if (TextUtils.isEmpty(value)) {
                dialog.setText(R.id.tv_phone, getResources().getString(R.string.kf_tel));
            } else {
                dialog.setText(R.id.tv_phone, value);
            }
            dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (TextUtils.isEmpty(value)) {
                        callPhone(getResources().getString(R.string.kf_tel));
                    } else {
                        callPhone(value);
                    }
                }
            });
            dialog.show();
        }
    }
}
