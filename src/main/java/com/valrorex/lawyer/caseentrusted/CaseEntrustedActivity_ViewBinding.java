/*
 * Wires CaseEntrustedActivity to its layout through Butterknife. The constructor finds each bound
 * view by id under a root view, casts it, and stores it in the activity's fields. It also gives
 * the four clickable views debounced listeners that all forward to the activity's single click
 * method. unbind reverses this: it nulls every field, removes the four listeners, and rejects a
 * second call.
 */
package com.valrorex.lawyer.caseentrusted;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrorex.lawyer.R;

public class CaseEntrustedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private CaseEntrustedActivity target;

    /**
     * These four views are kept only so that unbind can detach their click listeners.
     */
    private View llBackView;
    private View ivUploadView;
    private View tvCommitView;
    private View tvCaseTypeView;

    /**
     * Uses the window's decor view as the root, so every id is searched for across the whole
     * activity window.
     */
    public CaseEntrustedActivity_ViewBinding(CaseEntrustedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The required lookups throw when an id is missing or the view has the wrong type, and the
     * description string names the affected field. For each clickable view, one lookup serves both
     * the field assignment and the listener.
     */
    public CaseEntrustedActivity_ViewBinding(final CaseEntrustedActivity target, View source) {
        this.target = target;

        View view;
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        target.tvCommonBack = Utils.findRequiredViewAsType(source, R.id.tv_common_back, "field 'tvCommonBack'", TextView.class);
        target.tvCommonTittle = Utils.findRequiredViewAsType(source, R.id.tv_common_tittle, "field 'tvCommonTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Butterknife's debouncing listener ignores taps that arrive while a previous tap is still
        // being handled. This matters for tv_commit, where each accepted tap starts an upload or
        // publish request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
        target.rlCommonTittle = Utils.findRequiredViewAsType(source, R.id.rl_common_tittle, "field 'rlCommonTittle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'click'");
        target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        ivUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_case_type, "field 'tvCaseType' and method 'click'");
        target.tvCaseType = Utils.castView(view, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
        tvCaseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etYusuan = Utils.findRequiredViewAsType(source, R.id.et_yusuan, "field 'etYusuan'", EditText.class);
        target.etSq = Utils.findRequiredViewAsType(source, R.id.et_sq, "field 'etSq'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        target.tvSqNum = Utils.findRequiredViewAsType(source, R.id.tv_sq_num, "field 'tvSqNum'", TextView.class);
        target.tvAjNum = Utils.findRequiredViewAsType(source, R.id.tv_aj_num, "field 'tvAjNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CaseEntrustedActivity target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these activity fields throws a NullPointerException, so view
        // access must stop once unbind has run.
        target.ivCommonBack = null;
        target.tvCommonBack = null;
        target.tvCommonTittle = null;
        target.llBack = null;
        target.ivCommonRight = null;
        target.rlCommonTittle = null;
        target.ivUpload = null;
        target.tvCommit = null;
        target.tvCaseType = null;
        target.tvFileName = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etMoney = null;
        target.etYusuan = null;
        target.etSq = null;
        target.etDetail = null;
        target.tvFileSize = null;
        target.tvSqNum = null;
        target.tvAjNum = null;

        // Removing the listeners ends the views' references to the anonymous listeners, which hold
        // the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivUploadView.setOnClickListener(null);
        ivUploadView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvCaseTypeView.setOnClickListener(null);
        tvCaseTypeView = null;
    }
}
