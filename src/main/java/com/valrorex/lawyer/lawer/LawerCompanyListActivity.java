/*
 * Fetches a list of law firms from the server and shows them as rows with name, region, picture
 * and tags. initData attaches an adapter to the shared mBeans list, shows the progress dialog and
 * sends a JSON query. The success callback turns each returned firm into a HomeBean, appends it to
 * mBeans and notifies the adapter so the rows appear. Tapping a row opens LawerCompanyInfoActivity
 * with that firm's id, and the tv_tw control opens the phone dialog. The title and tvZw changes in
 * onCreate run after super.onCreate, so the views must already be bound when it returns.
 */
package com.valrorex.lawyer.lawer;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.HomeFirmBean;
import com.valrorex.lawyer.enums.Api;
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
 * 合作律所列表页
 */
public class LawerCompanyListActivity extends BasePickerViewActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter. Only the network callback fills it, and it is appended to but
     * never cleared here.
     */
    private List<HomeBean> mBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    @Override
    public void initData() {
        rcLaw.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same mBeans instance, so rows added later show up after
        // notifyDataSetChanged without replacing the adapter.
        rcLaw.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mBeans, R.layout.item_ls) {
            @Override
            public void convert(ViewHolder holder, final HomeBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getAddress());
                ImageLoader.load(LawerCompanyListActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                TagFlowLayout flowLayout = holder.getView(R.id.flow_layout);
                // A new tag adapter is built on every bind from the item's tag strings, and each
                // tag inflates its own R.layout.tv TextView.
                flowLayout.setAdapter(new TagAdapter<String>(item.getmTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                holder.getView(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPhoneDialog("");
                    }
                });
                // A tap anywhere on the row sends the firm id, already converted to a string, as
                // the "id" extra.
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LawerCompanyListActivity.this, LawerCompanyInfoActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        });
        // The dialog is shown before the request, and both callbacks dismiss it, on failure as
        // well as on success.
        mProgressDilog.show();
        questLawerCompany();
    }

    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("合作律所");
        tvZw.setVisibility(View.GONE);
    }

    /**
     * Serialises the filter fields into the request body. With the defaults this sends an empty
     * province, city and name and a count of 1000.
     */
    private String initLawerCommpanyJson() {
        LawerQuestBean bean = new LawerQuestBean();
        bean.setProvince(province);
        bean.setCity(city);
        bean.setName(name);
        bean.setCount(count);
        return gson.toJson(bean);
    }


    /**
     * These fields sit after their first use in the file, but Java initialises instance fields
     * during construction, so they hold their defaults before initData ever runs.
     */
    private String province = "";
    private String city = "";
    private String name = "";
    private int count = 1000;
    private int page = 1;

    /**
     * Sends a JSON POST carrying the user token from MyApplication.userInfoModel. The reply is
     * parsed into a HomeFirmBean and handled in the callbacks below.
     */
    private void questLawerCompany() {
        HttpUtils.with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerCommpanyJson())
                .url(Api.LAWYER_FIRM_LIST.Value())
                .execute(new HttpCallBack<HomeFirmBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(HomeFirmBean firmBean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" is treated as success. Any other code leaves mBeans
                        // and the list unchanged, with the dialog already dismissed.
                        if (firmBean.getResult_code().equals("0")) {
                            for (int i = 0; i < firmBean.getResult_data().getList().size(); i++) {
                                HomeBean bean = new HomeBean();
                                // Concatenating with "" turns the id into a String whatever its
                                // declared type is. A null value would become the text "null".
                                bean.setId("" + firmBean.getResult_data().getList().get(i).getFirmId());
                                bean.setName("" + firmBean.getResult_data().getList().get(i).getFirmName());
                                bean.setPic(firmBean.getResult_data().getList().get(i).getFirmImg());
                                // The firm's mobile number goes into the tittle field, not into a
                                // phone-specific field.
                                bean.setTittle(firmBean.getResult_data().getList().get(i).getMobile());
                                // The province and city codes are each looked up to a name and
                                // joined with a hyphen. A firm whose province and city resolve to
                                // NameA and NameB gets the address "NameA-NameB".
                                bean.setAddress(GetJsonDataUtil.getNameForCode("" + firmBean.getResult_data().getList().get(i).getProvince()) + "-" + GetJsonDataUtil.getNameForCode("" + firmBean.getResult_data().getList().get(i).getCity()));
                                List<String> list = new ArrayList<>();
                                // Copies only the tag names, in server order, for the row's
                                // TagFlowLayout.
                                for (int j = 0; j < firmBean.getResult_data().getList().get(i).getTagList().size(); j++) {
                                    list.add(firmBean.getResult_data().getList().get(i).getTagList().get(j).getTagName());
                                }
                                bean.setmTags(list);
                                // Every firm row is given type 2.
                                bean.setType(2);
                                mBeans.add(bean);
                            }
                            // The null check skips the refresh if no adapter is attached. Here
                            // initData sets the adapter before the request is sent.
                            if (rcLaw.getAdapter() != null) {
                                rcLaw.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
