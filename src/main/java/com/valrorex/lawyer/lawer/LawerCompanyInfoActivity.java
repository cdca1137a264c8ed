/*
 * Displays a law firm's profile and its location on a map. initData posts the firm id from the
 * launching intent, with the current user's token as a header, to the firm-detail endpoint. A
 * response whose result code is "0" goes to setData, which fills the banner, text fields and tag
 * flow and then centres the map on the firm's city. The MapView's create, resume, pause and
 * destroy steps are forwarded from the matching activity callbacks. Its AMap handle is taken in
 * onCreate, so setData relies on onCreate having run. One click handler serves the back area, the
 * right-hand icon and the ask text.
 */
package com.valrorex.lawyer.lawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.valrorex.lawyer.BaseLocationActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.BannerBean;
import com.valrorex.lawyer.bean.CompanyInfoBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LawerCompanyInfoActivity extends BaseLocationActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_company_ask)
    TextView tvCompanyAsk;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.tag_company_info)
    TagFlowLayout tagCompanyInfo;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_firm_name)
    TextView tvFirmName;
    @BindView(R.id.tv_firm_address)
    TextView tvFirmAddress;
    @BindView(R.id.tv_firm_detail)
    TextView tvFirmDetail;
    /**
     * Map controller taken from mapView in onCreate and later handed to showAddressForCode.
     */
    private AMap aMap;

    /**
     * Banner items; setData appends one entry holding the firm image URL, and nothing here clears
     * the list.
     */
    private List<BannerBean> mBannerBeans = new ArrayList<>();

    /**
     * Tags shown in the flow layout, appended from the response in setData.
     */
    private List<CompanyInfoBean.ResultDataBean.TagListBean> mTagBeans = new ArrayList<>();

    /**
     * Mobile number copied from the most recent successful response.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent, the centred title hidden, the right-hand icon shown
        // and the title bar given a transparent background.
        StatusBarUtil.setActivityTransluctent(this);
        resetTittleHeight(tvZw);
        tvCommonTittle.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.VISIBLE);
        rlCommonTittle.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The MapView must receive onCreate with the saved state before getMap is called and
        // before the map can draw; the later lifecycle overrides keep forwarding to it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    private void requestLawerCompanyInfo() {
        // The progress dialog is shown before the request and dismissed in whichever callback
        // runs, error or success.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("firmId", getIntent().getStringExtra("id"))
                .url(Api.LAWYER_FIRM_DETAIL.Value())
                .execute(new HttpCallBack<CompanyInfoBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(CompanyInfoBean companyInfoBean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" counts as success; any other code leaves the views
                        // unfilled, with the dialog already dismissed.
                        if (companyInfoBean.getResult_code().equals("0")) {
                            setData(companyInfoBean.getResult_data());
                        }
                    }
                });
    }

    private void setData(CompanyInfoBean.ResultDataBean resultDataBean) {
        phone = resultDataBean.getMobile();
        BannerBean bannerBean = new BannerBean();
        bannerBean.setUrl(resultDataBean.getFirmImg());
        // The banner gets one entry per call, using getFirmImg as its URL.
        mBannerBeans.add(bannerBean);

        // Title binding and item clicks are left empty, so each slide shows only its image.
        mBannerView.setAdapter(new BannerAdapter<BannerBean>(mBannerBeans) {

            @Override
            public void bindTitle(TextView textView, BannerBean model) {

            }

            @Override
            public void onItemClicked(int index, BannerBean model) {

            }

            @Override
            public void bindImage(ImageView imageView, BannerBean model) {
                // CENTER_CROP scales the image to fill the slide and crops the overflow.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(LawerCompanyInfoActivity.this, model.getUrl(), imageView);
            }
        });

        tvFirmName.setText(resultDataBean.getFirmName());
        // Province and city are concatenated with "" to make string codes, and getNameForCode maps
        // each to a name. For names P and C, the text is the fixed label followed by "P-C".
        tvFirmAddress.setText("律所地址： " + GetJsonDataUtil.getNameForCode(resultDataBean.getProvince()+"") + "-" + GetJsonDataUtil.getNameForCode(resultDataBean.getCity()+""));
        tvFirmDetail.setText(resultDataBean.getDetail());

        mTagBeans.addAll(resultDataBean.getTagList());
        tagCompanyInfo.setAdapter(new TagAdapter<CompanyInfoBean.ResultDataBean.TagListBean>(mTagBeans) {

            @Override
            public View getView(FlowLayout parent, int position, CompanyInfoBean.ResultDataBean.TagListBean tag) {
                // Inflating with attachToRoot false gives the tag TextView the parent's layout
                // parameters and leaves adding it to the TagFlowLayout.
                TextView tv = (TextView) LayoutInflater.from(LawerCompanyInfoActivity.this).inflate(R.layout.tv,
                        parent, false);
                tv.setText(tag.getTagName());
                return tv;
            }
        });

        // The city name and the raw city code string are passed with aMap to showAddressForCode to
        // position the map.
        showAddressForCode(aMap, GetJsonDataUtil.getNameForCode(resultDataBean.getCity()+""), resultDataBean.getCity()+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because the binding's unbind sets mapView to null.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void initData() {
        requestLawerCompanyInfo();
    }

    /**
     * Clicks arrive through the listeners installed by the generated binding, which pass the
     * tapped view; the switch picks the action by its id.
     */
    @OnClick({R.id.ll_back, R.id.iv_common_right, R.id.tv_company_ask})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_common_right:
                showShareDialog();
                break;
            case R.id.tv_company_ask:
                showPhoneDialog("");
                break;
        }
    }

    /**
     * Builds a full-width dialog from item_share that appears from the bottom; no click handlers
     * are set on its content here.
     */
    private void showShareDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_share)
                .fullWidth()
                .fromBottom(true)
                .create();
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawer_company_info;
    }

    @Override
    public void setLocationData(AMapLocation location) {

    }
}
