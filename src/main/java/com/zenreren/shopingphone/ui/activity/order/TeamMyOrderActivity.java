/*
 * Shows a team-order screen that switches between two order-list fragments inside one container.
 * initView binds click handlers and calls initFragment, which adds both fragments with only the
 * first visible; mContentFrag then tracks which one is shown. Tapping a tab recolors its label at
 * once and, 500 ms later, calls switchFragment to hide the current fragment and show or add the
 * chosen one.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

public class TeamMyOrderActivity extends BaseMVPCompatActivity implements View.OnClickListener{

    @BindView(R.id.al_back)
    RelativeLayout al_back;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.ll_sahngcehng)
    LinearLayout ll_sahngcehng;
    @BindView(R.id.tv_taoke)
    TextView tv_taoke;
    @BindView(R.id.tv_shangcheng)
    TextView tv_shangcheng;
    @BindView(R.id.ll_taoke)
    LinearLayout ll_taoke;
    @BindView(R.id.ll_tishikaung)
    LinearLayout ll_tishikaung;
    @BindView(R.id.iv_yincangtishi)
    ImageView iv_yincangtishi;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dingdan)
    TextView tv_dingdan;
    /**
     * Points at the fragment currently visible in fl_container; switchFragment reads and updates
     * it.
     */
    public Fragment mContentFrag;
    /**
     * MyOrderActivity and MyzfOrderActivity are used here as Fragment subclasses, both placed in
     * the same container.
     */
    public MyOrderActivity phoneFragment;
    private MyzfOrderActivity mallCircleFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmy_order;
    }

    /**
     * Every view used here is dereferenced directly, so the fields must already be bound when this
     * runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        tv_title.setText("团队订单");
        ll_taoke.setOnClickListener(this);
        ll_sahngcehng.setOnClickListener(this);
        al_back.setOnClickListener(this);
        tv_dingdan.setOnClickListener(this);
        iv_yincangtishi.setOnClickListener(this);
        initFragment();
    }
    private void initFragment() {

        phoneFragment = new MyOrderActivity();
        mallCircleFragment = new MyzfOrderActivity();

        mContentFrag = phoneFragment;

        // Both fragments are added up front, mallCircleFragment first and hidden, so only
        // phoneFragment is shown in the container at start.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mallCircleFragment)
                .hide(mallCircleFragment)
                .add(R.id.fl_container, mContentFrag).commit();

    }
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    /**
     * Does nothing when to is already the current fragment, so repeated taps on the same tab cost
     * no transaction. Otherwise it hides from and either adds to, if it was never added, or just
     * shows it; since initFragment adds both fragments, the show branch is the usual one.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (mContentFrag != to) {
            mContentFrag = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.fl_container, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onClick(View v) {
        // iv_yincangtishi hides the ll_tishikaung panel, and nothing in this activity makes it
        // visible again.
        switch (v.getId()){
            case R.id.al_back:
                finish();
                break;
            case R.id.iv_yincangtishi:
                ll_tishikaung.setVisibility(View.GONE);
                break;
            case R.id.ll_sahngcehng:
                // The tapped tab's label turns #f75a3a and the other #343434 immediately, while
                // the fragment swap waits 500 ms.
                tv_taoke.setTextColor(Color.parseColor("#343434"));
                tv_shangcheng.setTextColor(Color.parseColor("#f75a3a"));
                Handler handler1 = new Handler();
                // This runnable holds the activity; the commit may run after state is saved, so
                // switchFragment commits allowing state loss.
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // mContentFrag is read when the runnable runs, not when the tap happens,
                        // so quick taps stay consistent: tapping ll_sahngcehng then ll_taoke
                        // within 500 ms first swaps phoneFragment out for mallCircleFragment, then
                        // swaps back.
                        switchFragment(mContentFrag, mallCircleFragment);
                        mContentFrag = mallCircleFragment;
                    }
                }, 500);
                break;
            case R.id.ll_taoke:
                tv_taoke.setTextColor(Color.parseColor("#f75a3a"));
                tv_shangcheng.setTextColor(Color.parseColor("#343434"));
                Handler handler = new Handler();
                // Mirrors the ll_sahngcehng case with the two fragments and the two colors
                // swapped.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        switchFragment(mContentFrag, phoneFragment);
                        mContentFrag = phoneFragment;
                    }
                }, 500);
                break;
        }
    }

}
