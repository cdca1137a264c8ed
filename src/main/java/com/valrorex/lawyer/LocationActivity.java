/*
 * Shows a location screen with three parts: a header holding the current location, a two-tab
 * preview of lawyers or law firms loaded from the server, and an alphabetical city list built from
 * a bundled JSON asset. initView creates the city adapter and header. initData then starts a
 * background thread that builds and sorts the city list and posts message 1000, so the handler
 * passes the list to the adapter on the main thread. Switching tabs stores the tab index in type
 * and reloads mHomeBeans; type also decides what the "more" link and item taps do. Picking a city
 * ends the screen with its name and code as the result.
 */
package com.valrorex.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.bean.HomeFirmBean;
import com.valrorex.lawyer.bean.JsonBean;
import com.valrorex.lawyer.bean.LawerBean;
import com.valrorex.lawyer.bean.TabBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.lawer.LawerCompanyInfoActivity;
import com.valrorex.lawyer.lawer.LawerCompanyListActivity;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.LawerQuestBean;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.view.AddLinearLayout;
import com.valrorex.lawyer.view.TabChangeLinearLayout;
import com.valrorex.lawyer.view.citySelect.adapter.CityListAdapter;
import com.valrorex.lawyer.view.citySelect.bean.City;
import com.valrorex.lawyer.view.citySelect.util.PinyinUtils;
import com.valrorex.lawyer.view.citySelect.util.ReadAssetsFileUtil;
import com.valrorex.lawyer.view.citySelect.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public class LocationActivity extends BaseLocationActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;

    /**
     * Created in initView; it must exist before initData registers the city click listener and
     * before message 1000 is handled.
     */
    private CityListAdapter mCityAdapter;
    /**
     * Assigned on the background thread by getCityData and read only in the handler, after the
     * message sent once the assignment has finished.
     */
    private List<City> cities;
    //所有列表显示的数据
    private List<HomeBean> mHomeBeans = new ArrayList<>();
    /**
     * Mirrors the selected tab index: 0 for lawyers, 1 for law firms; the "more" link and item
     * clicks switch on it.
     */
    private int type ;
    private List<TabBean> mCenterTabs = new ArrayList<>();
    private TextView tv_address,tv_ls_more;
    private AddLinearLayout ll_add;

    /**
     * Built during construction on the main thread, so handleMessage runs on the UI thread, which
     * is why the worker thread posts a message instead of touching the adapter itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    mCityAdapter.setData(cities);
                    mCityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    //查询条件中的省，市，律师名字，这里显示所有的所以设置为空
    private String province ="";
    private String city ="";
    private String name ="";
    /**
     * Sent only with the lawyer query; the firm request body never sets a page.
     */
    private int page = 1;
    //显示的数量
    private int count = 4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void setLocationData(AMapLocation aMapLocation) {
        if(tv_address!=null){
            tv_address.setText(aMapLocation.getProvince()+"-"+aMapLocation.getCity());
        }
    }

    @Override
    public void initData() {
        // Must run first, because it creates mCityAdapter, which is used just below and by the
        // handler.
        initView();
        // Reading, parsing and sorting the asset happens off the main thread; the message is sent
        // only after getCityData returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCityData();
                mHandler.sendEmptyMessage(1000);

            }
        }).start();

        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name,String code) {
                // Returns the chosen city's name and code to the calling activity under the keys
                // "name" and "code", then closes this screen.
                Intent intent = new Intent();
                intent.putExtra("name",name);
                intent.putExtra("code",code);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onLocateClick() {
                // Only switches the adapter's locate row into its locating state; this listener
                // starts no new location request.
                mCityAdapter.updateLocateState(CityListAdapter.LOCATING, null);
            }
        });
    }

    protected void initView() {
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The letter position counts adapter rows only, so the header rows are added; with
                // one header, letter position 5 selects list row 6.
                int position = mCityAdapter.getLetterPosition(letter);
                listviewAllCity.setSelection(position + listviewAllCity.getHeaderViewsCount());
            }
        });

        mCityAdapter = new CityListAdapter(this);
        listviewAllCity.setAdapter(mCityAdapter);
        View headView = LayoutInflater.from(this).inflate(R.layout.item_location_header,listviewAllCity,false);
        listviewAllCity.addHeaderView(headView);

        TabChangeLinearLayout tab = headView.findViewById(R.id.tab);
        ll_add = headView.findViewById(R.id.ll_add);
        tv_address = headView.findViewById(R.id.tv_address);
        tv_ls_more = headView.findViewById(R.id.tv_ls_more);
        // Loads the first tab up front, matching the default type of 0.
        initAddData(0);
        // The guard keeps the two tab entries from being added again if the list already holds
        // them.
        if(mCenterTabs.size()==0){
            mCenterTabs.add(new TabBean("推荐律师",true));
            mCenterTabs.add(new TabBean("合作律所",false));
            tab.initData(mCenterTabs);
        }
        tab.setOnTabChangeListener(new TabChangeLinearLayout.OnTabChangeListener() {
            @Override
            public void onTabChangeList(int i) {
                type = i;

                initAddData(type);
            }
        });
        tv_ls_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the lawyer tab, "more" hands the result "type"="more" back to the caller and
                // closes; on the firm tab it opens the firm list and this screen stays open.
                switch (type){

                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra("type","more");
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case 1:
                       intent = new Intent(LocationActivity.this, LawerCompanyListActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        ll_add.setOnItemClickListener(new AddLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent;
                switch (type){
                    case 0:
                        intent = new Intent(LocationActivity.this, LawerInfoActivity.class);
                        // position indexes mHomeBeans, the same list last passed to
                        // ll_add.setData.
                        intent.putExtra("id",  mHomeBeans.get(position).getId());
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(LocationActivity.this, LawerCompanyInfoActivity.class);
                        intent.putExtra("id",  mHomeBeans.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Clearing first makes the new response replace the old rows instead of being appended; the
     * progress dialog shown here is dismissed in both callbacks of the request that follows.
     */
    private void initAddData(int position){
        mHomeBeans.clear();
        mProgressDilog.show();
        switch (position){
            case 0:
                questLawer();
                break;
            case 1:
                questLawerCompany();
                break;
        }
    }

    /**
     * Serializes the lawyer query with the shared gson, asking for page 1 with a page size of 4.
     */
    private String initLawerJson(){
        LawerQuestBean bean = new LawerQuestBean();
        bean.setProvince(province);
        bean.setCity(city);
        bean.setName(name);
        bean.setPage(page);
        bean.setCount(count);
        return gson.toJson(bean);
    }

    /**
     * Posts the query with the user's token; each returned lawyer becomes a HomeBean of type 0,
     * with province and city codes turned into names joined by "-".
     */
    private void questLawer() {
        HttpUtils.with(this)
                .doJsonPost()
                .setToken(MyApplication.userInfoModel.getToken())
                .setJson(initLawerJson())
                .url(Api.LAWYER_LIST.Value())
                .execute(new HttpCallBack<LawerBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LawerBean s) {
                        mProgressDilog.dismiss();
                        // Only result code "0" counts as success; any other code adds nothing and
                        // leaves ll_add without a new setData call.
                        if(s.getResult_code().equals("0")){
                            for (int i = 0;i< s.getResult_data().getList().size();i++){
                                HomeBean bean = new HomeBean();
                                bean.setId(""+s.getResult_data().getList().get(i).getLawyerId());
                                bean.setName(s.getResult_data().getList().get(i).getLawyerName());
                                bean.setPic(s.getResult_data().getList().get(i).getHeadImg());
                                bean.setCount(""+s.getResult_data().getList().get(i).getHelpCount());
                                bean.setKind(s.getResult_data().getList().get(i).getLawFirmName());
                                bean.setCount(s.getResult_data().getList().get(i).getHelpCount());
                                bean.setRecord(""+s.getResult_data().getList().get(i).getLikeCount());
                                bean.setAddress(GetJsonDataUtil.getNameForCode(""+s.getResult_data().getList().get(i).getProvince())+"-"+
                                        GetJsonDataUtil.getNameForCode(""+s.getResult_data().getList().get(i).getCity()));
                                // Each specialty tag contributes its tag name as one label.
                                List<String> labels = new ArrayList<String>();
                                for (int j= 0;j< s.getResult_data().getList().get(i).getSpecialty().size();j++){
                                    labels.add(s.getResult_data().getList().get(i).getSpecialty().get(j).getTagName());
                                }
                                bean.setmTags(labels);
                                bean.setType(0);
                                mHomeBeans.add(bean);
                            }
                            ll_add.setData(mHomeBeans);
                        }
                    }
                });
    }

    /**
     * Builds the same filter as the lawyer query but without a page number.
     */
    private String initLawerCommpanyJson(){
        LawerQuestBean bean = new LawerQuestBean();
        bean.setProvince(province);
        bean.setCity(city);
        bean.setName(name);
        bean.setCount(count);
        return gson.toJson(bean);
    }

    /**
     * Same flow as questLawer, but for law firms: it uses firmId, firmName, firmImg and tagList,
     * and sets type 1.
     */
    private void questLawerCompany(){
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
                    public void onSuccess(HomeFirmBean s) {
                        mProgressDilog.dismiss();
                        if(s.getResult_code().equals("0")){
                            for (int i = 0;i< s.getResult_data().getList().size();i++){
                                HomeBean bean = new HomeBean();
                                bean.setId(""+s.getResult_data().getList().get(i).getFirmId());
                                bean.setName(""+s.getResult_data().getList().get(i).getFirmName());
                                bean.setPic(s.getResult_data().getList().get(i).getFirmImg());
                                bean.setAddress(GetJsonDataUtil.getNameForCode(""+s.getResult_data().getList().get(i).getProvince())+"-"+
                                        GetJsonDataUtil.getNameForCode(""+s.getResult_data().getList().get(i).getCity()));
                                List<String> labels = new ArrayList<String>();
                                for (int j= 0;j< s.getResult_data().getList().get(i).getTagList().size();j++){
                                    labels.add(s.getResult_data().getList().get(i).getTagList().get(j).getTagName());
                                }
                                bean.setmTags(labels);
                                bean.setType(1);
                                mHomeBeans.add(bean);
                            }
                            ll_add.setData(mHomeBeans);
                        }
                    }
                });
    }

    /**
     * Converts each element of a top-level JSON array to a JsonBean with Gson; any exception is
     * printed and the entries parsed up to that point are returned, so a bad or empty asset yields
     * a short or empty list.
     */
    public static ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return detail;
    }

    public void getCityData() {
        // Only top-level entries with a non-null code and name and a non-empty cList contribute
        // cities, namely their cList children.
        ArrayList<JsonBean> list = parseData(ReadAssetsFileUtil.getJson(this,"json.json"));
        // A set, so entries that City's equals and hashCode treat as equal collapse to one.
        HashSet<City> allCities = new HashSet<>();
        //添加全部城市
        for (JsonBean jsonBean : list) {
            if (!TextUtils.isEmpty(jsonBean.getName())) {
                jsonBean.getName().replace("　", "");
            }
            //添加城市
            if (jsonBean != null&&jsonBean.getCode()!=null&&jsonBean.getName()!=null
                    &&jsonBean.getcList()!=null&&jsonBean.getcList().size()>0) {
                for (JsonBean.CListBean city : jsonBean.getcList()) {
                    // A null code becomes id 0; a non-numeric code makes Integer.parseInt throw on
                    // the worker thread. The pinyin is what drives sorting and the letter index.
                    allCities.add(new City(city.getCode()!=null?Integer.parseInt(city.getCode()):0, city.getName(), PinyinUtils.getPinYin(city.getName()), false));
                }
            }

        }
        // Set iteration order is arbitrary, so the list is sorted by plain string comparison of
        // pinyin; for example "beijing" sorts before "shanghai".
        cities = new ArrayList<>(allCities);
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City lhs, City rhs) {
                return lhs.getPinyin().compareTo(rhs.getPinyin());
            }
        });
    }
    /**
     * Back closes the screen; search opens SearchActivity and leaves this screen in place.
     */
    @OnClick({R.id.ll_back,R.id.ll_search})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(this,SearchActivity.class));
                break;
        }
    }
}
