/*
 * Builds a home screen as one RecyclerView whose rows are HomeBean entries keyed by an integer
 * type: a header at index 0, then question, lawyer or firm rows, a tab row, lecture or audio rows
 * and a footer. Data loads as a chain of POST requests: notifications, then banners, then
 * questions, then the lecture list picked by the selected media tab. Each link starts the next
 * only when its result code is "0". Every list request first drops its own rows from mBeans and
 * then appends new ones, so index 0 stays the header. The fields pos and xtPos record the selected
 * tab in each tab bar and steer which request runs and what a click opens, while the user profile
 * is refreshed separately on creation, on being shown again and on an EventBus update.
 */
package com.valrorex.lawyer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.m7.imkfsdk.KfStartHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.LocationActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.SearchActivity;
import com.valrorex.lawyer.baselibrary.EngineCallBack;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.ActivityStateBean;
import com.valrorex.lawyer.bean.AudioBean;
import com.valrorex.lawyer.bean.AutoVerticalViewDataData;
import com.valrorex.lawyer.bean.BaseAppFragment;
import com.valrorex.lawyer.bean.HomeBannerBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.HomeFirmBean;
import com.valrorex.lawyer.bean.LawLectureListBean;
import com.valrorex.lawyer.bean.LawerBean;
import com.valrorex.lawyer.bean.MoudleBean;
import com.valrorex.lawyer.bean.NotificationBean;
import com.valrorex.lawyer.bean.QuestionListBean;
import com.valrorex.lawyer.bean.StaticsBean;
import com.valrorex.lawyer.bean.TabBean;
import com.valrorex.lawyer.contracttemplate.ContractTemplateActivity;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.lawlecture.ArticleInfoActivity;
import com.valrorex.lawyer.lawlecture.AudioInfoActivity;
import com.valrorex.lawyer.lawlecture.LawLectureActivity;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.message.MessageListActivity;
import com.valrorex.lawyer.message.SystemMessageListActivity;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.model.UserCenterInfoModel;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LawerQuestBean;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;
import com.valrorex.lawyer.telephoneconsulting.activity.TelephoneConsultingActivity;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.vedio.VedioActivity;
import com.valrorex.lawyer.view.AutoVerticalViewView;
import com.valrorex.lawyer.view.TabChangeLinearLayout;
import com.valrorex.lawyer.view.TabChangeLinearLayout2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All screen state lives in fields shared by the adapter's bind code and the network callbacks.
 * The adapter reads mBeans directly, so each change a callback makes to mBeans is followed by a
 * notify call in that same callback.
 */
public class HomeFragment extends BaseAppFragment {

