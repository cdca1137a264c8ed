/*
 * Builds a three-tab lecture screen: initData creates the titles and pages, installs a pager
 * adapter over them and ties the tab strip to the pager so that swiping and tapping stay in step.
 * click handles only the back area, which closes the activity.
 */
package com.valrorex.lawyer.lawlecture;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.baselibrary.base.BaseActivity;
import com.valrorex.lawyer.fragment.LawLectureFragment;
import com.valrorex.lawyer.fragment.LawLectureVedioFragment;
import com.valrorex.lawyer.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律讲堂 页面
 */
public class LawLectureActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_back)
    TextView tvCommonBack;
    @BindView(R.id.tv_common_tittle)
    TextView tvCommonTittle;
    @BindView(R.id.tab_law_lecture)
    EnhanceTabLayout tabLawLecture;
    @BindView(R.id.vp_law_lecture)
    ViewPager vpLawLecture;

    private List<String> mTitle;
    private List<Fragment> mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound tvCommonTittle, otherwise this
        // call dereferences null.
        tvCommonTittle.setText("法律讲堂");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_law_lecture;
    }

    @Override
    public void initData() {
        // Titles and fragments are matched by index: entry 0 is the video page, and entries 1 and
        // 2 are LawLectureFragment instances built with "2" and "3".
        mTitle = new ArrayList<>();
        mTitle.add("短视频");
        mTitle.add("文章案件");
        mTitle.add("法律知识");

        for (int i = 0; i < mTitle.size(); i++) {
            tabLawLecture.addTab(mTitle.get(i));
        }

        mFragment = new ArrayList<>();
        mFragment.add(new LawLectureVedioFragment());
        mFragment.add(new LawLectureFragment("2"));
        mFragment.add(new LawLectureFragment("3"));

        vpLawLecture.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance; FragmentPagerAdapter asks for a position only
                // when that position's fragment is not already in the fragment manager.
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from mFragment, so mTitle needs at least as many entries or
                // getPageTitle throws IndexOutOfBoundsException.
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        tabLawLecture.setupWithViewPager(vpLawLecture);
        // Registers the inner TabLayout's page listener so the selected tab follows the pages as
        // they are swiped.
        vpLawLecture.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLawLecture.getTabLayout()));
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
