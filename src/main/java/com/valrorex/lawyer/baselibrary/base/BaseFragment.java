/*
 * Base fragment that turns setUserVisibleHint calls into lifecycle-safe visibility callbacks:
 * onFragmentFirstVisible runs once, then onFragmentVisibleChange runs, and neither runs before a
 * root view exists. onCreate prepares a progress dialog and a Gson instance and resets the
 * visibility flags. onViewCreated stores the root view, replays any visibility hint that arrived
 * earlier, and wraps getLayoutView() in a StatusManager with a custom empty view. Because
 * onDestroy resets the flags too, a re-created instance gets its first-visible callback again.
 */
package com.valrorex.lawyer.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.banzhi.statusmanager.StatusManager;
import com.google.gson.Gson;
import com.valrorex.lawyer.baselibrary.utils.StatusBarUtil;
import com.valrorex.lawyer.baselibrary.view.LoadProgressDialog;
import com.valrorex.lawyer.baselibrary.view.MyEmptyView;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Last visibility reported to subclasses; a false change is only reported after a true one.
     */
    private boolean isFragmentVisible;
    private boolean isReuseView;
    /**
     * True after initVariable and cleared after the first-visible callback, so that callback fires
     * once per create/destroy cycle.
     */
    private boolean isFirstVisible;
    /**
     * Stays null until onViewCreated, and visibility hints are ignored while it is null.
     */
    private View rootView;
    private Unbinder unbinder;
    public LoadProgressDialog mProgressDilog;
    public Gson gson;
    public StatusManager helper;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; onViewCreated checks getUserVisibleHint()
        // and replays it.
        if (rootView == null) {
            return;
        }
        // The first-visible callback always runs before the matching visible-change callback.
        if (isFirstVisible && isVisibleToUser) {

            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // Each true hint reports visible again, whether or not isFragmentVisible was already true.
        if (isVisibleToUser) {

            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hidden hint for a fragment that was never reported visible produces no callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * Sets the text view's height to the status bar height so it can act as a spacer under a
     * translucent status bar.
     */
    public void  resetTittleHeight(TextView tvTittle){
        ViewGroup.LayoutParams layoutParams = tvTittle.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
        tvTittle.setLayoutParams(layoutParams);
    }

    public abstract View getLayoutView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so an already assigned dialog or Gson is kept when onCreate runs again.
        if (mProgressDilog == null) {
            mProgressDilog = new LoadProgressDialog(getActivity(),"加载中");
        }
        if (gson == null){
            gson = new Gson();
        }
        initVariable();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        helper =  new StatusManager.Builder(getActivity(),getLayoutView())
                .build();
        // 如果setUserVisibleHint()在rootView创建前调用时，那么
        // 就等到rootView创建完后才回调onFragmentVisibleChange(true)
        // 保证onFragmentVisibleChange()的回调发生在rootView创建完成之后，以便支持ui操作
        if (this.rootView == null) {
            // Only the first view is stored; later calls keep it until initVariable clears it.
            this.rootView = rootView;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;

            }
        }
        // This builder replaces the helper built above and adds MyEmptyView; init(this) attaches
        // it to this fragment.
        helper = new StatusManager.Builder(getActivity(), getLayoutView())
                .setEmptyView(new MyEmptyView(getActivity()))
                .build();
        helper.init(this);

        // isReuseView is true by default, so super receives the stored root view rather than the
        // new one.
        super.onViewCreated(isReuseView ? this.rootView : rootView, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();

    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * 设置是否使用 view 的复用，默认开启
     */
    protected void reuseView(boolean isReuse) {
        // initVariable sets the flag back to true in onCreate, so a call made before onCreate is
        // overwritten.
        isReuseView = isReuse;
    }

    /**
     * 去除setUserVisibleHint()多余的回调场景，保证只有当fragment可见状态发生变化时才回调
     * 回调时机在view创建完后，所以支持ui操作，解决在setUserVisibleHint()里进行ui操作有可能报null异常的问题
     * <p>
     * 可在该回调方法里进行一些ui显示与隐藏，比如加载框的显示和隐藏
     *
     * @param isVisible true  不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 在fragment首次可见时回调，可在这里进行加载数据，保证只在第一次打开Fragment时才会加载数据，
     * 这样就可以防止每次进入都重复加载数据
     * <p>
     * 该方法会在 onFragmentVisibleChange() 之前调用，所以第一次打开时，可以用一个全局变量表示数据下载状态，
     * 然后在该方法内将状态设置为下载状态，接着去执行下载的任务
     * 最后在 onFragmentVisibleChange() 里根据数据下载状态来控制下载进度ui展示与隐藏
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 是否在 Fragment 使用中
     *
     * @return true 表示是可见状态
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

}
