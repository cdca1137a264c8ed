package com.valrorex.lawyer.baselibrary;

import android.content.Context;

import java.util.Map;

/**
 * 网络请求回调（主线程回调）
 */
public interface EngineCallBack {

    //请求之前
    void onPreExecute(Context context, Map<String, Object> params);

    //失败
    void onError(Exception e);

    //成功，返回原始数据
    void onSuccess(String result);
}
