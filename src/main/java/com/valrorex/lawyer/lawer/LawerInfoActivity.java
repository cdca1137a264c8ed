/*
 * Shows one lawyer's profile. onCreate wires the list, the three content tabs, the map and a
 * scroll-driven title bar, then requestLawerInfo posts the lawyer id taken from the launching
 * intent's "id" extra. A successful answer goes to setData, which fills the header, prices, tags
 * and map, and stores the detail objects that initXTData and the click handlers read later.
 * initXTData rebuilds mBeans from the stored answer for the selected tab type (1 video, 2 article,
 * 3 case), and the adapter picks a layout and a tap target for each item type. Buttons lead to
 * sharing, phone or online consultation, and a case check that either opens case entrustment or
 * shows a pending dialog.
 */
package com.valrorex.lawyer.lawer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.hedgehog.ratingbar.RatingBar;
import com.valrorex.lawyer.BaseLocationActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.LawerInfoBean;
import com.valrorex.lawyer.bean.TabBean;
import com.valrorex.lawyer.caseentrusted.CaseEntrustedActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.MTimeUtils;
import com.valrorex.lawyer.vedio.VedioActivity;
import com.valrorex.lawyer.view.TabChangeLinearLayout2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseLocationActivity, whose progress dialog, share, phone, pending and consult helpers
 * and map helper it calls; the location callback is left empty here.
 */
