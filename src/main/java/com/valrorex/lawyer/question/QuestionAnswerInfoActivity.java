/*
 * Shows one question with its replies in a list and lets a lawyer post a new reply. onCreate opens
 * the progress dialog and calls questQuestionInfo, whose response goes through setData into two
 * parallel lists: mHomeBeans, which the adapter built in initData draws, and mBeans, which holds
 * each reply's lawyer info at the matching adapter position. The header row has type 0 and each
 * reply row has type 1. A successful reply reloads the whole question, which rebuilds both lists.
 * Every request takes the question id from the "id" intent extra.
 */
package com.valrorex.lawyer.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.QuestionInfoBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.lawer.LawerEvaluateActivity;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerInfoActivity extends BasePickerViewActivity {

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
    @BindView(R.id.rc_contract)
    RecyclerView rcContract;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_send_content)
    EditText etSendContent;
    /**
     * Rows for the adapter. Index 0 is the question header (type 0), followed by one type 1 row
     * per reply in server order.
     */
    private List<HomeBean> mHomeBeans = new ArrayList<>();
    private List<QuestionInfoBean.ResultDataBean.ReplyListBean> mBeans = new ArrayList<>();
    /**
     * Expanded state of the header's content. Reply rows keep their own state on their HomeBean,
     * so reply states start fresh after a reload while this field keeps its value.
     */
    private boolean isTopExpand = false;
    /**
     * The title and content are saved by setData for the share dialog, so they stay empty until
     * the first load succeeds.
     */
    private String tittle = "";
    private String cotent = "";
    private String shareUrl = "https://lawyer-service.example";
    /**
     * The asker's user id as a string. convert compares it with the current user's id to decide
     * whether tv_score shows.
     */
    private String userId = "";
    /**
     * The question's isFree value. When it is not 1, the first reply row shows iv_info_hb.
     */
    private int free = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("问答详情");
        ivCommonRight.setVisibility(View.VISIBLE);
        mProgressDilog.show();
        // setData calls rcContract.getAdapter() when the response arrives, so the adapter from
        // initData must be set before then.
        questQuestionInfo();
    }

    /**
     * Loads the question and its replies for the "id" extra. setData only appends, so both lists
     * are cleared just before it, once the new answer is in hand. A non-"0" result just closes the
     * dialog and leaves the list unchanged.
     */
    private void questQuestionInfo() {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("qid", getIntent().getStringExtra("id"))
                .url(Api.QUESTION_DETAIL.Value())
                .execute(new HttpCallBack<QuestionInfoBean>() {

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(QuestionInfoBean questionInfoBean) {
                        mProgressDilog.dismiss();
                        if(questionInfoBean.getResult_code().equals("0")){
                            mHomeBeans.clear();
                            mBeans.clear();
                            setData(questionInfoBean.getResult_data());
                        }
                    }
                });
    }
    /**
     * Posts the trimmed input as a reply to the question. On result "0" it sets RESULT_OK for the
     * caller, reloads the question and clears the input. The progress dialog shown by click stays
     * open on that path because the reload's callbacks dismiss it. Any other result closes the
     * dialog and shows the server message, and the typed text is kept.
     */
    private void questReplyQuestion() {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("qid", getIntent().getStringExtra("id"))
                .addParam("context", etSendContent.getText().toString().trim())
                .url(Api.QUESTION_REPLY.Value())
                .execute(new HttpCallBack<CommonBean>() {

                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if(commonBean.getResult_code().equals("0")){
                            setResult(RESULT_OK);
                            questQuestionInfo();
                            etSendContent.setText("");
                        }else {
                            mProgressDilog.dismiss();
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }
                });
    }

    /**
     * Turns one response into rows. The question fills the header and also supplies the saved
     * title, content and asker id. Each reply becomes a type 1 row. For example, a question with
     * two replies gives three rows at positions 0, 1 and 2. Both lists must be empty on entry,
     * because this only appends.
     */
    private void setData(QuestionInfoBean.ResultDataBean bean) {
        //添加content
        tittle = bean.getQuestion().getTitle();
        cotent = bean.getQuestion().getContext();
        //添加跟帖数据
        // Empty placeholder so mBeans indexes line up with adapter positions. With 2 replies,
        // position 1 is reply 0 and position 2 is reply 1, and mBeans.get(position) matches both.
        // The tv_score click depends on this.
        mBeans.add(new QuestionInfoBean.ResultDataBean.ReplyListBean());
        mBeans.addAll(bean.getReplyList());
        //添加RecyclerView数据
        userId = bean.getQuestion().getUserId() + "";
        HomeBean homeBean = new HomeBean();
        homeBean.setType(0);
        homeBean.setPic(bean.getQuestion().getHeadImg());
        homeBean.setTime(bean.getQuestion().getCreateTime());
        homeBean.setName(bean.getQuestion().getUsername());
        // Stored as a string, and convert hides the header's hb views when it equals "1".
        homeBean.setFree(bean.getQuestion().getIsFree() + "");
        homeBean.setExpire(bean.getQuestion().getExpire());
        homeBean.setTittle(bean.getQuestion().getTitle());
        homeBean.setContent(bean.getQuestion().getContext());
        homeBean.setKind(bean.getQuestion().getType());
        homeBean.setRecord(bean.getQuestion().getRecord() + "");
        homeBean.setCount(bean.getQuestion().getCount() + "");
        // The province and city codes are mapped to names and joined with "-".
        homeBean.setAddress(GetJsonDataUtil.getNameForCode(bean.getQuestion().getProvince() + "") + "-" + GetJsonDataUtil.getNameForCode(bean.getQuestion().getCity() + ""));
        mHomeBeans.add(homeBean);
        free = bean.getQuestion().getIsFree();
        for (int i = 0; i < bean.getReplyList().size(); i++) {
            HomeBean replyBean = new HomeBean();
            replyBean.setType(1);
            replyBean.setId(bean.getReplyList().get(i).getUserId() + "");
            replyBean.setPic(bean.getReplyList().get(i).getHeadImg());
            replyBean.setTime(bean.getReplyList().get(i).getCreateTime());
            replyBean.setName(bean.getReplyList().get(i).getUsername());
            replyBean.setContent(bean.getReplyList().get(i).getContext());
            // kind holds the replying lawyer's id. The score check, the tv_tw click and the row
            // click all read it from here.
            replyBean.setKind(bean.getReplyList().get(i).getLawyerInfo().getLawyerId()+"");
            // A lawyer without a voice entry gets "0", so free on a reply row is not null by this
            // path.
            if(bean.getReplyList().get(i).getLawyerInfo().getVoice()!=null){
                replyBean.setFree(bean.getReplyList().get(i).getLawyerInfo().getVoice().getPrice());
            }else {
                replyBean.setFree("0");
            }
            mHomeBeans.add(replyBean);
        }
        // The whole set is refreshed because setData rebuilds every row, including the header.
        rcContract.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initData() {
        rcContract.setLayoutManager(new LinearLayoutManager(this));
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<HomeBean>(this, mHomeBeans,
                new MuiltTypeSupport<HomeBean>() {
                    @Override
                    public int getLayoutId(HomeBean item) {
                        // Picks the row layout by type. setData only produces types 0 and 1; any
                        // other type falls through to 0.
                        switch (item.getType()) {
                            case 0:
                                return R.layout.item_question_answer_top;
                            case 1:
                                return R.layout.item_question_answer_info;
                        }
                        return 0;
                    }
                }

        ) {
            @Override
            public void convert(ViewHolder holder, HomeBean item) {
                switch (item.getType()) {
                    case 0:
                        ImageLoader.load(QuestionAnswerInfoActivity.this, item.getPic(), holder.getView(R.id.iv_info_photo));
                        holder.setText(R.id.tv_info_name, item.getName());
                        holder.setText(R.id.tv_info_address, item.getAddress());
                        holder.setText(R.id.tv_info_time, item.getTime());
                        holder.setText(R.id.tv_info_tittle, item.getTittle());
                        holder.setText(R.id.tv_info_content, item.getContent());
                        //设置类型与浏览量回复数量
                        holder.setText(R.id.tv_tw,item.getKind());
                        holder.setText(R.id.tv_record,item.getRecord());

                        holder.setText(R.id.tv_count,item.getCount());
                        holder.setText(R.id.tv_reply_count,"全部"+item.getCount()+"个解答");
                        // A free question ("1") hides both hb views in the header.
                        holder.getView(R.id.iv_info_hb).setVisibility(item.getFree().equals("1") ? View.GONE : View.VISIBLE);
                        holder.getView(R.id.tv_info_hb_time).setVisibility(item.getFree().equals("1") ? View.GONE : View.VISIBLE);
                        holder.getView(R.id.tv_info_expand).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the field-level flag instead of a per-row one; there is
                                // only ever one header row.
                                isTopExpand = !isTopExpand;
                                holder.setText(R.id.tv_info_expand, isTopExpand ? "收起" : "展开");
                                expandTextView(holder.getView(R.id.tv_info_content), isTopExpand);
                            }
                        });
                        break;
                    case 1:
                        // Shows iv_info_hb only at adapter position 1, the first reply, and only
                        // when the question is not free.
                        holder.getView(R.id.iv_info_hb).setVisibility(holder.getAdapterPosition() == 1 && free != 1 ? View.VISIBLE : View.GONE);
                        holder.setText(R.id.tv_info_name,item.getName());
                        holder.setText(R.id.tv_info_time,item.getTime());
                        holder.setText(R.id.tv_info_content,item.getContent());
                        ImageLoader.load(QuestionAnswerInfoActivity.this, item.getPic(),holder.getView(R.id.iv_info_photo));
                        holder.getView(R.id.tv_info_expand).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                item.setExpand(!item.isExpand());
                                holder.setText(R.id.tv_info_expand,item.isExpand()?"收起":"展开");
                                expandTextView(holder.getView(R.id.tv_info_content),item.isExpand());
                            }
                        });
                        //设置评分
                        if(String.valueOf(MyApplication.userInfoModel.getUserId()).equals(userId)){
                            holder.getView(R.id.tv_score).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.tv_score).setVisibility(View.GONE);
                        }
                        holder.getView(R.id.tv_score).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              // The adapter position is read at click time. It indexes mBeans
                              // directly because of the placeholder entry at index 0.
                              questCheckState(item.getKind(),mBeans.get(holder.getAdapterPosition()).getLawyerInfo());
                            }
                        });
                        holder.getView(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the reply's user id, the lawyer id held in kind and the
                                // voice price held in free.
                                askForLawer(QuestionAnswerInfoActivity.this,item.getId(),item.getKind(),item.getFree());
                            }
                        });

                        // Tapping a reply row opens that lawyer's page, with the lawyer id in the
                        // "id" extra.
                        holder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(QuestionAnswerInfoActivity.this, LawerInfoActivity.class);
                                intent.putExtra("id",item.getKind());
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        };
        rcContract.setAdapter(adapter);
    }
    /**
     * Asks the server whether the current user may rate the given lawyer. On result "0" it opens
     * LawerEvaluateActivity with that reply's lawyer info under "data"; otherwise it shows the
     * server message. No progress dialog is used, and an error does nothing visible.
     */
    private void questCheckState(String id,QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean lawyerInfo) {
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("lawyerId", id)
                .url("comment/checkState")
                .execute(new HttpCallBack<CommonBean>() {

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if(commonBean.getResult_code().equals("0")){
                            Intent intent = new Intent(QuestionAnswerInfoActivity.this, LawerEvaluateActivity.class);
                            intent.putExtra("data",lawyerInfo);
                            startActivity(intent);
                        }else {
                            ToastUtil.showMsg(commonBean.getResult_msg());
                        }
                    }
                });
    }
    /**
     * Expanding raises the line cap to 1000, which shows the full text in practice. Collapsing
     * cuts back to 3 lines and ends the text with an ellipsis.
     */
    private void expandTextView(TextView textView, boolean isexpand) {
        if (isexpand) {
            textView.setMaxLines(1000);
        } else {
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer_info;
    }


    /**
     * Handles the back, share and send views.
     */
    @OnClick({R.id.ll_back, R.id.iv_common_right,R.id.tv_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_send:
                // Only users whose isLawyer flag is 1 may reply, and blank input is refused before
                // any request is made.
                if(MyApplication.userInfoModel.getIsLawyer()!=1){
                    ToastUtil.showMsg("您还不是律师，请先入驻或加盟");
                }else if(TextUtils.isEmpty(etSendContent.getText().toString().trim())){
                    ToastUtil.showMsg("请输入内容");
                }else {
                    mProgressDilog.show();
                    // The lists stay as they are until the reload after the reply replaces them, so
                    // a refused reply leaves the question shown.
                    questReplyQuestion();
                }
                break;
            case R.id.iv_common_right:
                // Shares the title and content saved by the last successful load, or empty strings
                // if no load has succeeded.
                showShareDialog(tittle, cotent, shareUrl);
                break;
        }
    }
}
