/*
 * Connects ContractTemplateInfoActivity's annotated fields to views under a root view and routes
 * clicks on three of them to its click method. The one-argument constructor uses the window's
 * decor view as that root. The two-argument constructor looks up each id and fails with a message
 * naming the field when a view is missing or of the wrong type. unbind reverses this by clearing
 * every field and the three click listeners.
 */
package com.valrorex.lawyer.contracttemplate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.valrorex.lawyer.R;

public class ContractTemplateInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which also marks the bindings as cleared.
     */
    private ContractTemplateInfoActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View llBackView;
    private View ivCommonRightView;
    private View tvCompanyAskView;

    public ContractTemplateInfoActivity_ViewBinding(ContractTemplateInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractTemplateInfoActivity_ViewBinding(final ContractTemplateInfoActivity target, View source) {
        this.target = target;

        View view;
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
        // findRequiredView followed by castView stores the same View object that receives the
        // listener. The error text names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_common_right, "field 'ivCommonRight' and method 'click'");
        target.ivCommonRight = Utils.castView(view, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
        ivCommonRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_company_ask, "field 'tvCompanyAsk' and method 'click'");
        target.tvCompanyAsk = Utils.castView(view, R.id.tv_company_ask, "field 'tvCompanyAsk'", TextView.class);
        tvCompanyAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
        target.mIvImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImageView'", ImageView.class);
        target.tvTplName = Utils.findRequiredViewAsType(source, R.id.tv_tpl_name, "field 'tvTplName'", TextView.class);
        target.tvTplPrice = Utils.findRequiredViewAsType(source, R.id.tv_tpl_price, "field 'tvTplPrice'", TextView.class);
        target.tvTplPage = Utils.findRequiredViewAsType(source, R.id.tv_tpl_page, "field 'tvTplPage'", TextView.class);
        target.tvTplType = Utils.findRequiredViewAsType(source, R.id.tv_tpl_type, "field 'tvTplType'", TextView.class);
        target.tvTplDownload = Utils.findRequiredViewAsType(source, R.id.tv_tpl_download, "field 'tvTplDownload'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractTemplateInfoActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommonBack = null;
        target.tvCommonBack = null;
        target.llBack = null;
        target.tvCommonTittle = null;
        target.ivCommonRight = null;
        target.rlCommonTittle = null;
        target.tvCompanyAsk = null;
        target.tvZw = null;
        target.mBannerView = null;
        target.mIvImageView = null;
        target.tvTplName = null;
        target.tvTplPrice = null;
        target.tvTplPage = null;
        target.tvTplType = null;
        target.tvTplDownload = null;

        // Removing listeners stops these views from calling into a finished activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivCommonRightView.setOnClickListener(null);
        ivCommonRightView = null;
        tvCompanyAskView.setOnClickListener(null);
        tvCompanyAskView = null;
    }
}
