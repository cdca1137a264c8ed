/*
 * Supplies ListDataScreenView with the tab count, a tab view and a menu view for each index, plus
 * open and close hooks that receive the tab view.
 */
package com.valrorex.lawyer.view.selectTittle;

import android.view.View;
import android.view.ViewGroup;

/**
  *Function: 主要是给外部调用的
 */

public abstract class BaseMenuAdapter {

    /**
     * 要显示的 个数
     */
    public abstract int getCount();

    /**
     * 各层那里都显示 第一个分类的名字
     *
     */
    public abstract View getTabView(int postion, ViewGroup parentView);

    /**
     * 菜单点击后出现的View
     *
     */
    public abstract View getMenuView(int postion, ViewGroup parentView);

    /**
     * 菜单开启动画开始的回调
     *
     */
    public  void menuOpen(View view) {
        // Empty by default, so a subclass overrides only the hooks it needs.
        return;
    }

    /**
     * 菜单关闭时的回调
     *
     */
    public void menuClose(View view) {
        return;
    }

}
