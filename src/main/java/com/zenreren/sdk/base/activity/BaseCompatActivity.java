/*
 * Gives activities a shared lifecycle and shared helpers. onCreate sets the context fields, builds
 * one wait dialog, then runs initData, setContentView, view binding and initView in that order.
 * onDestroy dismisses the dialog and unbinds the views. The IBaseView methods let a presenter show
 * the dialog or a toast through the screen. A back press goes first to the visible
 * BaseCompatFragment instances, newest first, and only then falls through to popping the back
 * stack or finishing the activity.
 */
package com.zenreren.sdk.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.utils.ToastUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: sets the layout, binds the views, then calls initData and initView.
 */
public abstract class BaseCompatActivity extends AppCompatActivity implements IBaseView {

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Created once in onCreate and reused for every wait; showProgressDialog only changes its
     * message.
     */
    protected ProgressDialog mWaitPorgressDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
        mWaitPorgressDialog = new ProgressDialog(this);
        mWaitPorgressDialog.setMessage("加载中...");
        mWaitPorgressDialog.setCanceledOnTouchOutside(false);
        // initData runs before setContentView, so bound views are still null there; initView is
        // the first place they can be used.
        initData();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks the views up in the layout that was
        // just set.
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /** Runs before the layout is set: read extras here. */
    protected void initData() {
    }

    /** Plain screens have no presenter; MVP screens return theirs. */
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        hideProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public void showProgressDialog(String msg) {
        mWaitPorgressDialog.setMessage(msg);
        // Skips show() while the dialog is already up or the activity is closing; the message is
        // updated either way.
        if (!mWaitPorgressDialog.isShowing() && !isFinishing()) {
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
        startActivity(new Intent(this, cls));
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Puts the first fragment into a container, once. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // The class name is the tag, so a second call with a fragment of the same class adds
        // nothing; after the activity is recreated, the restored fragment is found and kept.
        String tag = fragment.getClass().getName();
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(containerId, fragment, tag).commit();
        }
    }

    /** The visible fragments get the back press first; then onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walks from the end of the list, so the most recently added fragment is asked first; the
        // first one that consumes the press stops the walk.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BaseCompatFragment && f.isVisible()
                    && ((BaseCompatFragment) f).dispatchBackPressed()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /** Pops a started fragment, or closes the screen. */
    public void onBackPressedSupport() {
        popOrFinish();
    }

    public void back() {
        popOrFinish();
    }

    private void popOrFinish() {
        FragmentManager fm = getSupportFragmentManager();
        // If the back stack has entries, for example from start(), one entry is popped; with none,
        // the activity closes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
