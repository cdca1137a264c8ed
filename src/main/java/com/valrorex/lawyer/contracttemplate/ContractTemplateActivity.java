/*
 * Shows contract templates in a two-column grid, filtered by a row of type tags above it. At start
 * one request fetches the types; its success handler checks the first type, refreshes the tags and
 * requests that type's templates. Every later reload works the same way: a tag tap, a
 * pull-to-refresh, the status-view click or an OK result from the detail screen clears
 * templateList, notifies the grid and calls initialTemplateList. initialTemplateList stores the
 * requested type in typeId, so later reloads reuse it. The expand toggle switches the tag row
 * between 48 dp and the tag layout's measured height.
 */
package com.valrorex.lawyer.contracttemplate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.ContractTemplateBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.model.TemplateListModel;
import com.valrorex.lawyer.model.TemplateTypeModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.order.OrderConfirmActivity;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.view.MyRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContractTemplateActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.rc_contract)
    RecyclerView rcContract;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;//刷新框架
    /**
     * Full height of the tag flow, read 100 ms after the types arrive. It stays 0 until then, so
     * expanding before that sets the top row's height to 0.
     */
    private int mTopLayoutHeight = 0;

    /**
     * The type last requested by initialTemplateList. It starts empty and is reused by the
     * refresh, retry and return-from-detail reloads.
     */
    private String typeId="";
    /**
     * Backing list of the tag adapter, changed in place so that notifyDataChanged shows the new
     * contents. After a tap exactly one entry is checked.
     */
    private List<TemplateTypeModel> typeModelList = new ArrayList<>();
    /**
     * Backing list of the grid adapter. It is cleared before each reload, and the success handler
     * appends to it.
     */
    private List<ContractTemplateBean.ResultDataBean> templateList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_template;
    }

    /**
     * The list is cleared before the request because the success handler appends. Without the
     * clear, old rows would stay next to the new ones.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        templateList.clear();
        rcContract.getAdapter().notifyDataSetChanged();
        initialTemplateList(typeId);
    }

    @Override
    public View getLayoutView() {
        return refreshLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("合同模板");
    }

    @Override
    public void initData() {
        // Shown here, and dismissed by the type request's callbacks; the template list request
        // shows it again until its own callbacks.
        mProgressDilog.show();
        // The types are requested first, and the tag and grid adapters are set up right after. The
        // grid stays empty until the type response starts the first template request.
        initialTypeList();
        initTypeData();
        initListData();
    }

    private void initTypeData() {
        // Renders each type as an inflated text view. The checked type gets the highlight colour
        // and the others the dark text colour.
        tagFlow.setAdapter(new TagAdapter<TemplateTypeModel>(typeModelList) {
            @Override
            public View getView(FlowLayout parent, int position, TemplateTypeModel model) {
                TextView tv = (TextView) LayoutInflater.from(ContractTemplateActivity.this).inflate(R.layout.template_tv,
                        parent, false);
                if (model.isCheck()) {
                    tv.setTextColor(getResources().getColor(R.color.color_5C87FF));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_333333));
                }
                tv.setText(model.getTypeName());
                return tv;
            }
        });
        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Unchecks every type and then checks the tapped one, so only one tag is
                // highlighted after notifyDataChanged.
                for (TemplateTypeModel model : typeModelList) {
                    model.setCheck(false);
                }
                typeModelList.get(position).setCheck(true);
                tagFlow.getAdapter().notifyDataChanged();

                templateList.clear();
                rcContract.getAdapter().notifyDataSetChanged();
                // Prefixing the id with "" turns it into the String that initialTemplateList takes
                // and stores as typeId.
                initialTemplateList(""+typeModelList.get(position).getTypeId());
                return false;
            }
        });
    }

    private void initListData() {
        rcContract.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter holds the templateList instance itself, so clearing or appending to that
        // list and then notifying updates the grid.
        rcContract.setAdapter(new CommonRecyclerAdapter<ContractTemplateBean.ResultDataBean>(this, templateList, R.layout.item_contract_template) {
            @Override
            public void convert(ViewHolder holder, final ContractTemplateBean.ResultDataBean item) {
                holder.setText(R.id.tv_ct_name, item.getTplName());
                // A price of 9.9 shows as "¥ 9.9", and 5 pages shows as "共5页".
                holder.setText(R.id.tv_price, "¥ " + item.getTplPrice());
                holder.setText(R.id.tv_pages, "共" + item.getTplPage() + "页");
                holder.setText(R.id.tv_downloads, item.getRecord() + "人下载");
                ImageLoader.load(ContractTemplateActivity.this,item.getImgUrl(),holder.getView(R.id.iv_picture));
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ContractTemplateActivity.this, ContractTemplateInfoActivity.class);
                        intent.putExtra("id",""+item.getId());
                        // Request code 666 is matched in onActivityResult, where a RESULT_OK
                        // reloads the list.
                        ContractTemplateActivity.this.startActivityForResult(intent,666);
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled. The template request sends no page parameter, so each
        // reply holds the whole list for one type.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Handles the type list reply. The dialog is dismissed before parsing. The envelope is parsed
     * as ResultBody<Void>, then re-serialised with toJson and parsed again as a list of
     * TemplateTypeModel.
     */
    private EngineCallBack templateTypeCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {
        }

        @Override
        public void onError(Exception e) {
            mProgressDilog.dismiss();
        }

        @Override
        public void onSuccess(String result) {
            mProgressDilog.dismiss();
            ResultBody<Void> body = new Gson().fromJson(result, new TypeToken<ResultBody<Void>>() {
            }.getType());
            // "0" is the success code. Any other code leaves the tags empty, and no template
            // request follows.
            if (body.getResultCode().equals("0")) {
                typeModelList.addAll(new Gson().<List<TemplateTypeModel>>fromJson(body.toJson(),
                        new TypeToken<List<TemplateTypeModel>>() {}.getType()));
                // Checking the first type highlights it, and its templates load below. An empty
                // reply checks nothing and requests no templates.
                if(typeModelList.size()>0){
                    typeModelList.get(0).setCheck(true);
                }
                tagFlow.getAdapter().notifyDataChanged();
                if(typeModelList.size()>0){
                    initialTemplateList(""+typeModelList.get(0).getTypeId());
                }
                // The read is posted 100 ms later so that layout can run for the newly added tags.
                // A read right after notifyDataChanged could still see the height from before.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTopLayoutHeight = tagFlow.getMeasuredHeight();
                    }
                }, 100);
            }
        }
    };

    private EngineCallBack templateListCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {
        }

        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onSuccess(String result) {
            ResultBody<Void> body = new Gson().fromJson(result, new TypeToken<ResultBody<Void>>() {
            }.getType());
            if (body.getResultCode().equals("0")) {
                templateList.addAll(new Gson().fromJson(body.toJson(),
                        new TypeToken<List<TemplateListModel>>() {}.getType()));
                rcContract.getAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * POSTs the user id as a parameter and the token as a header, both taken from
     * MyApplication.userInfoModel.
     */
    private void initialTypeList() {
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .setHeader("token",MyApplication.userInfoModel.getToken())
                .url(Api.TEMPLATE_TYPE.Value())
                .execute(templateTypeCallBack);
    }

    private void initialTemplateList(String typeId) {
        mProgressDilog.show();
        // typeId is stored before the request is sent, so a refresh after a failed request still
        // retries the same type.
        this.typeId=typeId;
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .addParam("typeId", typeId)
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.TEMPLATE_LIST.Value())
                .execute(new HttpCallBack<ContractTemplateBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                        // finishRefresh runs in both handlers so the pull-to-refresh indicator
                        // stops whatever the outcome.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ContractTemplateBean baseModel) {
                        mProgressDilog.dismiss();
                        refreshLayout.finishRefresh();
                        // A result code other than "0" leaves both the list and the status view
                        // unchanged.
                        if(baseModel.getResult_code().equals("0")){
                            // Zero results switch the status helper to its empty view; otherwise
                            // it shows the content.
                            if (baseModel.getResult_data().size()==0){
                                helper.showEmpty();
                            }else{
                                helper.showContent();
                            }
                            // Appends, relying on every caller to clear templateList first.
                            templateList.addAll(baseModel.getResult_data());
                            rcContract.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * pos must be a valid index into templateList, because the second button reads its name and
     * price.
     */
    private void showCZDialog(final int pos) {
        // The width is 60% of the screen, computed as multiply then divide so integer division
        // loses less. For example, 1080 px gives 648.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_ct_chongzhi)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The close button opens OrderConfirmActivity with no extras.
                Intent intent = new Intent(ContractTemplateActivity.this, OrderConfirmActivity.class);
                startActivity(intent);
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ContractTemplateActivity.this, LeaglOrderConfirmActivity.class);
                intent.putExtra("name",templateList.get(pos).getTplName());
                intent.putExtra("price",""+templateList.get(pos).getTplPrice());
                intent.putExtra("tittle","合同模板下载");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void showShareDialog() {
        // A full-width dialog sliding in from the bottom. No click listeners are attached here.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_share)
                .fullWidth()
                .fromBottom(true)
                .create();
        dialog.show();
    }

    /**
     * One handler serves the back row and the expand toggle, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_expand})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_expand:
                // The toggle's state is kept in its own text: "筛选" means collapsed, and tapping it
                // expands the row, while "收起" means expanded.
                if (tvExpand.getText().toString().equals("筛选")) {
                    tvExpand.setText("收起");
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llTop.getLayoutParams();
                    lp.height = mTopLayoutHeight;
                    llTop.setLayoutParams(lp);
                } else {
                    tvExpand.setText("筛选");
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llTop.getLayoutParams();
                    // The collapsed height is 48 dp converted to pixels; at a density of 3 that is
                    // about 144 px.
                    lp.height = AppUtils.dip2px(this, 48);
                    llTop.setLayoutParams(lp);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's code together with RESULT_OK reloads. A cancel leaves the list
        // as it was.
        if(666==requestCode&&Activity.RESULT_OK==resultCode){
            templateList.clear();
            rcContract.getAdapter().notifyDataSetChanged();
            initialTemplateList(typeId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        templateList.clear();
        rcContract.getAdapter().notifyDataSetChanged();
        initialTemplateList(typeId);
    }
}
