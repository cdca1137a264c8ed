/*
 * Provides an abstract activity base that pairs a single AMap location fix with shared helpers for
 * geocoded map markers, dialing, dialogs, a paid-consultation check and ShareSDK sharing. A
 * subclass calls location() to start a high-accuracy client. onLocationChanged hands the first
 * successful fix to the subclass's setLocationData and then stops updates, while onStop and
 * onDestroy stop and release the client. askForLawer posts a check to the server and, depending on
 * the result code, either opens a purchase dialog that leads to order confirmation or opens the
 * chat screen. Sharing goes through a bottom sheet whose buttons call share(), which first makes
 * sure a PNG copy of the launcher icon exists on storage and then attaches it to the share.
 */
package com.valrorex.lawyer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.interfaces.OnDialogClickListener;
import com.valrorex.lawyer.legal.LeageVipActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Implements AMapLocationListener so the client created in location() reports fixes straight to
 * onLocationChanged. Subclasses only supply setLocationData and decide when to call location().
 */
public abstract class BaseLocationActivity extends BaseActivity implements AMapLocationListener {
    public AMapLocationClient mlocationClient;//定位服务类。此类提供单次定位、持续定位、地理围栏、最后位置相关功能
    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象,定位参数类。可以参考AMapLocationClientOption类中的各个setter方法进行设置
    /**
     * Set by saveShareImage to the storage root just before the image is written, and read only
     * there.
     */
    private String SavePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a new client and options on every call and starts it. The 10000 ms interval asks for
     * a fix every 10 seconds. onLocationChanged stops the client after the first result with error
     * code 0, so repeated polling only continues while results keep failing. The lifecycle methods
     * check mlocationClient for null, so activities that never call this are unaffected.
     */
    public void location() {

        // 初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the in-memory user model is null, restores it from the JSON saved under the
        // "userModel" preference. Later calls such as checkPermission read its token and user id.
        if (MyApplication.userInfoModel == null) {
            String userModel = SharePreferenceUtil.getInstance().getString("userModel");
            UserInfoModel infoModel = new Gson().fromJson(userModel, UserInfoModel.class);
            MyApplication.cache().setUserInfoModel(infoModel);

        }

    }

