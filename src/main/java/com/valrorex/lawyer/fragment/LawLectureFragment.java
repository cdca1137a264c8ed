/*
 * Shows law lectures of one type: a horizontal strip of tags on top and, below it, the lectures of
 * the selected tag. When the fragment first becomes visible it loads the tags, selects the first
 * one, and then loads that tag's lectures. Tapping another tag, pulling to refresh or retrying
 * from the status view loads the lectures again. mTags, mBeans and tag are shared between the
 * adapters and the network callbacks, and the adapters read the lists in place, so changes are
 * announced with notifyDataSetChanged. Tapping a lecture opens ArticleInfoActivity with the
 * lecture's id.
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
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LawLectureFragment extends BaseFragment {
    @BindView(R.id.rc_top)
    RecyclerView rcTop;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    /**
     * Tag strip rows, filled by the tag request; the top adapter reads this list in place.
     */
    private List<LawLectureTagBean.ResultDataBean> mTags = new ArrayList<>();
    /**
     * Lecture rows of the current tag. They live on the fragment, so a recreated view's adapter
     * shows them again.
     */
    private List<LawLectureListBean.ResultDataBean> mBeans = new ArrayList<>();
    /**
     * The selected tag id as text, sent as the tag parameter. It stays empty until the tag answer
     * selects a tag.
     */
    private String tag = "";

    public LawLectureFragment() {
    }

    /**
     * Stores the lecture type under "type" in the arguments; requestLawLectureList sends it as the
     * type parameter.
     */
    public LawLectureFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }


    /**
     * Retry from the status view. The list is cleared first, so the old rows are not shown
     * meanwhile.
     */
    @ViewClick(LoadType.BOTH)
    public void click() {
        // Either callback of the list request dismisses this dialog.
        mProgressDilog.show();
        mBeans.clear();
        requestLawLectureList();
    }

    @Override
    public View getLayoutView() {
        // Hands the refresh layout to BaseFragment as this fragment's layout view; it is null
        // outside the span between bind and unbind.
        return refreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_law_lecture, container, false);
        // Binding has to come before the bound views are used below; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTop.setLayoutManager(linearLayoutManager);
        rcTop.setAdapter(new CommonRecyclerAdapter<LawLectureTagBean.ResultDataBean>(getActivity(), mTags, R.layout.item_law_top) {
            @Override
            public void convert(ViewHolder holder, LawLectureTagBean.ResultDataBean item) {
                holder.setText(R.id.tv_law, item.getTagName());
                // The checked tag is drawn in color_5C87FF and every other tag in color_666666.
                holder.setTextColr(R.id.tv_law, item.isCheck() ? getResources().getColor(R.color.color_5C87FF) : getResources().getColor(R.color.color_666666));
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every tag is unchecked before the tapped one is checked, which keeps a
                        // single selection: with A checked, tapping C leaves only C checked.
                        for (LawLectureTagBean.ResultDataBean resultDataBean : mTags) {
                            resultDataBean.setCheck(false);
                        }
                        item.setCheck(true);
                        rcTop.getAdapter().notifyDataSetChanged();
                        // The id becomes request text, for example 7 gives "7".
                        tag = item.getTagId() + "";
                        mProgressDilog.show();
                        // The old lectures are removed and the list is redrawn before the request,
                        // so the previous tag's rows do not stay on screen while the new ones
                        // load.
                        mBeans.clear();
                        rcLaw.getAdapter().notifyDataSetChanged();
                        requestLawLectureList();
                    }
                });
            }
        });
        rcLaw.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcLaw.setAdapter(new CommonRecyclerAdapter<LawLectureListBean.ResultDataBean>(getActivity(), mBeans, R.layout.item_xt) {
            @Override
            public void convert(ViewHolder holder, LawLectureListBean.ResultDataBean item) {
                holder.setText(R.id.tv_name, item.getTitle());
                holder.setText(R.id.tv_address, item.getCreateTime());
                // The image URL is loaded into iv_photo, and tv_address shows the creation time.
                ImageLoader.load(getActivity(), item.getImgUrl(), holder.getView(R.id.iv_photo));
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ArticleInfoActivity.class);
                        // The lecture id is passed as text under "id".
                        intent.putExtra("id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });
        // Pull-to-refresh reloads the current tag from scratch. The list is cleared first, so the
        // old rows are not shown meanwhile.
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
        // Tags are requested when the fragment is first visible, not when its view is created; the
        // lecture request follows from the tag answer.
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
                        // The answer's tags are appended after any tags already held.
                        mTags.addAll(result.getResult_data());
                        // The first tag is preselected and becomes the filter. With no tags, tag
                        // keeps its old value, which is empty on the first load.
                        if (mTags.size() > 0) {
                            mTags.get(0).setCheck(true);
                            tag = mTags.get(0).getTagId() + "";
                        }
                        // rcTop is null while the view is destroyed; a new view's adapter reads mTags.
                        if (rcTop != null) {
                            rcTop.getAdapter().notifyDataSetChanged();
                        }
                        // Chaining the request here makes the first lecture request carry the tag
                        // chosen just above.
                        requestLawLectureList();
                    }
                });
    }


    private void requestLawLectureList() {
        // Posts the type from the arguments and the current tag with the user's token. Both
        // callbacks dismiss the dialog and end any pull-to-refresh in progress.
        HttpUtils.with(getActivity())
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("type", getArguments().getString("type"))
                .addParam("tag", tag)
                .url(Api.CLASS_ROOM_LIST.Value())
                .execute(new HttpCallBack<LawLectureListBean>() {
                    @Override
                    public void onError(Exception e) {
                        // On failure the list keeps what it held, which is empty after a tag tap
                        // or a refresh.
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
                        // Only result code "0" changes the list; any other code leaves the rows
                        // and the status view as they were.
                        if (result.getResult_code().equals("0")) {
                            // The answer replaces the list, so an earlier request's answer is not
                            // mixed in.
                            mBeans.clear();
                            mBeans.addAll(result.getResult_data());
                            // The bound fields are null while the view is destroyed; a new view's
                            // adapter reads mBeans.
                            if (rcLaw == null) {
                                return;
                            }
                            rcLaw.getAdapter().notifyDataSetChanged();
                            // The empty state reflects the whole answer.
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
        // unbind nulls the bound fields, and the callbacks' null checks rely on that when an
        // answer arrives after the view is gone.
        unbinder.unbind();
    }
}
