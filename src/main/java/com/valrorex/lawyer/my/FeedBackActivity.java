/*
 * Lets the user write feedback text of at most 2000 characters, attach up to nine items from the
 * device gallery, and post both as JSON to the issue-submit endpoint. mImages backs a three-column
 * grid and normally ends with an empty string that shows the add tile, while selectList keeps the
 * picked LocalMedia objects in the same order. On submit, attachments pass one at a time through
 * the base class's compress and upload steps, and each upload callback starts the next. The JSON
 * is sent once mResultImgs holds one uploaded result per selected item.
 */
package com.valrorex.lawyer.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.bean.UpLoadBean;
import com.valrorex.lawyer.enums.Api;
import com.valrorex.lawyer.glide.GlideEngine;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.qbean.AuthRequestBean;
import com.valrorex.lawyer.utils.ImageLoader;
import com.valrorex.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BasePickerViewActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.rl_common_tittle)
    RelativeLayout rlCommonTittle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.rc_feed)
    RecyclerView rcFeed;
    /**
     * Grid data: local paths of picked items, followed by "" for the add tile when fewer than nine
     * are shown.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Null until the first successful gallery result; its order matches the non-empty entries of
     * mImages.
     */
    private List<LocalMedia> selectList;
    /**
     * Set to 0 on each gallery result and raised when a removal re-adds the add tile, so that tile
     * is appended at most once per selection.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        tvCommonTittle.setText("意见反馈");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks the length on every edit and refreshes the counter.
                setMaxLength(etContent, tvNums, s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the grid with only the add tile.
        mImages.add("");
        rcFeed.setLayoutManager(new GridLayoutManager(this, 3));
        rcFeed.setAdapter(new CommonRecyclerAdapter<String>(this, mImages, R.layout.item_feed) {
            @Override
            public void convert(ViewHolder holder, String item) {
                // An empty item is the add tile, which shows the add icon and hides the close
                // button and overlay.
                if (TextUtils.isEmpty(item)) {
                    holder.setImageResource(R.id.iv_feed, R.drawable.add_black);
                    holder.getView(R.id.iv_close).setVisibility(View.GONE);
                    holder.getView(R.id.tv_bg).setVisibility(View.GONE);

                } else {
                    ImageLoader.loadWithGlideCrop(FeedBackActivity.this, item, holder.getView(R.id.iv_feed));
                    holder.getView(R.id.iv_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_bg).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same adapter position indexes both lists, which works because the
                        // add tile always sits after every picked item.
                        selectList.remove(holder.getAdapterPosition());
                        mImages.remove(holder.getAdapterPosition());
                        // Example: with nine picked and no add tile, removing one leaves 8, so the
                        // add tile returns; count stops a second append on later removals.
                        if (selectList.size() == 8 && count == 0) {
                            mImages.add("");
                            count++;
                        }
                        rcFeed.getAdapter().notifyItemRemoved(holder.getAdapterPosition());
                        rcFeed.getAdapter().notifyItemRangeChanged(holder.getAdapterPosition(), rcFeed.getAdapter().getItemCount() - 1);
                    }
                });
                holder.setOnIntemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(item)) {
                            // Opens the gallery with the current selection preselected and a cap
                            // of 9; the outcome arrives in onActivityResult under CHOOSE_REQUEST.
                            PictureSelector.create(FeedBackActivity.this).openGallery(PictureMimeType.ofAll()).loadImageEngine(GlideEngine.createGlideEngine()).selectionMedia(selectList).maxSelectNum(9)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            // Previews the tapped item, starting the viewer at the same position
                            // within selectList.
                            PictureSelector.create(FeedBackActivity.this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(holder.getAdapterPosition(), selectList);
                        }
                    }
                });

            }
        });
    }

    private void setMaxLength(EditText editText, TextView textView, CharSequence s) {
        // Example: pasting text that makes 2005 characters keeps the first 2000 and puts the
        // cursor at the end. The setText call fires onTextChanged again with 2000, which passes
        // without truncating.
        if (s.length() > 2000) {
            ToastUtil.showMsg("已达到最大限制字数！");
            editText.setText(s.toString().substring(0, 2000));
            editText.setSelection(2000);

        }
        // Counter reads the current length over 2000, e.g. "2000/2000" after truncation.
        textView.setText(editText.getText().toString().length() + "/2000");
    }

    @OnClick({R.id.ll_back, R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                // Text made only of whitespace counts as empty and stops submission before any
                // network work.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showMsg("请输入内容");
                    return;
                }
                mProgressDilog.show();
                // With attachments, results are reset and only the first item is compressed here;
                // the rest are chained from onUploadFileSuccess, with imageCount marking the next
                // index.
                if (selectList != null && selectList.size() > 0) {
                    mResultImgs.clear();
                    imageCount = 1;
                    commpressImage(selectList.get(0).getPath(), 0);
                } else {
                    feedback();
                }

                break;
        }
    }

    /**
     * Builds the request with type "5", the trimmed text, empty name and contact, and whatever
     * upload results mResultImgs holds.
     */
    private String initFeedBackJson() {
        AuthRequestBean bean = new AuthRequestBean();
        bean.setUserId(MyApplication.userInfoModel.getUserId() + "");
        bean.setType("5");
        bean.setContext(etContent.getText().toString().trim());
        bean.setRealName("");
        bean.setContact("");
        bean.setImgUrl(mResultImgs);
        return gson.toJson(bean);
    }


    /**
     * Posts the JSON with the user's token. A result code of "0" shows a toast and closes the
     * screen after 500 ms; any other code shows the server's message.
     */
    private void feedback() {
        HttpUtils.with(this).doJsonPost().url(Api.ISSUE_SUBMIT.Value()).setToken(MyApplication.userInfoModel.getToken()).setJson(initFeedBackJson()).execute(new HttpCallBack<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                mProgressDilog.dismiss();
                if (bean.getResult_code().equals("0")) {
                    ToastUtil.showMsg("提交成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);

                } else {
                    ToastUtil.showMsg(bean.getResult_msg());
                }


            }

            @Override
            public void onError(Exception e) {
                // On error the progress dialog is closed and the screen stays open.
                mProgressDilog.dismiss();
            }
        });
    }

    @Override
    public void onImageCommpressSuccess(List<String> list, int position) {
        super.onImageCommpressSuccess(list, position);
        // Each compressed image is handed to upload with its position, which comes back in
        // onUploadFileSuccess.
        upLoadFile(list, position);
    }

    /**
     * Index of the next item in selectList to compress; submit sets it to 1 because item 0 is
     * started directly.
     */
    private int imageCount = 1;

    private List<String> mResultImgs = new ArrayList<>();

    @Override
    public void onUploadFileSuccess(UpLoadBean upLoadBean, int pos) {
        super.onUploadFileSuccess(upLoadBean, pos);
        mResultImgs.add(upLoadBean.getResult_data());
        // Trace for three items: the first success compresses index 1 and sets imageCount to 2,
        // and the second compresses index 2 and sets it to 3. The third adds no new step, and its
        // result makes mResultImgs size 3, which equals selectList, so feedback is sent.
        if (imageCount < selectList.size()) {
            commpressImage(selectList.get(imageCount).getPath(), imageCount);
            imageCount++;
        }
        if (mResultImgs.size() == selectList.size()) {
            feedback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery request rebuilds the lists; count is reset so
        // a removal can re-add the add tile.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            count = 0;
            if (selectList != null) {
                selectList.clear();
            }
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // mImages is rebuilt from the new selection only when something was picked.
            if (selectList.size() > 0) {
                mImages.clear();
            }
            for (LocalMedia localMedia : selectList) {
                mImages.add(localMedia.getPath());
            }

            // Example: four picked gives five cells with the add tile, while nine picked leaves no
            // add tile.
            if (mImages.size() < 9) {
                mImages.add("");
            }
            rcFeed.getAdapter().notifyDataSetChanged();
        }
    }
}
