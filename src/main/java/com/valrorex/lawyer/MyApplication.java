/*
 * Sets up process-wide state at start-up: onCreate initialises preferences, restores the last
 * logged-in user from the JSON saved under "userModel", and loads region data. Static fields hold
 * the user, the personal-centre info and the chat connection for any screen to read.
 */
package com.valrorex.lawyer;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.model.UserCenterInfoModel;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.socket.ChatSocketClient;
import com.valrorex.lawyer.utils.GetJsonDataUtil;

import io.netty.channel.socket.SocketChannel;

public class MyApplication extends Application {

    private static MyApplication instance;

    //登录用户信息
    public static UserInfoModel userInfoModel;
    //个人中心信息
    public static UserCenterInfoModel userCenterInfoModel;
    //聊天长连接
    public static SocketChannel mChannel;
    public static ChatSocketClient mChatSocketClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first so that getInstance and cache return this object to any code run
        // later in onCreate.
        instance = this;
        // Must run before the getString call below, because SharePreferenceUtil.getInstance
        // returns null until init has run.
        SharePreferenceUtil.init(this);
        //上次登录保存的用户信息
        userInfoModel = new Gson().fromJson(SharePreferenceUtil.getInstance().getString("userModel"), UserInfoModel.class);
        //省市区数据
        GetJsonDataUtil.initJsonData(this);
    }

    public static Context getInstance() {
        return instance;
    }

    public static MyApplication cache() {
        return instance;
    }

    public void setUserInfoModel(UserInfoModel model) {
        userInfoModel = model;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    public static void setUserCenterInfoModel(UserCenterInfoModel model) {
        userCenterInfoModel = model;
    }
}
