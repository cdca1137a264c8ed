/*
 * Lists the questions posted by the signed-in user and opens a detail screen when a row is tapped.
 * initData sets the title, builds an adapter over mBeans and loads once. questQuestion posts the
 * user id with the token, appends the returned list to mBeans and switches the status helper
 * between its empty and content states. The no-argument click(), annotated with
 * @ViewClick(LoadType.BOTH), clears mBeans and reloads. getLayoutView returns refreshLayout to
 * BaseActivity.
 */
package com.valrorex.lawyer.my;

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

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.QuestionListBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rc_bill)
    RecyclerView rcBill;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Rows of the adapter. They are filled only by questQuestion's success callback and emptied
     * only by click().
     */
    private List<QuestionListBean.ResultDataBean.ListBean> mBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hository_bill;
    }

    @Override
    public View getLayoutView() {
        return refreshLayout;
    }

    /**
     * The clear must come first: questQuestion appends, so without it a reload would show every
     * question twice.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        mBeans.clear();
        questQuestion();
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("我的提问");

        rcBill.setLayoutManager(new LinearLayoutManager(this));

        // Binds each row from one ListBean: name, title, time, content, type, answer count and
        // avatar.
        rcBill.setAdapter(new CommonRecyclerAdapter<QuestionListBean.ResultDataBean.ListBean>(this, mBeans, R.layout.item_jlwd) {

            @Override
            public void convert(ViewHolder holder, QuestionListBean.ResultDataBean.ListBean item) {
                holder.setText(R.id.tv_name, item.getUsername());
                holder.setText(R.id.tv_tittle, item.getTitle());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_content, item.getContext());
                holder.setText(R.id.tv_tw, item.getType());
                holder.setText(R.id.tv_count, "解答" + item.getCount());
                // The iv_hb image shows only when getIsFree() is 0. Any other value hides it with
                // GONE, so it also gives up its space.
                holder.getView(R.id.iv_hb).setVisibility(item.getIsFree() == 0 ? View.VISIBLE : View.GONE);

                ImageLoader.load(MyQuestionActivity.this, item.getHeadImg(), holder.getView(R.id.iv_photo));

                // The listener captures this row's item. Each row therefore opens
                // QuestionAnswerInfoActivity with its own qid, passed as the string extra "id".
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyQuestionActivity.this, QuestionAnswerInfoActivity.class);
                        intent.putExtra("id", item.getQid() + "");
                        startActivity(intent);
                    }
                });
            }
        });

        questQuestion();
    }

    private void questQuestion() {
        // The progress dialog is shown before the request and dismissed in both callbacks.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .url(Api.QUESTION_INDEX.Value())
                .execute(new HttpCallBack<QuestionListBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(QuestionListBean bean) {
                        mProgressDilog.dismiss();
                        // Result codes other than "0" leave both the list and the status view
                        // untouched.
                        if (bean.getResult_code().equals("0")) {
                            // The status view follows this response's size alone: 0 items shows
                            // the empty state, and one or more shows the content.
                            if (bean.getResult_data().getList().size() == 0) {
                                helper.showEmpty();
                            } else {
                                helper.showContent();
                            }

                            // Appends rather than replaces. A caller that wants a fresh list must
                            // clear mBeans first, as click() does.
                            mBeans.addAll(bean.getResult_data().getList());
                            // Skips the redraw when no adapter is set on rcBill.
                            if (rcBill.getAdapter() != null) {
                                rcBill.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Overloads the no-argument click(). This View-taking version is the one bound to the back
     * button, and it finishes the screen.
     */
    @OnClick({R.id.ll_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
