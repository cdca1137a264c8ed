/*
 * Shows a lawyer's stored profile and reacts to address picks and photo selections. On creation it
 * prepares the option picker and fills a fixed list of six practice categories. It then posts the
 * logged-in user's token and id to the profile endpoint, and copies a reply whose result code is
 * "0" into the image slots and text fields. A choice from the three-level address picker rewrites
 * the address text. A returned photo selection is shown in whichever image slot the type field
 * names.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.LawerDataBean;
import com.valrorex.lawyer.bean.TypeBean;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师资料管理界面
 */
public class LawerDataManagerActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.iv_sfz_zm)
    ImageView ivSfzZm;
    @BindView(R.id.iv_sfz_fm)
    ImageView ivSfzFm;
    @BindView(R.id.iv_ls_zj)
    ImageView ivLsZj;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fwfw)
    TextView tvFwfw;
    @BindView(R.id.tv_jysj)
    TextView tvJysj;
    @BindView(R.id.iv_zypt)
    ImageView ivZypt;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.et_date_name)
    EditText etDateName;
    @BindView(R.id.rl_zfz_zm)
    RelativeLayout rlZfzZm;
    @BindView(R.id.rl_zfz_fm)
    RelativeLayout rlZfzFm;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.et_date_firm)
    EditText etDateFirm;
    @BindView(R.id.ll_choose_zypt)
    LinearLayout llChooseZypt;
    @BindView(R.id.ll_choose_fwfw)
    LinearLayout llChooseFwfw;
    @BindView(R.id.ll_choose_jysj)
    LinearLayout llChooseJysj;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.et_date_license)
    EditText etDateLicense;
    @BindView(R.id.rl_ls_zj)
    RelativeLayout rlLsZj;
    //0 身份证正面，1 身份证反面 ，2 律师证件 ，3头像，-1 未选择
    private int           type    = -1;
    /**
     * Six fixed categories with ids 0 to 5, filled in onCreate by setLawerQuestionData; calling
     * that method again would append duplicates.
     */
    private List<TypeBean> mTypes = new ArrayList<>();
    private boolean isZY;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The picker and category list are set up before the profile request is fired, so both
        // exist by the time any reply arrives.
        super.onCreate(savedInstanceState);

        initCustomOptionPicker();
        setLawerQuestionData();
        requestLawyerProfile();

    }

    @Override
    public void initData() {
        // Only the title is set here; profile values come from the network reply instead.
        tvCommonTittle.setText("资料管理");

    }
    private void requestLawyerProfile() {
        // The token goes in a header and the user id as a parameter; both callbacks dismiss the
        // dialog, so it closes on either outcome.
        mProgressDilog.show();
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("lawyerId", MyApplication.userInfoModel.getUserId())
                .url("lawyer/lawyerProfile")
                .execute(new HttpCallBack<LawerDataBean>() {
                    @Override
                    public void onError(Exception e) {
                        // Errors only close the dialog; the views keep whatever they showed
                        // before.
                        mProgressDilog.dismiss();
                    }

                    @Override
                    public void onSuccess(LawerDataBean bean) {
                        mProgressDilog.dismiss();
                        // Only result code "0" counts as success; any other code leaves the screen
                        // unchanged.
                        if (bean.getResult_code().equals("0")) {
                            setData(bean.getResult_data());

                        }
                    }
                });
    }

    /**
     * Four images are loaded through ImageLoader, the address is built from codes, and the service
     * tags are joined into one line.
     */
    private void setData(LawerDataBean.ResultDataBean bean) {
        ImageLoader.load(this, bean.getHeadImg(), ivPhoto);
        ImageLoader.load(this, bean.getIdCardFront(), ivSfzZm);
        ImageLoader.load(this, bean.getIdCardBack(), ivSfzFm);
        ImageLoader.load(this, bean.getLicenseImg(), ivLsZj);
        etDateName.setText(bean.getUsername());
        // Province and city codes are converted to text by string concatenation, each mapped to
        // its name, and the two names are joined with no separator.
        tvAddress.setText(GetJsonDataUtil.getNameForCode(bean.getProvince() + "") + GetJsonDataUtil.getNameForCode(bean.getCity() + ""));
        etDateFirm.setText(bean.getFirmName());
        tvJysj.setText(bean.getWorkTime());
        etDateLicense.setText(bean.getLicenseNo());
        // Skipped when there are no tags, so tvFwfw keeps its earlier text; otherwise each tag
        // name is followed by 、 and the last one is trimmed, e.g. 刑事 and 金融 give 刑事、金融、 and then
        // 刑事、金融.
        if(bean.getTagList().size()>0){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < bean.getTagList().size(); i++) {
                stringBuilder.append(bean.getTagList().get(i).getTagName()+"、");
            }
            tvFwfw.setText(stringBuilder.substring(0,stringBuilder.toString().length()-1));
        }

    }

    /**
     * Builds the list in display order; ids equal list positions, so id 3 sits at index 3.
     */
    private void setLawerQuestionData() {
        TypeBean bean1 = new TypeBean();
        bean1.setId(0);
        bean1.setName("知识产权");
        mTypes.add(bean1);

        TypeBean bean2 = new TypeBean();
        bean2.setId(1);
        bean2.setName("金融");
        mTypes.add(bean2);

        TypeBean bean3 = new TypeBean();
        bean3.setId(2);
        bean3.setName("刑事");
        mTypes.add(bean3);

        TypeBean bean4 = new TypeBean();
        bean4.setId(3);
        bean4.setName("行政");
        mTypes.add(bean4);

        TypeBean bean5 = new TypeBean();
        bean5.setId(4);
        bean5.setName("行业");
        mTypes.add(bean5);

        TypeBean bean6 = new TypeBean();
        bean6.setId(5);
        bean6.setName("争议解决");
        mTypes.add(bean6);

    }

    @Override
    public void onCityOptionSeledt(int options1, int options2, int options3) {
        // Indices come from the three-level picker. For options 2, 0, 5 the text is the names of
        // options1Items[2], options2Items[2][0] and options3Items[2][0][5] concatenated with no
        // separators.
        super.onCityOptionSeledt(options1, options2, options3);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(GetJsonDataUtil.options1Items.get(options1).getName());
        stringBuilder.append(GetJsonDataUtil.options2Items.get(options1).get(options2).getName());
        stringBuilder.append(GetJsonDataUtil.options3Items.get(options1).get(options2).get(options3).getName());
        tvAddress.setText(stringBuilder.toString());
    }

    @Override
    public int getLayoutId() {
        // Layout for this screen; the binding class expects every id it looks up to exist in it.
        return R.layout.activity_lawer_data_manager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful picture-selector result; other request codes or a cancel leave
        // the images as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ImageView imageView = null;
                    // The type field picks the slot; -1 or any value outside 0 to 3 leaves
                    // imageView null, and the selection is then ignored.
                    switch (type) {
                        case 0:
                            imageView = ivSfzZm;
                            break;
                        case 1:
                            imageView = ivSfzFm;
                            break;
                        case 2:
                            imageView = ivLsZj;
                            break;
                        case 3:
                            imageView = ivPhoto;
                            break;
                    }
                    // Only the first selected item is shown, loaded with Glide from its local
                    // path; an empty selection does nothing.
                    if (selectList.size() > 0 && imageView!=null) {
                        Glide.with(this)
                                .load(selectList.get(0).getPath())
                                .into(imageView);
                    }

                    break;
            }
        }
    }



}
