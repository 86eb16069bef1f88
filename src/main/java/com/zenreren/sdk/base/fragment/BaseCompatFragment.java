/*
 * Gives fragments the same helpers as the activity base, plus lazy loading and nested back
 * handling. onCreateView inflates and binds the view; onViewCreated then runs initData, initUI and
 * setListener. onResume, onHiddenChanged and setUserVisibleHint all lead to tryLazyInit. It fires
 * onLazyInitView only when the fragment is resumed and the fragment and every parent are shown,
 * then repeats the check for its children. Back presses go down the child tree before they reach
 * this fragment's own handler and child stack.
 */
package com.zenreren.sdk.base.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenreren.sdk.base.IBaseView;
import com.zenreren.sdk.utils.ToastUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutId(), binds the views, calls initData, initUI and setListener,
 * and calls onLazyInitView once per view, the first time the fragment is shown with it.
 */
public abstract class BaseCompatFragment extends Fragment implements IBaseView {

    protected Context mContext;
    protected Activity mActivity;
    protected ProgressDialog mWaitPorgressDialog;
    private Unbinder mUnbinder;
    /**
     * Set once onLazyInitView has run for the current view; cleared in onDestroyView.
     */
    private boolean mLazyDone;
    /**
     * Kept from onViewCreated for onLazyInitView, which may run long after the view was built.
     */
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Built on the activity, since a fragment is not a Context; before onCreateView the field
        // is null, which showProgressDialog checks.
        mWaitPorgressDialog = new ProgressDialog(mActivity);
        mWaitPorgressDialog.setMessage("加载中...");
        mWaitPorgressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedState = savedInstanceState;
        initData();
        initUI(view, savedInstanceState);
        setListener();
    }

    public abstract int getLayoutId();

    public abstract void initUI(View view, Bundle savedInstanceState);

    public void initData() {
    }

    protected void setListener() {
    }

    /** Called once per view, when the fragment is first visible with it: load its data here. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyInit();
        }
    }

    /** True while this fragment and all its parents are shown. */
    public boolean isSupportVisible() {
        // Walks up through the parents, so a child inside a hidden parent, such as a page in a
        // hidden tab, counts as not visible even when its own flags say shown.
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    private void tryLazyInit() {
        // Both conditions are needed: setUserVisibleHint(true) can come before onResume, and
        // onResume can run for a page that is not shown yet; whichever call completes the pair
        // does the work.
        if (!isResumed() || !isSupportVisible()) {
            return;
        }
        if (!mLazyDone) {
            mLazyDone = true;
            onLazyInitView(mSavedState);
        }
        // Children that waited for this fragment to be shown.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Children are checked again even if this fragment already loaded, because a child
            // held back while this one was hidden can only start now; each child still loads once
            // per view.
            if (child instanceof BaseCompatFragment) {
                ((BaseCompatFragment) child).tryLazyInit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        // Reset so that the next view of this fragment, for example after it returns from the back
        // stack, gets its own onLazyInitView.
        mLazyDone = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public void showProgressDialog(String msg) {
        // Null before onCreateView, so a presenter that calls early gets no dialog.
        if (mWaitPorgressDialog == null) {
            return;
        }
        mWaitPorgressDialog.setMessage(msg);
        if (!mWaitPorgressDialog.isShowing() && !mActivity.isFinishing()) {
            mWaitPorgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mWaitPorgressDialog != null && mWaitPorgressDialog.isShowing()) {
            mWaitPorgressDialog.dismiss();
        }
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideWaitDialog() {
        hideProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Puts the first child fragment into a container of this fragment's layout. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(containerId, fragment, tag).commit();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findChildFragment(Class<T> cls) {
        // Finds only children added with their class name as tag, as loadRootFragment and start
        // do.
        return (T) getChildFragmentManager().findFragmentByTag(cls.getName());
    }

    /** Opens a fragment over this one, in the same container; back returns here. */
    public void start(Fragment fragment) {
        // Hides this fragment instead of replacing it, so its view and state stay. The new
        // fragment goes into this fragment's own container (getId()), and popping the entry named
        // after its class undoes both steps.
        requireFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /** Return true to consume the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Offers a back press to the shown children first, then to this fragment and its stack. */
    public boolean dispatchBackPressed() {
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> children = fm.getFragments();
        // Newest child first; a visible child that returns true ends the dispatch.
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment f = children.get(i);
            if (f instanceof BaseCompatFragment && f.isVisible()
                    && ((BaseCompatFragment) f).dispatchBackPressed()) {
                return true;
            }
        }
        if (onBackPressedSupport()) {
            return true;
        }
        // Pops this fragment's child stack, where fragments opened by children with start() live;
        // returning false lets the caller pop its own stack or finish.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    public void back() {
        // Goes through the activity, so a back made in code follows the same chain as the back
        // key.
        mActivity.onBackPressed();
    }
}
