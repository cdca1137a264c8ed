/*
 * Runs a screen for posting a question. The user enters a title and content, picks a question type
 * from a bottom picker that a server request fills, and chooses a free or paid question with a
 * reward amount. On submit the form is validated. A free question is published at once. A paid one
 * first asks the server about the user's payment PIN, then either sends the user to set a PIN or
 * collects a six-digit PIN, checks it and only then publishes. The isFree flag, typeId and the
 * loaded type list are the state these steps read and reset.
 */
package com.valrorex.lawyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.BaseAppFragment;
import com.valrorex.lawyer.bean.CaseTypeBean;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.my.SettingPayPwdActivity;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.qbean.QuestionRequestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.KeyboardUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.AuthCodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so the bound
 * fields can be used only between those two calls.
 */
public class ReleaseFragment extends BaseAppFragment {
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    private Unbinder unbinder;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_unfree)
    TextView tvUnfree;
    @BindView(R.id.cv_price)
    CardView cvPrice;
    @BindView(R.id.et_question_title)
    EditText etQuestionTitle;
    @BindView(R.id.tv_question_nums)
    TextView tvQuestionNums;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.tv_question_sure)
    TextView tvQuestionSure;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Starts true, so the screen opens in free mode. It decides whether an amount is validated,
     * whether submit goes through the PIN check, and whether "1" or "0" is sent as isFree.
     */
    private boolean isFree = true;
    /**
     * Built once in onCreateView, but it gets its rows only when the type request succeeds. Until
     * then it can be shown with no entries.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Filled only by addAll on a successful type response. The picker's first-wheel index maps
     * straight into this list.
     */
    private List<CaseTypeBean.ResultDataBean> mTypeBeans = new ArrayList<>();
    /**
     * Holds the PIN dialog so that requestCheckPin can dismiss it once the server answers. The
     * other dialog methods declare locals of the same name that hide this field.
     */
    private AlertDialog dialog;
    /**
     * Type id of the picked entry, kept as text. It is set by the picker and cleared by
     * resetLayout.
     */
    private String typeId = "";
    /**
     * Assigned only in showAuthDialog, which is why sendAuthCode checks it for null before using
     * it.
     */
    private AuthCodeView authCodeView;

    @Override
    public View getLayoutView() {
        // Returns null because the layout is inflated directly in onCreateView below.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release, container, false);
        // Binding has to happen before any bound field is touched in the lines that follow.
        unbinder = ButterKnife.bind(this, view);
        resetTittleHeight(tvZw);
        ivCommonBack.setVisibility(View.GONE);
        tvCommonBack.setVisibility(View.GONE);
        tvCommonTittle.setText("发布问题");
        // The picker is built before the type request starts, so the response callback finds a
        // non-null picker to fill.
        initCustomOptionPicker();
        requestQuestionType();
        etQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the 100-character cap on every change and refreshes the counter.
                setMaxLength(etQuestionContent, tvQuestionNums, s, 100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_choose, R.id.tv_question_sure, R.id.tv_free, R.id.tv_unfree})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_unfree:
                isFree = false;
                if (isFree) {
                    etMoney.setText("");
                }
                // The amount field is editable only in paid mode.
                etMoney.setEnabled(!isFree);
                tvFree.setBackground(getResources().getDrawable(R.drawable.shape_bg_empty_eeeeee_30));
                tvFree.setTextColor(getResources().getColor(R.color.color_cccccc));
                tvUnfree.setBackground(getResources().getDrawable(R.drawable.shape_bg_5d94ee_30));
                tvUnfree.setTextColor(getResources().getColor(R.color.color_ffffff));
                cvPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_free:
                isFree = true;
                if (isFree) {
                    // Switching to free clears the amount, because initJson sends the amount text
                    // in both modes.
                    etMoney.setText("");
                }
                etMoney.setEnabled(!isFree);
                tvFree.setBackground(getResources().getDrawable(R.drawable.shape_bg_5d94ee_30));
                tvFree.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvUnfree.setBackground(getResources().getDrawable(R.drawable.shape_bg_empty_eeeeee_30));
                tvUnfree.setTextColor(getResources().getColor(R.color.color_cccccc));
                // Hides the price card; the paid branch above shows it.
                cvPrice.setVisibility(View.GONE);
                break;
            case R.id.ll_choose:
                // The chosen row comes back through onOptionsSelect in initCustomOptionPicker.
                pvCustomOptions.show();
                break;
            case R.id.tv_question_sure:
                // When AppUtils.isClickAllowed reports false, the tap is dropped, so one press cannot
                // start two submissions.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                Log.i("tag", "isFree==" + isFree);
                // checkInput shows a toast for the first field that fails and returns false, so
                // nothing is sent.
                if (checkInput()) {
                    if (!isFree) {
                        // Paid questions are not published here; the PIN-state response decides
                        // the next dialog.
                        requestPaySetting();
                    } else {
                        // The progress dialog shown here is dismissed in both releaseQuestion
                        // callbacks.
                        mProgressDilog.show();
                        releaseQuestion();
                    }
                }
                break;
        }
    }

    /**
     * Cuts text longer than max down to its first max characters, puts the cursor at the end, then
     * always updates the counter. Example with max 100: a paste that makes 105 characters is cut
     * to 100 and the counter shows "100/100". The setText call fires the watcher again with 100
     * characters, which is not over the limit, so this runs only one extra round.
     */
    public void setMaxLength(EditText et, TextView tvNum, CharSequence s, int max) {
        if (s.length() > max) {
            ToastUtil.showMsg("已达到最大限制字数！");
            et.setText(s.toString().substring(0, max));
            et.setSelection(max);
        }
        tvNum.setText(et.getText().toString().length() + "/" + max);
    }

    private void requestQuestionType() {
        HttpUtils.with(getActivity()).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("user/question/typeList")
                .execute(new HttpCallBack<CaseTypeBean>() {
                    @Override
                    public void onSuccess(CaseTypeBean caseTypeBean) {
                        // Only result code "0" loads types. Other codes and errors leave the
                        // picker unchanged.
                        if (caseTypeBean.getResult_code().equals("0")) {
                            mTypeBeans.addAll(caseTypeBean.getResult_data());
                            pvCustomOptions.setPicker(mTypeBeans);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * Asks the server for the PIN state of the user id stored in shared preferences. Code "0"
     * opens the PIN entry dialog, code "1" opens the dialog that leads to the PIN setup screen,
     * and any other code or an error does nothing.
     */
    private void requestPaySetting() {
        HttpUtils.with(getActivity()).doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .url("user/pin/checkState")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (commonBean.getResult_code().equals("0")) {
                            showInputPayDialog();
                        } else if (commonBean.getResult_code().equals("1")) {
                            showPaySettingDialog();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * Builds the publish body. isFree becomes "1" when true and "0" when false. The price is the
     * untrimmed amount text, which is empty in free mode because the free tap clears it.
     */
    private String initJson() {
        QuestionRequestBean bean = new QuestionRequestBean();
        bean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        bean.setTitle(etQuestionTitle.getText().toString().trim());
        bean.setContext(etQuestionContent.getText().toString().trim());
        bean.setIsFree(isFree ? "1" : "0");
        bean.setPrice(etMoney.getText().toString());
        bean.setType(typeId);
        return gson.toJson(bean);
    }

    /**
     * Sends the question as JSON with the user's token. Every path that reaches here has already
     * shown the progress dialog.
     */
    private void releaseQuestion() {
        HttpUtils.with(getActivity()).doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url("user/question/publish")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        // Code "0" shows the success dialog and resets the form. Code "1" goes to
                        // showMoneyLowerDialog. Other codes only close the progress dialog.
                        if (commonBean.getResult_code().equals("0")) {
                            showReleaseDialog();
                            resetLayout();
                        } else if (commonBean.getResult_code().equals("1")) {
                            showMoneyLowerDialog();
                        }
                        // The submit view is enabled again after any server reply, whatever the
                        // result code.
                        tvQuestionSure.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        tvQuestionSure.setEnabled(true);
                    }
                });
    }

    /**
     * Calls click(tvFree) to reuse the free branch, which restores free-mode styling, hides the
     * price card and clears the amount.
     */
    private void resetLayout() {
        etQuestionTitle.setText("");
        etQuestionContent.setText("");
        click(tvFree);
        etMoney.setText("");
        typeId = "";
        tvChoose.setText("");
    }

    /**
     * Checks run in a fixed order: title, content, amount present (paid only), amount at least 5
     * (paid only), then type chosen. Example: paid with "4.5" parses to 4.5, which is below 5, so
     * it toasts and returns false. "5" passes that check.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etQuestionTitle.getText().toString().trim())) {
            ToastUtil.showMsg("请输入问题标题");
            return false;
        }
        if (TextUtils.isEmpty(etQuestionContent.getText().toString().trim())) {
            ToastUtil.showMsg("请输入问题内容");
            return false;
        }
        if (!isFree && TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            ToastUtil.showMsg("请设置红包金额");
            return false;
        }
        try {
            if (!isFree && !TextUtils.isEmpty(etMoney.getText().toString().trim()) &&
                    Double.parseDouble(etMoney.getText().toString().trim()) < 5) {
                ToastUtil.showMsg("红包金额不能低于5元");
                return false;
            }
        } catch (NumberFormatException e) {
            // An amount that is no number, such as a lone ".", is no amount of 5 or more.
            ToastUtil.showMsg("红包金额不能低于5元");
            return false;
        }
        // The type check reads the visible label rather than typeId. The two are set together in
        // onOptionsSelect and cleared together in resetLayout.
        if (TextUtils.isEmpty(tvChoose.getText().toString().trim())) {
            ToastUtil.showMsg("请选择问题类型");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    private void initCustomOptionPicker() {
        // options1 is the selected index in mTypeBeans. The size check returns early while the
        // list is still empty, so get is not called on an empty list.
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mTypeBeans.size() == 0) return;
                String tx = mTypeBeans.get(options1).getPickerViewText();
                typeId = mTypeBeans.get(options1).getTypeId() + "";
                tvChoose.setText(tx);
            }
        }).setLayoutRes(R.layout.item_type, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The ids are looked up in the custom item_type layout that replaces the picker's
                // default buttons.
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                final TextView tvAdd = v.findViewById(R.id.tv_add);
                final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel position to onOptionsSelect before
                        // the dismiss. Cancel only dismisses, so the earlier choice stays.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .setContentTextSize(18)
                .isDialog(false)
                .build();
    }

    /**
     * 发布提示弹窗
     */
    private void showReleaseDialog() {
        // The dialog is 60 percent of the screen width, e.g. 1080 px gives 1080 * 60 / 100 = 648
        // px, with height fitted to the content.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(getActivity()) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reuses the success layout and replaces its text. On confirm it opens SettingPayPwdActivity
     * with request code 288, the same code checked in onActivityResult.
     */
    private void showPaySettingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(getActivity()) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.setText(R.id.tv_content, "请先到个人中心设置支付密码！");
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), SettingPayPwdActivity.class);
                startActivityForResult(intent, 288);
            }
        });
        dialog.show();
    }

    /**
     * Sends the user id and entered PIN for checking. Any reply or error dismisses the PIN dialog.
     * Only code "0" goes on to publish; other codes show the server's message.
     */
    private void requestCheckPin(String pin) {
        HttpUtils.with(getActivity()).doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .addParam("pin", pin)
                .url("user/pin/checkPIN")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (dialog != null)
                            dialog.dismiss();
                        if (commonBean.getResult_code().equals("0")) {
                            mProgressDilog.show();
                            releaseQuestion();
                        } else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (dialog != null)
                            dialog.dismiss();

                    }
                });
    }

    /**
     * One EditText takes the PIN digits while six TextViews each show one digit. A tap on the row
     * or on any digit box reopens the keyboard for that EditText.
     */
    private void showInputPayDialog() {
        dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_input_pay).fullWidth()
                .fromBottom(true).create();
        TextView tv1 = dialog.getView(R.id.tv_1);
        TextView tv2 = dialog.getView(R.id.tv_2);
        TextView tv3 = dialog.getView(R.id.tv_3);
        TextView tv4 = dialog.getView(R.id.tv_4);
        TextView tv5 = dialog.getView(R.id.tv_5);
        TextView tv6 = dialog.getView(R.id.tv_6);
        EditText editText = dialog.getView(R.id.et_input_monty);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtil.openKeybord(editText, getActivity());
        dialog.setOnClickListener(R.id.ll_input, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        dialog.setOnClickListener(R.id.tv_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        dialog.setOnClickListener(R.id.tv_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        dialog.setOnClickListener(R.id.tv_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        dialog.setOnClickListener(R.id.tv_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        dialog.setOnClickListener(R.id.tv_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        dialog.setOnClickListener(R.id.tv_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.openKeybord(editText, getActivity());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Branches on the new length: it fills the box for the newest character and blanks
                // every later box, so deleting a digit also clears its box. Example: "12" becoming
                // "123" gives length 3, so tv3 shows "3" and tv4 to tv6 are cleared. Going back to
                // "12" sets tv2 to "2" and clears tv3. Lengths above 6 match no case and change no
                // box.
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
                // The PIN must be exactly six characters after trimming before it is sent for
                // checking.
                if (editText.getText().toString().trim().length() != 6) {
                    ToastUtil.showMsg("请输入正确的支付密码");
                    return;
                }
                requestCheckPin(editText.getText().toString().trim());
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 288 is the request code used when launching SettingPayPwdActivity.
        if (288 == requestCode) {
            getActivity();
        }
    }

    /**
     * 验证码弹窗
     */
    private void showAuthDialog() {
        // Shows the SMS code dialog and sends a code once right after it appears. Tapping the
        // countdown view sends again, subject to AppUtils.isClickAllowed. Confirm needs a
        // non-empty code, then stops the countdown, closes the dialog and calls releaseQuestion.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_pay_auth).fullWidth()
                .fromBottom(true).create();
        dialog.setText(R.id.tv_auth_phone, "验证码已发送至手机：" + MyApplication.userInfoModel.getMobile());
        EditText etAuth = dialog.getView(R.id.et_auth_code);
        authCodeView = dialog.getView(R.id.acv_login);
        dialog.getView(R.id.acv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                sendAuthCode("check");
            }
        });
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etAuth.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入验证码");
                    return;
                }
                dialog.dismiss();
                authCodeView.cancel();
                authCodeView.setEnabled(true);
                releaseQuestion();
            }
        });

        dialog.show();
        sendAuthCode("check");
    }

    /**
     * This overload builds the SMS request body from the user's mobile number and the given type.
     */
    private String initJson(String type) {
        AuthRequestBean bean = new AuthRequestBean();
        bean.setMobile(MyApplication.userInfoModel.getMobile());
        bean.setType(type);
        return gson.toJson(bean);
    }

    /**
     * Posts to the SMS endpoint with an empty token. On code "0" the countdown view is disabled
     * and its timer started. Any other code or an error enables it again so the user can retry.
     */
    private void sendAuthCode(String type) {
        HttpUtils.with(getActivity())
                .doJsonPost()
                .url(Api.SEND_SMS.Value())
                .setToken("")
                .setJson(initJson(type))
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean loginBean) {
                        // The progress dialog is dismissed in every callback of this request.
                        mProgressDilog.dismiss();
                        if (loginBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("验证码已发出");
                            if (authCodeView != null) {
                                authCodeView.setEnabled(false);
                                authCodeView.timeStart();
                            }
                        } else {
                            ToastUtil.showMsg(loginBean.getResult_msg());
                            if (authCodeView != null)
                                authCodeView.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        if (authCodeView != null)
                            authCodeView.setEnabled(true);

                    }
                });
    }
}
