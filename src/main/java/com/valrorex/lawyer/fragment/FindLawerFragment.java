/*
 * Shows a paged list of lawyers from the server, with a row of four tabs above it that filter and
 * sort the list. The filter values (province, city, region, name, tagId, star) and the paging
 * values (page, count) are fields. Each filter change clears mBeans, sets page back to 1 and calls
 * questLawer. questLawer turns the current fields into the JSON body through initLawerJson and
 * appends the rows it gets back. requestType fills the service-tag picker, and the location picker
 * reads the three-level code lists held in GetJsonDataUtil. ButterKnife must bind the views in
 * onCreateView before any method touches them, and onDestroyView releases them.
 */
package com.valrorex.lawyer.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.m7.imkfsdk.KfStartHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.BaseAppFragment;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.LawerBean;
import com.valrorex.lawyer.bean.LocateTypeBean;
import com.valrorex.lawyer.bean.TabBean;
import com.valrorex.lawyer.bean.TypeBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LawerQuestBean;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FindLawerFragment extends BaseAppFragment {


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
    @BindView(R.id.rc_top)
    RecyclerView rc_top;

    /**
     * Backing list of the rcLaw adapter, holding rows from every page loaded so far; each change
     * to it is followed by a notify call so the adapter stays in step.
     */
    private List<HomeBean> mBeans = new ArrayList<>();
    /**
     * Backing list of the rc_top adapter; its four entries are created in onCreateView.
     */
    private List<TabBean> mItems = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Adapter position of the last clicked tab, 0 at start. Tab clicks compare against it to
     * decide whether a sort tab's direction toggles or every direction resets.
     */
    private int lastPos;
    private OptionsPickerView pvCustomOptions;
    /**
     * Empty list given to the tag picker when it is built; requestType replaces it with mTypeBeans
     * once tags arrive.
     */
    private ArrayList<TypeBean> cardItem = new ArrayList<>();
    private List<LocateTypeBean.ResultDataBean> mTypeBeans = new ArrayList<>();
    /**
     * request() sets these filter fields back to empty strings, and the location picker sends any
     * code of -1 as an empty string too; initLawerJson copies them unchanged into each request.
     */
    private String province = "";
    private String city = "";
    private String name = "";
    private String region = "";
    private String tagId = "";
    private String star = "";
    /**
     * count is the page size sent with every request. page is 1-based: load-more raises it, and
     * each new filter or refresh sets it back to 1.
     */
    private int count = 10;
    private int page = 1;

    @ViewClick(LoadType.BOTH)
    public void click() {
        // Shows the progress dialog, then reloads with every filter cleared, as a pull-to-refresh
        // does.
        mProgressDilog.show();
        request();
    }

    /**
     * Resets the location and tag filters, the sort and the tab labels, then reloads page 1. Only
     * tabs 0 and 3 get their labels back because only the pickers rename those two.
     */
    public void request() {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setCheck(false);
            if (i == 0) {
                mItems.get(i).setTabName("地点");
            }
            if (i == 3) {
                mItems.get(i).setTabName("服务范围");
            }
        }
        // The tab adapter is set in onCreateView before the first request() call, so getAdapter()
        // is not null here.
        rc_top.getAdapter().notifyDataSetChanged();
        province = "";
        city = "";
        region = "";
        name = "";
        tagId = "";
        star = "";
        // Clearing and notifying before the request means the new rows are inserted starting at
        // index 0 in questLawer.
        mBeans.clear();
        page = 1;
        rcLaw.getAdapter().notifyDataSetChanged();
        questLawer();

    }

    @Override
    public View getLayoutView() {
        // Hands the base class the refresh layout as the fragment's content view.
        return refreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_lwer, container, false);

        // Every @BindView field is null until this call; the returned Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        resetTittleHeight(tvZw);
        ivCommonBack.setVisibility(View.GONE);
        tvCommonBack.setVisibility(View.GONE);
        tvCommonTittle.setText("找律师");
        // The tag picker must exist before requestType runs, because its success callback calls
        // setPicker on it.
        initCustomOptionPicker();
        // Tab order is fixed: positions 0-3 are used by index in convert, the click handler,
        // request() and both pickers (mItems.get(0), mItems.get(3)). Reordering these breaks all
        // of them. A view made again for this fragment starts from these four, not four more.
        mItems.clear();
        mItems.add(new TabBean("地点", false, 0));
        mItems.add(new TabBean("好评", false, 1));
        mItems.add(new TabBean("综合排序", false, 2));
        mItems.add(new TabBean("服务范围", false, 2));


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_top.setLayoutManager(manager);
        rc_top.setAdapter(new CommonRecyclerAdapter<TabBean>(getActivity(), mItems, R.layout.item_sel_tittle) {
            @Override
            public void convert(ViewHolder holder, final TabBean item) {
                LinearLayout llSel = holder.getView(R.id.ll_sel);
                ViewGroup.LayoutParams layoutParams = llSel.getLayoutParams();
                // Each tab gets a quarter of the screen width so the four fill the row, e.g. a
                // 1080 px screen gives 270 px per tab.
                layoutParams.width = AppUtils.getScreenWidht(getActivity()) / 4;
                llSel.setLayoutParams(layoutParams);
                holder.setText(R.id.tv_sel_name, item.getTabName());
                // Tabs 1 and 2 are sort tabs with three icon states: checked going down, checked
                // going up, and unchecked. Binding a checked sort tab sets star and reloads page
                // 1, so the reload runs here when rc_top rebinds after a click. Trace: a first
                // click on tab 1 leaves down false and gives star "1"; a second click on it flips
                // down to true and gives star "2".
                if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                    if (item.isDown() && item.isCheck()) {
                        if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                            star = "2";
                            mBeans.clear();
                            page = 1;
                            rcLaw.getAdapter().notifyDataSetChanged();
                            questLawer();
                        }

                        holder.setImageResource(R.id.iv_sel, R.drawable.way4164);
                    } else if (!item.isDown() && item.isCheck()) {
                        if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                            star = "1";
                            mBeans.clear();
                            page = 1;
                            rcLaw.getAdapter().notifyDataSetChanged();
                            questLawer();
                        }
                        holder.setImageResource(R.id.iv_sel, R.drawable.way41622);

                    } else {
                        holder.setImageResource(R.id.iv_sel, R.drawable.way4162);
                    }

                } else {
                    // Tabs 0 and 3 have only checked and unchecked icons; their reloads come from
                    // the pickers.
                    if (item.isCheck()) {
                        holder.setImageResource(R.id.iv_sel, R.drawable.way41622);
                    } else {
                        holder.setImageResource(R.id.iv_sel, R.drawable.way4162);
                    }
                }
                // The checked tab's label is highlighted and the rest use the default color.
                if (item.isCheck()) {
                    ((TextView) holder.getView(R.id.tv_sel_name)).setTextColor(getResources().getColor(R.color.color_5d94ee));

                } else {
                    ((TextView) holder.getView(R.id.tv_sel_name)).setTextColor(getResources().getColor(R.color.color_333333));

                }


                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every tab is unchecked. Directions are cleared only when a different tab
                        // from the last one is clicked, so a repeat click on the same sort tab
                        // keeps its direction for the toggle below.
                        for (TabBean item : mItems) {
                            item.setCheck(false);
                            if (holder.getAdapterPosition() != lastPos) {
                                item.setDown(false);
                            }

                        }


                        // This item is the clicked tab from convert, because the loop variable of
                        // the same name is out of scope here.
                        item.setCheck(true);
                        if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                            // Only a repeat click on the same sort tab flips its direction; the
                            // first click keeps down false, which gives ascending star "1" on
                            // rebind.
                            if (holder.getAdapterPosition() == lastPos) {
                                item.setDown(!item.isDown());
                            }
                        }


                        // Tabs 1 and 2 do nothing here because their reload happens in convert
                        // when the notify below rebinds them. Tab 0 opens the location picker and
                        // tab 3 the tag picker.
                        switch (holder.getAdapterPosition()) {
                            case 0:
                                showPickerView();
                                break;
                            case 1:

                                break;
                            case 2:

                                break;
                            case 3:
                                //条件选择器

                                pvCustomOptions.show();
                                break;
                            default:
                                break;
                        }
                        // Updated after the comparisons above, so they compared against the
                        // previous click.
                        lastPos = holder.getAdapterPosition();

                        // The rebind refreshes the icons and colors, and for a sort tab it
                        // triggers the reload in convert.
                        rc_top.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        rcLaw.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcLaw.setAdapter(new CommonRecyclerAdapter<HomeBean>(getActivity(), mBeans, R.layout.item_jpls) {
            @Override
            public void convert(ViewHolder holder, HomeBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getAddress());
                holder.setText(R.id.tv_company, item.getKind());
                holder.setText(R.id.tv_help_count, item.getCount());
                holder.setText(R.id.tv_link_count, item.getRecord());
                ImageLoader.load(getActivity(), item.getPic(), holder.getView(R.id.iv_photo));
                TagFlowLayout flowLayout = holder.getView(R.id.flow_layout);
                // The row's user id, as a string, is compared with the signed-in user's id; the
                // three contact actions are hidden on the user's own card.
                if (item.getId().equals("" + MyApplication.userInfoModel.getUserId())) {
                    (holder.getView(R.id.tv_tw)).setVisibility(View.GONE);
                    (holder.getView(R.id.tv_tel)).setVisibility(View.GONE);
                    (holder.getView(R.id.tv_dxht)).setVisibility(View.GONE);
                } else {
                    (holder.getView(R.id.tv_tw)).setVisibility(View.VISIBLE);
                    (holder.getView(R.id.tv_tel)).setVisibility(View.VISIBLE);
                    (holder.getView(R.id.tv_dxht)).setVisibility(View.VISIBLE);
                }
                // A new tag adapter is made on every bind from the row's tags, which questLawer
                // limits to four.
                flowLayout.setAdapter(new TagAdapter<String>(item.getmTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tagName) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                parent, false);
                        tv.setText(tagName);
                        return tv;
                    }
                });


                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), LawerInfoActivity.class);

                        // The lawyer id goes to the detail screen as a string extra named "id".
                        intent.putExtra("id", "" + item.getResId());
                        startActivity(intent);

                    }
                });


                (holder.getView(R.id.tv_tw)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the row's user id, its lawyer id as a string and its consult
                        // price.
                        askForLawer(getActivity(), item.getId(), "" + item.getResId(), item.getFree());
                    }
                });
                (holder.getView(R.id.tv_tel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneDialog("111");
                    }
                });
                (holder.getView(R.id.tv_dxht)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new KfStartHelper(getActivity()).initSdkChat("YOUR_KF_ACCESS_ID", MyApplication.userInfoModel.getNickName(), MyApplication.userInfoModel.getMoorId() + "");
                    }
                });
            }
        });
        // First load: the progress dialog is shown, the tag list is requested, and page 1 is
        // loaded with empty filters.
        mProgressDilog.show();
        requestType();
        request();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; onError lowers it again if the request fails.
                page++;
                questLawer();
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears every filter and sort as well as reloading, instead of
                // reloading the current filter.
                request();
            }

        });
        return view;
    }


    /**
     * POSTs with the token header. When result_code is "0", mTypeBeans is replaced and that same
     * list is given to the picker, so picker indexes match mTypeBeans. Errors are ignored, and the
     * picker keeps whatever it held before.
     */
    private void requestType() {
        HttpUtils.with(getActivity()).doPost().setHeader("token", MyApplication.userInfoModel.getToken()).url(Api.LAWYER_TAG_LIST.Value())
                .execute(new HttpCallBack<LocateTypeBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(LocateTypeBean bean) {
                        if (bean.getResult_code().equals("0")) {
                            mTypeBeans.clear();
                            mTypeBeans.addAll(bean.getResult_data());
                            pvCustomOptions.setPicker(mTypeBeans);
                        }

                    }
                });

    }

    /**
     * Takes a snapshot of the current filter and paging fields as the JSON request body, so fields
     * changed after this call do not affect a request already sent.
     */
    private String initLawerJson() {
        LawerQuestBean bean = new LawerQuestBean();
        bean.setProvince(province);
        bean.setCity(city);
        bean.setRegion(region);
        bean.setName(name);
        bean.setStar(star);
        bean.setPage(page);
        bean.setCount(count);

        bean.setTagId(tagId);
        return gson.toJson(bean);
    }


    /**
     * POSTs the JSON body with the token and appends the returned rows to mBeans. It does not
     * clear the list; callers clear it first when starting again from page 1.
     */
    private void questLawer() {
        HttpUtils.with(getActivity()).doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerJson())
                .url(Api.LAWYER_LIST.Value())
                .execute(new HttpCallBack<LawerBean>() {
                    @Override
                    public void onError(Exception e) {
                        // The dialog is dismissed before the view check so that it also closes
                        // when the response arrives after the view is gone.
                        mProgressDilog.dismiss();
                        // A failed load-more takes its page back, so the next one asks for it again.
                        if (page > 1) page--;
                        // Once the view is destroyed its bound fields are null: nothing to update.
                        if (getView() == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(LawerBean bean) {
                        mProgressDilog.dismiss();
                        if (getView() == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (bean.getResult_code().equals("0")) {
                            // Each server row is copied into a HomeBean. resId holds the lawyer id
                            // used for the detail screen, and id holds the user id used for the
                            // own-card check and for asking a question.
                            for (int i = 0; i < bean.getResult_data().getList().size(); i++) {
                                HomeBean homeBean = new HomeBean();
                                homeBean.setResId(bean.getResult_data().getList().get(i).getLawyerId());
                                homeBean.setId(bean.getResult_data().getList().get(i).getUserId() + "");
                                homeBean.setName(bean.getResult_data().getList().get(i).getLawyerName());
                                homeBean.setPic(bean.getResult_data().getList().get(i).getHeadImg());
                                homeBean.setCount(bean.getResult_data().getList().get(i).getHelpCount() + "");
                                homeBean.setKind(bean.getResult_data().getList().get(i).getLawFirmName());
                                homeBean.setCount(bean.getResult_data().getList().get(i).getHelpCount());
                                homeBean.setRecord(bean.getResult_data().getList().get(i).getLikeCount() + "");
                                homeBean.setFree(bean.getResult_data().getList().get(i).getConsult().getPrice());
                                // The address is the province name and the city name, both looked
                                // up from their codes and joined by "-".
                                homeBean.setAddress(GetJsonDataUtil.getNameForCode(bean.getResult_data().getList().get(i).getProvince() + "") + "-" + GetJsonDataUtil.getNameForCode(bean.getResult_data().getList().get(i).getCity() + ""));
                                List<String> list = new ArrayList<>();
                                // Shows at most four specialty tags, e.g. six specialties give
                                // four tags and two give two.
                                int num = 4;
                                if (bean.getResult_data().getList().get(i).getSpecialty().size() < 4) {
                                    num = bean.getResult_data().getList().get(i).getSpecialty().size();
                                }
                                for (int j = 0; j < num; j++) {
                                    list.add(bean.getResult_data().getList().get(i).getSpecialty().get(j).getTagName());
                                }
                                homeBean.setmTags(list);
                                homeBean.setType(1);
                                mBeans.add(homeBean);
                            }
                            if (rcLaw.getAdapter() != null) {
                                // The inserted range starts where the new batch begins. For
                                // example, 10 rows already shown plus 10 returned gives a size of
                                // 20, so 10 items are inserted from index 10; after a clear the
                                // start is 0.
                                rcLaw.getAdapter().notifyItemRangeInserted(mBeans.size() - bean.getResult_data().getList().size(), bean.getResult_data().getList().size());
                            }

                            // The empty state shows only when no rows are loaded at all, so an
                            // empty later page keeps the earlier rows on screen. A nonzero
                            // result_code changes neither the list nor the status view.
                            if (mBeans.size() == 0) {
                                helper.showEmpty();
                            } else {
                                helper.showContent();
                            }
                        }
                    }
                });
    }




    /**
     * Builds the tag picker once, using its own layout whose finish and cancel buttons drive it;
     * requestType fills it later.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mTypeBeans because that is the list handed to setPicker. With no
                // tags loaded, get(options1) would throw, so the selection is ignored.
                if (mTypeBeans.size() == 0) return;
                // Tab 3 takes the chosen tag's picker text as its label. Location and sort filters
                // are kept, and only tagId changes before page 1 reloads.
                mItems.get(3).setTabName(mTypeBeans.get(options1).getPickerViewText());
                tagId = mTypeBeans.get(options1).getTagId() + "";


                rc_top.getAdapter().notifyDataSetChanged();
                mBeans.clear();
                page = 1;
                rcLaw.getAdapter().notifyDataSetChanged();
                questLawer();
            }
        })
                .setLayoutRes(R.layout.item_type, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position to onOptionsSelect
                                // above; dismiss then closes the picker.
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

        // The list is still empty at this point; requestType's success callback supplies the real
        // tags.
        pvCustomOptions.setPicker(cardItem);//添加数据
    }

    /**
     * Builds a new three-level location picker on every tab 0 click, using the province, city and
     * region lists from GetJsonDataUtil.
     */
    private void showPickerView() {// 弹出选择器，地址选择
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                mItems.get(0).setTabName(GetJsonDataUtil.options2Items.get(options1).get(options2).getName());
                province = GetJsonDataUtil.options1Items.get(options1).getCode();
                city = GetJsonDataUtil.options2Items.get(options1).get(options2).getCode();
                // The three lists must line up by index, because the same selected positions index
                // all of them.
                region = GetJsonDataUtil.options3Items.get(options1).get(options2).get(options3).getCode();
                Log.i("tag", "province===" + province);
                // A code of -1 from the lists is sent as an empty string.
                if (province.equals("-1")) {
                    province = "";
                }
                if (city.equals("-1")) {
                    city = "";
                }
                if (region.equals("-1")) {
                    region = "";
                }


                // Tag and sort filters are kept; only the location fields change before page 1
                // reloads.
                rc_top.getAdapter().notifyDataSetChanged();
                mBeans.clear();
                page = 1;
                rcLaw.getAdapter().notifyDataSetChanged();
                questLawer();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_5d94ee))
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(GetJsonDataUtil.options1Items, GetJsonDataUtil.options2Items, GetJsonDataUtil.options3Items);//三级选择器
        pvOptions.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null. Network callbacks that arrive later check
        // getView() before they touch them.
        unbinder.unbind();
    }
}
