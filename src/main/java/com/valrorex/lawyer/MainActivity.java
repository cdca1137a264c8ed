/*
 * Hosts the app's five bottom tabs, each backed by a lazily created fragment in one container. A
 * fragment is shown by hiding all the others within a single transaction. On creation it starts
 * location lookup, builds the tab bar, shows the home tab and binds two background services. It
 * also shows a notice once on first launch and subscribes to EventBus. Incoming "im" events carry
 * JSON. They either open a voice call screen or post a system or chat notification, and are
 * re-posted as "chat_message" events for other subscribers. A back press needs confirming within
 * two seconds before the activity finishes.
 */
package com.valrorex.lawyer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.baselibrary.view.dialog.AlertDialog;
import com.valrorex.lawyer.bean.chatBean.ChatBean;
import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.fragment.FindLawerFragment;
import com.valrorex.lawyer.fragment.HomeFragment;
import com.valrorex.lawyer.fragment.MyFragment;
import com.valrorex.lawyer.fragment.QuestionAndAnswerFragment;
import com.valrorex.lawyer.fragment.ReleaseFragment;
import com.valrorex.lawyer.message.ChatActivity;
import com.valrorex.lawyer.message.SystemOrderListActivity;
import com.valrorex.lawyer.message.VoiceCallActvity;
import com.valrorex.lawyer.socket.ChatSocketClient;
import com.valrorex.lawyer.socket.HeartService;
import com.valrorex.lawyer.socket.JWebSocketClientService;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.NotificationUtil;
import com.valrorex.lawyer.utils.ToastUtil;
import com.valrorex.lawyer.view.TabLayoutView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseLocationActivity {
    @BindView(R.id.home_fg_container)
    FrameLayout homeFgContainer;
    @BindView(R.id.tab_layout2)
    TabLayoutView mTabView;

    /**
     * The position of each label matches the icon in imgs and the case number in showFragment,
     * with home at 0 and the personal centre at 4.
     */
    private String[] mTabStrs = new String[]{"首页", "找律师", "发布", "金律问答", "个人中心"};
    private int[] imgs = new int[]{R.drawable.home_selector, R.drawable.home_zls_selector,
            R.drawable.home_fb_selector, R.drawable.home_wd_selector,
            R.drawable.home_my_selector};
    private FragmentManager fragmentManager;


    private FindLawerFragment mFindLawerFragment;
    private HomeFragment mHomeFragment;
    private ReleaseFragment mReleaseFragment;
    private MyFragment mMyFragment;
    private QuestionAndAnswerFragment mQuestionAndAnswerFragment;


    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private ChatSocketClient client;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Location is requested before the home fragment exists. For that reason setLocationData
        // checks for null before it uses the fragment.
        location();
        initBottomNavation();
        fragmentManager = getSupportFragmentManager();
        // showFragment(0) assigns mHomeFragment at once, before the transaction commits, so the
        // null check below normally passes.
        showFragment(0);

        if (null != mHomeFragment) {
            mHomeFragment.setChangeIndexListener(new HomeFragment.ChangeIndexListener() {
                @Override
                public void onChange(int position) {
                    // When the home fragment asks for another tab, the tab bar is restyled here as
                    // well, because this path does not go through a tab click.
                    showFragment(position);
                    mTabView.setSelectStyle(position);
                }
            });

        }

        //绑定服务
        bindService();

        // The flag defaults to true, so the notice appears on the first launch only. The flag is
        // then stored as false.
        if (SharePreferenceUtil.getInstance().getBoolean("isFirst", true)) {
            showIosDialog();

        }

        if (SharePreferenceUtil.getInstance().getBoolean("isFirst", true)) {
            SharePreferenceUtil.getInstance().saveBoolean("isFirst", false).commit();
        }
        // Registered last and unregistered in onDestroy, so events are not delivered to a
        // destroyed activity.
        EventBus.getDefault().register(this);

    }


    /**
     * Runs on the main thread. Priority 1 lets it receive events before lower-priority
     * subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageEvent event) {

        // getPath carries the raw JSON text here, not a file path.
        if (event.getName().equals("im")) {
            Log.i("NS:CHAT", event.getPath());

            try {
                JSONObject jsonObject = new JSONObject(event.getPath());
                // A resultCode of "0" is dropped without action. getString throws when the key is
                // missing, so messages with no resultCode, or text that is not JSON at all, end up
                // in the catch and are still passed to parseJson.
                if (jsonObject.getString("resultCode").equals("0")) {

                } else {
                    parseJson(event.getPath());
                }

            } catch (JSONException e) {
                e.printStackTrace();
                parseJson(event.getPath());
            }
        }


    }


    private void parseJson(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }

        Log.i("NS:CHAT", "result====" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // type and context are required for every message. If either is missing, a
            // JSONException is thrown and the message is dropped with only a stack trace.
            String type = jsonObject.getString("type");
            String context = jsonObject.getString("context");

            // For a call, context holds the URL handed to the call screen. NEW_TASK is added
            // because the intent is started from the base context.
            if (type.equals("NS:CALL")) {
                Log.i("tag", "url===" + context);
                Intent intent = new Intent(getBaseContext(), VoiceCallActvity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "2");
                intent.putExtra("url", context);
                startActivity(intent);
            } else {



                // Every other message type must contain all of these keys, including the nested
                // "from" object. If any key is absent, the whole message is skipped by the catch
                // below.
                String target = jsonObject.getString("target");
                String time = jsonObject.getString("time");
                String fileName = jsonObject.getString("fileName");
                long fileSize = jsonObject.getLong("fileSize");
                long voiceSize = jsonObject.getLong("voiceSize");
                JSONObject fromJson = jsonObject.getJSONObject("from");
                String userId = fromJson.getString("userId");
                String username = fromJson.getString("username");
                String headImg = fromJson.getString("headImg");
                if (type.equals("NS:SYSTEM")) {
                    String notifyType = jsonObject.getString("notifyType");
                    String title = jsonObject.getString("title");
                    // Only ORDER notices raise a notification, which opens the order list for the
                    // sender's id. Other system notices are only re-posted.
                    if (notifyType.equals("ORDER")) {
                        Intent intent = new Intent(this, SystemOrderListActivity.class);
                        intent.putExtra("id", userId);
                        NotificationUtil.with(this).showNotification(intent, 1, "111", "系统通知", title, context, true);
                    }


                    // The event is re-posted under a different name from "im", so this subscriber
                    // does not handle it again.
                    EventBus.getDefault().post(new MessageEvent("chat_message", result));
                    return;
                }


                // The bean is filled only to supply the sender's id and name and the message text
                // to the notification. The re-posted event carries the raw JSON string instead.
                ChatBean chatBean = new ChatBean();
                chatBean.setType(type);
                chatBean.setTarget(target);
                chatBean.setContext(context);
                chatBean.setTime(time);
                chatBean.setFileName(fileName);
                chatBean.setFileSize(fileSize);
                chatBean.setVoiceSize(voiceSize);

                ChatBean.FromBean fromBean = new ChatBean.FromBean();
                fromBean.setUserId(userId);
                fromBean.setUsername(username);
                fromBean.setHeadImg(headImg);

                chatBean.setFrom(fromBean);
                Log.i("NS:CHAT", "headImg===" + chatBean.getFrom().getHeadImg());

                EventBus.getDefault().post(new MessageEvent("chat_message", result));

                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("id", chatBean.getFrom().getUserId());
                NotificationUtil.with(this).showNotification(intent, 1, "111", "系统通知", chatBean.getFrom().getUsername(), chatBean.getContext(), true);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showIosDialog() {

        // Integer arithmetic is used for the width, with the multiply done first. For example, a
        // screen 1080 px wide gives 1080 * 70 / 100 = 756 px.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.item_ios)
                .setWidthAndHeight(AppUtils.getScreenWidht(this) * 70 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //绑定服务
    private void bindService() {
        // Both services share one connection object, whose callbacks only log. BIND_AUTO_CREATE
        // starts each service if it is not already running.
        bindService(new Intent(this, HeartService.class), serviceConnection, BIND_AUTO_CREATE);
        bindService(new Intent(this, JWebSocketClientService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("tag", "服务与活动成功绑定");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("tag", "服务与活动成功断开");
        }
    };

    @Override
    protected void onDestroy() {
            super.onDestroy();
            unbindService(serviceConnection);
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void setLocationData(AMapLocation location) {
        if (null != mHomeFragment) {
            // The administrative area code serves two purposes. It is converted to a display name,
            // and it is also passed on unchanged as the city code.
            mHomeFragment.setAddressName(GetJsonDataUtil.getNameForCode(location.getAdCode()));
            mHomeFragment.setCityCode(location.getAdCode());
        }
    }

    private void initBottomNavation() {
        // The third argument selects tab 0, which matches the home fragment that onCreate shows
        // first.
        mTabView.setDataSource(mTabStrs, imgs, 0);
        mTabView.setImageStyle(25, 25);
        mTabView.setTextStyle(10, R.color.color_666666, R.color.color_5D94EE);
        mTabView.setTopMargin(10);
        mTabView.initDatas();
        mTabView.setOnItemOnclickListener(new TabLayoutView.OnItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                showFragment(position);
            }
        });
    }


    /**
     * The selected fragment is created and added on its first visit only, then cached in its
     * field. Later visits just show it again, so each fragment keeps its state and is added to the
     * container at most once. A position outside 0 to 4 hides every fragment and shows none.
     */
    public void showFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.home_fg_container, mHomeFragment);
                } else {
                    fragmentTransaction.show(mHomeFragment);
                }


                break;
            case 1:
                if (mFindLawerFragment == null) {
                    mFindLawerFragment = new FindLawerFragment();
                    fragmentTransaction.add(R.id.home_fg_container, mFindLawerFragment);
                } else {
                    fragmentTransaction.show(mFindLawerFragment);
                }

                break;
            case 2:
                if (mReleaseFragment == null) {
                    mReleaseFragment = new ReleaseFragment();
                    fragmentTransaction.add(R.id.home_fg_container, mReleaseFragment);
                } else {
                    fragmentTransaction.show(mReleaseFragment);
                }

                break;
            case 3:
                if (mQuestionAndAnswerFragment == null) {
                    mQuestionAndAnswerFragment = new QuestionAndAnswerFragment();
                    fragmentTransaction.add(R.id.home_fg_container, mQuestionAndAnswerFragment);
                } else {
                    fragmentTransaction.show(mQuestionAndAnswerFragment);
                }

                break;
            case 4:
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    fragmentTransaction.add(R.id.home_fg_container, mMyFragment);
                } else {
                    fragmentTransaction.show(mMyFragment);

                }

                break;
            default:
                break;
        }
        // This commit is allowed even after the activity state is saved. In that case the change
        // can be lost on restore instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Fragments that were never created are skipped, so this is safe to call before any tab has
     * been visited.
     */
    public void hideFragment(FragmentTransaction fragmentTransaction) {
        if (null != mHomeFragment) {
            fragmentTransaction.hide(mHomeFragment);
        }
        if (null != mFindLawerFragment) {
            fragmentTransaction.hide(mFindLawerFragment);
        }
        if (null != mReleaseFragment) {
            fragmentTransaction.hide(mReleaseFragment);
        }
        if (null != mQuestionAndAnswerFragment) {
            fragmentTransaction.hide(mQuestionAndAnswerFragment);
        }
        if (null != mMyFragment) {
            fragmentTransaction.hide(mMyFragment);
        }
    }


    /**
     * Starts at zero, so the first back press is always well over 2000 ms after it and shows the
     * prompt.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a press at t=10000 sets exitTime to 10000. A second press at t=11500
            // gives a gap of 1500, so the activity finishes. A press at t=12500 would instead show
            // the prompt again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {// 如果两次按键时间间隔大于2000毫秒，则不退出
                ToastUtil.showMsg("再按一次退出程序");// 提示用户
                exitTime = System.currentTimeMillis();// 更新exitTime
            } else {
                this.finish();// 否则退出程序
            }

            // Back presses are always consumed here, so the default back handling never runs for
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
