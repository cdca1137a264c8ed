/*
 * Lists promotional posters in a three-column grid, each cell loading its image from the poster's
 * URL. Tapping a cell opens SharePublicityAdverstingDetailActivity with that poster's id as the
 * "id" extra. initData installs the adapter over the empty mBeans list and then requests
 * "poster/list" with the user's token. On a successful reply the items are appended to mBeans and
 * the adapter is notified.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.PosterBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SharePublicityAdverstingActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_adversting)
    RecyclerView rcAdversting;

    //海报列表
    private List<PosterBean.ResultDataBean> mBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_publicity_adversting;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("分享推广海报");
        // Three columns per row; the count of rows follows from the number of posters.
        rcAdversting.setLayoutManager(new GridLayoutManager(this, 3));
        rcAdversting.setAdapter(new CommonRecyclerAdapter<PosterBean.ResultDataBean>(this, mBeans, R.layout.item_poster) {
            @Override
            public void convert(ViewHolder holder, PosterBean.ResultDataBean posterBean) {
                ImageLoader.loadImg(SharePublicityAdverstingActivity.this,posterBean.getImgUrl(),holder.getView(R.id.iv_poster));
                // The listener is set again on every bind and captures that row's bean, so a
                // recycled cell opens the poster it currently shows.
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SharePublicityAdverstingActivity.this, SharePublicityAdverstingDetailActivity.class);
                        // The id is sent as a string made by concatenating it with "".
                        intent.putExtra("id", posterBean.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });

        requestPosterList();
    }

    /**
     * 海报
     */
    private void requestPosterList() {
        // Dismissed in both callbacks, so the dialog closes whether the request succeeds or fails.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url("poster/list")
                .execute(new HttpCallBack<PosterBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(PosterBean posterBean) {
                        mProgressDilog.dismiss();
                        // Any code other than "0" leaves the grid unchanged without showing a
                        // message.
                        if (posterBean.getResult_code().equals("0")) {
                            mBeans.addAll(posterBean.getResult_data());
                            rcAdversting.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }


    @OnClick({R.id.ll_back})
    public void click(View view) {
        // ll_back is the only id routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;

        }
    }
}
