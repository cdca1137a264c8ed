/*
 * Lets the user rate a lawyer whose details arrive as a serialized "data" extra. onCreate fills
 * the lawyer header, wires the star bar, the single-choice tag list and the 200-character comment
 * box, then loads the selectable tags from comment/tagList into mBeans. Submitting requires a
 * chosen tag and non-blank text, then posts the rating, tag and comment to comment/submit and
 * closes the screen on result code "0". The header card opens the lawyer's profile, and the ask
 * button starts a consultation through askForLawer.
 */
package com.valrorex.lawyer.lawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.EvaluateTageBean;
import com.valrorex.lawyer.bean.QuestionInfoBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.EvaluateQuestBean;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价相关页
 */
public class LawerEvaluateActivity extends BasePickerViewActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.iv_lawer_photo)
    RoundImageView ivLawerPhoto;
    @BindView(R.id.iv_myd)
    ImageView ivMyd;
    @BindView(R.id.ll_myd)
    LinearLayout llMyd;
    @BindView(R.id.tv_lawer_name)
    TextView tvLawerName;
    @BindView(R.id.tv_lawer_ask)
    TextView tvLawerAsk;
    @BindView(R.id.rb_lawer)
    RatingBar rbLawer;
    @BindView(R.id.tv_lawer_address)
    TextView tvLawerAddress;
    @BindView(R.id.tv_lawer_company)
    TextView tvLawerCompany;
    @BindView(R.id.tag_lawer)
    TagFlowLayout tagLawer;
    @BindView(R.id.rb_evaluate)
    RatingBar rbEvaluate;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.rc_evaluate)
    RecyclerView rcEvaluate;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.tv_question_nums)
    TextView tvQuestionNums;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Backing list for the tag rows. requestEvaluateType fills it once, and the row click handler
     * changes each entry's check flag in place.
     */
    private List<EvaluateTageBean.ResultDataBean> mBeans = new ArrayList<>();
    /**
     * When the extra is missing, the header is skipped. The cv_eva and tv_lawer_ask cases and
     * initJson still dereference this field directly, so they require the extra to be present.
     */
    private QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean bean;
    /**
     * Holds the latest value from rbEvaluate and stays 0 until the bar is changed. initJson
     * truncates it, so 3.5 is sent as 3.
     */
    private float starValue;
    /**
     * Becomes true on the first tag tap and is never reset. It gates submission.
     */
    private boolean isChoose;
    /**
     * String id of the selected tag. It is empty until a row is tapped.
     */
    private String tagId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawer_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            ImageLoader.loadImg(this, bean.getHeadImg(), ivLawerPhoto);
            tvLawerName.setText(bean.getUsername());
            tvLawerAddress.setText(GetJsonDataUtil.getNameForCode("" + bean.getProvince()) + "-" + GetJsonDataUtil.getNameForCode("" + bean.getCity()));
            tvLawerCompany.setText(bean.getFirmName());
            // The lawyer's own tags are shown as read-only chips, each inflated from R.layout.tv.
            tagLawer.setAdapter(new TagAdapter<QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean.TagListBean>(bean.getTagList()) {
                @Override
                public View getView(FlowLayout parent, int position, QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean.TagListBean tag) {
                    TextView tv = (TextView) LayoutInflater.from(LawerEvaluateActivity.this).inflate(R.layout.tv, parent, false);
                    tv.setText(tag.getTagName());
                    return tv;
                }
            });
            rbLawer.setStar(bean.getStar());
            tvStar.setText(bean.getStar() + ".0星");
        }
        tvCommonTittle.setText("评分");
        rbEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starValue = ratingCount;
                Log.i("tag", "star==" + starValue);
            }
        });
        rcEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rcEvaluate.setAdapter(new CommonRecyclerAdapter<EvaluateTageBean.ResultDataBean>(this, mBeans, R.layout.item_evaluate) {
            @Override
            public void convert(ViewHolder holder, final EvaluateTageBean.ResultDataBean item) {
                holder.setText(R.id.tv_eva_name, item.getTagName());
                holder.setImageResource(R.id.iv_eva_choose, item.isCheck() ? R.drawable.tc_choose : R.drawable.tc_unchoose);
                // Single-select: every entry is unchecked first, then only the tapped one is
                // checked. The whole list is then redrawn so the previous choice's icon switches
                // back to tc_unchoose.
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (EvaluateTageBean.ResultDataBean bean : mBeans) {
                            bean.setCheck(false);
                        }
                        item.setCheck(true);
                        isChoose = true;
                        tagId = "" + item.getTagId();
                        rcEvaluate.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        etQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit and passes the 200-character limit and the counter view
                // tvQuestionNums to the base-class helper.
                setMaxLength(etQuestionContent, tvQuestionNums, charSequence, 200);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // All setup and the tag request happen in onCreate, and initData is left empty.
        requestEvaluateType();
    }

    @OnClick({R.id.cv_eva, R.id.tv_lawer_ask, R.id.tv_sure, R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.cv_eva:
                Intent intent = new Intent(this, LawerInfoActivity.class);
                intent.putExtra("id", "" + bean.getLawyerId());
                startActivity(intent);
                break;
            case R.id.tv_lawer_ask:
                String price;
                // The price comes from the lawyer's voice info. When that info is absent, "0" is
                // passed instead.
                if (bean.getVoice() != null) {
                    price = bean.getVoice().getPrice();
                } else {
                    price = "0";
                }
                askForLawer(this, "" + bean.getUserId(), "" + bean.getLawyerId(), price);
                break;
            case R.id.tv_sure:
                // Checks run in order: tag first, then text. The text is trimmed, so
                // whitespace-only input is rejected as empty.
                if (!isChoose) {
                    ToastUtil.showMsg("请选择一项评价");
                    return;
                }
                if (TextUtils.isEmpty(etQuestionContent.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入评论内容");
                    return;
                }
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the evaluation as JSON. Success shows a toast and finishes the activity. A non-zero
     * code shows the server's message, and a failure only dismisses the dialog, leaving the form
     * as it was.
     */
    private void commit() {
        HttpUtils.with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initJson())
                .url("comment/submit")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mProgressDilog.dismiss();
                        if (commonBean.getResult_code().equals("0")) {
                            ToastUtil.showMsg("提交成功");
                            finish();
                        } else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }

                    }
                });
    }

    /**
     * Builds the request body from the current user, the lawyer, the truncated star value, the
     * chosen tag id and the trimmed comment text.
     */
    private String initJson() {
        EvaluateQuestBean evaluateQuestBean = new EvaluateQuestBean();
        evaluateQuestBean.setUserId("" + MyApplication.userInfoModel.getUserId());
        evaluateQuestBean.setLawyerId("" + bean.getLawyerId());
        evaluateQuestBean.setStar((int)starValue);
        evaluateQuestBean.setTagId(tagId);
        evaluateQuestBean.setDetail(etQuestionContent.getText().toString().trim());
        return gson.toJson(evaluateQuestBean);
    }

    @Override
    public void initData() {

    }

    /**
     * This request sends the token as a "token" header on a plain POST, unlike the JSON requests
     * that use setToken. If it fails, mBeans stays empty, no tag can be chosen, and submission
     * stays blocked by the isChoose check.
     */
    private void requestEvaluateType() {
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("comment/tagList")
                .execute(new HttpCallBack<EvaluateTageBean>() {
                    @Override
                    public void onSuccess(EvaluateTageBean bean) {
                        // Only on code "0" are the returned tags appended and the list refreshed.
                        if (bean.getResult_code().equals("0")) {
                            mBeans.addAll(bean.getResult_data());
                            rcEvaluate.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }
}
