/*
 * Shows a paged lawyer list from Api.LAWYER_LIST and lets the user open a lawyer, ask online or
 * call, by the mode read from the intent. initData sets the mode, adapter and refresh listeners,
 * then makes the first request; questLawer posts a LawerQuestBean built from the page and count
 * fields. Each reply is mapped into HomeBean items in mBeans, which the adapter shows directly, so
 * page 1 replaces the list and later pages append to it.
 */
package com.valrorex.lawyer.telephoneconsulting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.LawerListBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LawerQuestBean;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员咨询：律师列表。
 * extra type 为 "online" 时是在线咨询（点“咨询”走下单检查后进聊天），否则是电话咨询（点“电话”拨律师电话）。
 */
public class TelephoneConsultingActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rc_consulting)
    RecyclerView rcConsulting;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter by reference; questLawer edits it in place and then notifies the
     * adapter, so it must not be swapped for a new list.
     */
    private List<HomeBean> mBeans = new ArrayList<>();
    /**
     * Read once in initData and used by every later bind to choose which button each row shows.
     */
    private boolean isOnline;
    /**
     * Page number sent with the next request; refresh resets it to 1 and load more adds 1 before
     * the request is made.
     */
    private int page = 1;
    private int count = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_telephone_consulting;
    }

    @Override
    public void initData() {
        // Any type other than exactly "online", including a missing extra, gives the phone mode.
        isOnline = "online".equals(getIntent().getStringExtra("type"));
        tvCommonTittle.setText(isOnline ? "在线咨询" : "电话咨询");
        rcConsulting.setLayoutManager(new LinearLayoutManager(this));
        rcConsulting.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mBeans, R.layout.item_jpls) {
            @Override
            public void convert(ViewHolder holder, final HomeBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getAddress());
                holder.setText(R.id.tv_company, item.getKind());
                holder.setText(R.id.tv_help_count, item.getCount());
                holder.setText(R.id.tv_link_count, item.getRecord());
                // Picasso 不接受空地址
                if (!TextUtils.isEmpty(item.getPic())) {
                    ImageLoader.load(TelephoneConsultingActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                }
                // Exactly one of the two buttons is visible per row: the ask button in online
                // mode, the phone button otherwise.
                holder.getView(R.id.tv_tw).setVisibility(isOnline ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_tel).setVisibility(isOnline ? View.GONE : View.VISIBLE);
                // Listeners are set on every bind because rows are recycled; each new listener
                // captures the item bound now, so a reused row never acts on its previous lawyer.
                holder.getView(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // resId 是律师的 userId，free 是语音价格
                        askForLawer(TelephoneConsultingActivity.this, item.getResId() + "", item.getId(), item.getFree());
                    }
                });
                holder.getView(R.id.tv_tel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tittle 里放的是律师手机号
                        callPhone(item.getTittle());
                    }
                });
                TagFlowLayout flowLayout = holder.getView(R.id.flow_layout);
                // A new TagAdapter is built per bind from this item's tags, inflating one
                // R.layout.tv text view per tag.
                flowLayout.setAdapter(new TagAdapter<String>(item.getmTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TelephoneConsultingActivity.this, LawerInfoActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so onSuccess sees page above 1 and
                // appends instead of clearing.
                page++;
                questLawer();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                questLawer();
            }
        });
        mProgressDilog.show();
        questLawer();
    }

    /**
     * Builds the request body from the current page and count with empty province, city, name and
     * tag filters; region and star are never set, so they stay null. After one load more it
     * carries page 2 and count 10.
     */
    private String initLawerJson() {
        LawerQuestBean questBean = new LawerQuestBean();
        questBean.setProvince("");
        questBean.setCity("");
        questBean.setName("");
        questBean.setTagId("");
        questBean.setPage(page);
        questBean.setCount(count);
        return gson.toJson(questBean);
    }

    /**
     * Posts the JSON from initLawerJson with the token held in MyApplication.userInfoModel, so
     * page must already hold the wanted page before the call.
     */
    private void questLawer() {
        HttpUtils.with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerJson())
                .url(Api.LAWYER_LIST.Value())
                .execute(new HttpCallBack<LawerListBean>() {
                    @Override
                    public void onError(Exception e) {
                        // Both callbacks call finish(refreshLayout, mProgressDilog) first, so that
                        // step also runs on an error, where mBeans is left unchanged.
                        finish(refreshLayout, mProgressDilog);
                    }

                    @Override
                    public void onSuccess(LawerListBean lawerListBean) {
                        finish(refreshLayout, mProgressDilog);
                        // Only a result code of "0" changes the list; any other code leaves mBeans
                        // as it was.
                        if (lawerListBean.getResult_code().equals("0")) {
                            // Clearing only on page 1 makes refresh replace the list and load more
                            // append; page 2 with 10 results grows a 10-item list to 20.
                            if (page == 1) {
                                mBeans.clear();
                            }
                            for (int i = 0; i < lawerListBean.getResult_data().getList().size(); i++) {
                                HomeBean homeBean = new HomeBean();
                                homeBean.setResId(lawerListBean.getResult_data().getList().get(i).getUserId());
                                // A lawyer without voice data gets free "0", so the ask action
                                // always receives a price string.
                                if (lawerListBean.getResult_data().getList().get(i).getVoice() != null) {
                                    homeBean.setFree(lawerListBean.getResult_data().getList().get(i).getVoice().getPrice());
                                } else {
                                    homeBean.setFree("0");
                                }
                                homeBean.setTittle(lawerListBean.getResult_data().getList().get(i).getMobile());
                                // lawyerId becomes text here for the info screen's "id" extra,
                                // while resId keeps the userId as is and is turned into text only
                                // when asking.
                                homeBean.setId(lawerListBean.getResult_data().getList().get(i).getLawyerId() + "");
                                homeBean.setName(lawerListBean.getResult_data().getList().get(i).getLawyerName());
                                homeBean.setPic(lawerListBean.getResult_data().getList().get(i).getHeadImg());
                                homeBean.setKind(lawerListBean.getResult_data().getList().get(i).getLawFirmName());
                                homeBean.setCount(lawerListBean.getResult_data().getList().get(i).getHelpCount() + "");
                                homeBean.setRecord(lawerListBean.getResult_data().getList().get(i).getLikeCount() + "");
                                // The address is the province name and the city name joined by
                                // "-", each looked up from its code, made into a String, with
                                // GetJsonDataUtil.getNameForCode.
                                homeBean.setAddress(GetJsonDataUtil.getNameForCode("" + lawerListBean.getResult_data().getList().get(i).getProvince()) + "-"
                                        + GetJsonDataUtil.getNameForCode("" + lawerListBean.getResult_data().getList().get(i).getCity()));
                                List<String> tags = new ArrayList<>();
                                for (int j = 0; j < lawerListBean.getResult_data().getList().get(i).getSpecialty().size(); j++) {
                                    tags.add(lawerListBean.getResult_data().getList().get(i).getSpecialty().get(j).getTagName());
                                }
                                homeBean.setmTags(tags);
                                homeBean.setType(1);
                                mBeans.add(homeBean);
                            }
                            // A full notify redraws every row, which also covers the rows removed
                            // by the clear on page 1.
                            rcConsulting.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick(R.id.ll_back)
    public void click(View view) {
        // ll_back is the only view bound to this handler, so every click here finishes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
