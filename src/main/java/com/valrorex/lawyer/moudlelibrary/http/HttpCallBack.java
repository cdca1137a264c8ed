package com.valrorex.lawyer.moudlelibrary.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valrorex.lawyer.baselibrary.EngineCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 把返回的 json 按泛型解析成对象再回调；泛型为 String 时直接回调原始数据
 */
public abstract class HttpCallBack<T> implements EngineCallBack {

    @Override
    public void onPreExecute(Context context, Map<String, Object> params) {

    }

    @Override
    public void onError(Exception e) {
        Log.e("HttpCallBack", "请求失败：" + e);
    }

    @Override
    public void onSuccess(String result) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T model;
        try {
            model = new Gson().fromJson(result, type);
        } catch (JsonParseException e) {
            onError(e);
            return;
        }
        onSuccess(model);
    }

    public abstract void onSuccess(T result);
}