    public abstract void setLocationData(AMapLocation amapLocation);

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as success. The fix goes to setLocationData first and the
        // client is stopped afterwards, so a subclass receives one good fix per location() call.
        // Errors are only logged, and the client keeps polling at the set interval.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                setLocationData(amapLocation);
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                Log.i("tag", "定位位置===" + amapLocation.getAddress());
                //停止定位
                mlocationClient.stopLocation();

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates when the activity leaves the screen. Nothing restarts them on return, so a
        // subclass that needs a fresh fix must call location() again.
        if (null != mlocationClient) {
            if (mlocationClient.isStarted()) {
                mlocationClient.stopLocation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client's resources. The null check covers activities that never called
        // location().
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }


    /**
     * Geocodes a free-text address, with the second GeocodeQuery argument limiting the search
     * area. When the async answer arrives, it centres aMap on the first match at zoom 14 and drops
     * a draggable marker with its info window shown. The method returns right away, and all map
     * work happens in the listener.
     */
    public void showAddressForCode(final AMap aMap, String addressNmae, String proVince) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only result code 1000 with at least one returned address is handled. Any other
                // code, or an empty or null list, leaves the map as it was.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Just the first candidate is used, even if the geocoder returns several.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                        // aMap may be null. In that case the search still runs, but nothing is
                        // drawn.
                        if (aMap != null) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()), 14));

                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()));
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loacte_down)));

                            markerOptions.draggable(true);
                            aMap.addMarker(markerOptions).showInfoWindow();
                        }
                    }
                }
            }
        });

        GeocodeQuery query = new GeocodeQuery(addressNmae, proVince);

        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Opens the dialer with the number filled in through a tel: URI instead of placing the call,
     * so the user still confirms the call.
     */
    public void callPhone(String phone) {
        // 系统拨号页面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    public void showPenddingDialog() {
        // Width is screen width times 60, then divided by 100 in integer math; a 1080 px wide
        // screen gives 648 px. Multiplying first matters, since 60 / 100 on its own would be 0.
        // Height wraps the content.
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        dialog.setText(R.id.tv_content, "功能暂未开放，敬请期待！");
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Uses the same layout and 60% width as showPenddingDialog, but with caller-supplied text. The
     * sure button only dismisses.
     */
    public void showTipDialog(String content) {

        final AlertDialog dialog = new AlertDialog.Builder(BaseLocationActivity.this).setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(BaseLocationActivity.this) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        dialog.setText(R.id.tv_content, content);
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void showPhoneDialog(String phone) {
        showPenddingDialog();
    }

    /**
     * 70% of screen width, so 756 px on a 1080 px screen. The close button only dismisses. The
     * sure button dismisses and then calls the listener, which is null-checked.
     */
    public void showDepleteDialog(final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_deplete)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 70 / 100, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback keeps this dialog from staying on screen behind
                // whatever the listener opens next.
                dialog.dismiss();
                if (listener != null) {
                    listener.onDialogClick();
                }
            }
        });
        dialog.show();
    }

    /**
     * Recharge prompt. The tv_cz button builds the LeageVipActivity intent with the passed
     * activity as its Context, but the launch itself goes through this activity's startActivity.
     */
    public void showCZDialog(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_chongzhi)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, LeageVipActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Entry point for contacting a lawyer; all the work happens in checkPermission. memberId is
     * the id used for the chat screen and the order's "userId" extra. employeeId is the lawyer id
     * sent to the server, and price is the amount shown in the buy dialog.
     */
    public void askForLawer(final Activity activity, final String memberId, final String employeeId, final String price) {
        checkPermission(activity, memberId, employeeId, price);


    }

    private void checkPermission(final Activity activity, final String memberId, final String employeeId, final String price) {
        // Posts the logged-in user's token and id plus the lawyer id to chat/check/order. It reads
        // MyApplication.userInfoModel directly, and onResume tries to fill that field when it is
        // empty.
        HttpUtils.with(this).doPost()
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .addParam("userId", MyApplication.userInfoModel.getUserId() + "")
                .addParam("lawyerId", employeeId)
                .url("chat/check/order")
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean json) {
                        // Any result code other than "1" goes straight to the chat screen, with
                        // memberId passed as the "id" extra.
                        if (json.getResult_code().equals("1")) {//需支付购买
                            showBuyDialog(activity, price, memberId, employeeId);

                        } else {//跳转聊天
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("id", memberId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    private void showBuyDialog(final Activity activity, final String price, final String memberId, final String employeeId) {
        // 70% of screen width. The price string is placed as given between the fixed message
        // pieces, so a price of "50" shows as " 50 " inside the sentence.
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_buy)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 70 / 100, ViewGroup.LayoutParams.WRAP_CONTENT).create();
        dialog.setText(R.id.tv_content, "在线咨询价格 " + price + " 元,是否发起在线咨询？");
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getView(R.id.tv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Passes name, price, a fixed type "666", a title, the lawyer id as "lawerId" and
                // memberId as "userId". The keys go out spelled exactly as written here, including
                // "tittle" and "lawerId".
                Intent intent = new Intent(activity, LeaglOrderConfirmActivity.class);
                intent.putExtra("name", "在线咨询");
                intent.putExtra("price", price);
                intent.putExtra("type", "666");
                intent.putExtra("tittle", "购买服务");
                intent.putExtra("lawerId", employeeId);
                intent.putExtra("userId", memberId);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    public void showShareDialog(final String tittle, final String content, final String shareUrl) {
        // Full-width sheet anchored to the bottom with four platform buttons. Each button looks up
        // its platform by NAME constant, shares, then dismisses. This overload ignores share
        // results.
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_share).fullWidth().fromBottom(true).create();
        dialog.setOnClickListener(R.id.ll_share_qq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(QQ.NAME),tittle,content,shareUrl);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_wx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(Wechat.NAME),tittle,content,shareUrl);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_qqzone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(QZone.NAME),tittle,content,shareUrl);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(WechatMoments.NAME),tittle,content,shareUrl);
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    public void share(Platform platform, String tittle, String content, String shareUrl) {
        // Builds webpage share params with title, link and text. It attaches the local icon both
        // as a file path and as decoded bitmap data, then shares with a listener whose three
        // callbacks do nothing.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(tittle);  //标题
        shareParams.setTitleUrl(shareUrl);  //标题的超链接
        shareParams.setText(content);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // The image path is the getSDCardPath root plus /wanlv.png; a root of /sdcard gives
        // /sdcard/wanlv.png. The file is written once and reused by every later share.
        String imagePath1 = getSDCardPath() + "/wanlv" + ".png";
        File icon = new File(imagePath1);
        // The copy is written only when it is missing, so an existing file is not refreshed if the
        // launcher icon changes.
        if (!icon.exists()) {
            saveShareImage();
        }
        shareParams.setImagePath(imagePath1);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that null is what gets set as image data.
        shareParams.setImageData(BitmapFactory.decodeFile(imagePath1));
        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(imagePath1);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.share(shareParams);


    }

    public void showShareDialog(final String tittle, final String content, final String shareUrl, final PlatformActionListener actionListener) {
        // Shows the same sheet as the three-argument version, but forwards actionListener so the
        // caller hears about completion, error or cancel.
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_share).fullWidth().fromBottom(true).create();
        dialog.setOnClickListener(R.id.ll_share_qq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(QQ.NAME),tittle,content,shareUrl,actionListener);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_wx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(Wechat.NAME),tittle,content,shareUrl,actionListener);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_qqzone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(QZone.NAME),tittle,content,shareUrl,actionListener);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.ll_share_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ShareSDK.getPlatform(WechatMoments.NAME),tittle,content,shareUrl,actionListener);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void share(Platform platform, String tittle, String content, String shareUrl,PlatformActionListener actionListener) {
        // Sets up exactly the same params and image handling as the other share. The only
        // difference is that the caller's listener is installed on the platform before sharing.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(tittle);  //标题
        shareParams.setTitleUrl(shareUrl);  //标题的超链接
        shareParams.setText(content);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        String imagePath1 = getSDCardPath() + "/wanlv" + ".png";
        File icon = new File(imagePath1);
        if (!icon.exists()) {
            saveShareImage();
        }
        shareParams.setImagePath(imagePath1);
        shareParams.setImageData(BitmapFactory.decodeFile(imagePath1));
        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(imagePath1);
        platform.setPlatformActionListener(actionListener);
        platform.share(shareParams);


    }

    /**
     * Decodes the launcher mipmap and writes it as PNG to getSDCardPath()/wanlv.png, creating the
     * directory and file first when needed. The quality value 90 has no effect, because PNG is
     * lossless. Any exception is caught and printed, so callers get no signal and must cope with a
     * missing or empty file.
     */
    private void saveShareImage() {
        //1.构建Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.launcher);

        //2.获取路径
        SavePath = getSDCardPath();

        //3.检查文件是否存在
        File path = new File(SavePath);
        String filepath = SavePath + "/wanlv" + ".png";
        Log.i("FilePath", "" + filepath);
        File file = new File(filepath);

        try {
            if (!path.exists()) {
                //若不存在，创建目录
                path.mkdirs();
            }

            if (!file.exists()) {
                //若文件不存在，创建文件
                file.createNewFile();
            }

            // Opening the stream truncates any existing file, so the bitmap fully replaces earlier
            // contents.
            FileOutputStream fos = new FileOutputStream(file);
            //4.保存Bitmap
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            //5.关闭流
            fos.flush();
            // The stream is flushed and closed only on the success path, after compress has
            // written the bitmap.
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the external storage root as a string; the directory is looked up only when the
     * state is MEDIA_MOUNTED, else the app's files folder is returned.
     */
    private String getSDCardPath() {
        File sdcardDir = getFilesDir();
        // Any state other than MEDIA_MOUNTED, including MEDIA_MOUNTED_READ_ONLY, keeps the
        // internal files directory fetched on the line above.
        boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        // Returned without a trailing slash, which is why callers append "/wanlv.png" with a
        // leading slash.
        return sdcardDir.toString();

    }
}
