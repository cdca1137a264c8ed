/*
 * Shows a paged list of system order messages, lets the user pay for an unpaid one or download and
 * open the file of a paid one. initData attaches an adapter to the shared mChatBeans list and asks
 * requestMessage for page 1. Each response is decoded from Base64 JSON into ChatBean rows and
 * appended to that list. Refresh, load-more and onRestart all drive the page counter before
 * calling requestMessage. A download is handed to DownloadService, and its result returns as a
 * MessageEvent on EventBus, which stops the spinner and offers to open the saved file.
 */
package com.valrorex.lawyer.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valrorex.lawyer.BaseLocationActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.MessageOrderBean;
import com.valrorex.lawyer.bean.NotificationBean;
import com.valrorex.lawyer.bean.chatBean.ChatBean;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.service.DownloadService;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.FileUtils;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemOrderListActivity extends BaseLocationActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.rc_law)
    RecyclerView rcLaw;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private List<NotificationBean.ResultDataBean> mBeans = new ArrayList<>();
    /**
     * The adapter is given this same list instance, so rows appear only through adds here plus
     * notifyDataSetChanged. The list is cleared for a reload rather than replaced.
     */
    private List<ChatBean> mChatBeans = new ArrayList<>();
    @BindView(R.id.tv_zw)
    TextView tvZw;
    /**
     * Filled by a download_success event and read by the dialog's confirm button; empty means
     * there is nothing to open.
     */
    private String path = "";
    /**
     * A 1-based page number. Load-more raises it before the request, refresh and onRestart reset
     * it to 1, and failed load-mores step it back.
     */
    private int page = 1;

    /**
     * Set when a download starts and cleared by either download event, so only one download runs
     * at a time.
     */
    private boolean isLoading;

    @Override
    public int getLayoutId() {
        // This layout must hold every id the binding class looks up, or binding throws.
        return R.layout.fragment_question_answer;
    }

    /**
     * Location updates are ignored on this screen.
     */
    @Override
    public void setLocationData(AMapLocation bean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommonTittle.setText("系统通知");
        tvZw.setVisibility(View.GONE);

        // Registering works only because this class has a @Subscribe method; it is paired with the
        // unregister in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch the progress dialog and show toasts. Priority 1
     * puts it ahead of lower-priority subscribers in the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent event) {
        // Any event name besides the two download results is ignored.
        if (event.getName().equals("download_success")) {
            isLoading = false;
            mProgressDilog.dismiss();

            // The path is stored before the dialog opens, because the confirm button reads the
            // field, not a parameter.
            path = event.getPath();
            showTipsDialog("文件下载成功，是否打开？");
        } else if (event.getName().equals("download_fail")) {
            isLoading = false;
            mProgressDilog.dismiss();
            ToastUtil.showMsg("文件下载失败");
        }
    }

    /**
     * Builds a dialog 60% of the screen wide (a 1080 px screen gives 1080 * 60 / 100 = 648) and
     * wires only its confirm button.
     */
    public void showTipsDialog(String text) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_release_sucess)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 60 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        alertDialog.setText(R.id.tv_content,text);
        alertDialog.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // startActivity throws when no app can handle the intent; that failure is caught
                // and shown as a toast instead of crashing.
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = FileUtils.getWordFileIntent(SystemOrderListActivity.this, path);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showMsg("无可用打开方式,建议下载wps后重试");
                    }
                } else {
                    ToastUtil.showMsg("打开文件失败");
                }

            }
        });
        alertDialog.show();
    }



    /**
     * The blocking progress dialog is shown only for page 1; later pages rely on the refresh
     * layout's own footer spinner.
     */
    private void requestMessage() {
        if (page == 1) {
            mProgressDilog.show();
        }

        // Asks the server for up to 20 messages per page, with the stored user id as target and
        // "-1" as userId.
        HttpUtils.with(this)
                .doPost()
                .addParam("userId", "-1")
                .addParam("target", SharePreferenceUtil.getInstance().getString("userId"))
                .addParam("page", page)
                .addParam("count", 20)
                .url("chat/history/target")
                .execute(new HttpCallBack<MessageOrderBean>() {
                    @Override
                    public void onError(Exception e) {
                        if (page == 1) {
                            mProgressDilog.dismiss();
                        } else {
                            // the page did not come: the next load-more asks for it again
                            page--;
                        }
                        // The same callback serves both refresh and load-more, so both spinners
                        // are stopped whichever one started the call.
                        mSwipeRefresh.finishRefresh();
                        mSwipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(MessageOrderBean result) {
                        if (page == 1) {
                            mProgressDilog.dismiss();
                        }
                        mSwipeRefresh.finishRefresh();
                        mSwipeRefresh.finishLoadMore();
                        // Any code other than "0" leaves the list unchanged, but the spinners are
                        // still stopped, and a load-more asks for its page again next time.
                        if (result.getResult_code().equals("0")) {

                            List<MessageOrderBean.ResultDataBean.ListBean> mResult = result.getResult_data().getList();
                            Log.i("tag", "mResult===" + mResult.size());
                            // Walks the page in the server's order (newest first), so an older
                            // page from load-more lands below the newer one.
                            for (int index = 0; index < mResult.size(); index++) {
                                // Each message field holds Base64 text that decodes to a JSON
                                // object. A missing key or a non-numeric size throws
                                // JSONException, which skips only that message while the loop goes
                                // on.
                                String resultStr = FileUtils.base64ToStr(mResult.get(index).getMessage());
                                int payState = mResult.get(index).getPayState();
                                String chatId = mResult.get(index).getChatId();
                                Log.i("tag", "result===" + resultStr);
                                try {
                                    JSONObject jsonObject = new JSONObject(resultStr);
                                    String type = jsonObject.getString("type");
                                    String title = jsonObject.getString("title");
                                    String context = jsonObject.getString("context");
                                    String time = jsonObject.getString("time");
                                    String fileName = jsonObject.getString("fileName");
                                    long fileSize = jsonObject.getLong("fileSize");
                                    long voiceSize = jsonObject.getLong("voiceSize");
                                    String price = jsonObject.getString("price");

                                    JSONObject fromObject = jsonObject.getJSONObject("from");
                                    String userId = fromObject.getString("userId");
                                    String username = fromObject.getString("username");
                                    String headImg = fromObject.getString("headImg");

                                    ChatBean chatBean = new ChatBean();
                                    chatBean.setType(type);
                                    // The JSON title is stored as the target, which the adapter
                                    // shows as the row's name and the download uses as the file's
                                    // base name.
                                    chatBean.setTarget(title);
                                    chatBean.setContext(context);
                                    chatBean.setTime(time);
                                    chatBean.setFileName(fileName);
                                    chatBean.setFileSize(fileSize);
                                    chatBean.setVoiceSize(voiceSize);
                                    chatBean.setPrice(price);
                                    // The int pay state becomes a string, so 0 turns into "0", the
                                    // value the adapter treats as unpaid.
                                    chatBean.setStatus(payState + "");
                                    chatBean.setId(chatId);

                                    // The sender id is compared as a string with the logged-in
                                    // user's id, which is converted the same way.
                                    if (userId.equals(MyApplication.userInfoModel.getUserId() + "")) {
                                        chatBean.setMe(true);
                                    } else {
                                        chatBean.setMe(false);
                                    }

                                    ChatBean.FromBean fromBean = new ChatBean.FromBean();

                                    fromBean.setUserId(userId);
                                    fromBean.setUsername(username);
                                    fromBean.setHeadImg(headImg);

                                    chatBean.setFrom(fromBean);
                                    mChatBeans.add(chatBean);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Redraws the whole list even when only one page was appended.
                            rcLaw.getAdapter().notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }

                    }
                });
    }

    @Override
    public void initData() {
        rcLaw.setLayoutManager(new LinearLayoutManager(this));
        // Every row shows the title, the time and the context twice, under tv_address and
        // tv_content.
        rcLaw.setAdapter(new CommonRecyclerAdapter<ChatBean>(this, mChatBeans, R.layout.item_order_system_message) {
            @Override
            public void convert(ViewHolder holder, ChatBean item) {
                holder.setText(R.id.tv_name, item.getTarget());
                holder.setText(R.id.tv_address, item.getContext());
                holder.setText(R.id.tv_time_top, item.getTime());
                holder.setText(R.id.tv_content, item.getContext());

                // Status "0" shows the pay label; any other status shows the open label.
                if (item.getStatus().equals("0")) {
                    holder.setText(R.id.tv_status, "支付");

                }else{
                    holder.setText(R.id.tv_status, "打开");
                }
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStatus().equals("0")) {
                            // An unpaid row opens the order confirmation screen, passing the row's
                            // chat id under the key "lawerId" and a fixed type "999".
                            Intent intent = new Intent(SystemOrderListActivity.this, LeaglOrderConfirmActivity.class);
                            intent.putExtra("name", item.getTarget());
                            intent.putExtra("price", item.getPrice());
                            intent.putExtra("tittle", "系统服务");
                            intent.putExtra("type", "999");
                            intent.putExtra("lawerId", item.getId());
                            startActivity(intent);
                        } else {
                            // While a download is running, a tap on another paid row does nothing.
                            if (isLoading) {
                                return;
                            }
                            isLoading = true;
                            mProgressDilog.show();
                            // fileName serves as both the download URL and the source of the
                            // extension. For example, "x/report.docx" gives "docx", so the file is
                            // saved as the title plus ".docx".
                            String type = getFileTypeStr(item.getFileName());
                            Intent intent = new Intent(SystemOrderListActivity.this, DownloadService.class);
                            intent.putExtra("url", item.getFileName());
                            intent.putExtra("fileName", item.getTarget() + "." + type);
                            startService(intent);
                        }

                    }
                });


            }
        });
        mSwipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so requestMessage sends the next page;
                // its failure paths step it back.
                page++;
                requestMessage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before the request, so it stays empty until page 1 arrives.
                page = 1;
                mChatBeans.clear();
                requestMessage();
            }
        });
        // Initial load of page 1.
        requestMessage();

    }

    /**
     * Returns the text after the last dot. "a.b.pdf" splits to [a, b, pdf] and gives "pdf"; a name
     * with no dot gives the whole name back.
     */
    private String getFileTypeStr(String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        String arr[] = fileName.split("\\.");

        // A name made only of dots, such as "..", splits to an empty array because split drops
        // trailing empty strings.
        if (arr.length == 0) {
            return "";
        }

        Log.i("tag", "arr=" + arr[arr.length - 1]);

         String suffix = arr[arr.length - 1];

         if (suffix.equals("docx")){
             suffix="docx";
         }
        return suffix;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        mChatBeans.clear();
        requestMessage();
    }

    /**
     * Bound through the binding class's debounced listener on ll_back; the only case closes the
     * screen.
     */
    @OnClick({R.id.ll_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }
}
