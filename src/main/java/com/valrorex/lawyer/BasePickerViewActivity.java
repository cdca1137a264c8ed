/*
 * Shared base activity that gives screens ready-made pickers, media choosers, file upload,
 * sharing, dialogs and the consult-a-lawyer flow. It reports results back through empty hook
 * methods that subclasses override. Choosers are launched for a result, so their data comes back
 * through the subclass's onActivityResult. Compression, upload, option and time selections then
 * return through onImageCommpressSuccess, onUploadFileSuccess, onOptionSeledt, onCityOptionSeledt
 * and onTimeSelect. Network calls read the token from the static MyApplication.userInfoModel,
 * which onResume restores from preferences when it is null. Upload and compression failures
 * dismiss the inherited mProgressDilog, while successes leave closing it to the hooks.
 */
package com.valrorex.lawyer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.LoadProgressDialog;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.glide.GlideEngine;
import com.valrorex.lawyer.interfaces.OnDialogClickListener;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.BitmapUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.PickViewUtils;
import com.valrorex.lawyer.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerViewActivity extends BaseActivity {
    /**
     * Null until initCustomOptionPicker runs; the finish and cancel buttons in its custom layout
     * call back into this field.
     */
    public OptionsPickerView pvCustomOptions;
    /**
     * Null until initTimePick builds it; subclasses show it themselves.
     */
    public TimePickerView mTimePicker;
    /**
     * Set by saveShareImage to the directory the share image was last written to.
     */
    private String SavePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every chooser uses request code PictureConfig.CHOOSE_REQUEST (188), so the subclass's
     * onActivityResult cannot tell which chooser produced a result. Keep it distinct from
     * CHOOSE_FILE.
     */
    public void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Single pick with cropping: the crop uses a circular dimmed overlay in the app's colours,
     * hides the rectangular frame and grid, and lets the user rotate, scale and drag the image.
     */
    public void chooseCropImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true)
                .circleDimmedLayer(true)
                .setCircleDimmedColor(getResources().getColor(R.color.color_1d1d1d))
                .setCircleDimmedBorderColor(getResources().getColor(R.color.color_cccccc))
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same as chooseImage but allows up to num selections, with the gallery enforcing the limit.
     */
    public void chooseImage(int num) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(num)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * type is handed straight to openGallery as the media mode, for example
     * PictureMimeType.ofImage() for images only.
     */
    public void chooseImageForTyppe(int type) {
        PictureSelector.create(this)
                .openGallery(type)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Images only, with the selector's own compression enabled before the result is returned.
     */
    public void chooseImageForCompress() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Hook called from commpressImage with the compressed paths and the caller's type tag. Its
     * arguments match upLoadFile, so an override can pass them straight on. Does nothing by
     * default.
     */
    public void onImageCommpressSuccess(List<String> files, int type) {

    }

    /**
     * Request code for pickFile. It must differ from the image chooser code
     * PictureConfig.CHOOSE_REQUEST (188).
     */
    public static final int CHOOSE_FILE = 10001;

    /**
     * CATEGORY_OPENABLE limits the chooser to content that can be opened as a stream, and the
     * wildcard type admits any file; the result arrives in onActivityResult under CHOOSE_FILE.
     */
    public void pickFile(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");//无类型限制
        startActivityForResult(intent, CHOOSE_FILE);
    }

    /**
     * Must run before pvCustomOptions is shown. The wheel selection is delivered only when the
     * finish button calls returnData, not on every scroll.
     */
    public void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                onOptionSeledt(options1, option2, options3);

            }
        })
                .setLayoutRes(R.layout.item_type, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The item_type layout must contain tv_finish and iv_cancel, otherwise
                        // findViewById returns null and setting the listeners throws.
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvAdd = v.findViewById(R.id.tv_add);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires the OnOptionsSelectListener above, which
                                // forwards the three indexes to onOptionSeledt; the picker is
                                // closed afterwards.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the picker, so onOptionSeledt is not called.
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .isDialog(false)
                .build();
    }

    /**
     * Hook for the custom option picker; each argument is the selected index at that level.
     */
    public void onOptionSeledt(int options1, int options2, int options3) {

    }

    /**
     * Builds a new picker on each call, filled from the static lists in GetJsonDataUtil. count
     * picks how many linked levels are shown; for example, 2 shows the first two lists.
     */
    public void showCityPickerView(int count) {// 弹出城市选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                onCityOptionSeledt(options1, option2, options3);
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_5d94ee))
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        // Any count outside 1 to 3 sets no data before the picker is shown.
        switch (count) {
            case 1:
                pvOptions.setPicker(GetJsonDataUtil.options1Items);
                break;
            case 2:
                pvOptions.setPicker(GetJsonDataUtil.options1Items, GetJsonDataUtil.options2Items);
                break;
            case 3:
                pvOptions.setPicker(GetJsonDataUtil.options1Items, GetJsonDataUtil.options2Items, GetJsonDataUtil.options3Items);
                break;
        }
        pvOptions.show();
    }

    /**
     * Hook receiving the selected index at each level of the city picker.
     */
    public void onCityOptionSeledt(int options1, int options2, int options3) {


    }

    /**
     * Compresses one image through BitmapUtils. The type tag is not used here; it is only passed
     * back so the caller can tell requests apart.
     */
    public void commpressImage(String path, final int type) {
        BitmapUtils.compressBitmapByTiny(new String[]{path}, new BitmapUtils.CompressEndCallback() {
            @Override
            public void compressEnd(List<String> finalPaths) throws Exception {
                onImageCommpressSuccess(finalPaths, type);
            }

            @Override
            public void compressFail() throws Exception {
                // On failure a toast is shown and the inherited progress dialog is closed, while
                // success leaves the dialog open for the hook.
                ToastUtil.showMsg("图片压缩失败");
                mProgressDilog.dismiss();
            }
        });
    }

    /**
     * Uploads only the first path in files, as the multipart field file, with the cached user's
     * token. An empty list returns without a request.
     */
    public void upLoadFile(List<String> files, final int type) {
        if (files.size() == 0)
            return;
        File file = new File(files.get(0));
        HttpUtils.with(this).doPost()
                .addParam("file", file)
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.UPLOAD_FILE.Value())
                .execute(new HttpCallBack<UpLoadBean>() {
                    @Override
                    public void onError(Exception e) {
                        mProgressDilog.dismiss();

                    }

                    @Override
                    public void onSuccess(UpLoadBean model) {
                        // A result_code of "0" means success, and any other code shows the
                        // server's message. onError dismisses the dialog without a message.
                        if (model.getResult_code().equals("0")) {
                            onUploadFileSuccess(model, type);
                        } else {
                            mProgressDilog.dismiss();
                            ToastUtil.showMsg(model.getResult_msg());
                        }
                    }
                });
    }

    /**
     * Hook receiving the server's UpLoadBean and the caller's type tag; the progress dialog is
     * still open at this point.
     */
    public void onUploadFileSuccess(UpLoadBean model, int type) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static user model can be null after the process is recreated. Rebuilding it here on
        // every resume, from the JSON stored under userModel, keeps the token lookups in the
        // network calls working.
        if (MyApplication.userInfoModel == null) {
            String model = SharePreferenceUtil.getInstance().getString("userModel");
            UserInfoModel userInfoModel = new Gson().fromJson(model, UserInfoModel.class);
            MyApplication.cache().setUserInfoModel(userInfoModel);
        }
    }

    //设置可输入最大字数
    public void setMaxLength(EditText edt, TextView tv, CharSequence s, int max) {
        // Example with max 10: typing to 12 characters truncates the text to its first 10, moves
        // the cursor to the end and shows 10/10. At 5 characters only the counter changes, to
        // 5/10.
        if (s.length() > max) {
            ToastUtil.showMsg("已达到最大限制字数！");
            edt.setText(s.toString().substring(0, max));
            edt.setSelection(max);
        }
        // The counter reads the field after any truncation rather than s, so it shows the
        // truncated length.
        tv.setText(edt.getText().toString().length() + "/" + max);
    }

    /**
     * PickViewUtils builds a year-month-day picker into mTimePicker and reports the chosen date as
     * a string, which is forwarded to onTimeSelect.
     */
    public void initTimePick() {
        PickViewUtils pickViewUtils = new PickViewUtils();
        mTimePicker = pickViewUtils.initYearMonthDayPicker(this);
        pickViewUtils.setTimePickListener(new PickViewUtils.TimePickListener() {
            @Override
            public void onTimeSel(String time) {
                onTimeSelect(time);
            }
        });
    }

    public void onTimeSelect(String time) {

    }

    /**
     * Bottom sheet at full screen width with four share targets. Each tap shares the same title,
     * text and link to its platform and then closes the sheet.
     */
    public void showShareDialog(String title, String content, String url) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_share)
                .fullWidth()
                .fromBottom(true)
                .create();
        dialog.setOnClickListener(R.id.ll_share_qq, v -> {
            share(ShareSDK.getPlatform(QQ.NAME), title, content, url);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.ll_share_wx, v -> {
            share(ShareSDK.getPlatform(Wechat.NAME), title, content, url);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.ll_share_qqzone, v -> {
            share(ShareSDK.getPlatform(QZone.NAME), title, content, url);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.ll_share_friends, v -> {
            share(ShareSDK.getPlatform(WechatMoments.NAME), title, content, url);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shares as a web page. The image is the app icon saved as wanlv.png in the directory from
     * getSDCardPath; it is written only when missing, then decoded and passed both as a file path
     * and as bitmap data.
     */
    public void share(Platform platform, String title, String content, String url) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setTitleUrl(url);
        shareParams.setText(content);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        String path = getSDCardPath() + "/wanlv.png";
        File file = new File(path);
        if (!file.exists())
            saveShareImage();

        shareParams.setImagePath(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        shareParams.setImageData(bitmap);
        shareParams.setUrl(url);
        // The image URL is also given the local file path, not a web address.
        shareParams.setImageUrl(path);
        platform.share(shareParams);
    }

    // 保存到sdcard
    private void saveShareImage() {

        Bitmap picture = BitmapFactory.decodeResource(this.getResources(), R.mipmap.launcher);//分享时使用的图标

        SavePath = getSDCardPath();
        try {
            File path = new File(SavePath);
            String filepath = SavePath + "/" + "wanlv" + ".png";
            Log.i("FilePath", "" + filepath);
            File file = new File(filepath);

            // Parent directories are created first so that createNewFile and the output stream can
            // open the file.
            if (!path.exists()) {
                path.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value of 90.
            picture.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            // Any I/O failure is only printed, and share carries on with the same path.
            e.printStackTrace();
        }
    }

    /**
     * Returns the external storage root when it is mounted, otherwise the app's private files
     * directory, so the share image location depends on storage state at call time.
     */
    private String getSDCardPath() {
        File sdcardDir = getFilesDir();
        //判断sdcard是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        return sdcardDir.toString();
    }

    /**
     * Overload of finish that takes views, so it does not close the activity. It ends both the
     * refresh and load-more states, whichever was running, and closes the given progress dialog.
     */
    public void finish(SmartRefreshLayout refreshLayout, LoadProgressDialog progressDilog) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        progressDilog.dismiss();
    }

    public void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    public void showPenddingDialog() {
        // Dialog width is 60 percent of screen width, computed in integers with the multiplication
        // first: 1080 * 60 / 100 = 648 pixels. Height wraps the content.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.setText(R.id.tv_content, "功能暂未开放，敬请期待！");
        dialog.getView(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public void showMoneyLowerDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_money_lower)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public void showPhoneDialog(String phone) {
        showPenddingDialog();
    }

    public void showDepleteDialog(OnDialogClickListener listener) {
        // Closing only dismisses. Confirming dismisses and then calls the listener, which may be
        // null.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_deplete)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 70 / 100, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.getView(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null)
                listener.onDialogClick();
        });
        dialog.show();
    }

    //充值提示
    public void showCZDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_chongzhi)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(v -> {
            dialog.dismiss();
            // The passed activity only serves as the Intent's context; the launch goes through
            // this activity's startActivity.
            Intent intent = new Intent(activity, LeageVipActivity.class);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Entry point of the consultation flow: the server decides whether the user may chat with this
     * lawyer directly or must buy first.
     */
    public void askForLawer(Activity activity, String userId, String lawyerId, String price) {
        checkPermission(activity, userId, lawyerId, price);

    }


    //检查发起在线咨询权限
    private void checkPermission(Activity activity, String userId, String lawyerId, String price) {
        // Sends the cached user's id and token, not the userId argument, which is only forwarded
        // in the intents. Requires MyApplication.userInfoModel to be set.
        HttpUtils.with(this)
                .doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .addParam("lawyerId", lawyerId)
                .url("chat/check/order")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        // A result_code of "1" means a purchase is needed. Every other code opens
                        // the chat, passing userId under the extra id.
                        if (commonBean.getResult_code().equals("1"))    //需要购买
                        {
                            showBuyDialog(activity, price, userId, lawyerId);
                        } else { // 直接跳转聊天
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("id", userId);
                            startActivity(intent);
                        }
                    }
                });
    }


    //在线咨询购买提示，确认后跳转订单确认界面
    private void showBuyDialog(Activity activity, String price, String userId, String lawyerId) {
        // Shows the price in the message. Confirming opens order confirmation with fixed name,
        // type and title extras plus the price, lawyer id and user id, so the receiver must read
        // these exact keys, including lawerId and tittle as spelled.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_buy)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 70 / 100, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.setText(R.id.tv_content, "在线咨询价格 " + price + " 元 ,是否发起在线咨询？");
        dialog.getView(R.id.tv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, LeaglOrderConfirmActivity.class);
            intent.putExtra("name", "在线咨询");
            intent.putExtra("price", price);
            intent.putExtra("type", "666");
            intent.putExtra("tittle", "购买服务");
            intent.putExtra("lawerId", lawyerId);
            intent.putExtra("userId", userId);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * select is the index in images to open first, and an empty list returns without opening the
     * preview. Each path or URL is wrapped in a LocalMedia because the external preview takes
     * media objects.
     */
    public void previewImage(int select, List<String> images) {
        if (images.size() == 0) {
            return;
        }
        List<LocalMedia> imageList = new ArrayList<>();
        for (String url : images) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            imageList.add(media);
        }
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(select, imageList);
    }

}
