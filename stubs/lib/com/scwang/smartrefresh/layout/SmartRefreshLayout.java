// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a layout
// around one content view. Pulling the content down past the header height and letting go calls
// onRefresh; pulling it up at its end calls onLoadMore. The content stays shifted (with a line of
// text in the gap) until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;

    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private int mState = STATE_NONE;
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private float mDownY;
    private float mStartY;
    private ValueAnimator mAnimator;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are not read in this stub, so the header height is fixed at 60dp; the library
     * takes settings such as header height and load more from XML.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            moveTo(0);
        }
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled down and let go.
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Starts a load more as if the user had pulled up at the end and let go.
     */
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    /**
     * Only the first child is the content in this stub, unlike the library, which can also take
     * header and footer views among its children.
     */
    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private float getOffset() {
        View content = getContent();
        return content == null ? 0 : content.getTranslationY();
    }

    private void setOffset(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        invalidate();
    }

    private void moveTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(getOffset(), target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        moveTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        moveTo(-mHeaderHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * Decides from a move of dy whether a pull starts: down at the top of the content, up at its end.
     */
    private boolean startPull(float dy, float y) {
        if (mState != STATE_NONE || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        View content = getContent();
        if (dy > 0 && mRefreshListener != null && (content == null || !content.canScrollVertically(-1))) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        mStartY = y;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_PULL_DOWN || mState == STATE_PULL_UP) {
                    return true;
                }
                return startPull(ev.getY() - mDownY, ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
                    startPull(y - mDownY, y);
                    return true;
                }
                // 阻尼：内容只跟手指移动一半
                float offset = (y - mStartY) / 2;
                if (mState == STATE_PULL_DOWN) {
                    setOffset(Math.max(0, offset));
                } else {
                    setOffset(Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN) {
                    if (getOffset() >= mHeaderHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        mState = STATE_NONE;
                        moveTo(0);
                    }
                } else if (mState == STATE_PULL_UP) {
                    if (-getOffset() >= mHeaderHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        mState = STATE_NONE;
                        moveTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * In this stub the header and footer are only a line of text drawn in the gap; the library
     * shows header and footer views placed around the content.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float offset = getOffset();
        if (offset == 0) {
            return;
        }
        String text;
        float top;
        float bottom;
        if (offset > 0) {
            if (mState == STATE_REFRESHING) {
                text = "正在刷新...";
            } else {
                text = offset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新";
            }
            top = 0;
            bottom = offset;
        } else {
            if (mState == STATE_LOADING) {
                text = "正在加载...";
            } else {
                text = -offset >= mHeaderHeight ? "释放立即加载" : "上拉加载更多";
            }
            top = getHeight() + offset;
            bottom = getHeight();
        }
        float baseline = (top + bottom) / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
    }
}
