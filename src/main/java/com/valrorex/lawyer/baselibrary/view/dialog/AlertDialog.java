/*
 * A title-less dialog around an inflated custom layout, made only through Builder. create inflates
 * the layout, sets the gravity, the animation and the window size, and returns the dialog unshown.
 * The caller then sets views, text and click handlers by id through the cached lookups.
 */
package com.valrorex.lawyer.baselibrary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 自定义布局弹窗
 * new AlertDialog.Builder(context).setContentView(layoutId).setWidthAndHeight(w, h).create()
 */
public class AlertDialog extends Dialog {

    private View mContentView;
    private SparseArray<View> mViews = new SparseArray<>();

    private AlertDialog(Context context, View contentView) {
        super(context);
        mContentView = contentView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is set in the constructor, so getView works as soon as create returns, even
        // before show.
        setContentView(contentView);
        // A transparent window background lets the layout's own background and corners show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置文本
     */
    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /**
     * 获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mContentView.findViewById(viewId);
            // Only found views are cached, so a missing id returns null every time.
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        // viewId must exist in the layout; otherwise getView returns null and this call throws.
        view.setOnClickListener(listener);
    }

    public static class Builder {
        private Context mContext;
        /**
         * Must be set through setContentView before create, which inflates it.
         */
        private int mLayoutId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mGravity = Gravity.CENTER;
        /**
         * Set only by fromBottom; without it the window keeps its default dialog animation.
         */
        private boolean mAnimation;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        //宽度铺满
        public Builder fullWidth() {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        //从底部弹出，isAnimation 是否带动画
        public Builder fromBottom(boolean isAnimation) {
            mGravity = Gravity.BOTTOM;
            mAnimation = isAnimation;
            return this;
        }

        public AlertDialog create() {
            // Inflating with a null parent drops the layout root's own size params, so width and
            // height come from the window attributes below.
            View view = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            AlertDialog dialog = new AlertDialog(mContext, view);
            Window window = dialog.getWindow();
            window.setGravity(mGravity);
            if (mAnimation) {
                // Applies the platform's input-method window animation.
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            if (mWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Full width also clears the decor view's padding, which would otherwise leave
                // gaps at the edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
            return dialog;
        }
    }
}
