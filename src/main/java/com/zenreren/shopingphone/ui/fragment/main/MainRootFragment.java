/*
 * Hosts MainFragment as the only child in fl_container, loading it on lazy init unless a state
 * restore has already brought one back.
 */
package com.zenreren.shopingphone.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.main.child.MainFragment;

public class MainRootFragment extends BaseCompatFragment {

    public static MainRootFragment newInstance() {
        Bundle args = new Bundle();
        MainRootFragment fragment = new MainRootFragment();
        // The empty Bundle makes getArguments() return non-null for this instance.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        } else {
            // After recreation the restored child may already exist, so a new MainFragment is
            // loaded only when the lookup returns null, which avoids stacking a second copy.
            MainFragment mainFragment = findChildFragment(MainFragment.class);
            if (mainFragment == null) {
                loadRootFragment(R.id.fl_container, MainFragment.newInstance());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
}
