/*
 * Shows a paged list of questions fetched from the "search/question" endpoint ten at a time, and
 * opens a detail screen when an item is tapped. onCreateView binds the views, starts the first
 * request and attaches an adapter over mBeans. Pull-to-refresh, the status helper's retry click
 * and a RESULT_OK return from the detail screen all set page to 1 and clear mBeans before
 * requesting again, while load-more only advances page. questQuestion appends each successful page
 * to mBeans, so the list grows across pages until one of those resets clears it.
 */
package com.valrorex.lawyer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseFragment;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.QuestionListBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndAnswerFragment extends BaseFragment {
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * Holds every item loaded since the last reset, in request order; this is the list handed to
     * the adapter.
     */
    private List<QuestionListBean.ResultDataBean.ListBean> mBeans = new ArrayList<>();
    /**
     * 1-based page number sent with each request; load-more raises it before the call and onError
     * lowers it again.
     */
    private int page = 1;

    /**
     * Retry handler for the status helper: restarts from page 1 with the progress dialog showing,
     * clearing old items first so the reloaded page isn't appended after them.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        mProgressDilog.show();
        page = 1;
        mBeans.clear();
        rcLaw.getAdapter().notifyDataSetChanged();
        questQuestion();
    }

    @Override
    public View getLayoutView() {
        // The refresh container is only non-null between ButterKnife.bind in onCreateView and
        // unbind in onDestroyView.
        return refreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_question_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        resetTittleHeight(tvZw);
        ivCommonBack.setVisibility(View.GONE);
        tvCommonBack.setVisibility(View.GONE);
        tvCommonTittle.setText("金律问答");
        // The first request starts before the adapter is set, and onSuccess tolerates a missing
        // adapter through its null check.
        mProgressDilog.show();
        questQuestion();
        rcLaw.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcLaw.setAdapter(new CommonRecyclerAdapter<QuestionListBean.ResultDataBean.ListBean>(getActivity(), mBeans, R.layout.item_jlwd) {
            @Override
            public void convert(ViewHolder holder, QuestionListBean.ResultDataBean.ListBean item) {
                holder.setText(R.id.tv_name, item.getUsername());
                holder.setText(R.id.tv_tittle, item.getTitle());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_content, item.getContext());
                holder.setText(R.id.tv_tw, item.getType());
                holder.setText(R.id.tv_count, "解答" + item.getCount());
                // The iv_hb marker shows only when getIsFree() returns 0; any other value hides
                // it, which also resets rows that are recycled.
                holder.getView(R.id.iv_hb).setVisibility(item.getIsFree() == 0 ? View.VISIBLE : View.GONE);
                ImageLoader.load(getActivity(), item.getHeadImg(), holder.getView(R.id.iv_photo));
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), QuestionAnswerInfoActivity.class);
                        // The id travels as a String built by concatenation, e.g. qid 42 becomes
                        // "42".
                        intent.putExtra("id", "" + item.getQid());
                        // Request code 300 is matched in onActivityResult to reload the list.
                        startActivityForResult(intent, 300);
                    }
                });
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The response is appended to mBeans, so after pages 1 and 2 the list holds up to
                // 20 items.
                page++;
                questQuestion();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps old rows from being mixed with
                // the new first page.
                page = 1;
                mBeans.clear();
                rcLaw.getAdapter().notifyDataSetChanged();
                questQuestion();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen reloads; any other result keeps the
        // current list and page.
        if (300 == requestCode && Activity.RESULT_OK == resultCode) {
            mBeans.clear();
            rcLaw.getAdapter().notifyDataSetChanged();
            page = 1;
            questQuestion();
        }
    }

    private void questQuestion() {
        // Sends the token, an empty search param, the page and a fixed count of 10; both callbacks
        // finish the refresh and load-more indicators, since either gesture may have started the
        // call.
        HttpUtils.with(getActivity())
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("param", "")
                .addParam("page", page)
                .addParam("count", 10)
                .url("search/question")
                .execute(new HttpCallBack<QuestionListBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        // A failed load-more takes its page back, so the next one asks for it again.
                        if (page > 1) page--;
                        // Once the view is destroyed its bound fields are null: nothing to update.
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(QuestionListBean bean) {
                        mProgressDilog.dismiss();
                        // The progress dialog is dismissed before the view check, so it closes
                        // even after the view is gone.
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Only result code "0" adds items; any other code leaves mBeans and the
                        // status view unchanged, though the indicators are already finished.
                        if (bean.getResult_code().equals("0")) {
                            mBeans.addAll(bean.getResult_data().getList());
                            if (rcLaw.getAdapter() != null) {
                                rcLaw.getAdapter().notifyDataSetChanged();
                            }
                            // The empty state depends on the whole list, not on this page: an
                            // empty page 3 after 20 items still shows content.
                            if (mBeans.size() == 0) {
                                helper.showEmpty();
                            } else {
                                helper.showContent();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; getView() returns null from here on, which both HTTP callbacks
        // check.
        unbinder.unbind();
    }
}
