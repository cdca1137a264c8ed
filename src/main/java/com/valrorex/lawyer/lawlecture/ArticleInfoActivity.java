/*
 * Shows one article together with its lawyer and a list of further articles. initData sets up a
 * two-type list adapter over mHomeBeans and then starts requestPosterInfo. On success, setData
 * stores the detail and lawyer beans in fields, adds one header item (type 0) and one item per
 * poster (type 1), and notifies the adapter. convert fills the header from those fields. The click
 * handler and the header's ask and card listeners use the same lawyer data to open a consultation
 * or the lawyer's page. The share and online-ask actions depend on fields that stay empty or null
 * until the request succeeds.
 */
package com.valrorex.lawyer.lawlecture;

import android.content.Intent;
import android.net.sip.SipManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrorex.lawyer.BasePickerViewActivity;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.CommonRecyclerAdapter;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.MuiltTypeSupport;
import com.valrorex.lawyer.baselibrary.view.RecyclerView.CommonAdapter.ViewHolder;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.ArticleInfoBean;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.utils.GetJsonDataUtil;
import com.valrorex.lawyer.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound view fields are used straight after super.onCreate(), so the binding must be complete
 * by the time that call returns.
 */
public class ArticleInfoActivity extends BasePickerViewActivity {
  @BindView(R.id.iv_common_back) ImageView ivCommonBack;
  @BindView(R.id.tv_common_back) TextView tvCommonBack;
  @BindView(R.id.ll_back) LinearLayout llBack;
  @BindView(R.id.tv_common_tittle) TextView tvCommonTittle;
  @BindView(R.id.iv_common_right) ImageView ivCommonRight;
  @BindView(R.id.rl_common_tittle) RelativeLayout rlCommonTittle;
  @BindView(R.id.ll_wd_tittle) LinearLayout llWdTittle;
  @BindView(R.id.rc_contract) RecyclerView rcContract;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

  @Override
  public int getLayoutId() {

    return R.layout.activity_article_info;
  }

