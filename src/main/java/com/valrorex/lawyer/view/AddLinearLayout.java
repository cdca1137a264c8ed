/*
 * Builds a vertical list of cards from a list of HomeBean entries, and drops whatever cards were
 * shown before. Each entry's type picks one of two card layouts. The card's text fields are
 * filled, its picture is loaded through ImageLoader, and its tags are bound to a TagFlowLayout
 * through an inline TagAdapter. A click on a card is reported to the registered
 * OnItemClickListener as that card's child index, which matches the entry's index in the list last
 * passed to setData.
 */
package com.valrorex.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.view.RoundImageView;
import com.valrorex.lawyer.bean.HomeBean;
import com.valrorex.lawyer.utils.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AddLinearLayout extends LinearLayout {
    /**
     * Kept from the constructor and used for every inflation, both in setData and in the tag
     * adapters.
     */
    private Context mContext;

    public AddLinearLayout(Context context) {
        this(context, null);
    }

    public AddLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Cards are stacked top to bottom in list order, so a child's index and its entry's list
        // index line up.
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(List<HomeBean> lms){
        // Clearing first keeps the child count equal to the new list size. Without it the new
        // cards would follow the old ones and every reported click index would be shifted.
        removeAllViews();
        for (int i=0;i<lms.size();i++){
            View view = null;
            // Type 0 inflates the fuller card with company, counts and a tag row. Type 1 inflates
            // a smaller card with only name, address, photo and tags.
            switch (lms.get(i).getType()){
                case 0:
                    // Inflated without a parent, so the root layout attributes of the item layout
                    // are not applied; addView later gives the card this LinearLayout's default
                    // layout params.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_jpls,null,false);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvAddress = view.findViewById(R.id.tv_address);
                    TextView tvCompany = view.findViewById(R.id.tv_company);
                    TextView tvHelpCount = view.findViewById(R.id.tv_help_count);
                    TextView tvLinkCount = view.findViewById(R.id.tv_link_count);
                    TextView tvTw = view.findViewById(R.id.tv_tw);
                    TextView tvTel = view.findViewById(R.id.tv_tel);
                    RoundImageView ivPhoto = view.findViewById(R.id.iv_photo);
                    tvName.setText(lms.get(i).getName());
                    tvAddress.setText(lms.get(i).getAddress());
                    tvCompany.setText(lms.get(i).getKind());
                    tvHelpCount.setText(lms.get(i).getCount());
                    tvLinkCount.setText(lms.get(i).getRecord());
                    ImageLoader.load(mContext,lms.get(i).getPic(),ivPhoto);
                    TagFlowLayout flow_layout = view.findViewById(R.id.flow_layout);
                    // The entry id, a string, is compared with the logged-in user's id turned into
                    // a string. Both branches set tv_tw and tv_tel to GONE, so those views stay
                    // hidden whatever the comparison gives.
                    if (lms.get(i).getId().equals("" + MyApplication.userInfoModel.getUserId())){
                        tvTw.setVisibility(GONE);
                        tvTel.setVisibility(GONE);
                    }else {
                        tvTw.setVisibility(GONE);
                        tvTel.setVisibility(GONE);
                    }
                    // Each tag string becomes its own TextView, inflated from R.layout.tv with the
                    // flow layout as parent so that layout's params apply.
                    flow_layout.setAdapter(new TagAdapter<String>(lms.get(i).getmTags()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv,parent,false);
                            textView.setText(s);
                            return textView;
                        }
                    });
                    break;
                case 1:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_ls,null,false);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_address = view.findViewById(R.id.tv_address);
                    TextView tv_tw = view.findViewById(R.id.tv_tw);
                    RoundImageView iv_photo = view.findViewById(R.id.iv_photo);
                    tv_name.setText(lms.get(i).getName());
                    tv_address.setText(lms.get(i).getAddress());
                    tv_tw.setVisibility(GONE);
                    ImageLoader.load(mContext,lms.get(i).getPic(),iv_photo);
                    TagFlowLayout flow_layout2 = view.findViewById(R.id.flow_layout);
                    flow_layout2.setAdapter(new TagAdapter<String>(lms.get(i).getmTags()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv,parent,false);
                            textView.setText(s);
                            return textView;
                        }
                    });
                    break;
            }
            // The position is read with indexOfChild at click time rather than captured here.
            // Because cards are added in list order after removeAllViews, it equals the entry
            // index; for example, a click on the third card reports 2.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(indexOfChild(v));
                    }
                }
            });
            addView(view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
