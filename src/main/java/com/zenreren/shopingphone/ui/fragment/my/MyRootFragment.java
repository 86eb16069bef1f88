/*
 * Hosts MyFragment as the only child in fl_container of the fragment_shop layout, loading it on
 * lazy init unless a state restore has already brought one back.
 */
package com.zenreren.shopingphone.ui.fragment.my;

import android.os.Bundle;
import android.view.View;

import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.my.child.MyFragment;

public class MyRootFragment extends BaseCompatFragment {

    public static MyRootFragment newInstance() {
        Bundle args = new Bundle();
        MyRootFragment fragment = new MyRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Null state means a first creation, so MyFragment is loaded without a lookup.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MyFragment.newInstance());
        } else {
            // The local named mainFragment holds the MyFragment lookup. A null result means
            // nothing was restored, so a fresh one is loaded.
            MyFragment mainFragment = findChildFragment(MyFragment.class);
            if (mainFragment == null) {
                loadRootFragment(R.id.fl_container, MyFragment.newInstance());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initUI(final View rootView, final Bundle savedInstanceState) {

    }
}