  /**
   * This list is the same object handed to the adapter in initData, so setData only has to append
   * to it and call notifyDataSetChanged. Index 0 is the header once data has loaded.
   */
  private List<HomeBean> mHomeBeans = new ArrayList<>();
  /**
   * Both stay null until a successful response reaches setData. The header row's convert reads
   * them directly, which works because the header item is only added in that same method.
   */
  private ArticleInfoBean.ResultDataBean.DetailBean bean = null;
  private ArticleInfoBean.ResultDataBean.LawyerDetailBean lawyerBean = null;
  @BindView(R.id.photo) RoundImageView photo;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.rl_tel) RelativeLayout rlTel;
  @BindView(R.id.rl_online) RelativeLayout rlOnline;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvCommonTittle.setText("文章详情");
    ivCommonRight.setVisibility(View.VISIBLE);
  }

  /**
   * These start empty and are filled by setData, so tapping share before the response arrives
   * passes empty strings to showShareDialog.
   */
  private String title = "";
  private String content = "";
  private String shareUrl = "";

  /**
   * Sends a POST with the user's token header and the "id" intent extra as postId. The progress
   * dialog is dismissed on both outcomes, but only a result_code of "0" updates the screen; any
   * other code or an error leaves the list empty.
   */
  private void requestPosterInfo() {
    mProgressDilog.show();
    HttpUtils.with(this)
        .doPost()
        .setHeader("token", MyApplication.userInfoModel.getToken())
        .addParam("postId", getIntent().getStringExtra("id"))
        .url("classroom/poster/detail")
        .execute(new HttpCallBack<ArticleInfoBean>() {
          @Override public void onError(Exception e) {
            mProgressDilog.dismiss();
          }

          @Override public void onSuccess(ArticleInfoBean bean) {
            mProgressDilog.dismiss();
            if (bean.getResult_code().equals("0")) {
              setData(bean.getResult_data());
            }
          }
        });
  }

  /**
   * Appends to mHomeBeans without clearing it first. For example, a response with three posters
   * gives four items: the header at index 0 and the posters at indices 1 to 3.
   */
  private void setData(ArticleInfoBean.ResultDataBean bean) {
    this.bean = bean.getDetail();
    lawyerBean = bean.getLawyerDetail();
    title = bean.getDetail().getTitle();
    content = bean.getDetail().getContext();
    // The share link is a fixed value here and is not taken from the response.
    shareUrl = "https://lawservice.example";

    tvName.setText(bean.getLawyerDetail().getUsername());
    ImageLoader.load(this, bean.getLawyerDetail().getHeadImg(), photo);
    // Type 0 is the article/lawyer header, type 1 entries are the other posters
    HomeBean topBean = new HomeBean();
    // The header reuses HomeBean fields: id holds the lawyer's user id, kind holds the lawyer id,
    // resId holds the star rating and free holds the voice price. The header's ask listener reads
    // them back in that order.
    topBean.setType(0);
    topBean.setId(lawyerBean.getUserId() + "");
    topBean.setResId(bean.getLawyerDetail().getStar());
    topBean.setKind(bean.getLawyerDetail().getLawyerId() + "");
    if (bean.getLawyerDetail().getVoice() != null) {
      topBean.setFree(bean.getLawyerDetail().getVoice().getPrice() + "");
    } else {
      topBean.setFree("0");
    }
    mHomeBeans.add(topBean);
    for (int i = 0; i < bean.getPosterList().size(); i++) {
      HomeBean homeBean = new HomeBean();
      homeBean.setType(1);
      homeBean.setName(bean.getPosterList().get(i).getTitle());
      homeBean.setTime(bean.getPosterList().get(i).getCreateTime());
      homeBean.setContent(bean.getPosterList().get(i).getContext());
      homeBean.setId(bean.getPosterList().get(i).getId() + "");
      mHomeBeans.add(homeBean);
    }
    // getAdapter() is non-null here because initData sets the adapter before it starts the
    // request.
    rcContract.getAdapter().notifyDataSetChanged();
  }

  /**
   * The order matters: the adapter is set before requestPosterInfo runs, since the success
   * callback calls notifyDataSetChanged on it.
   */
  @Override public void initData() {
    rcContract.setLayoutManager(new LinearLayoutManager(this));
    rcContract.setAdapter(new CommonRecyclerAdapter<HomeBean>(this, mHomeBeans,
        new MuiltTypeSupport<HomeBean>() {
          // The type picks the layout; setData only creates types 0 and 1, so the fallback of 0 is
          // never reached by items made in this class.
          @Override public int getLayoutId(HomeBean item) {
            switch (item.getType()) {
              case 0:
                return R.layout.item_article_info_top;
              case 1:
                return R.layout.item_law_lecture;
            }
            return 0;
          }
        }) {
      @Override
      public void convert(ViewHolder holder, HomeBean item) {
        // The header row takes its text from the bean and lawyerBean fields and uses the item only
        // for its ids, star and price.
        switch (item.getType()) {
          case 0:
            holder.setText(R.id.tv_article_title, bean.getTitle());
            holder.setText(R.id.tv_article_time, "时间：" + bean.getCreateTime());
            holder.setText(R.id.tv_article_content, bean.getContext());
            holder.setText(R.id.tv_article_from, "来源：" + bean.getSource());

            RatingBar ratingBar = holder.getView(R.id.rb_lawer);
            ratingBar.setStar(item.getResId());

            // Builds the rating label from the stored star value; for example, a star of 4 shows
            // "4.0星" next to a rating bar set to 4.
            holder.setText(R.id.tv_star, item.getResId() + ".0星");
            ImageLoader.load(ArticleInfoActivity.this, lawyerBean.getHeadImg(),
                holder.getView(R.id.iv_lawer_photo));
            holder.setText(R.id.tv_lawer_name, lawyerBean.getUsername());
            // Province and city codes are each turned into names through GetJsonDataUtil and
            // joined without a separator.
            holder.setText(R.id.tv_lawer_address,
                GetJsonDataUtil.getNameForCode(lawyerBean.getProvince() + "")
                    + GetJsonDataUtil.getNameForCode(lawyerBean.getCity() + ""));
            holder.setText(R.id.tv_lawer_company, lawyerBean.getFirmName());

            // The ask view is hidden when the logged-in user is the lawyer; otherwise it keeps its
            // layout visibility.
            if (MyApplication.userInfoModel.getUserId() == lawyerBean.getUserId()) {
              holder.getView(R.id.tv_lawer_ask).setVisibility(View.GONE);
            }

            // The listener is set even when the view is hidden; it passes the same user id, lawyer
            // id and price values that click sends for rl_online.
            holder.getView(R.id.tv_lawer_ask).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                askForLawer(ArticleInfoActivity.this, item.getId(), item.getKind(), item.getFree());
              }
            });

            // Tapping the card opens the lawyer page, passing the lawyer id (kept in kind) under
            // the "id" extra.
            holder.getView(R.id.cv_article).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                Intent intent = new Intent(ArticleInfoActivity.this, LawerInfoActivity.class);
                intent.putExtra("id", item.getKind());
                startActivity(intent);
              }
            });
            // The tag list comes straight from the lawyer bean; each tag is inflated from
            // R.layout.tv and shows its tag name.
            TagFlowLayout tagFlowLayout = holder.getView(R.id.tag_lawer);
            tagFlowLayout.setAdapter(
                new TagAdapter<ArticleInfoBean.ResultDataBean.LawyerDetailBean.TagListBean>(
                    lawyerBean.getTagList()) {

                  @Override public View getView(FlowLayout parent, int position,
                      ArticleInfoBean.ResultDataBean.LawyerDetailBean.TagListBean tagListBean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                    tv.setText(tagListBean.getTagName());
                    return tv;
                  }
                });
            break;
          case 1:
            holder.setText(R.id.tv_law, item.getName());
            holder.setText(R.id.tv_content, item.getContent());
            holder.setText(R.id.tv_time, item.getTime());
            // Opens another instance of this activity for the chosen poster and then finishes this
            // one, so stepping from article to article does not build up the back stack.
            holder.setOnIntemClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                Intent intent = new Intent(ArticleInfoActivity.this, ArticleInfoActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
                finish();
              }
            });
            break;
        }
      }
    });
    SipManager.newInstance(this);
    requestPosterInfo();
  }

  /**
   * ll_back closes the screen, iv_common_right shares the loaded title, content and link, rl_tel
   * opens the phone dialog, and rl_online starts an online consultation.
   */
  @OnClick({ R.id.ll_back, R.id.iv_common_right, R.id.rl_tel, R.id.rl_online })
  public void click(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.iv_common_right:
        showShareDialog(title, content, shareUrl);
        break;
      case R.id.rl_tel:
        showPhoneDialog("");
        break;
      case R.id.rl_online:
        // The lawyer is known only once the detail has loaded.
        if (lawyerBean == null) {
          break;
        }
        String price = "0";
        if (lawyerBean.getVoice() != null) {
          price = lawyerBean.getVoice().getPrice();
        }
        askForLawer(this, lawyerBean.getUserId() + "", lawyerBean.getLawyerId() + "", price);
        break;
    }
  }
}