    @BindView(R.id.rc_home)
    RecyclerView rcHome;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * Row model for the whole list. Index 0 is the type-0 header added by initData, and every
     * removal loop here stops above index 0. Types map to layouts in getLayoutId: 0 header, 1
     * lawyer, 2 firm, 3 question, 4 tab row, 5 lecture or audio item, 6 footer.
     */
    private List<HomeBean> mBeans = new ArrayList<>();
    /**
     * Captured only when the header row binds, so it stays null until then. setAddressName checks
     * for null, and each header bind points it at the current view.
     */
    private TextView tv_location;
    /**
     * Filled by requestBanner with addAll and never cleared in this class. The banner adapter is
     * set only if this list is non-empty when the header binds.
     */
    private List<HomeBannerBean.ResultDataBean> mBannerBeans = new ArrayList<>();
    /**
     * Eight entries added by initData in a fixed order. The header's module click handler switches
     * on adapter position 0 to 7, so reordering entries here changes what each tile opens unless
     * that switch is reordered too.
     */
    private List<MoudleBean> mMoudleBeans = new ArrayList<>();
    /**
     * Two tabs for the header tab bar. An empty list means the tab bar has not been set up, so its
     * data and listener are installed on the first header bind only.
     */
    private List<TabBean> mCenterTabs = new ArrayList<>();
    /**
     * Four tabs for the type-4 tab row, created on the first bind of that row and reused on later
     * binds.
     */
    private List<TabBean> mXTTabs = new ArrayList<>();
    /**
     * Entries for the header's vertical ticker, appended by requestSystemNotification and never
     * cleared here.
     */
    private List<NotificationBean.ResultDataBean> mNotificationBeans = new ArrayList<>();
    private Calendar calendar = Calendar.getInstance();
    /**
     * Month shown in the statistics label, fixed when the fragment is created. Calendar.MONTH is
     * zero-based, so in March it returns 2 and this field holds 3.
     */
    private int month = calendar.get(Calendar.MONTH) + 1;
    /**
     * Set only by a successful questStatistics call and null until then. The tab row skips the
     * statistics views while it is null, and since questStatistics notifies nothing, the numbers
     * appear on the next rebind of that row.
     */
    private StaticsBean mStaticsBean = null;
    /**
     * Selected tab of the type-4 tab bar, 0 to 3. It decides which request requestXt sends and
     * which activity a type-5 row opens when clicked.
     */
    private int xtPos;
    /**
     * Selected tab of the header tab bar: 0 shows questions, 1 shows lawyers. The tab row and the
     * city-selection result read it to pick labels and the section to reload; the city result also
     * handles a value of 2.
     */
    private int pos;
    /**
     * Latest profile from userInfoCallBack, null until the first successful response. Module tiles
     * 5 and 6 check for null before comparing its vipType.
     */
    private UserCenterInfoModel model;
    /**
     * Shared callback for initialUserInfo. On success it parses the response as ResultBody of
     * UserInfoModel. On result code "0" it serializes the body back to JSON and parses that into
     * UserCenterInfoModel, storing it in model and on MyApplication. Any other code shows the
     * server's message in a long toast.
     */
    private EngineCallBack userInfoCallBack = new EngineCallBack() {
        @Override
        public void onPreExecute(Context context, Map<String, Object> params) {

        }

        @Override
        public void onError(Exception e) {
            Log.e("LOGIN", e.getMessage());
        }

        @Override
        public void onSuccess(String result) {
            ResultBody body = new Gson().fromJson(result, new TypeToken<ResultBody<UserInfoModel>>() {
            }.getType());
            if (body.getResultCode().equals("0")) {
                model = new Gson().fromJson(body.toJson(), UserCenterInfoModel.class);
                MyApplication.setUserCenterInfoModel(model);
            } else
                Toast.makeText(getActivity(), body.getResultMsg(), Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Filters for the lawyer and firm queries. An empty string means no filter, which is why
     * onCityOptionSeledt turns "-1" codes into empty strings.
     */
    private String province = "";
    private String city = "";
    private String name = "";
    /**
     * Page size, sent only in the JSON lawyer and firm queries. The question and audio requests
     * pass a literal 4 instead.
     */
    private int count = 4;
    /**
     * Sent by the question and audio requests. The audio tab resets it to 1 before loading, and
     * nothing in this class advances it.
     */
    private int page = 1;
    /**
     * Host callback that switches the app's main index. This class passes 3 from the question
     * "more" link, and 1 from the lawyer "more" link and from a city result that carries a "type"
     * extra. Each call is reached only after a null check.
     */
    private ChangeIndexListener mChangeIndexListener;
    /**
     * Sets only region. Province and city keep their values, and nothing reloads until the next
     * lawyer query reads the filters.
     */
    public void setCityCode(String code) {
        region = code;
    }

    /**
     * 消息管理
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent msg) {
        // Handles "update_home" events on the main thread. The path must hold an integer: above
        // 2000 marks an enterprise upgrade, anything else a personal one. For example, "2001" sets
        // isQiYeUpdate, while "2000" or "1001" sets isGerenUpdate. A null or empty path returns
        // before parsing, and a non-numeric path makes parseInt throw. The profile is then fetched
        // again.
        if (msg.getName().equals("update_home")) {
            Log.i("tag", "vip====type=" + msg.getPath());
            if (TextUtils.isEmpty(msg.getPath()))
                return;
            if (Integer.parseInt(msg.getPath()) > 2000) {
                isQiYeUpdate = true;
            } else {
                isGerenUpdate = true;
            }
            initialUserInfo();
        }

    }


    /**
     * POSTs the stored userId to the user-center endpoint, and userInfoCallBack replaces model
     * with the result. It runs when the view is created, whenever the fragment is shown again, and
     * after an upgrade event.
     */
    private void initialUserInfo() {
        HttpUtils
                .with(getActivity())
                .doPost()
                .url(Api.USER_CENTER_INDEX.Value())
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .execute(userInfoCallBack);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when hidden turns false, that is when a transaction shows this fragment
        // again after hiding it.
        if (!hidden)
            initialUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds the ButterKnife fields and the @OnClick handler onto this inflated view. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        StatusBarUtil.setActivityTransluctent(getActivity());
        // Registered here and unregistered in onDestroyView. Pairing the two keeps each created
        // view registered once, since EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        // The refresh layout is used without load-more; list sections are replaced, never paged
        // in.
        refreshLayout.setEnableLoadMore(false);
        // Starts the request chain, and initialUserInfo runs alongside it. The callbacks check
        // that the adapter exists before notifying, because the adapter is set further down in
        // this method.
        requestSystemNotification();
        initialUserInfo();
        // Adds the header row and the module entries. The header must sit at index 0, because the
        // removal loops of every list request stop above that index.
        initData();
        rcHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One adapter serves all row types over mBeans. The type-to-layout mapping and the bind
        // code below must agree on each type number.
        rcHome.setAdapter(new CommonRecyclerAdapter<HomeBean>(getActivity(), mBeans, new MuiltTypeSupport<HomeBean>() {

            @Override
            public int getLayoutId(HomeBean item) {
                // Any type outside 0 to 6 gets layout id 0, so each HomeBean added to mBeans needs
                // one of these seven types.
                switch (item.getType()) {
                    case 0:
                        return R.layout.item_top;
                    case 1:
                        return R.layout.item_jpls;
                    case 2:
                        return R.layout.item_ls;
                    case 3:
                        return R.layout.item_jlwd;
                    case 4:
                        return R.layout.item_center;
                    case 5:
                        return R.layout.item_xt;
                    case 6:
                        return R.layout.item_bottom;
                }
                return 0;
            }
        }) {
            @Override
            public void convert(ViewHolder itemHolder, HomeBean item) {
                switch (item.getType()) {
                    case 0:
                        TextView tv_zw = itemHolder.getView(R.id.tv_zw);
                        CardView cv_phone = itemHolder.getView(R.id.cv_phone);
                        CardView cv_message = itemHolder.getView(R.id.cv_message);
                        // Sets the spacer view to the status bar height, so the header content
                        // starts below the translucent status bar set in onCreateView.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_zw.getLayoutParams();
                        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
                        tv_zw.setLayoutParams(layoutParams);

                        cv_message.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the vip state on MyApplication.userCenterInfoModel. A
                                // value above 0 opens online consulting; otherwise the top-up
                                // dialog offers the membership page.
                                if (MyApplication.userCenterInfoModel.getVipState() > 0) {
                                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                                    intent.putExtra("type", "online");
                                    startActivity(intent);
                                } else {
                                    showCZDialog();
                                }
                            }
                        });

                        cv_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhoneDialog("");

                            }
                        });

                        BannerView banner_view = itemHolder.getView(R.id.banner_view);
                        RecyclerView rc_moudle = itemHolder.getView(R.id.rc_moudle);

                        LinearLayout ll_search = itemHolder.getView(R.id.ll_search);
                        // Reassigned on every header bind, so setAddressName and
                        // onCityOptionSeledt write to the view that is currently shown.
                        tv_location = itemHolder.getView(R.id.tv_location);
                        ImageView iv_message = itemHolder.getView(R.id.iv_message);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner_view.getLayoutParams();
                        // Banner height is 58% of the screen width using integer division. For
                        // example, a width of 1080 px gives 1080 * 58 / 100 = 626 px.
                        params.height = AppUtils.getScreenWidht(getActivity()) * 58 / 100;
                        banner_view.setLayoutParams(params);
                        ll_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                startActivity(intent);
                            }
                        });
                        iv_message.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                                startActivity(intent);
                            }
                        });

                        tv_location.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Request code 200 is the one onActivityResult matches for a city
                                // pick.
                                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 200);
                            }
                        });
                        // If no banners have loaded yet, no adapter is set. The full refresh at
                        // the end of the lecture requests rebinds the header later, once banners
                        // are in the list.
                        if (mBannerBeans.size() > 0) {
                            banner_view.setAdapter(new BannerAdapter<HomeBannerBean.ResultDataBean>(mBannerBeans) {
                                @Override
                                public void bindTitle(TextView tv, HomeBannerBean.ResultDataBean data) {

                                }

                                @Override
                                public void bindImage(ImageView iv, HomeBannerBean.ResultDataBean data) {
                                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ImageLoader.loadImg(getActivity(), data.getImgUrl(), iv);

                                }

                                @Override
                                public void onItemClicked(int position, HomeBannerBean.ResultDataBean data) {

                                }
                            });
                        }


                        // Four columns, so the eight module tiles form two rows.
                        rc_moudle.setLayoutManager(new GridLayoutManager(getActivity(), 4));

                        rc_moudle.setAdapter(new CommonRecyclerAdapter<MoudleBean>(getActivity(), mMoudleBeans, R.layout.item_moudle) {
                            @Override
                            public void convert(ViewHolder holder, MoudleBean bean) {
                                holder.setText(R.id.tv_name, bean.getName());
                                holder.setImageResource(R.id.iv_img, bean.getRes());
                                holder.setOnIntemClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dispatches on the tile's adapter position in the grid,
                                        // which equals its index in mMoudleBeans as built by
                                        // initData.
                                        switch (holder.getAdapterPosition()) {
                                            case 0:
                                                questActivityState();
                                                break;
                                            case 1:
                                                Intent intent2 = new Intent(getActivity(), ContractTemplateActivity.class);
                                                startActivity(intent2);
                                                break;
                                            case 2:
                                                // Tiles 2 and 3 open the same customer-service chat
                                                // with the user's nickname and moor id.
                                                new KfStartHelper(getActivity()).initSdkChat("YOUR_KF_ACCESS_ID", MyApplication.userInfoModel.getNickName(), MyApplication.userInfoModel.getMoorId() + "");
                                                break;
                                            case 3:
                                                new KfStartHelper(getActivity()).initSdkChat("YOUR_KF_ACCESS_ID", MyApplication.userInfoModel.getNickName(), MyApplication.userInfoModel.getMoorId() + "");
                                                break;
                                            case 4:
                                                questCaseChek();
                                                break;
                                            case 5:
                                                // Enterprise tile. A pending upgrade flag opens
                                                // online consulting and returns at once. Otherwise,
                                                // a known profile with vipType below 2000 goes to
                                                // LeageVipActivity with type "business". Anything
                                                // else, including a null model, opens online
                                                // consulting. The flag is cleared only on the two
                                                // branches that do not return.
                                                if (isQiYeUpdate) {
                                                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                                                    intent.putExtra("type", "online");
                                                    startActivity(intent);
                                                    return;
                                                } else if (model != null && model.getVipType() < 2000) {
                                                    Intent intent = new Intent(getActivity(), LeageVipActivity.class);
                                                    intent.putExtra("type", "business");
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                                                    intent.putExtra("type", "online");
                                                    startActivity(intent);
                                                }
                                                isQiYeUpdate = false;
                                                break;
                                            case 6:
                                                // Personal tile, following the same pattern with a
                                                // threshold of 1000 and no "type" extra. For
                                                // example, vipType 500 opens the membership page and
                                                // 1500 opens consulting.
                                                if (isGerenUpdate) {
                                                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                                                    intent.putExtra("type", "online");
                                                    startActivity(intent);
                                                    return;
                                                } else if (model != null && model.getVipType() < 1000) {
                                                    Intent intent = new Intent(getActivity(), LeageVipActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                                                    intent.putExtra("type", "online");
                                                    startActivity(intent);
                                                }
                                                isGerenUpdate = false;
                                                break;
                                            case 7:
                                                showShareDialog("万律app", "为您解决法律困扰", "https://share.example");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                        });

                        AutoVerticalViewView autoVerticalViewView = itemHolder.getView(R.id.auto_Vertical_View);
                        List<AutoVerticalViewDataData> dataList = new ArrayList<>();

                        // Each notification becomes one ticker entry numbered from 1, so the third
                        // notification gets the label "3".
                        for (int i = 0; i < mNotificationBeans.size(); i++) {
                            dataList.add(new AutoVerticalViewDataData(mNotificationBeans.get(i).getTitle(),
                                    mNotificationBeans.get(i).getContent(), (i + 1) + ""));

                        }

                        // The ticker data is rebuilt from the whole notification list on every
                        // header bind.
                        autoVerticalViewView.setViews(dataList);
                        autoVerticalViewView.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(getActivity(), SystemMessageListActivity.class);
                                startActivity(intent);
                            }
                        });
                        // Runs only while mCenterTabs is empty, so the tab bar's data and listener
                        // are set on the first header bind. Later binds rely on the state the view
                        // already holds.
                        if (mCenterTabs.size() == 0) {
                            TabBean bean1 = new TabBean("金律问答", true);
                            TabBean bean2 = new TabBean("金牌律师", false);
                            mCenterTabs.add(bean1);
                            mCenterTabs.add(bean2);
                            TabChangeLinearLayout tab_center = itemHolder.getView(R.id.tab_center);
                            LinearLayout ll_wd_tittle = itemHolder.getView(R.id.ll_wd_tittle);
                            tab_center.initData(mCenterTabs);
                            tab_center.setOnTabChangeListener(new TabChangeLinearLayout.OnTabChangeListener() {
                                @Override
                                public void onTabChangeList(int position) {
                                    // pos is stored before the reload, so the tab row and any
                                    // later city result read the new tab.
                                    pos = position;
                                    switch (position) {
                                        case 0:
                                            ll_wd_tittle.setVisibility(View.VISIBLE);
                                            // Both reload methods clear all rows after the header
                                            // before sending their request.
                                            questQuestion();
                                            break;
                                        case 1:
                                            ll_wd_tittle.setVisibility(View.GONE);
                                            questLawer();
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                    case 1:
                        itemHolder.setText(R.id.tv_name, item.getName());
                        itemHolder.setText(R.id.tv_address, item.getAddress());
                        itemHolder.setText(R.id.tv_company, item.getKind());
                        itemHolder.setText(R.id.tv_help_count, item.getCount());
                        itemHolder.setText(R.id.tv_link_count, item.getRecord());
                        ImageLoader.load(getActivity(), item.getPic(), itemHolder.getView(R.id.iv_photo));
                        TagFlowLayout flowLayout = itemHolder.getView(R.id.flow_layout);
                        // Compares the row's user id string with the logged-in user's id. On one's
                        // own listing the ask, call and contract actions are hidden. They are set
                        // visible again otherwise, because a recycled holder may still carry the
                        // hidden state from another row.
                        if (item.getId().equals(MyApplication.userInfoModel.getUserId() + "")) {
                            itemHolder.getView(R.id.tv_tw).setVisibility(View.GONE);
                            itemHolder.getView(R.id.tv_tel).setVisibility(View.GONE);
                            itemHolder.getView(R.id.tv_dxht).setVisibility(View.GONE);
                        } else {
                            itemHolder.getView(R.id.tv_tw).setVisibility(View.VISIBLE);
                            itemHolder.getView(R.id.tv_tel).setVisibility(View.VISIBLE);
                            itemHolder.getView(R.id.tv_dxht).setVisibility(View.VISIBLE);
                        }
                        itemHolder.getView(R.id.tv_tel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes "111" to the phone dialog, whereas the header and footer
                                // call buttons pass an empty string.
                                showPhoneDialog("111");

                            }
                        });
                        itemHolder.getView(R.id.tv_dxht).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new KfStartHelper(getActivity()).initSdkChat("YOUR_KF_ACCESS_ID", MyApplication.userInfoModel.getNickName(), MyApplication.userInfoModel.getMoorId() + "");
                            }
                        });
                        // Tags come from getmTags; questLawer caps them at four per lawyer.
                        flowLayout.setAdapter(new TagAdapter<String>(item.getmTags()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                        parent, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        itemHolder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), LawerInfoActivity.class);
                                // The detail page receives the lawyer id from resId, while the ask
                                // action also passes the user id and the consult price kept in
                                // free.
                                intent.putExtra("id", item.getResId() + "");
                                startActivity(intent);
                            }
                        });
                        itemHolder.getView(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                askForLawer(getActivity(), item.getId(), item.getResId() + "", item.getFree());
                            }
                        });
                        break;
                    case 2:
                        itemHolder.setText(R.id.tv_name, item.getName());
                        itemHolder.setText(R.id.tv_address, item.getAddress());
                        ImageLoader.load(getActivity(), item.getPic(), itemHolder.getView(R.id.iv_photo));
                        ((TagFlowLayout) itemHolder.getView(R.id.flow_layout)).setAdapter(new TagAdapter<String>(item.getmTags()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        break;
                    case 3:
                        itemHolder.setText(R.id.tv_name, item.getName());
                        itemHolder.setText(R.id.tv_tittle, item.getTittle());
                        itemHolder.setText(R.id.tv_time, item.getTime());
                        itemHolder.setText(R.id.tv_content, item.getContent());
                        itemHolder.setText(R.id.tv_tw, item.getKind());
                        // The answer count is shown with a fixed text prefix.
                        itemHolder.setText(R.id.tv_count, "解答" + item.getCount());
                        // The iv_hb image is hidden only when free is exactly "1" and shown for
                        // any other value.
                        itemHolder.getView(R.id.iv_hb).setVisibility(item.getFree().equals("1") ? View.GONE : View.VISIBLE);
                        ImageLoader.load(getActivity(), item.getPic(), itemHolder.getView(R.id.iv_photo));
                        itemHolder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), QuestionAnswerInfoActivity.class);
                                intent.putExtra("id", item.getId());
                                startActivity(intent);
                            }
                        });
                        break;
                    case 4:
                        if (mXTTabs.size() == 0) {
                            TabBean bean1 = new TabBean("推荐", true);
                            TabBean bean2 = new TabBean("视频", false);
                            TabBean bean3 = new TabBean("音频", false);
                            TabBean bean4 = new TabBean("图文", false);
                            mXTTabs.add(bean1);
                            mXTTabs.add(bean2);
                            mXTTabs.add(bean3);
                            mXTTabs.add(bean4);
                        }
                        TabChangeLinearLayout2 tab_xt = itemHolder.getView(R.id.tab_xt);
                        LinearLayout ll_jlwd = itemHolder.getView(R.id.ll_jlwd);
                        TextView tv_ls_more = itemHolder.getView(R.id.tv_ls_more);
                        TextView tv_month_name = itemHolder.getView(R.id.tv_month_name);
                        TextView tv_zxl = itemHolder.getView(R.id.tv_zxl);
                        TextView tv_jds = itemHolder.getView(R.id.tv_jds);
                        TextView tv_hyls = itemHolder.getView(R.id.tv_hyls);
                        // initData is called on every bind of this row with the same four-tab
                        // list.
                        tab_xt.initData(mXTTabs);
                        // The statistics are filled only while the header tab is questions and the
                        // statistics have arrived. With pos 1 the container is hidden on the next
                        // line anyway.
                        if (pos == 0&&mStaticsBean!=null) {
                            tv_month_name.setText(month + "月法律服务指数");
                            tv_zxl.setText(mStaticsBean.getResult_data().getQuestion()+"");
                            tv_jds.setText(mStaticsBean.getResult_data().getReply()+"");
                            tv_hyls.setText(mStaticsBean.getResult_data().getLawyer()+"");
                        }
                        ll_jlwd.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                        // The "more" link's label and target depend on pos: 0 asks the host for
                        // index 3, 1 asks for index 1, and 2 does nothing.
                        tv_ls_more.setText(pos == 0 ? "查看全部咨询" : "点击查看更多");
                        tv_ls_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (pos) {
                                    case 0:
                                        if (mChangeIndexListener != null)
                                            mChangeIndexListener.onChange(3);
                                        break;
                                    case 1:
                                        if (mChangeIndexListener != null)
                                            mChangeIndexListener.onChange(1);
                                        break;
                                    case 2:
                                        break;

                                }
                            }
                        });
                        // The listener's parameter shadows the field pos, so only xtPos changes
                        // here. Tabs 0 and 1 both request lecture type 1, tab 3 requests type 2,
                        // and tab 2 resets page to 1 and loads audio.
                        tab_xt.setOnTabChangeListener(new TabChangeLinearLayout2.OnTabChangeListener() {
                            @Override
                            public void onTabChangeList(int pos) {
                                xtPos = pos;
                                switch (pos) {
                                    case 0:
                                        requestLawLectureList(1);
                                        break;
                                    case 1:
                                        requestLawLectureList(1);
                                        break;
                                    case 2:
                                        page = 1;
                                        requestAudioList();
                                        break;
                                    case 3:
                                        requestLawLectureList(2);
                                        break;
                                }
                            }
                        });
                        break;
                    case 5:
                        itemHolder.setText(R.id.tv_name, item.getName());
                        itemHolder.setText(R.id.tv_address, item.getTime());
                        // A resource is set first and then the URL image is loaded into the same
                        // view, so the URL image is the last one requested.
                        itemHolder.setImageResource(R.id.iv_photo, item.getResId());
                        ImageLoader.loadImg(getActivity(), item.getPic(), itemHolder.getView(R.id.iv_photo));
                        itemHolder.setOnIntemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The destination is chosen from xtPos at click time, not when the
                                // row was built: 0 and 1 open video, 2 opens audio, 3 opens an
                                // article.
                                switch (xtPos) {
                                    case 1:
                                        Intent intent = new Intent(getActivity(), VedioActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                        break;
                                    case 2:
                                        Intent intent2 = new Intent(getActivity(), AudioInfoActivity.class);
                                        intent2.putExtra("id", item.getId());
                                        startActivity(intent2);
                                        break;
                                    case 3:
                                        Intent intent3 = new Intent(getActivity(), ArticleInfoActivity.class);
                                        intent3.putExtra("id", item.getId());
                                        startActivity(intent3);
                                        break;
                                    case 0:
                                        Intent intent1 = new Intent(getActivity(), VedioActivity.class);
                                        intent1.putExtra("id", item.getId());
                                        startActivity(intent1);
                                        break;
                                }
                            }
                        });
                        break;
                    case 6:
                        itemHolder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), LawLectureActivity.class);
                                startActivity(intent);
                            }
                        });
                        itemHolder.getView(R.id.rl_online).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This footer gate reads
                                // MyApplication.userInfoModel.getVipStatus(), while the header
                                // button and onClick read getVipState() on userCenterInfoModel.
                                if (MyApplication.userInfoModel.getVipStatus() > 0) {
                                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                                    intent.putExtra("type", "online");
                                    startActivity(intent);
                                } else {
                                    showCZDialog();
                                }
                            }
                        });
                        itemHolder.getView(R.id.rl_tel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhoneDialog("");
                            }
                        });
                        break;
                }
            }
        });
        // Tells the RecyclerView that adapter changes do not alter its own size.
        rcHome.setHasFixedSize(true);
        // Statistics are fetched once per view creation, outside the request chain.
        questStatistics();
        return v;
    }

    @Override
    public void onCityOptionSeledt(int options1, int option2, int options3) {
        // The three indices walk GetJsonDataUtil's nested lists: provinces, cities per province,
        // regions per city. For example, (0, 2, 1) takes region 1 of city 2 of province 0. The
        // label shows the region's name, and a "-1" code at any level becomes an empty filter.
        super.onCityOptionSeledt(options1, option2, options3);
        tv_location.setText(GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getName());
        province = GetJsonDataUtil.options1Items.get(options1).getCode();
        city = GetJsonDataUtil.options2Items.get(options1).get(option2).getCode();
        region = GetJsonDataUtil.options3Items.get(options1).get(option2).get(options3).getCode();
        if (province.equals("-1")) {
            province = "";
        }
        if (city.equals("-1")) {
            city = "";
        }
        if (region.equals("-1")) {
            region = "";
        }
        // Reloads the lawyer section whatever tab is selected.
        questLawer();
    }

    /**
     * First link of the chain. The progress dialog shown here is dismissed on both outcomes. An
     * error or a non-"0" code ends the chain, so banners, questions and lectures are then not
     * fetched.
     */
    private void requestSystemNotification() {
        mProgressDilog.show();
        HttpUtils
                .with(getActivity())
                .doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .url(Api.NOTIFY_LIST.Value())
                .execute(new HttpCallBack<NotificationBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(NotificationBean baseBean) {
                        mProgressDilog.dismiss();
                        if (baseBean.getResult_code().equals("0")) {
                            // Notifications are appended before the banner request starts; they
                            // show in the ticker when the header next binds.
                            mNotificationBeans.addAll(baseBean.getResult_data());
                            requestBanner();
                        }

                    }
                });
    }

    /**
     * Second link: fetches banners from a relative URL. On error or a non-"0" code the question
     * and lecture sections are not loaded.
     */
    private void requestBanner() {
        HttpUtils
                .with(getActivity())
                .doPost()
                .url("index/bannerList")
                .execute(new HttpCallBack<HomeBannerBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(HomeBannerBean baseBean) {
                        if (baseBean.getResult_code().equals("0")) {
                            mBannerBeans.addAll(baseBean.getResult_data());
                            questQuestion();

                        }

                    }
                });
    }

    /**
     * Sends no request; it only shows the dialog from showPenddingDialog.
     */
    private void questCaseChek() {
        showPenddingDialog();
    }

    /**
     * Asks whether the activity is open. A val of "1" opens the chat using the user id, where the
     * other chat entries pass the moor id. Any other val shows a notice dialog. An error or a
     * non-"0" code does nothing.
     */
    private void questActivityState() {
        HttpUtils
                .with(getActivity())
                .doPost()
                .url("index/activityState")
                .execute(new HttpCallBack<ActivityStateBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(ActivityStateBean baseBean) {
                        if (baseBean.getResult_code().equals("0")) {
                            if (baseBean.getResult_data().getVal().equals("1")) {
                                new KfStartHelper(getActivity()).initSdkChat("YOUR_KF_ACCESS_ID", MyApplication.userInfoModel.getNickName(), MyApplication.userInfoModel.getUserId() + "");
                            } else {
                                showActivityStateDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Notice dialog 60% of the screen wide, for example 648 px on a 1080 px screen, with a close
     * button only.
     */
    private void showActivityStateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialot_activity_state)
                .setWidthAndHeight(AppUtils.getScreenWidht(getActivity()) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only stores the result; see mStaticsBean for when it shows.
     */
    private void questStatistics() {
        HttpUtils
                .with(getActivity())
                .doPost()
                .url("statistics/data")
                .execute(new HttpCallBack<StaticsBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(StaticsBean baseBean) {
                        if (baseBean.getResult_code().equals("0")) {
                            mStaticsBean = baseBean;
                        }
                    }
                });

    }

    /**
     * Reloads the question section. It removes every row after the header, last index first,
     * notifying each removal so the remaining indexes stay valid for the next notify. For example,
     * with 8 rows it removes indexes 7 down to 1 and leaves the header. It then requests the
     * current page with count 4.
     */
    private void questQuestion() {
        if (mBeans.size() > 1) {
            for (int i = mBeans.size() - 1; i > 0; i--) {
                mBeans.remove(i);
                rcHome.getAdapter().notifyItemRemoved(i);
            }
        }
        HttpUtils
                .with(getActivity())
                .doPost()
                .addParam("param", "")
                .addParam("page", page)
                .addParam("count", 4)
                .url("search/question")
                .execute(new HttpCallBack<QuestionListBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(QuestionListBean baseBean) {
                        if (baseBean.getResult_code().equals("0")) {
                            // start is the index of the first appended row, normally 1 after
                            // clearing. For example, 4 questions become rows 1 to 4 of type 3 plus
                            // row 5 of type 4, so the insert covers 5 rows from index 1.
                            int start = mBeans.size();
                            for (int i = 0; i < baseBean.getResult_data().getList().size(); i++) {
                                HomeBean bean = new HomeBean();
                                bean.setId(baseBean.getResult_data().getList().get(i).getQid() + "");
                                bean.setName(baseBean.getResult_data().getList().get(i).getUsername());
                                bean.setPic(baseBean.getResult_data().getList().get(i).getHeadImg());
                                bean.setTittle(baseBean.getResult_data().getList().get(i).getTitle());
                                bean.setContent(baseBean.getResult_data().getList().get(i).getContext());
                                bean.setKind(baseBean.getResult_data().getList().get(i).getType());
                                bean.setCount(baseBean.getResult_data().getList().get(i).getCount() + "");
                                bean.setTime(baseBean.getResult_data().getList().get(i).getCreateTime() + "");
                                bean.setFree(baseBean.getResult_data().getList().get(i).getIsFree() + "");
                                bean.setType(3);
                                mBeans.add(bean);
                            }
                            HomeBean bean = new HomeBean();
                            bean.setType(4);
                            mBeans.add(bean);
                            // Only the rows added are announced, so the header is not rebound.
                            if (rcHome.getAdapter() != null)
                                rcHome.getAdapter().notifyItemRangeInserted(start, mBeans.size() - start);
                            // Continues the chain with the lecture section for the current xtPos.
                            requestXt();
                        }
                    }
                });
    }

    /**
     * Region filter. setCityCode and the picker set it, and a city result clears it. tagId is
     * never changed here, so it is always sent empty.
     */
    private String region = "";
    private String tagId = "";

    /**
     * Serializes all lawyer filters plus page and count into the JSON body for questLawer.
     */
    private String initLawerJson() {
        LawerQuestBean bean = new LawerQuestBean();
        bean.setProvince(province);
        bean.setCity(city);
        bean.setRegion(region);
        bean.setName(name);
        bean.setPage(page);
        bean.setCount(count);
        bean.setTagId(tagId);
        return gson.toJson(bean);
    }

    /**
     * Reloads the lawyer section. It clears rows exactly as questQuestion does, then sends a JSON
     * POST with the user's token.
     */
    private void questLawer() {
        if (mBeans.size() > 1) {
            for (int i = mBeans.size() - 1; i > 0; i--) {
                mBeans.remove(i);
                rcHome.getAdapter().notifyItemRemoved(i);
            }
        }
        HttpUtils
                .with(getActivity())
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerJson())
                .url(Api.LAWYER_LIST.Value())
                .execute(new HttpCallBack<LawerBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(LawerBean baseBean) {
                        if (baseBean.getResult_code().equals("0")) {
                            int start = mBeans.size();
                            for (int i = 0; i < baseBean.getResult_data().getList().size(); i++) {
                                HomeBean bean = new HomeBean();
                                bean.setResId(baseBean.getResult_data().getList().get(i).getLawyerId());
                                bean.setId(baseBean.getResult_data().getList().get(i).getUserId() + "");
                                bean.setName(baseBean.getResult_data().getList().get(i).getLawyerName());
                                bean.setPic(baseBean.getResult_data().getList().get(i).getHeadImg());
                                bean.setCount(baseBean.getResult_data().getList().get(i).getHelpCount() + "");
                                bean.setKind(baseBean.getResult_data().getList().get(i).getLawFirmName());
                                bean.setCount(baseBean.getResult_data().getList().get(i).getHelpCount());
                                bean.setRecord(baseBean.getResult_data().getList().get(i).getLikeCount() + "");
                                // free holds the consult price; tv_tw passes it to askForLawer.
                                bean.setFree(baseBean.getResult_data().getList().get(i).getConsult().getPrice());
                                // The address joins the names looked up for the province and city
                                // codes with "-".
                                bean.setAddress(GetJsonDataUtil.getNameForCode(baseBean.getResult_data().getList().get(i).getProvince() + "") + "-" + GetJsonDataUtil.getNameForCode(baseBean.getResult_data().getList().get(i).getCity() + ""));
                                List<String> tabs = new ArrayList<>();
                                // Tags are capped at four: a lawyer with 6 specialties shows the
                                // first 4, one with 2 shows both.
                                int size = baseBean.getResult_data().getList().get(i).getSpecialty().size() < 4 ? baseBean.getResult_data().getList().get(i).getSpecialty().size() : 4;
                                for (int j = 0; j < size; j++) {
                                    tabs.add(baseBean.getResult_data().getList().get(i).getSpecialty().get(j).getTagName());
                                }
                                bean.setmTags(tabs);
                                bean.setType(1);
                                mBeans.add(bean);
                            }
                            HomeBean bean = new HomeBean();
                            bean.setType(4);
                            mBeans.add(bean);
                            // Announces only the appended rows, as questQuestion does.
                            if (rcHome.getAdapter() != null)
                                rcHome.getAdapter().notifyItemRangeInserted(start, mBeans.size() - start);
                            requestXt();
                        }
                    }
                });
    }

    /**
     * Maps xtPos to a request: tabs 0 and 1 load lecture type 1, tab 2 loads audio, tab 3 loads
     * lecture type 2. Any other value loads nothing.
     */
    private void requestXt() {
        switch (xtPos) {
            case 0:
                requestLawLectureList(1);
                break;
            case 1:
                requestLawLectureList(1);
                break;
            case 2:
                requestAudioList();
                break;
            case 3:
                requestLawLectureList(2);
                break;
        }
    }


    /**
     * Firm JSON body: province, city, name and count only, with no region, page or tagId.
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
     * Builds the firm section as type-2 rows. Tags are not capped, kind holds the firm's mobile
     * number, and id holds the firm id. It then continues with requestXt.
     */
    private void questLawerCompany() {
        if (mBeans.size() > 1) {
            for (int i = mBeans.size() - 1; i > 0; i--) {
                mBeans.remove(i);
                rcHome.getAdapter().notifyItemRemoved(i);
            }
        }
        HttpUtils
                .with(getActivity())
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerCommpanyJson())
                .url(Api.LAWYER_FIRM_LIST.Value())
                .execute(new HttpCallBack<HomeFirmBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(HomeFirmBean baseBean) {
                        if (baseBean.getResult_code().equals("0")) {
                            int start = mBeans.size();
                            for (int i = 0; i < baseBean.getResult_data().getList().size(); i++) {
                                HomeBean bean = new HomeBean();
                                bean.setId(baseBean.getResult_data().getList().get(i).getFirmId() + "");
                                bean.setName(baseBean.getResult_data().getList().get(i).getFirmName() + "");
                                bean.setPic(baseBean.getResult_data().getList().get(i).getFirmImg());
                                bean.setAddress(GetJsonDataUtil.getNameForCode(baseBean.getResult_data().getList().get(i).getProvince() + "") + "-" + GetJsonDataUtil.getNameForCode(baseBean.getResult_data().getList().get(i).getCity() + ""));
                                bean.setKind(baseBean.getResult_data().getList().get(i).getMobile());
                                List<String> tabs = new ArrayList<>();
                                for (int j = 0; j < baseBean.getResult_data().getList().get(i).getTagList().size(); j++) {
                                    tabs.add(baseBean.getResult_data().getList().get(i).getTagList().get(j).getTagName());
                                }
                                bean.setmTags(tabs);
                                bean.setType(2);
                                mBeans.add(bean);
                            }
                            HomeBean bean = new HomeBean();
                            bean.setType(4);
                            mBeans.add(bean);
                            if (rcHome.getAdapter() != null)
                                rcHome.getAdapter().notifyItemRangeInserted(start, mBeans.size() - start);
                            requestXt();
                        }
                    }
                });
    }

    /**
     * Loads lecture items of the given type with an empty tag. Both outcomes dismiss the progress
     * dialog.
     */
    private void requestLawLectureList(int type) {
        HttpUtils
                .with(getActivity())
                .doPost()
                .addParam("type", type)
                .addParam("tag", "")
                .url(Api.CLASS_ROOM_LIST.Value())
                .execute(new HttpCallBack<LawLectureListBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LawLectureListBean baseBean) {
                        mProgressDilog.dismiss();
                        if (baseBean.getResult_code().equals("0")) {
                            if (baseBean.getResult_code().equals("0")) {
                                // Walks backwards from the end and removes every row of type 5 or
                                // 6. It never reaches index 0, and rows of type 4 and below stay.
                                for (int i = mBeans.size() - 1; i > 0; i--) {
                                    if (mBeans.get(i).getType() > 4)
                                        mBeans.remove(i);
                                }
                                if (rcHome.getAdapter() != null)
                                    rcHome.getAdapter().notifyItemRangeChanged(rcHome.getAdapter().getItemCount() - 2, mBeans.size());
                                // When result_data is null, the old lecture rows are removed but
                                // no new rows or footer are added, and the full refresh below does
                                // not run.
                                if (baseBean.getResult_data() != null) {
                                    for (int i = 0; i < baseBean.getResult_data().size(); i++) {
                                        HomeBean bean = new HomeBean();
                                        bean.setType(5);
                                        bean.setName(baseBean.getResult_data().get(i).getTitle());
                                        bean.setTime(baseBean.getResult_data().get(i).getCreateTime());
                                        bean.setPic(baseBean.getResult_data().get(i).getImgUrl());
                                        bean.setId(baseBean.getResult_data().get(i).getId() + "");
                                        mBeans.add(bean);
                                    }
                                    // The footer row always follows the new items, so the section
                                    // ends with type 6 even when the list is empty.
                                    HomeBean bean = new HomeBean();
                                    bean.setType(6);
                                    mBeans.add(bean);
                                    // notifyDataSetChanged rebinds every row, including the
                                    // header. The ranged notifies in the list requests start
                                    // after index 0 and never reach it. This full refresh is
                                    // therefore what rebinds the header with the banners and
                                    // notifications fetched earlier in the chain.
                                    if (rcHome.getAdapter() != null)
                                        rcHome.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Audio tab: requests the current page with count 4. It removes type 5 and 6 rows like the
     * lecture request, then adds audio rows whose ids come from voiceId, plus a footer, and
     * refreshes the whole list.
     */
    private void requestAudioList() {
        HttpUtils
                .with(getActivity())
                .doPost()
                .addParam("page", page)
                .addParam("count", 4)
                .url(Api.LAWYER_AUDIO_LIST.Value())
                .execute(new HttpCallBack<AudioBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(AudioBean baseBean) {
                        mProgressDilog.dismiss();
                        if (baseBean.getResult_code().equals("0")) {
                            for (int i = mBeans.size() - 1; i > 0; i--) {
                                if (mBeans.get(i).getType() > 4)
                                    mBeans.remove(i);
                            }
                            if (rcHome.getAdapter() != null)
                                rcHome.getAdapter().notifyItemRangeChanged(rcHome.getAdapter().getItemCount() - 2, mBeans.size());
                            for (int i = 0; i < baseBean.getResult_data().getList().size(); i++) {
                                HomeBean bean = new HomeBean();
                                bean.setType(5);
                                bean.setName(baseBean.getResult_data().getList().get(i).getTitle());
                                bean.setTime(baseBean.getResult_data().getList().get(i).getCreateTime());
                                bean.setPic(baseBean.getResult_data().getList().get(i).getImgUrl());
                                bean.setId(baseBean.getResult_data().getList().get(i).getVoiceId() + "");
                                mBeans.add(bean);
                            }

                            HomeBean bean = new HomeBean();
                            bean.setType(6);
                            // Footer added last, so the bottom links stay at the end of the list.
                            mBeans.add(bean);
                            if (rcHome.getAdapter() != null)
                                rcHome.getAdapter().notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * Adds the type-0 header and the eight module tiles. The tile order defines the positions the
     * module click switch relies on.
     */
    private void initData() {
        HomeBean bean = new HomeBean();
        bean.setType(0);
        mBeans.add(bean);

        MoudleBean moudleBean = new MoudleBean();
        moudleBean.setName("活动入口");
        moudleBean.setRes(R.drawable.group_3035);
        mMoudleBeans.add(moudleBean);

        MoudleBean moudleBean2 = new MoudleBean();
        moudleBean2.setName("合同模板");
        moudleBean2.setRes(R.drawable.home_htmb);
        mMoudleBeans.add(moudleBean2);

        MoudleBean moudleBean3 = new MoudleBean();
        moudleBean3.setName("代写合同");
        moudleBean3.setRes(R.drawable.home_dxht);
        mMoudleBeans.add(moudleBean3);

        MoudleBean moudleBean4 = new MoudleBean();
        moudleBean4.setName("律师函");
        moudleBean4.setRes(R.drawable.home_lsh);
        mMoudleBeans.add(moudleBean4);

        MoudleBean moudleBean5 = new MoudleBean();
        moudleBean5.setName("案件委托");
        moudleBean5.setRes(R.drawable.home_ajwt);
        mMoudleBeans.add(moudleBean5);

        MoudleBean moudleBean6 = new MoudleBean();
        moudleBean6.setName("企业法务");
        moudleBean6.setRes(R.drawable.home_qyfw);
        mMoudleBeans.add(moudleBean6);

        MoudleBean moudleBean7 = new MoudleBean();
        moudleBean7.setName("个人法务");
        moudleBean7.setRes(R.drawable.home_grfw);
        mMoudleBeans.add(moudleBean7);

        MoudleBean moudleBean8 = new MoudleBean();
        moudleBean8.setName("推荐分享");
        moudleBean8.setRes(R.drawable.home_tjfx);
        mMoudleBeans.add(moudleBean8);

    }

    /**
     * ButterKnife handler for rl_online and rl_tel in the fragment's own layout, bound in
     * onCreateView. It applies the same vip gate as the header's message button.
     */
    @OnClick({R.id.rl_online, R.id.rl_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_online:
                if (MyApplication.userCenterInfoModel.getVipState() > 0) {
                    Intent intent = new Intent(getActivity(), TelephoneConsultingActivity.class);
                    intent.putExtra("type", "online");
                    startActivity(intent);
                } else {
                    showCZDialog();
                }

                break;
            case R.id.rl_tel:
                showPhoneDialog("");
                break;

        }
    }

    /**
     * Top-up dialog 60% of the screen wide. Close only dismisses it; the top-up button dismisses
     * it and opens the membership page.
     */
    private void showCZDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_chongzhi)
                .setWidthAndHeight(AppUtils.getScreenWidht(getActivity()) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), LeageVipActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Full-width sheet sliding up from the bottom with four targets: QQ, WeChat, QZone and WeChat
     * Moments. Each one shares and then dismisses the sheet.
     */
    public void showShareDialog(String title, String content, String url) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setContentView(R.layout.item_share)
                .fullWidth()
                .fromBottom(true)
                .create();
        dialog.setOnClickListener(R.id.ll_share_qq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(QQ.NAME), title, content, url);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_wx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(Wechat.NAME), title, content, url);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_qqzone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share(ShareSDK.getPlatform(QZone.NAME), title, content, url);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(WechatMoments.NAME), title, content, url);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shares as a web page. The image is wanlv.png at the external storage root (the app's files
     * folder when none is mounted), written from the launcher icon the first time it is needed.
     */
    public void share(Platform plat, String title, String text, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        String wlImagePath = getSDCardPath() + "/wanlv.png";
        // Writes the image only when it is missing. A failed write is swallowed inside
        // saveShareImage, so the share still goes ahead.
        if (!new File(wlImagePath).exists()) {
            //分享图片不存在时先由应用图标生成
            saveShareImage();
        }
        sp.setImagePath(wlImagePath);
        //显示本地图片
        Bitmap bitmap = BitmapFactory.decodeFile(wlImagePath);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // the image data can be null here.
        sp.setImageData(bitmap);
        sp.setUrl(url);
        // The image URL is set to the same local path as the image path.
        sp.setImageUrl(wlImagePath);
        plat.share(sp);

    }


    // 保存到sdcard
    private String SavePath = "";

    /**
     * Decodes the launcher icon and writes it as PNG, which is lossless, so the quality value 90
     * has no effect. It creates the folder and file when needed. Any exception is printed and
     * swallowed, leaving the file possibly absent.
     */
    private void saveShareImage() {
        //获取bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher);
        SavePath = getSDCardPath();
        try {
            File destDir = new File(SavePath);
            String FilePath = SavePath + "/wanlv.png";
            Log.i("FilePath", "" + FilePath);
            File file = new File(FilePath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the app's internal files folder and switches to the external storage root only
     * when its state is MEDIA_MOUNTED.
     */
    private String getSDCardPath() {
        File sdcardDir = getActivity().getFilesDir();
        // 判断sdcard是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            //获取根目录
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        return sdcardDir.toString();
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * Returns null; the view for this fragment is inflated in onCreateView.
     */
    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration and ButterKnife binding made in onCreateView, so a
        // recreated view can register and bind again.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled picks change nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 200://城市选择
                    // Without a listener, or when the result has no "type" extra, the city code is
                    // taken from the result and region is cleared, while province keeps its
                    // previous value. The label is updated and the section reloaded by pos: 0 and
                    // 2 reload questions, 1 reloads lawyers. Otherwise the host is asked to switch
                    // to index 1.
                    if (mChangeIndexListener == null || data.getStringExtra("type")==null) {
                        city = data.getStringExtra("code");
                        region = "";
                        setAddressName(data.getStringExtra("name"));
                        switch (pos) {
                            case 0:
                                questQuestion();
                                break;
                            case 1:
                                questLawer();
                                break;
                            case 2:
                                questQuestion();
                                break;
                        }
                    } else {
                        mChangeIndexListener.onChange(1);
                    }


                    break;
            }
        }
    }

    public void setAddressName(String name) {
        // tv_location is null until the header row has bound once, so calls made before that are
        // ignored.
        if (tv_location != null) {
            tv_location.setText(name);
        }

    }

    public void setChangeIndexListener(ChangeIndexListener changeIndexListener) {
        mChangeIndexListener = changeIndexListener;
    }

    /**
     * Set by the upgrade event and read by module tiles 6 and 5 respectively, which send the user
     * straight to online consulting while the flag is set.
     */
    private boolean isGerenUpdate;
    private boolean isQiYeUpdate;

    /**
     * Implemented by the host to switch its main index; this class passes 1 or 3.
     */
    public interface ChangeIndexListener {
        void onChange(int index);
    }
}
