/*
 * Shows one of two order lists in a single container, switched by two tabs, and opens two order
 * web pages in a separate web-view screen. initView routes every clickable view to onClick and
 * then calls initFragment. initFragment creates both fragments and adds both to fl_container in
 * one go, hiding the one not chosen. The "type" extra equal to "2" starts on the second fragment;
 * any other value, or no extra, starts on the first. A tab click recolors the labels at once, then
 * after 500 ms calls switchFragment. switchFragment hides the current fragment, shows the target
 * and records it in mContentFrag, the shared marker of what is visible.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.content.Intent;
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
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;

/**
 * The activity is its own click listener, so every view wired in initView ends up in the single
 * switch in onClick.
 */
public class NewMyOrderActivity extends BaseMVPCompatActivity implements View.OnClickListener{
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.ll_tishikaung)
    LinearLayout ll_tishikaung;
    @BindView(R.id.iv_yincangtishi)
    ImageView iv_yincangtishi;
    @BindView(R.id.tv_dingdan)
    TextView tv_dingdan;
    @BindView(R.id.al_back)
    RelativeLayout al_back;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.ll_taoke)
    LinearLayout ll_taoke;
    @BindView(R.id.ll_sahngcehng)
    LinearLayout ll_sahngcehng;
    @BindView(R.id.tv_taoke)
    TextView tv_taoke;
    @BindView(R.id.tv_shangcheng)
    TextView tv_shangcheng;



    /**
     * The fragment now visible in fl_container. initFragment sets it before the first commit, and
     * switchFragment compares against it to skip a switch to the fragment already shown.
     */
    public Fragment mContentFrag;
    /**
     * 手机
     */
    public MyOrderActivity phoneFragment;
    /**
     * 商圈
     */
    private MyzfOrderActivity mallCircleFragment;


    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        ll_taoke.setOnClickListener(this);
        ll_sahngcehng.setOnClickListener(this);
        al_back.setOnClickListener(this);
        tv_dingdan.setOnClickListener(this);
        iv_yincangtishi.setOnClickListener(this);
        ll_tishikaung.setOnClickListener(this);
        initFragment();
    }

    /**
     * 初始化Fragment页面
     */
    private void initFragment() {
        // Both fragments are created fresh on each call; initView is the only caller shown.
        phoneFragment =new MyOrderActivity();
        mallCircleFragment = new MyzfOrderActivity();
        // The null check comes before equals, so a missing extra takes the default branch instead
        // of throwing.
        if(getIntent()!=null&&getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("2")){
                // #f75a3a marks the selected tab label and #343434 the other one, the same pair
                // the tab click handlers use.
                tv_taoke.setTextColor(Color.parseColor("#343434"));
                tv_shangcheng.setTextColor(Color.parseColor("#f75a3a"));
                mContentFrag=mallCircleFragment;
                // Both fragments are added in one transaction so later switches only hide and
                // show. The first one is hidden, so only the one added last is visible at start.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, phoneFragment)
                        .hide(phoneFragment)
                        .add(R.id.fl_container, mContentFrag)
                        .commit();
            }else {
                mContentFrag=phoneFragment;
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, mallCircleFragment)
                        .hide(mallCircleFragment)
                        .add(R.id.fl_container, mContentFrag)
                        .commit();
            }
        }else{
            // Same setup as the non-"2" branch: the first fragment is visible and the second is
            // added but hidden.
            mContentFrag=phoneFragment;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mallCircleFragment)
                    .hide(mallCircleFragment)
                    .add(R.id.fl_container, mContentFrag)
                    .commit();
        }


    }
    /**
     * 切换Fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        // Reference comparison. A tap on the tab already shown commits no transaction.
        if (mContentFrag != to) {
            mContentFrag = to;
            // commitAllowingStateLoss lets the commit go through even if state was already saved.
            // The switch runs from a delayed callback, where plain commit would throw in that
            // case, at the cost of the change not being restored.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // initFragment adds both fragments up front, so the show branch is the one normally
            // taken. The add branch covers a target that is not yet attached.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.fl_container, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmy_order;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; this screen only switches views and opens other screens.
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dingdan:
                Intent intent=new Intent(mContext, ShopWebviewersActivity.class);
                // The URL carries the constant parent id and the saved UserId, which is read with
                // an empty default.
                intent.putExtra("index","https://server.example/SbdVoip/record/backOrder.html?parentid="+Contant.PARENTID+"&userid="+ SharedPreferencesHelper.getInstance().getData("UserId",""));
                startActivity(intent);
                break;
            case R.id.al_back:
                finish();
                break;
                case R.id.ll_sahngcehng:
                    tv_taoke.setTextColor(Color.parseColor("#343434"));
                    tv_shangcheng.setTextColor(Color.parseColor("#f75a3a"));
                    // The label colors change immediately, but the swap waits 500 ms on a Handler
                    // bound to the main thread. mContentFrag is read when the Runnable runs, not
                    // at the moment of the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, mallCircleFragment);
                            //把主页面替换成商圈界面
                            mContentFrag=mallCircleFragment;
                        }
                    }, 500);
                    break;
                case R.id.ll_taoke:
                    tv_taoke.setTextColor(Color.parseColor("#f75a3a"));
                    tv_shangcheng.setTextColor(Color.parseColor("#343434"));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, phoneFragment);
                            //把主页面替换成手机界面
                            mContentFrag=phoneFragment;
                        }
                    }, 500);
                    break;
            case R.id.iv_yincangtishi:
                // Hiding the prompt box lasts only for this activity instance; nothing here stores
                // the choice.
                ll_tishikaung.setVisibility(View.GONE);
                break;
            case R.id.ll_tishikaung:
                // Same web-view screen as tv_dingdan, but this page gets only the user id.
                Intent intent1=new Intent(mContext, ShopWebviewersActivity.class);
                intent1.putExtra("index","https://server.example/SbdVoip/record/tkOrder.html?userid="+SharedPreferencesHelper.getInstance().getData("UserId",""));
                startActivity(intent1);
                break;
        }
    }
}
