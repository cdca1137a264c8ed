/*
 * Shows a web page in a full-screen WebView. initData reads the optional "title" and "url" extras,
 * a back press steps through page history before closing, and the WebView is destroyed together
 * with the activity.
 */
package com.valrorex.lawyer;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrorex.lawyer.baselibrary.base.BaseActivity;

/**
 * 网页页面（用户协议、隐私政策），extras: url 网址, title 标题
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        // Without a title extra, the layout's own title text stays.
        if (getIntent().getStringExtra("title") != null) {
            tvCommonTittle.setText(getIntent().getStringExtra("title"));
        }
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled before loadUrl, so the first page load already
        // has them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getStringExtra("url") != null) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while history exists; only on the first page does it
        // close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, because BaseActivity's onDestroy unbinds the views and
        // sets webView to null.
        webView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.ll_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
