/*
 * Hosts a two-page screen whose pages, TOPDialFragment and AddressListFragment, can be switched by
 * swiping a ViewPager or by tapping an IOSIndicator tab. initView sets the status bar spacing, the
 * click handlers, the indicator titles and the fragment list, then attaches the adapter. After
 * that, initEvent links the indicator and the pager so each one follows the other. The add-contact
 * button opens ContactsActivity, and the finish row closes the screen.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.addresslist.AddressListFragment;
import com.zenreren.shopingphone.ui.fragment.phone.child.tab.top.TOPDialFragment;
import com.zenreren.shopingphone.utils.IOSIndicator;
import com.zenreren.shopingphone.view.CustomPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneContactsActivity extends BaseCompatActivity implements View.OnClickListener{
    @BindView(R.id.indicator)
    IOSIndicator indicator;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.tou)
    ImageView tou;
    //首页
    @BindView(R.id.home_tab)
    TextView homeTab;
    //电台
    @BindView(R.id.radio_tab)
    TextView radioTab;
    @BindView(R.id.add_contact)
    RelativeLayout addPhone;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    private CustomPopupWindow myDialog; // 自定义弹窗

    /**
     * Titles pair with list by index: the first title labels TOPDialFragment at index 0 and the
     * second labels AddressListFragment at index 1, so the two lists must be changed together.
     */
    List<String> titles = Arrays.asList("拨号盘", "通话记录");
    private List<Fragment> list;
    private FragmentPagerAdapter mAdapter;
    private int currentPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_frag_phone;
    }

    @Override
    public void onClick(View v) {
        // Both views registered in initView share this listener; clicks from any other id are
        // ignored.
        switch (v.getId()){
            case R.id.add_contact:
                startActivity(new Intent(mContext,ContactsActivity.class));
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int advertising = Contant.advertising;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        rl_finish.setOnClickListener(this);
        addPhone.setOnClickListener(this);
        indicator.setItemTitles(titles);
        list = new ArrayList<>();
        list.add(new TOPDialFragment());
        list.add(new AddressListFragment());
        // The adapter hands back the same fragment instances that list holds, so getCount is
        // list.size(), which is 2 here.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        // Runs after setAdapter, so a setCurrentItem call coming from the indicator reaches a
        // pager that already has its pages.
        initEvent();
    }

    private void initEvent() {
        indicator.setSwitchListener(new IOSIndicator.ClickListener() {
            @Override
            public void onClick(int currentPage, boolean isCurrent) {
                // Tapping the tab that is already selected does nothing; tapping the other tab
                // moves the pager to that index.
                if (!isCurrent) {
                    viewPager.setCurrentItem(currentPage);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The indicator is updated during scrolling, not only on selection, so it tracks
                // the drag. While dragging from page 0 toward page 1 this reports 0 until page 1
                // settles.
                indicator.setCurrentPage(i);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void showPopupWindow() {
        // Resets the shared Contant.advertising value to 0 before the popup is shown. The window
        // is dimmed after show, and both the dismiss listener and the paizhao click set it back.
        Contant.advertising = 0;
        myDialog = new CustomPopupWindow(this);
        myDialog.show();
        myDialog.setWindowAlpa(true);
        /**
         *   弹窗关闭监听器 --恢复背景透明度
         */
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                myDialog.setWindowAlpa(false);
            }
        });
        /**
         *   监听器 --关闭弹窗并恢复背景
         */
        myDialog.set_paizhao_OnclickListener(new CustomPopupWindow.onPaizhao_OnclickListener() {
            @Override
            public void paizhao_onClick() {
                myDialog.dismiss();
                myDialog.setWindowAlpa(false);
            }
        });

    }
}