public class LawerInfoActivity extends BaseLocationActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_lawer_photo)
    ImageView ivLawerPhoto;

    @BindView(R.id.rb_lawer_info)
    RatingBar rbLawer;

    @BindView(R.id.tv_star)
    TextView tvStar;

    @BindView(R.id.tv_lawer_name)
    TextView tvLawerName;

    @BindView(R.id.tv_lawer_year)
    TextView tvLawerYear;

    @BindView(R.id.tv_lawer_help)
    TextView tvLawerHelp;

    @BindView(R.id.tv_lawer_like)
    TextView tvLawerLike;

    @BindView(R.id.tv_lawer_company)
    TextView tvLawerCompany;

    @BindView(R.id.tv_lawer_no)
    TextView tvLawerNo;

    @BindView(R.id.tv_lawer_tel)
    TextView tvLawerTel;

    @BindView(R.id.tv_lawer_email)
    TextView tvLawerEmail;

    @BindView(R.id.tv_word_address)
    TextView tvWordAddress;

    @BindView(R.id.tv_lawer_address)
    TextView tvLawerAddress;

    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;

    @BindView(R.id.tfl_lawer_info)
    TagFlowLayout tflLawerInfo;

    @BindView(R.id.tv_lsxq_dhzx)
    TextView tvLsxqDhzx;

    @BindView(R.id.tv_lsxq_zxzx)
    TextView tvLsxqZxzx;

    @BindView(R.id.tv_dh_1)
    TextView tvDh1;

    @BindView(R.id.tv_dh_2)
    TextView tvDh2;

    @BindView(R.id.tv_zx_1)
    TextView tvZx1;

    @BindView(R.id.tv_zx_2)
    TextView tvZx2;

    @BindView(R.id.rc_lawer)
    RecyclerView rcLawer;

    @BindView(R.id.tab_xt)
    TabChangeLinearLayout2 tabXt;

    @BindView(R.id.iv_fw)
    RoundImageView ivFw;

    @BindView(R.id.iv_fw_1)
    RoundImageView ivFw1;

    @BindView(R.id.iv_fw_2)
    RoundImageView ivFw2;

    @BindView(R.id.tv_fw_name)
    TextView tvFwName;

    @BindView(R.id.tv_fw_price)
    TextView tvFwPrice;

    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @BindView(R.id.nsv_lawer)
    NestedScrollView nsvLawer;

    @BindView(R.id.map_lawer_info)
    MapView mapView;

    @BindView(R.id.tv_fxdl)
    TextView tv_fxdl;

    @BindView(R.id.tv_zw)
    TextView tvZw;


    @BindView(R.id.ll_tittle_lawer)
    LinearLayout ll_tittle_lawer;

    @BindView(R.id.return1)
    TextView return1;

    @BindView(R.id.tv_online_ask)
    TextView tvOnlineAsk;

    @BindView(R.id.tv_tel_ask)
    TextView tvTelAsk;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Backing list for rcLawer; initXTData clears and refills this same object without reassigning
     * it, so notifyDataSetChanged can redraw from it.
     */
    private List<HomeBean> mBeans = new ArrayList<>();

    /**
     * Tab models for tabXt; the tab at index i selects item type i + 1.
     */
    private List<TabBean> mXTTabs = new ArrayList<>();

    /**
     * Taken once in onCreate after mapView.onCreate, then handed to showAddressForCode in setData.
     */
    private AMap aMap;

    /**
     * Last successful detail answer and its detail part; both stay null until setData runs, which
     * initXTData and the consult buttons check for.
     */
    private LawerInfoBean.ResultDataBean mResultDataBean;
    private LawerInfoBean.ResultDataBean.DetailBean detailBean;
    @BindView(R.id.ll_case)
    LinearLayout llCase;

    /**
     * Share dialog text stays empty until setData copies in the lawyer name, the mobile and a
     * fixed link, so a share tap before the answer arrives passes empty strings.
     */
    private String title = "";
    private String content = "";
    private String shareUrl = "";

    /**
     * Name shown in the title bar once the scroll has faded the bar fully in.
     */
    private String lawerName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setActivityTransluctent(this);
        rcLawer.setLayoutManager(new LinearLayoutManager(this));
        // Item type decides both the layout and the binding: 1 is a video with a picture, 2 a text
        // article, 3 a case.
        rcLawer.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mBeans,
                new MuiltTypeSupport<HomeBean>() {
                    @Override
                    public int getLayoutId(HomeBean item) {
                        switch (item.getType()) {
                            case 1:
                                return R.layout.item_xt_vedio;
                            case 2:
                                return R.layout.item_xt;
                            case 3:
                                return R.layout.item_xt_xbal;
                        }
                        return 0;
                    }

                }

        ) {


            @Override
            public void convert(ViewHolder holder, HomeBean item) {
                switch (item.getType()) {
                    case 1:
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_address, item.getTime());
                        ImageLoader.load(LawerInfoActivity.this, item.getPic(), holder.getView(R.id.iv_photo));
                        break;
                    case 2:
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_address, item.getTime());
                        break;
                    case 3:
                        holder.setText(R.id.tv_name, item.getName());
                        holder.setText(R.id.tv_tittle, item.getKind());
                        holder.setText(R.id.tv_content, item.getContent());
                        holder.setText(R.id.tv_time, item.getTime());
                        break;
                }

                // Only video and article items open a screen, passing their id as the "id" extra;
                // case items carry no id and do nothing on tap.
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 1:
                                Intent intent = new Intent(LawerInfoActivity.this, VedioActivity.class);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                                break;
                            case 2:
                                Intent intent1 = new Intent(LawerInfoActivity.this, ArticleInfoActivity.class);
                                intent1.putExtra("id", item.getId());
                                startActivity(intent1);
                                break;
                        }
                    }
                });

            }
        });

        // On a fresh activity the list is empty, so the three tabs are added once with the first
        // selected, matching the initXTData(1) call at the end of setData.
        if (mXTTabs.size() == 0) {
            TabBean tab_1 = new TabBean("提交视频", true);
            TabBean tab_2 = new TabBean("法律图文", false);
            TabBean tab_3 = new TabBean("新办案例", false);
            mXTTabs.add(tab_1);
            mXTTabs.add(tab_2);
            mXTTabs.add(tab_3);
        }
        tabXt.initData(mXTTabs);

        tabXt.setOnTabChangeListener(new TabChangeLinearLayout2.OnTabChangeListener() {
            @Override
            public void onTabChangeList(int position) {


                // Tab positions 0..2 map to item types 1..3. A tap before the detail answer
                // arrives only clears the list, because initXTData returns early.
                initXTData(position + 1);

            }
        });
        // AMap's MapView needs onCreate forwarded before getMap is called, and its onResume,
        // onPause and onDestroy are forwarded further down.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();


        nsvLawer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the photo's height the bar's background alpha follows the scroll; past it
                // the bar stays fully opaque.
                if (scrollY <= ivLawerPhoto.getHeight()) {


                    // The fade finishes 10px before the title bar overlaps the photo's bottom
                    // edge. Example: photo 600px and bar 150px give a divisor of 440, so scrollY
                    // 220 gives fraction = 0.5 and alpha 127.5.
                    float fraction = (float) scrollY / (float) (ivLawerPhoto.getHeight() - ll_tittle_lawer.getHeight() - 10);
                    float alpha = 255 * fraction;
                    // alpha is tested before it is clamped, so the name appears only once fraction
                    // exceeds about 1.18. With the 600/440 example that is scrollY 518 to 600.
                    // Past the photo's height the else branch leaves the title text as it was last
                    // set.
                    if (alpha > 300) {
                        tv_title.setText(lawerName);
                    } else {
                        tv_title.setText("");
                    }
                    // Clamp so Color.argb gets a value in 0..255.
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    ll_tittle_lawer.setBackgroundColor(Color.argb((int) alpha, 93, 148, 238));
                } else {
                    ll_tittle_lawer.setBackgroundColor(Color.argb(255, 93, 148, 238));
                }
            }
        });


        requestLawerInfo();

    }

    /**
     * Posts the lawyer id from the intent with the user's token. The progress dialog is dismissed
     * on both outcomes, and only result_code "0" reaches setData, so any other code leaves the
     * screen unfilled without a message.
     */
    private void requestLawerInfo() {
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("lawyerId", getIntent().getStringExtra("id"))
                .url("lawyer/lawyerDetail")
                .execute(new HttpCallBack<LawerInfoBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LawerInfoBean lawerInfoBean) {
                        mProgressDilog.dismiss();
                        if (lawerInfoBean.getResult_code().equals("0")) {
                            setData(lawerInfoBean.getResult_data());
                        }
                    }
                });


    }


    /**
     * Stores the answer before initXTData reads it, and passes on aMap, which onCreate set up
     * earlier.
     */
    private void setData(LawerInfoBean.ResultDataBean mResultDataBean) {

        detailBean = mResultDataBean.getDetail();
        this.mResultDataBean = mResultDataBean;
        title = detailBean.getUsername();
        content = detailBean.getMobile();
        shareUrl = "https://share.example";

        lawerName = detailBean.getUsername();
        ImageLoader.load(this, detailBean.getHeadImg(), ivLawerPhoto);
        rbLawer.setStar(mResultDataBean.getDetail().getStar());

        tvStar.setText(mResultDataBean.getDetail().getStar() + ".0星");

        tvLawerName.setText(detailBean.getUsername());

        // Years of practice is the system year minus the year of workTime. Equal years show the
        // under-one-year text; otherwise a difference of 3, for example, shows 执业3年.
        if (MTimeUtils.getSysYear() - MTimeUtils.getYear(detailBean.getWorkTime()) == 0) {
            tvLawerYear.setText("执业不足1年");
        } else {
            tvLawerYear.setText("执业" + (MTimeUtils.getSysYear() - MTimeUtils.getYear(detailBean.getWorkTime())) + "年");
        }


        // Appending "" passes every value as a string, which also keeps a numeric value from being
        // read as a resource id by setText(int).
        tvLawerHelp.setText(detailBean.getHelpCount() + "");
        tvLawerLike.setText(detailBean.getLikeCount() + "");
        tvLawerCompany.setText(detailBean.getFirmName() + "");
        tvLawerNo.setText(detailBean.getWorkTime() + "");
        tvLawerTel.setText(detailBean.getEducational() + "");
        tvLawerEmail.setText(detailBean.getEmail() + "");

        tvWordAddress.setText(detailBean.getAddress() + "");


        tvLawerAddress.setText(GetJsonDataUtil.getNameForCode(detailBean.getProvince() + "") + "-" + GetJsonDataUtil.getNameForCode(detailBean.getCity() + ""));
        // Replaces the raw address set a few lines above, so both address views end up with the
        // province name, a dash and the city name.
        tvWordAddress.setText(GetJsonDataUtil.getNameForCode(detailBean.getProvince() + "") + "-" + GetJsonDataUtil.getNameForCode(detailBean.getCity() + ""));

        // Without a deposit the view keeps the text from its layout.
        if (mResultDataBean.getDetail().getDeposit() != null) {
            tvServiceAddress.setText(mResultDataBean.getDetail().getDeposit());

        }


        // The agent badge shows only when hasAgent is exactly "1".
        tv_fxdl.setVisibility(detailBean.getHasAgent().equals("1") ? View.VISIBLE : View.GONE);
        // Phone consulting shows both its price and its timeout as amounts; online consulting
        // shows its price and a fixed 24-hour window.
        tvDh1.setText("¥" + detailBean.getVoice().getPrice());
        tvDh2.setText("¥" + detailBean.getVoice().getTimeout());
        tvZx1.setText("¥" + detailBean.getConsult().getPrice());
        tvZx2.setText("24小时");


        // The city code goes in twice: once turned into a name through GetJsonDataUtil, once as
        // the code string.
        showAddressForCode(aMap, GetJsonDataUtil.getNameForCode(detailBean.getCity() + ""), detailBean.getCity() + "");

        // Builds one TextView per tag from R.layout.tv. It is inflated with the parent for its
        // layout params but not attached, because the flow layout adds the returned view itself.
        tflLawerInfo.setAdapter(new TagAdapter<LawerInfoBean.ResultDataBean.DetailBean.TagListBean>(detailBean.getTagList()) {
            @Override
            public View getView(FlowLayout parent, int position, LawerInfoBean.ResultDataBean.DetailBean.TagListBean indexBean) {
                TextView tv = (TextView) LayoutInflater.from(LawerInfoActivity.this).inflate(R.layout.tv,
                        parent, false);
                tv.setText(indexBean.getTagName());

                return tv;
            }
        });


        // Fills the first tab, which is the one selected in onCreate.
        initXTData(1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the map so that it resumes, pauses and frees its resources
        // together with the activity.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }


    @Override
    public void initData() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawer_info;
    }

    @Override
    public void setLocationData(AMapLocation aMapLocation) {

    }

    /**
     * 按标签类型填充列表数据（1 视频，2 图文，3 案例）
     *
     * @param taType 标签类型
     */
    private void initXTData(int taType) {
        // The list is cleared first, so even the early return below leaves it empty.
        mBeans.clear();
        // Until a detail answer has been shown there is nothing to list.
        if (mResultDataBean == null) return;
        HomeBean mHomeBean;
        switch (taType) {
            case 1:
                for (int i = 0; i < mResultDataBean.getVideoList().size(); i++) {
                    mHomeBean = new HomeBean();
                    mHomeBean.setType(taType);
                    // Ids are stored as strings, the form that the adapter's click handler puts
                    // into the "id" extra.
                    mHomeBean.setId(mResultDataBean.getVideoList().get(i).getId() + "");
                    mHomeBean.setName(mResultDataBean.getVideoList().get(i).getTitle());
                    mHomeBean.setPic(mResultDataBean.getVideoList().get(i).getImgUrl());
                    mHomeBean.setTime(mResultDataBean.getVideoList().get(i).getCreateTime());

                    mBeans.add(mHomeBean);
                }

                break;
            case 2:
                for (int i = 0; i < mResultDataBean.getPosterList().size(); i++) {
                    mHomeBean = new HomeBean();
                    mHomeBean.setType(taType);
                    mHomeBean.setId(mResultDataBean.getPosterList().get(i).getId() + "");
                    mHomeBean.setName(mResultDataBean.getPosterList().get(i).getTitle());
                    mHomeBean.setTime(mResultDataBean.getPosterList().get(i).getCreateTime());

                    mBeans.add(mHomeBean);
                }

                break;
            case 3:
                for (int i = 0; i < mResultDataBean.getCaseList().size(); i++) {
                    mHomeBean = new HomeBean();
                    mHomeBean.setType(taType);
                    // Case entries set no id; they store the lawyer name, case type, time and
                    // detail that item_xt_xbal shows.
                    mHomeBean.setName(mResultDataBean.getCaseList().get(i).getLawyerName());
                    mHomeBean.setKind(mResultDataBean.getCaseList().get(i).getCaseType());
                    mHomeBean.setTime(mResultDataBean.getCaseList().get(i).getCreateTime());
                    mHomeBean.setContent(mResultDataBean.getCaseList().get(i).getDetail());

                    mBeans.add(mHomeBean);
                }

                break;

        }


        // The adapter exists once onCreate has run; the notify makes it redraw from the rebuilt
        // mBeans.
        if (rcLawer.getAdapter() != null) {
            rcLawer.getAdapter().notifyDataSetChanged();
        }

    }

    @OnClick({R.id.iv_back,
            R.id.iv_share,
            R.id.ll_case,
            R.id.tv_lsxq_dhzx,
            R.id.tv_lsxq_zxzx,
            R.id.return1,
            R.id.tv_online_ask,
            R.id.tv_tel_ask})
    public void click(View view) {
        // The back arrow and return1 both finish. Both phone buttons open the phone dialog with an
        // empty argument. Both consult buttons send the user id, lawyer id and consult price to
        // askForLawer.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            case R.id.iv_share:

                showShareDialog(title, content, shareUrl);

                break;

            case R.id.ll_case:
                questCaseChek();
                break;

            case R.id.tv_lsxq_dhzx:
                showPhoneDialog("");

                break;

            case R.id.tv_lsxq_zxzx:
                // Until a detail answer has been shown there is no lawyer to ask.
                if (detailBean != null)
                    askForLawer(this, detailBean.getUserId() + "", detailBean.getLawyerId() + "", detailBean.getConsult().getPrice());

                break;
            case R.id.return1:
                finish();
                break;

            case R.id.tv_online_ask:
                if (detailBean != null)
                    askForLawer(this, detailBean.getUserId() + "", detailBean.getLawyerId() + "", detailBean.getConsult().getPrice());
                break;

            case R.id.tv_tel_ask:
                showPhoneDialog("");
                break;


        }
    }


    /**
     * Asks the server whether the current user may entrust a case. Result_code "0" opens
     * CaseEntrustedActivity, any other code shows the pending dialog, and a failed request does
     * nothing.
     */
    private void questCaseChek() {

        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId())
                .url("user/case/check")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (commonBean.getResult_code().equals("0")) {
                            startActivity(new Intent(LawerInfoActivity.this, CaseEntrustedActivity.class));
                        } else {
                            showPenddingDialog();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }
}
