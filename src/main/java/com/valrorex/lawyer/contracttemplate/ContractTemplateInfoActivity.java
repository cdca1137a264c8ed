/*
 * Shows one contract template's details, fetched by the "id" intent extra, and lets the user
 * download, open or share that template. initData calls request, and on success setData fills the
 * views and saves the name and share text. Tapping the ask button while it reads "下载" calls
 * requestDownloadUrl, which passes the returned URL and a name-plus-extension file name to
 * DownloadService. Results come back through EventBus: "download_success" relabels the button
 * "打开", stores the local path and reloads details, while "share_success" calls addCount to grant a
 * download. path stays empty until a download event supplies it, so every open action checks it
 * first.
 */
package com.valrorex.lawyer.contracttemplate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.amap.api.location.AMapLocation;
import com.lany.banner.BannerView;
import com.valrorex.lawyer.BaseLocationActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.ConTractTemplateInfoBean;
import com.valrorex.lawyer.bean.TplBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.service.DownloadService;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.FileUtils;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractTemplateInfoActivity extends BaseLocationActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.tv_company_ask)
    TextView tvCompanyAsk;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.iv_image)
    ImageView mIvImageView;
    @BindView(R.id.tv_tpl_name)
    TextView tvTplName;
    @BindView(R.id.tv_tpl_price)
    TextView tvTplPrice;
    @BindView(R.id.tv_tpl_page)
    TextView tvTplPage;
    @BindView(R.id.tv_tpl_type)
    TextView tvTplType;
    @BindView(R.id.tv_tpl_download)
    TextView tvTplDownload;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    /**
     * Template name from setData, used as the base of the downloaded file name; empty until
     * details load.
     */
    private String name="";
    private String url="";
    /**
     * Local file path taken from the download_success event; while it is empty, both open actions
     * show a failure toast instead of starting an app.
     */
    private String path="";
    /**
     * title and content feed the share dialog and are filled by setData, so sharing before details
     * load sends empty text.
     */
    private String title="";
    private String content="";

    /**
     * Fixed link passed to every showShareDialog call in this class.
     */
    private String shareUrl ="https://share.example";


    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_template_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setActivityTransluctent(this);
        resetTittleHeight(tvZw);
        tvCommonTittle.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.VISIBLE);

        rlCommonTittle.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Starts delivery to getEventBusMsg; the matching unregister in onDestroy keeps the bus
        // from holding this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Location updates are ignored on this screen.
     */
    @Override
    public void setLocationData(AMapLocation aMapLocation) {

    }

    /**
     * priority优先级  值越大越优先接收
     * @param messageEvent
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent messageEvent){
         // The steps are ordered on purpose: the dialog is built first but reads path only when
         // tapped, so the path assigned a few steps later is already there. The relabel makes the
         // next tap on the ask button open the file instead of downloading, RESULT_OK tells the
         // caller a download happened, and request reloads the shown details.
         if(messageEvent.getName().equals("download_success")){
             showTipsDialog("文件下载成功，是否打开？");
             tvCompanyAsk.setText("打开");
             setResult(Activity.RESULT_OK);
             request();
             path = messageEvent.getPath();
        }else if(messageEvent.getName().equals("download_fail")){
            ToastUtil.showMsg("文件下载失败");
        }else if(messageEvent.getName().equals("share_success")){

             // A completed share earns one download; addCount then shows the server's answer in a
             // second dialog.
             showTipDialog("分享成功，您获得1次下载机会！");
             addCount();

         }
    }

    /**
     * The dialog is 60% of screen width (1080 px gives 648 px). Its confirm button opens the file
     * at path through FileUtils.getWordFileIntent.
     */
    public void showTipsDialog(String tips) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(this)*60/100, ViewGroup.LayoutParams.WRAP_CONTENT).create();

        dialog.setText(R.id.tv_content,tips);

        TextView tvOther = dialog.getView(R.id.tv_sure);
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(!TextUtils.isEmpty(path)){
                    Intent intent = FileUtils.getWordFileIntent( ContractTemplateInfoActivity.this,path );
                    // startActivity throws when no installed app handles the intent; the catch
                    // turns that into a toast suggesting the user install an office app.
                    try{
                        startActivity(intent);
                    }catch(Exception e){
                        ToastUtil.showMsg("无可用打开方式,建议下载wps后重试");
                    }
                }else{
                    ToastUtil.showMsg("打开文件失败");
                }

            }
        });

        dialog.show();
    }

    @Override
    public void initData() {
        request();
    }

    /**
     * Posts the template id from the intent, the saved userId and the session token. The progress
     * dialog is dismissed on both outcomes. Only result code "0" updates the views; any other code
     * leaves them unchanged without a message.
     */
    private void request(){
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .addParam("id",getIntent().getStringExtra("id"))
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .setHeader("token", MyApplication.userInfoModel.getToken())
                .url(Api.TEMPLATE_DETAIL.Value()).execute(new HttpCallBack<ConTractTemplateInfoBean>() {
            @Override
            public void onError(Exception e) {
                mProgressDilog.dismiss();
            }

            @Override
            public void onSuccess(ConTractTemplateInfoBean result) {
                mProgressDilog.dismiss();
                if(result.getResult_code().equals("0")){
                    setData(result.getResult_data());
                }
            }
        });
    }

    /**
     * Posts the same id as tplId plus userId, with no token header. On code "0" the file name is
     * name plus the URL's extension: name "Lease" and a URL ending "/t.docx" give "Lease.docx". If
     * details never loaded, name is empty and the result is ".docx".
     */
    private void requestDownloadUrl(){
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .addParam("tplId",getIntent().getStringExtra("id"))
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .url("tpl/download").execute(new HttpCallBack<TplBean>() {
            @Override
            public void onError(Exception e) {
                mProgressDilog.dismiss();
            }

            @Override
            public void onSuccess(TplBean result) {
                mProgressDilog.dismiss();
                if(result.getResult_code().equals("0")){
                    ToastUtil.showMsg("开始下载");
                    url =result.getResult_data().getUrl();

                    String fileType =  getFileTypeStr(result.getResult_data().getUrl());

                    Intent intent = new Intent(ContractTemplateInfoActivity.this,DownloadService.class);
                    intent.putExtra("url",result.getResult_data().getUrl());
                    intent.putExtra("fileName",name+"."+fileType);
                    startService(intent);




                }else{
                    if(MyApplication.userCenterInfoModel.getVipState()==0){
                        showZFDialog();
                    }else{
                        showTipDialog(result.getResult_msg());
                    }

                }
            }
        });
    }

    /**
     * Posts only userId. Success shows a fixed tip and a non-zero code shows the server message; a
     * network error just closes the progress dialog.
     */
    private void addCount(){
        mProgressDilog.show();
        HttpUtils.with(this).doPost()
                .addParam("userId", SharePreferenceUtil.getInstance().getString("userId"))
                .url("tpl/addCount").execute(new HttpCallBack<CommonBean>() {
            @Override
            public void onError(Exception e) {
                mProgressDilog.dismiss();
            }

            @Override
            public void onSuccess(CommonBean result) {
                mProgressDilog.dismiss();
                if(result.getResult_code().equals("0")){
                    showTipDialog("分享成功，您获得下载机会1次！");
                }else{
                    showTipDialog(result.getResult_msg());
                }
            }
        });
    }


    /**
     * Price is prefixed with "¥", the page count is wrapped as "篇幅N页", and the record count gets
     * "次下载". The share title is fixed and the share content is the template name.
     */
    private  void setData(ConTractTemplateInfoBean.ResultDataBean resultDataBean){
            ImageLoader.load(this,resultDataBean.getImgUrl(),mIvImageView);
            tvTplName.setText(resultDataBean.getTplName());
            tvTplPrice.setText("¥  "+resultDataBean.getTplPrice());
            tvTplPage.setText("篇幅"+resultDataBean.getTplPage()+"页");
            tvTplType.setText(resultDataBean.getTypeName());
            tvTplDownload.setText(resultDataBean.getRecord()+"次下载");
        name = resultDataBean.getTplName();
        title = "合同助手";
        content = resultDataBean.getTplName();
    }

    /**
     * Handles clicks on the three views bound in ContractTemplateInfoActivity_ViewBinding.
     */
    @OnClick({R.id.ll_back,R.id.tv_company_ask,R.id.iv_common_right})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_common_right:
                showShareDialog(title,content,shareUrl);
                break;
            case R.id.tv_company_ask:

                // The button label is the download state: "下载" means fetch the file, and any other
                // label (set to "打开" after a download) means open path.
                if(tvCompanyAsk.getText().equals("下载")){
                    requestDownloadUrl();
                }else{
                    if(!TextUtils.isEmpty(path)){
                        Intent intent = FileUtils.getWordFileIntent(ContractTemplateInfoActivity.this,path );
                        try{
                            startActivity(intent);
                        }catch(Exception e){
                            ToastUtil.showMsg("无可用打开方式,建议下载wps后重试");
                        }
                    }else{
                        ToastUtil.showMsg("打开文件失败");
                    }
                }
                break;
        }
    }

    private String getFileTypeStr(String text){
        if(TextUtils.isEmpty(text)){
            return "";
        }
        String[] arr =text.split("\\.");
        if(arr.length==0){
            return "";
        }
        Log.i("tag","arr="+arr[arr.length-1]);
        String type =arr[arr.length-1];
        if(type.equals("docx")){
            return "docx";
        }else{
            return type;
        }
    }

    /**
     * True only when the split yields one piece. "abc" gives true and "a.b" gives false. "abc."
     * also gives true because the trailing empty piece is dropped. Empty or null gives false.
     */
    private boolean hasNoDot(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }
        String[] arr =text.split("\\.");

        return arr.length==1;
    }


    /**
     * Same 60% width as showTipsDialog. Close only dismisses. The other button dismisses and opens
     * the share dialog, and completing the share calls addCount; share errors and cancels do
     * nothing.
     */
    private void showZFDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_ct_chongzhi)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT).create();

        TextView tvClose = dialog.getView(R.id.tv_close);
        TextView tvCZ = dialog.getView(R.id.tv_cz);


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvCZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showShareDialog(title,content,shareUrl,new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        addCount();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });


            }
        });


        dialog.show();


    }
    /**
     * 自动根据用户手机状态判断文件类型
     * 打开文件
     * @param filePath 文件绝对路径
     */
    public void openFiles(String filePath) {

        // NEW_TASK lets the view intent start another app's activity.
        Intent intent = new Intent();
        //跳转到另一个和应用
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //重写Activity的动作Action 这里是动作是跳转到页面查看动作
        intent.setAction(android.content.Intent.ACTION_VIEW);

        //通过小数点判断文件类型
        String type = FileUtils.getMIMEType(filePath);

//路径Uri
        Uri uri = null;


        // The URI comes from FileUtils.getUriForFile rather than Uri.fromFile.
        uri = FileUtils.getUriForFile(this, new File(filePath));
        intent.setDataAndType(uri, type);

        //如果文件无法被打开 弹窗让用户选择打开方式
        if (!type.equals("*/*")) {
            try {
                this.startActivity(intent);

            } catch (Exception e) {
                //没有找到可以打开文件的软件
                this.startActivity((FileUtils.showOpenTypeDialog(filePath)));

            }

        } else {

            this.startActivity((FileUtils.showOpenTypeDialog(filePath)));


        }

    }

    /**
     * Logs the path, then starts the intent that FileUtils.showOpenTypeDialog builds for it.
     */
    public void show(String path) {
            Log.i("tag", "path===" + path);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(FileUtils.showOpenTypeDialog(path));
        }


    /**
     * Full-width sheet from the bottom with four share targets. Each target passes the downloaded
     * path to shareFile, and the four targets use two package names between them.
     */
    private void showShareDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.item_share)
                .fullWidth().fromBottom(true).create();
        dialog.getView(R.id.ll_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareFile(ContractTemplateInfoActivity.this,path,"com.tencent.mm");
        }});
        dialog.getView(R.id.ll_share_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareFile(ContractTemplateInfoActivity.this,path,"com.tencent.mm");
        }});
        dialog.getView(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareFile(ContractTemplateInfoActivity.this,path,"com.tencent.mobileqq");
        }});
        dialog.getView(R.id.ll_share_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareFile(ContractTemplateInfoActivity.this,path,"com.tencent.mobileqq");
        }});
        dialog.show();
    }

    /**
     * 分享文件
     *
     * @param mContext
     * @param shareFilePath
     *            分享文件的本地存储路径
     * @param packageName
     *            接收分享的应用包名
     */
    public static void shareFile(Context mContext, String shareFilePath,
                                 String packageName) {

        // Returns silently when there is no local file to share.
        if (TextUtils.isEmpty(shareFilePath )) {

            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);

        // setPackage limits the send intent to the named app.
        intent.setPackage(packageName);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(shareFilePath ));
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        intent.setType("*/*");
        mContext.startActivity(Intent.createChooser(intent, "分享"));
    }
}
