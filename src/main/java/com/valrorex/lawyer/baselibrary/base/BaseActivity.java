/*
 * Base class for screens. onCreate sets the layout from getLayoutId, registers with
 * ActivityManager, binds views, and creates the loading dialog, the Gson and the optional
 * empty-view wrapper. It calls initData last, so subclasses find all of these ready; onDestroy
 * reverses the binding and the registration.
 */
package com.valrorex.lawyer.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banzhi.statusmanager.StatusManager;
import com.google.gson.Gson;
import com.valrorex.lawyer.baselibrary.ActivityManager;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.LoadProgressDialog;
import com.valrorex.lawyer.baselibrary.view.MyEmptyView;

/**
 * Activity 基类：设置布局、绑定控件、加载框、Gson、空布局，然后 initData()
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    public LoadProgressDialog mProgressDilog;
    public Gson gson;
    public StatusManager helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ActivityManager.getInstance().attach(this);
        // Binding must follow setContentView, because the views are looked up in the content that
        // was just set.
        unbinder = ButterKnife.bind(this);
        mProgressDilog = new LoadProgressDialog(this, "加载中");
        gson = new Gson();
        //空布局包在 getLayoutView() 返回的控件上
        if (getLayoutView() != null) {
            helper = new StatusManager.Builder(this, getLayoutView())
                    .setEmptyView(new MyEmptyView(this))
                    .build();
            helper.init(this);
        }
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * 需要空布局的页面返回内容控件
     */
    public View getLayoutView() {
        return null;
    }

    public void resetTittleHeight(TextView tvTittle) {
        ViewGroup.LayoutParams layoutParams = tvTittle.getLayoutParams();
        // 占位控件高度设为状态栏高度
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        tvTittle.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProgressDilog.dismiss();
        // After unbind the bound view fields are null, so subclass code that still needs its views
        // must run before super.onDestroy.
        unbinder.unbind();
        ActivityManager.getInstance().detach(this);
    }
}
