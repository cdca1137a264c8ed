// Stand-in for StatusManager (com.banzhi.statusmanager), which no registry serves: shows an empty
// view in the place of a target view (same parent, same layout params, target hidden) and back.
// A tap on the empty view calls the owner's @ViewClick methods (owner = what init() was given).
package com.banzhi.statusmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.banzhi.statusmanager.annotation.ViewClick;

import java.lang.reflect.Method;

public class StatusManager {
    private final View mTargetView;
    private final View mEmptyView;
    private Object mOwner;

    private StatusManager(Builder builder) {
        mTargetView = builder.targetView;
        mEmptyView = builder.emptyView;
    }

    /**
     * Remembers whose @ViewClick methods a tap on the empty view calls.
     */
    public void init(Object owner) {
        mOwner = owner;
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callViewClick();
                }
            });
        }
    }

    private void callViewClick() {
        for (Class<?> c = mOwner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(ViewClick.class) && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(mOwner);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mTargetView.getParent();
        if (mEmptyView.getParent() == null && parent != null) {
            // 空布局放在目标位置之后，占用目标的布局参数
            parent.addView(mEmptyView, parent.indexOfChild(mTargetView) + 1, mTargetView.getLayoutParams());
        }
        mTargetView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        mTargetView.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final View targetView;
        private View emptyView;

        public Builder(Context context, View targetView) {
            this.targetView = targetView;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public StatusManager build() {
            return new StatusManager(this);
        }
    }
}
