/*
 * Runs a debounced keyword search across five content kinds and shows the results in one
 * RecyclerView. Each edit to the search box restarts a 300 ms Handler timer. When the timer fires,
 * the trimmed query is stored in name and request(pos) calls the endpoint for the selected tab.
 * Each response is mapped into HomeBean rows tagged with a type from 0 to 4, appended to the
 * shared mBeans list, and shown by a multi-type adapter that picks a layout, a binding and a click
 * target by that type. The fields name, page, pos and mBeans link the text watcher, tab listener,
 * refresh listener and callbacks.
 */
package com.valrorex.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.ArticleListBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.LawerListBean;
import com.valrorex.lawyer.bean.QuestionListBean;
import com.valrorex.lawyer.bean.TemplateListBean;
import com.valrorex.lawyer.bean.VedioListBean;
import com.valrorex.lawyer.contracttemplate.ContractTemplateInfoActivity;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LawerQuestBean;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.vedio.VedioActivity;
import com.valrorex.lawyer.view.EnhanceTabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen whose state is held in name (query), page (1-based page number), pos (selected
 * tab) and mBeans (rows the adapter shows).
 */
public class SearchActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_search)
    EnhanceTabLayout tabSearch;
    @BindView(R.id.rc_search)
    RecyclerView rcSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab labels in index order; the index of each label is the pos value that request uses to
     * choose an endpoint (0 questions, 1 lawyers, 2 templates, 3 articles, 4 videos).
     */
    private List<String> mTitle;
    /**
     * Single list that backs the adapter; every request method appends to it, and it is cleared
     * whenever a request starts at page 1.
     */
    private List<HomeBean> mBeans = new ArrayList<>();

    /**
     * Position of the last selected tab, read later by the debounce handler and by load-more so
     * they search the same content kind.
     */
    private int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar color from the color_ffffff resource after the base class has
        // finished its onCreate.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_ffffff));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    /**
     * Wires four listeners in order: the text watcher, the tab labels and tab listener, the
     * adapter on rcSearch, and refresh or load-more on refreshLayout.
     */
    @Override
    public void initData() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the last pending RC_SEARCH message is kept, so a burst of edits produces a
                // single search.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH); //若用户输入较快，每次输入将上一次消息事件删除
                }
                // Each edit schedules the search INTERVAL (300) ms ahead. Typing "a", "b", "c" 100
                // ms apart cancels the first two messages, and one search for "abc" runs 300 ms
                // after the last key.
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);

            }
        });
        mTitle = new ArrayList<>();
        mTitle.add("问律师");
        mTitle.add("找律师");
        mTitle.add("合同下载");
        mTitle.add("文章");
        mTitle.add("视频");
        // Adds one tab per label, so tab positions line up with the indexes in mTitle and with the
        // cases in request.
        for (int i = 0; i < mTitle.size(); i++) {
            tabSearch.addTab(mTitle.get(i));
        }
        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pos is saved so later query edits and load-more calls keep using this tab's
                // endpoint.
                pos = tab.getPosition();
                // Tab 2 (contract templates) uses a two-column grid; every other tab uses a
                // vertical list.
                if (tab.getPosition() == 2) {
                    rcSearch.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                } else {
                    rcSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                }
                // Resetting page to 1 makes request clear mBeans before it sends the new query.
                page = 1;
                mProgressDilog.show();
                // Searches the newly selected kind with the current query in name.
                request(tab.getPosition());
                // request has already cleared mBeans, so this refresh removes the previous tab's
                // rows straight away and does not wait for the asynchronous response.
                rcSearch.getAdapter().notifyDataSetChanged();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The initial layout is a vertical list, which matches every tab except templates.
        rcSearch.setLayoutManager(new LinearLayoutManager(this));
        // One adapter serves all tabs; the type of each HomeBean decides both its row layout and
        // how it is bound.
        rcSearch.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mBeans, new MuiltTypeSupport<HomeBean>() {
            @Override
            public int getLayoutId(HomeBean item) {
                // Maps row type to layout: 0 question, 1 lawyer, 2 contract template, 3 article, 4
                // video. Any other type returns 0.
                switch (item.getType()) {
                    case 0:
                        return R.layout.item_jlwd;
                    case 1:
                        return R.layout.item_jpls;
                    case 2:
                        return R.layout.item_contract_template;
                    case 3:
                        return R.layout.item_law_lecture;
                    case 4:
                        return R.layout.item_xt;
                }
                return 0;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, final HomeBean item) {
                // Binding follows the same type numbers, so each case reads only the HomeBean
                // fields that its request method filled in.
                switch (item.getType()) {
                    case 0:
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_tittle, item.getTittle());
                        holder.setText(R.id.tv_time, item.getTime());
                        holder.setText(R.id.tv_content, item.getContent());
                        holder.setText(R.id.tv_tw, item.getKind());
                        holder.setText(R.id.tv_count, "解答" + item.getCount());
                        // free holds the question's isFree value as a string. With "1" the iv_hb
                        // view is hidden; with any other value it is shown.
                        holder.getView(R.id.iv_hb).setVisibility(item.getFree().equals("1") ? View.GONE : View.VISIBLE);
                        ImageLoader.load(SearchActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                        break;
                    case 1:
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_address, item.getAddress());
                        holder.setText(R.id.tv_company, item.getKind());
                        holder.setText(R.id.tv_help_count, item.getCount());
                        holder.setText(R.id.tv_link_count, item.getRecord());
                        ImageLoader.load(SearchActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                        TagFlowLayout flowLayout = holder.getView(R.id.flow_layout);
                        // Visibility is set in both branches because row views are recycled. A row
                        // whose resId (the lawyer's userId) equals the logged-in user's id hides the
                        // ask and call actions.
                        if ((item.getResId() + "").equals(MyApplication.userInfoModel.getUserId() + "")) {
                            holder.getView(R.id.tv_tw).setVisibility(View.GONE);
                            holder.getView(R.id.tv_tel).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_tw).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_tel).setVisibility(View.VISIBLE);
                        }
                        // The ask action passes the lawyer's userId (resId), the lawyer id and the
                        // voice price stored in free to askForLawer.
                        holder.getView(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                askForLawer(SearchActivity.this, item.getResId() + "", item.getId() + "", item.getFree());
                            }
                        });
                        // The call action opens the phone dialog with an empty string as its
                        // argument.
                        holder.getView(R.id.tv_tel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showPhoneDialog("");
                            }
                        });
                        // A new TagAdapter is built on each bind from the specialty names that
                        // questLawer collected into mTags, one inflated tv layout per tag.
                        flowLayout.setAdapter(new TagAdapter<String>(item.getmTags()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                        parent, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        break;
                    case 2:
                        holder.setText(R.id.tv_ct_name, item.getName());
                        // For templates, free holds the template price, count holds the page count
                        // and kind holds the download record count.
                        holder.setText(R.id.tv_price, "¥ " + item.getFree());
                        holder.setText(R.id.tv_pages, "共" + item.getCount() + "页");
                        holder.setText(R.id.tv_downloads, item.getKind() + "人下载");
                        ImageLoader.load(SearchActivity.this, item.getPic(), holder.getView(R.id.iv_picture));
                        break;
                    case 3:
                        holder.setText(R.id.tv_law, item.getName());
                        holder.setText(R.id.tv_content, item.getContent());
                        holder.setText(R.id.tv_time, item.getTime());
                        break;
                    case 4:
                        // For videos, the tv_address view shows the creation time and tv_name
                        // shows the title.
                        holder.setText(R.id.tv_address, item.getTime());
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setImageResource(R.id.iv_photo, item.getResId());
                        ImageLoader.load(SearchActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                        break;
                }
                // The click listener is replaced on every bind, so a recycled row opens the item
                // it currently shows. Each type opens its detail activity with the id extra.
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (item.getType()) {
                            case 0:
                                Intent intent = new Intent(SearchActivity.this, QuestionAnswerInfoActivity.class);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                                break;
                            case 1:
                                Intent law = new Intent(SearchActivity.this, LawerInfoActivity.class);
                                law.putExtra("id", item.getId());
                                startActivity(law);
                                break;
                            case 2:
                                // Template details open only when vipStatus is not 0; for other
                                // users the click does nothing.
                                if (MyApplication.userInfoModel.getVipStatus() != 0)
                                {
                                    Intent ct = new Intent(SearchActivity.this, ContractTemplateInfoActivity.class);
                                    // Unlike the other cases, the template id is passed as a
                                    // string built by concatenation.
                                    ct.putExtra("id", "" + item.getId());
                                    startActivity(ct);
                                }
                                break;
                            case 3:
                                Intent myIntent = new Intent(SearchActivity.this, ArticleInfoActivity.class);
                                myIntent.putExtra("id", item.getId());
                                startActivity(myIntent);
                                break;
                            case 4:
                                Intent in = new Intent(SearchActivity.this, VedioActivity.class);
                                in.putExtra("id", item.getId());
                                startActivity(in);
                                break;
                        }
                    }
                });
            }
        });
        // Load-more pages forward through the current tab. Pull-to-refresh restarts the search
        // through the text watcher.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Because page is now above 1, request does not clear mBeans, so new rows are
                // appended. Going from page 1 to 2 with 10 rows per page can grow the list from 10
                // to 20 rows.
                page++;
                request(pos);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing the box fires afterTextChanged, which schedules the debounced search.
                // The handler then sets name to an empty string and reloads page 1 of the current
                // tab.
                etSearch.setText("");
            }
        });
    }

    /**
     * Clears mBeans only for page 1 and then starts one asynchronous request. Its callback later
     * appends rows and refreshes the adapter.
     */
    private void request(int pos) {
        if (page == 1) {
            mBeans.clear();
        }
        // Case numbers match tab positions; a pos outside 0 to 4 sends no request.
        switch (pos) {
            case 0:
                questQuestion();
                break;
            case 1:
                questLawer();
                break;
            case 2:
                questTemplateList();
                break;
            case 3:
                requestLawLectureList(2); //1视频，2文章
                break;
            case 4:
                // The argument 1 makes the video rows use type 4; the article call above passes 2
                // and gets type 3.
                requestVediolList(1);
                break;
        }
    }

    /**
     * Form POST to search/question with the token header, the query as param, the current page and
     * 10 rows per page.
     */
    private void questQuestion() {
        HttpUtils.with(SearchActivity.this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("param", name)
                .addParam("page", page)
                .addParam("count", 10)
                .url("search/question")
                .execute(new HttpCallBack<QuestionListBean>() {
                    @Override
                    public void onError(Exception e) {
                        // finish(refreshLayout, mProgressDilog) runs on errors as well as
                        // successes, so both loading indicators are handed off whatever the
                        // outcome.
                        finish(refreshLayout,mProgressDilog);
                    }

                    @Override
                    public void onSuccess(QuestionListBean questionListBean) {
                        finish(refreshLayout,mProgressDilog);
                        // Only result code "0" adds rows. Any other code leaves mBeans as it was,
                        // apart from the clearing that request already did.
                        if (questionListBean.getResult_code().equals("0")) {
                            for (int i = 0; i < questionListBean.getResult_data().getList().size(); i++) {
                                HomeBean homeBean = new HomeBean();
                                // qid becomes the row id that the click handler passes to
                                // QuestionAnswerInfoActivity.
                                homeBean.setId(questionListBean.getResult_data().getList().get(i).getQid() + "");
                                homeBean.setName(questionListBean.getResult_data().getList().get(i).getUsername());
                                homeBean.setPic(questionListBean.getResult_data().getList().get(i).getHeadImg());
                                homeBean.setTittle(questionListBean.getResult_data().getList().get(i).getTitle());
                                homeBean.setContent(questionListBean.getResult_data().getList().get(i).getContext());
                                homeBean.setKind(questionListBean.getResult_data().getList().get(i).getType());
                                homeBean.setCount(questionListBean.getResult_data().getList().get(i).getCount() + "");
                                homeBean.setTime(questionListBean.getResult_data().getList().get(i).getCreateTime() + "");
                                // isFree is stored as a string so that the bind step can compare
                                // it with "1".
                                homeBean.setFree(questionListBean.getResult_data().getList().get(i).getIsFree() + "");
                                homeBean.setType(0);
                                mBeans.add(homeBean);
                            }
                            // The null check avoids a crash if the adapter is not yet set on
                            // rcSearch.
                            if (rcSearch.getAdapter() != null) {
                                rcSearch.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * province, city and tagId stay empty here; they are only sent in the lawyer JSON body, so the
     * lawyer search is filtered by name alone.
     */
    private String province = "";
    private String city = "";
    private String tagId = "";
    /**
     * Current trimmed query, set only by the debounce handler and sent as the search parameter by
     * every endpoint.
     */
    private String name = "";
    /**
     * Page size used only for the lawyer request; the other endpoints send a fixed 10.
     */
    private int count = 1000;
    /**
     * 1-based page number: reset to 1 by new queries, tab changes and refresh, and raised by
     * load-more.
     */
    private int page = 1;

    /**
     * Builds the lawyer search body by filling a LawerQuestBean from the fields above and
     * serializing it with gson.
     */
    private String initLawerJson() {
        LawerQuestBean questBean = new LawerQuestBean();
        questBean.setProvince(province);
        questBean.setCity(city);
        questBean.setName(name);
        questBean.setPage(page);
        questBean.setCount(count);
        questBean.setTagId(tagId);
        return gson.toJson(questBean);
    }

    /**
     * Unlike the other searches, this one sends a JSON body to Api.LAWYER_LIST with a token, not
     * form parameters.
     */
    private void questLawer() {
        HttpUtils.with(SearchActivity.this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerJson())
                .url(Api.LAWYER_LIST.Value())
                .execute(new HttpCallBack<LawerListBean>() {
                    @Override
                    public void onError(Exception e) {
                        finish(refreshLayout,mProgressDilog);
                    }

                    @Override
                    public void onSuccess(LawerListBean lawerListBean) {
                        finish(refreshLayout,mProgressDilog);
                        if (lawerListBean.getResult_code().equals("0")) {
                            for (int i = 0; i < lawerListBean.getResult_data().getList().size(); i++) {
                                HomeBean homeBean = new HomeBean();
                                // resId carries the lawyer's userId; the bind step compares it
                                // with the logged-in user's id and the ask action sends it on.
                                homeBean.setResId(lawerListBean.getResult_data().getList().get(i).getUserId());
                                // When a lawyer has no voice entry, free falls back to "0" and is
                                // not left unset.
                                if (lawerListBean.getResult_data().getList().get(i).getVoice() != null){
                                    homeBean.setFree(lawerListBean.getResult_data().getList().get(i).getVoice().getPrice());
                                }else {
                                    homeBean.setFree("0");
                                }
                                homeBean.setTittle(lawerListBean.getResult_data().getList().get(i).getMobile());
                                homeBean.setId(lawerListBean.getResult_data().getList().get(i).getLawyerId() + "");
                                homeBean.setName(lawerListBean.getResult_data().getList().get(i).getLawyerName());
                                homeBean.setPic(lawerListBean.getResult_data().getList().get(i).getHeadImg());
                                homeBean.setCount(lawerListBean.getResult_data().getList().get(i).getHelpCount() + "");
                                homeBean.setKind(lawerListBean.getResult_data().getList().get(i).getLawFirmName());
                                homeBean.setCount(lawerListBean.getResult_data().getList().get(i).getHelpCount() + "");
                                homeBean.setRecord(lawerListBean.getResult_data().getList().get(i).getLikeCount() + "");
                                // Province and city codes are turned into names and joined with a
                                // hyphen, so a province name P and a city name C give "P-C".
                                homeBean.setAddress(GetJsonDataUtil.getNameForCode("" + lawerListBean.getResult_data().getList().get(i).getProvince()) + "-" + GetJsonDataUtil.getNameForCode("" + lawerListBean.getResult_data().getList().get(i).getCity()));
                                // Specialty tag names are collected in order for the row's
                                // TagFlowLayout.
                                List<String> list = new ArrayList<>();
                                for (int j = 0; j < lawerListBean.getResult_data().getList().get(i).getSpecialty().size(); j++) {
                                    list.add(lawerListBean.getResult_data().getList().get(i).getSpecialty().get(j).getTagName());
                                }
                                homeBean.setmTags(list);
                                homeBean.setType(1);

                                mBeans.add(homeBean);
                            }
                            if (rcSearch.getAdapter() != null) {
                                rcSearch.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Form POST to search/template with an empty typeId, the query, the page and 10 rows per page;
     * the rows become type 2.
     */
    private void questTemplateList() {
        HttpUtils
                .with(SearchActivity.this)
                .doPost()
                .addParam("typeId", "")
                .addParam("param", name)
                .addParam("page", page)
                .addParam("count", 10)
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("search/template")
                .execute(new HttpCallBack<TemplateListBean>() {
                    @Override
                    public void onError(Exception e) {
                        finish(refreshLayout,mProgressDilog);
                    }

                    @Override
                    public void onSuccess(TemplateListBean templateListBean) {
                        finish(refreshLayout,mProgressDilog);
                        if (templateListBean.getResult_code().equals("0")) {
                            for (int i = 0; i < templateListBean.getResult_data().getList().size(); i++) {
                                HomeBean homeBean = new HomeBean();
                                homeBean.setId(templateListBean.getResult_data().getList().get(i).getId() + "");
                                homeBean.setName(templateListBean.getResult_data().getList().get(i).getTplName());
                                // The template price is stored in free, which the bind step shows
                                // after "¥ ".
                                homeBean.setFree(templateListBean.getResult_data().getList().get(i).getTplPrice() + "");
                                homeBean.setPic(templateListBean.getResult_data().getList().get(i).getImgUrl());
                                homeBean.setCount(templateListBean.getResult_data().getList().get(i).getTplPage() + "");
                                homeBean.setKind(templateListBean.getResult_data().getList().get(i).getRecord() + "");
                                homeBean.setType(2);
                                mBeans.add(homeBean);
                            }
                            if (rcSearch.getAdapter() != null) {
                                rcSearch.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Video search: viewType chooses the row type, with 1 giving 4 (video layout) and any other
     * value giving 3.
     */
    private void requestVediolList(final int viewType) {
        HttpUtils.with(SearchActivity.this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("count", 10)
                .addParam("page", page)
                .addParam("param", name)
                .url("search/videos")
                .execute(new HttpCallBack<VedioListBean>() {
                    @Override
                    public void onError(Exception e) {
                        finish(refreshLayout,mProgressDilog);
                    }

                    @Override
                    public void onSuccess(VedioListBean vedioListBean) {
                        finish(refreshLayout,mProgressDilog);
                        if (vedioListBean.getResult_code().equals("0")) {
                            // Rows are added only when result_data is present, not just when the
                            // code is "0".
                            if (vedioListBean.getResult_code().equals("0") && vedioListBean.getResult_data() != null) {
                                for (int i = 0; i < vedioListBean.getResult_data().getList().size(); i++) {
                                    HomeBean homeBean = new HomeBean();
                                    // With viewType 1 from request, 1 == 1 selects type 4.
                                    homeBean.setType(viewType == 1 ? 4 : 3);
                                    homeBean.setName(vedioListBean.getResult_data().getList().get(i).getTitle());
                                    homeBean.setTime(vedioListBean.getResult_data().getList().get(i).getCreateTime());
                                    // pic is set only when the server gives an image URL;
                                    // otherwise it keeps HomeBean's default.
                                    if (vedioListBean.getResult_data().getList().get(i).getImgUrl() != null) {
                                        homeBean.setPic(vedioListBean.getResult_data().getList().get(i).getImgUrl());
                                    }
                                    homeBean.setId(vedioListBean.getResult_data().getList().get(i).getId() + "");
                                    mBeans.add(homeBean);
                                }
                                if (rcSearch.getAdapter() != null) {
                                    rcSearch.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Article search on search/article; request passes 2, so viewType == 1 is false and rows get
     * type 3.
     */
    private void requestLawLectureList(final int viewType) {
        HttpUtils.with(SearchActivity.this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("count", 10)
                .addParam("page", page)
                .addParam("param", name)
                .url("search/article")
                .execute(new HttpCallBack<ArticleListBean>() {
                    @Override
                    public void onError(Exception e) {
                        finish(refreshLayout,mProgressDilog);
                    }

                    @Override
                    public void onSuccess(ArticleListBean articleListBean) {
                        finish(refreshLayout,mProgressDilog);
                        if (articleListBean.getResult_code().equals("0")) {
                            if (articleListBean.getResult_code().equals("0") && articleListBean.getResult_data() != null) {
                                for (int i = 0; i < articleListBean.getResult_data().getList().size(); i++) {
                                    HomeBean homeBean = new HomeBean();
                                    homeBean.setType(viewType == 1 ? 4 : 3);
                                    homeBean.setName(articleListBean.getResult_data().getList().get(i).getTitle());
                                    homeBean.setTime(articleListBean.getResult_data().getList().get(i).getCreateTime());
                                    // The article body text goes into content, which the type 3
                                    // layout shows under the title.
                                    homeBean.setContent(articleListBean.getResult_data().getList().get(i).getContext());
                                    homeBean.setId(articleListBean.getResult_data().getList().get(i).getId() + "");
                                    mBeans.add(homeBean);
                                }
                                if (rcSearch.getAdapter() != null) {
                                    rcSearch.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * What code identifying the debounced search message, which is used to cancel and to test
     * pending messages.
     */
    private final int RC_SEARCH = 1;
    /**
     * Debounce delay in milliseconds between the last edit and the search.
     */
    private final int INTERVAL = 300;
    /**
     * Handler created on the thread that constructs the activity, so handleMessage can read
     * etSearch and change the adapter's list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                // The query is read when the message runs, not when it was scheduled, so it always
                // holds the final text of a typing burst.
                name = etSearch.getText().toString().trim();
                // A new search starts again from page 1 and replaces the rows.
                page = 1;
                mBeans.clear();
                // Searches with the tab saved in pos, so a query typed after switching tabs
                // searches that tab's endpoint.
                request(pos);
            }
        }
    };

    /**
     * The back area closes the screen; the id check matters only if more views are added to this
     * handler.
     */
    @OnClick(R.id.ll_back)
    public void click(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
