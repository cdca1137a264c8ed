/*
 * Shows video lectures: a horizontal strip of tags and, below it, the lectures of the selected
 * tag, always requested with type "1". On first visibility it shows the progress dialog, loads the
 * tags, selects the first one and then loads that tag's lectures. A tag tap, a pull-to-refresh or
 * a status-view retry reloads the lectures. mTags, mBeans and tag are shared between the adapters
 * and the network callbacks, and the adapters read the lists in place. Tapping a lecture opens
 * VedioActivity with the lecture's id and image URL.
 */
package com.valrorex.lawyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banzhi.statusmanager.annotation.ViewClick;
import com.banzhi.statusmanager.enums.LoadType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseFragment;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.LawLectureListBean;
import com.valrorex.lawyer.bean.LawLectureTagBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.vedio.VedioActivity;

import java.util.ArrayList;
import java.util.List;

public class LawLectureVedioFragment extends BaseFragment {
    @BindView(R.id.rc_top)
    RecyclerView rcTop;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    /**
     * Tag strip rows, filled by the tag request and read in place by the top adapter.
     */
    private List<LawLectureTagBean.ResultDataBean> mTags = new ArrayList<>();
    /**
     * Lecture rows of the current tag. They live on the fragment, so a recreated view's adapter
     * shows them again.
     */
    private List<LawLectureListBean.ResultDataBean> mBeans = new ArrayList<>();
    /**
     * The selected tag id as text; it is empty until the tag answer picks a tag.
     */
    private String tag = "";


    /**
     * Retry from the status view. The list is cleared before reloading, so the old rows are not
     * shown meanwhile.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        // This dialog is dismissed by either callback of the list request.
        mProgressDilog.show();
        mBeans.clear();
        requestLawLectureList();
    }

    @Override
    public View getLayoutView() {
        // The refresh layout serves as this fragment's layout view for BaseFragment; it is null
        // while the view is unbound.
        return refreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment shares its screen layout with the article list; only the row layout,
        // item_xt_vedio, differs.
        View v = inflater.inflate(R.layout.fragment_law_lecture, container, false);
        // The views must be bound before they are configured below; the unbinder is used in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTop.setLayoutManager(linearLayoutManager);
        rcTop.setAdapter(new CommonRecyclerAdapter<LawLectureTagBean.ResultDataBean>(getActivity(), mTags, R.layout.item_law_top) {
            @Override
            public void convert(ViewHolder holder, LawLectureTagBean.ResultDataBean item) {
                holder.setText(R.id.tv_law, item.getTagName());
                // Only the checked tag gets color_5C87FF; the rest get color_666666.
                holder.setTextColr(R.id.tv_law, item.isCheck() ? getResources().getColor(R.color.color_5C87FF) : getResources().getColor(R.color.color_666666));
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unchecking every tag first leaves exactly the tapped tag checked:
                        // tapping B while A is checked leaves B alone checked.
                        for (LawLectureTagBean.ResultDataBean resultDataBean : mTags) {
                            resultDataBean.setCheck(false);
                        }
                        item.setCheck(true);
                        rcTop.getAdapter().notifyDataSetChanged();
                        // The tag id is turned into request text, for example 12 becomes "12".
                        tag = item.getTagId() + "";
                        mProgressDilog.show();
                        // The list is cleared and redrawn before the request, so the previous
                        // tag's lectures are not shown during loading.
                        mBeans.clear();
                        rcLaw.getAdapter().notifyDataSetChanged();
                        requestLawLectureList();
                    }
                });
            }
        });
        rcLaw.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcLaw.setAdapter(new CommonRecyclerAdapter<LawLectureListBean.ResultDataBean>(getActivity(), mBeans, R.layout.item_xt_vedio) {
            @Override
            public void convert(ViewHolder holder, LawLectureListBean.ResultDataBean item) {
                holder.setText(R.id.tv_name, item.getTitle());
                holder.setText(R.id.tv_address, item.getCreateTime());
                ImageLoader.load(getActivity(), item.getImgUrl(), holder.getView(R.id.iv_photo));
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), VedioActivity.class);
                        // VedioActivity receives the id and the image URL as text extras under
                        // "id" and "imageUrl".
                        intent.putExtra("id", item.getId() + "");
                        intent.putExtra("imageUrl", item.getImgUrl() + "");
                        startActivity(intent);
                    }
                });
            }
        });
        // Pull-to-refresh reloads the current tag. The list is cleared first, so the old rows are not
        // shown meanwhile.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mBeans.clear();
                rcLaw.getAdapter().notifyDataSetChanged();
                requestLawLectureList();
            }
        });
        return v;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The dialog stays up across the tag request and the lecture request that follows it, and
        // the list callbacks dismiss it.
        mProgressDilog.show();
        // The tag answer chains into the first lecture request.
        requestLawLectureTag();
    }

    private void requestLawLectureTag() {
        HttpUtils.with(getActivity())
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.CLASS_ROOM_TAG_LIST.Value())
                .execute(new HttpCallBack<LawLectureTagBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LawLectureTagBean result) {
                        // The answer's tags are appended to any tags already held.
                        mTags.addAll(result.getResult_data());
                        // The first tag is preselected and used as the filter. If no tags come
                        // back, tag keeps its old value, which is empty on the first load.
                        if (mTags.size() > 0) {
                            mTags.get(0).setCheck(true);
                            tag = mTags.get(0).getTagId() + "";
                        }
                        // rcTop is null while the view is destroyed; a new view's adapter reads mTags.
                        if (rcTop != null) {
                            rcTop.getAdapter().notifyDataSetChanged();
                        }
                        requestLawLectureList();
                    }
                });
    }


    private void requestLawLectureList() {
        // Posts type "1" and the current tag with the user's token. Both callbacks dismiss the
        // dialog and end any refresh in progress.
        HttpUtils.with(getActivity())
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("type", "1")
                .addParam("tag", tag)
                .url(Api.CLASS_ROOM_LIST.Value())
                .execute(new HttpCallBack<LawLectureListBean>() {
                    @Override
                    public void onError(Exception e) {
                        // The list is not touched on failure; after a tag tap or a refresh it is
                        // already empty.
                        mProgressDilog.dismiss();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(LawLectureListBean result) {
                        mProgressDilog.dismiss();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // A result code other than "0" leaves the rows and the status view
                        // unchanged.
                        if (result.getResult_code().equals("0")) {
                            // The answer replaces the list, so an earlier request's answer is not
                            // mixed in.
                            mBeans.clear();
                            mBeans.addAll(result.getResult_data());
                            // The view fields are null while the view is destroyed; a new view's
                            // adapter reads mBeans.
                            if (rcLaw == null) {
                                return;
                            }
                            rcLaw.getAdapter().notifyDataSetChanged();
                            // Empty means the answer had no lectures.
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
        // Nulling the bound fields here is what the callbacks' null checks guard against when an
        // answer arrives late.
        unbinder.unbind();
    }
}
