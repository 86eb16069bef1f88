/*
 * Shopping tab screen: a horizontal strip of category tabs above a container that switches between
 * a home child fragment and a category child fragment. initUI first sets up both child fragments,
 * then requests the category list, whose response builds the tab adapter and a second adapter for
 * a popup grid. Tapping a tab or a grid cell parses the item's position, highlights and scrolls to
 * that tab, and shows either the home fragment (text "精选") or a fresh category fragment after
 * writing the category id and text into Contant. mContentFrag tracks which child is visible and is
 * what switchFragment hides next.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodesItemAdapter;
import com.zenreren.shopingphone.adapter.GoodesItemsAdapter;
import com.zenreren.shopingphone.model.bean.FeileiBean;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.SeedingActivity;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.search.SearchAllActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyShopsFragment extends BaseMVPCompatFragment implements View.OnClickListener {
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;

    @BindView(R.id.txt_edit)
    ImageView txt_edit;
    @BindView(R.id.rl_search_shopping)
    LinearLayout rl_search_shopping;
    @BindView(R.id.al_shoppping_kefu)
    LinearLayout al_shoppping_kefu;
    @BindView(R.id.ll_serach)
    LinearLayout ll_serach;
    private GoodesItemAdapter sAdapter;
    @BindView(R.id.ll_hongbao)
    LinearLayout ll_hongbao;
    @BindView(R.id.ll_items)
    LinearLayout ll_items;
    private GoodesItemsAdapter getsAdapter;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Checked before every fragment switch: when true it is cleared and the switch is deferred 500
     * ms; when false the switch happens at once.
     */
    private boolean isDisplayMenu = false;
    /**
     * Category list without its first entry, backing the popup grid's adapter.
     */
    private List<FeileiBean.JsonBean> data;
    private PopupWindow mPopWindow;
    private ImageView txt_editquxiao;
    /**
     * Full category list from the last successful response; every tap handler indexes into it by
     * the parsed position.
     */
    private List<FeileiBean.JsonBean> listes;
    @BindView(R.id.iv_beijingtues)
    ImageView iv_beijingtues;
    /**
     * Header image shown with the home tab; looked up with findViewById in initUI rather than
     * through the annotated bindings.
     */
    public static  ImageView iv_beijingtus;
    /**
     * Child fragment currently shown in fl_container; switchFragment hides it and replaces it with
     * the target.
     */
    public Fragment mContentFrag;
    public ShopHomeFragment phoneFragment;//精选页
    private ShopFiedFragment mallCircleFragment; //分类页
    @BindView(R.id.al_shoppping_order)
    LinearLayout al_shoppping_order;
    private MainActivity activity;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // Cast to MainActivity so popOutShadow can change the host window's alpha; a different
        // host activity would throw ClassCastException here.
        activity = (MainActivity) getActivity();
        iv_beijingtus = (ImageView) view.findViewById(R.id.iv_beijingtus);
        // Child fragments are added before the request starts, so the container already shows the
        // home fragment when the tab listeners begin calling switchFragment.
        initFragment();
        loadNewsDataItem();
        txt_edit.setOnClickListener(this);
        al_shoppping_kefu.setOnClickListener(this);
        rl_search_shopping.setOnClickListener(this);
        ll_hongbao.setOnClickListener(this);
        al_shoppping_order.setOnClickListener(this); //省钱攻略
    }




    /**
     * Shows the category grid as a full-width popup below the search bar, hiding the inline tab
     * row while it is open; popOutShadow restores that row when the popup closes.
     */
    private void showPopupWindow() {
        ll_items.setVisibility(View.GONE);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.popuplayout,null);
        mPopWindow = new PopupWindow(layout);
        //设置点击其他区域使PopupWindow消失
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置整个屏幕宽度
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Dims the activity and registers the dismiss listener before the popup is shown, so every
        // way of closing it undoes the dimming.
        popOutShadow(mPopWindow);
        txt_editquxiao = (ImageView) layout.findViewById(R.id.txt_editquxiao);
        RecyclerView rv_items= (RecyclerView) layout.findViewById(R.id.rv_items);
        //设置Adapter
        rv_items.setAdapter(getsAdapter);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The grid manager replaces the linear manager built just above; cells are laid out four
        // per row.
        rv_items.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mPopWindow.showAsDropDown(ll_serach);
        txt_editquxiao.setOnClickListener(this);
    }


    /**
     * Lowers the host window alpha to 0.7 while the popup is open; on dismiss, whether by outside
     * touch, the cancel button or a grid tap, alpha returns to 1 and ll_items is shown again.
     */
    private void popOutShadow(final PopupWindow popupWindow) {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ll_items.setVisibility(View.VISIBLE);
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha=1f;
                activity.getWindow().setAttributes(params);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click, the popup's cancel button included, goes to the login screen while no
        // "Mobile" value is stored; the other actions run only after login.
        if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))) {
            startActivity(new Intent(mContext, LoginActivty.class));
        }else {
            switch (v.getId()) {
                case R.id.txt_edit: //分类
                    showPopupWindow();
                    break;
                case R.id.txt_editquxiao: //隐藏
                    ll_items.setVisibility(View.VISIBLE);
                    mPopWindow.dismiss();
                    break;
                case R.id.al_shoppping_kefu: //客服
                    // startActivity throws ActivityNotFoundException when nothing handles this
                    // chat URI; the catch turns that into a toast instead of a crash.
                    try {
                        Intent intent11 = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000001" + "&version=1"));
                        startActivity(intent11);//可以跳转
                    } catch (Exception e) {
                        ToastUtils.showToast("未安装手Q或安装的版本不支持");
                    }
                    break;
                case R.id.rl_search_shopping: //进入搜索
                    startActivity(new Intent(mContext,SearchAllActivity.class));
                    break;
                case R.id.ll_hongbao: //领取红包
                    startActivity(new Intent(mContext, SeedingActivity.class));
                    break;
                case R.id.al_shoppping_order: //省钱攻略 跳转到分享赚钱页面
                    startActivity(new Intent(getContext(), SharePoliteActivity.class));
                    break;
            }
        }
    }

    /**
     * POSTs the parent category id, signing the headers from the same path and params, and on
     * success builds both adapters and their tap listeners. Network failure only shows a toast;
     * parse or handling errors are caught and printed, leaving the tab strip without an adapter.
     */
    private void loadNewsDataItem() {

        Map params=new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/rTbClassify",params))
                .url("https://shop.example/SbdVoip/rebate/rTbClassify")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取数据" + response);
                        try {
                            FeileiBean bean = new Gson().fromJson(response, FeileiBean.class);
                            // 2000 is the success code checked here; any other code leaves the
                            // views untouched.
                            if (bean.getErrorCode() == 2000) {
                                if (bean.getJson() != null) {
                                    listes = bean.getJson();
                                }
                                // The first category's background image becomes the home header
                                // image, with a local placeholder until it loads.
                                Glide.with((Context) mContext).load(""+listes.get(0).getBgpic()).crossFade(300).placeholder(R.drawable.beijing1).into(iv_beijingtus);
                                sAdapter = new GoodesItemAdapter(R.layout.item_newsworld, listes);
                                // Skips index 0, so for a response of 5 categories the popup grid
                                // gets entries 1 to 4.
                                data = new ArrayList<FeileiBean.JsonBean>();
                                for (int i = 0; i < listes.size(); i++) {
                                    if(i!=0){
                                        data.add(listes.get(i));
                                    }

                                }
                                getsAdapter = new GoodesItemsAdapter(R.layout.item_newsworlds, data);
                                // Tab strip listener: getAtest() carries the tab's position as a
                                // numeric string, which drives selection, scrolling and the choice
                                // of placeholder. For atest "3" the strip selects and scrolls to
                                // index 3, the header switches to iv_beijingtues, listes.get(3)'s
                                // image loads with case 3's placeholder, and a new category
                                // fragment is shown.
                                sAdapter.setUploadListener(new GoodesItemAdapter.UploadListener<FeileiBean.JsonBean>() {
                                    @Override
                                    public void returnData(final FeileiBean.JsonBean uploadstatea) {
                                        int Prosition = Integer.parseInt(uploadstatea.getAtest());
                                        sAdapter.setSelectedIndex(Prosition);
                                        rv_shops.smoothScrollToPosition(Prosition);
                                        // The "精选" tab shows the home fragment and the shared
                                        // header image; every other text goes to the category
                                        // branch.
                                        if(uploadstatea.getText().equals("精选")){
                                            iv_beijingtus.setVisibility(View.VISIBLE);
                                            iv_beijingtues.setVisibility(View.GONE);

                                            if (isDisplayMenu) {
                                                isDisplayMenu = !isDisplayMenu; // 执行隐藏时必须用到反转取反
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        switchFragment(mContentFrag, phoneFragment);
                                                        mContentFrag = phoneFragment;

                                                    }
                                                }, 500); //0.5秒钟延时
                                            }else {
                                                switchFragment(mContentFrag, phoneFragment);
                                                mContentFrag = phoneFragment;
                                            }
                                        }else {
                                            iv_beijingtus.setVisibility(View.GONE);
                                            iv_beijingtues.setVisibility(View.VISIBLE);
                                            // Only the placeholder differs per position; positions
                                            // 1 to 13 each have their own drawable and any other
                                            // position uses the default one.
                                            switch (Prosition){
                                                case 1:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.nvbao).into(iv_beijingtues);
                                                    break;
                                                case 2:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.shumazhoubian).into(iv_beijingtues);
                                                    break;
                                                case 3:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.jiaju).into(iv_beijingtues);
                                                    break;
                                                case 4:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.peishi).into(iv_beijingtues);
                                                    break;
                                                case 5:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.nvzhuang).into(iv_beijingtues);
                                                    break;
                                                case 6:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.nvxie).into(iv_beijingtues);
                                                    break;
                                                case 7:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.neiyi).into(iv_beijingtues);
                                                    break;
                                                case 8:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.nanzhuang).into(iv_beijingtues);
                                                    break;
                                                case 9:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.nanxie).into(iv_beijingtues);
                                                    break;
                                                case 10:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.muying).into(iv_beijingtues);
                                                    break;
                                                case 11:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.meizhuang).into(iv_beijingtues);
                                                    break;
                                                case 12:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.lingshi).into(iv_beijingtues);
                                                    break;
                                                case 13:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.chengrenyongpin).into(iv_beijingtues);
                                                    break;
                                                default:
                                                    Glide.with((Context) mContext).load(""+listes.get(Prosition).getBgpic()).crossFade(300).placeholder(R.drawable.beijing1).into(iv_beijingtues);
                                                    break;
                                            }

                                            // The category id and text are stored in Contant
                                            // before the new fragment is created and added.
                                            Contant.FIED= uploadstatea.getId();
                                            Contant.FENLEI= uploadstatea.getText();
                                            // A new instance is created on every category tap;
                                            // since it is not yet added, switchFragment takes its
                                            // add path rather than show.
                                            mallCircleFragment = new ShopFiedFragment();
                                            if (isDisplayMenu) {
                                                isDisplayMenu = !isDisplayMenu; // 执行隐藏时必须用到反转取反
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        switchFragment(mContentFrag, mallCircleFragment);
                                                        mContentFrag = mallCircleFragment;

                                                    }
                                                }, 500); //0.5秒钟延时
                                            }else {
                                                switchFragment(mContentFrag, mallCircleFragment);
                                                mContentFrag = mallCircleFragment;
                                            }
                                        }
                                    }
                                });

                                // Popup grid listener: the same position handling and fragment
                                // switch as the tab strip, without changing the header images, and
                                // it also closes the popup when it is open.
                                getsAdapter.setUploadListener(new GoodesItemsAdapter.UploadListener<FeileiBean.JsonBean>() {
                                    @Override
                                    public void returnData(final FeileiBean.JsonBean uploadstatea) {
                                        int Prosition = Integer.parseInt(uploadstatea.getAtest());
                                        sAdapter.setSelectedIndex(Prosition);
                                        rv_shops.smoothScrollToPosition(Prosition);
                                        if(uploadstatea.getText().equals("精选")){
                                            if (isDisplayMenu) {
                                                isDisplayMenu = !isDisplayMenu; // 执行隐藏时必须用到反转取反
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        switchFragment(mContentFrag, phoneFragment);
                                                        mContentFrag = phoneFragment;

                                                    }
                                                }, 500); //0.5秒钟延时
                                            }else {
                                                switchFragment(mContentFrag, phoneFragment);
                                                mContentFrag = phoneFragment;
                                            }
                                        }else {
                                            Contant.FIED= uploadstatea.getId();
                                            Contant.FENLEI= uploadstatea.getText();

                                            mallCircleFragment = new ShopFiedFragment();
                                            if (isDisplayMenu) {
                                                isDisplayMenu = !isDisplayMenu; // 执行隐藏时必须用到反转取反
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        switchFragment(mContentFrag, mallCircleFragment);
                                                        mContentFrag = mallCircleFragment;

                                                    }
                                                }, 500); //0.5秒钟延时
                                            }else {
                                                switchFragment(mContentFrag, mallCircleFragment);
                                                mContentFrag = mallCircleFragment;
                                            }
                                        }
                                        // mPopWindow is null until the popup has been opened once;
                                        // dismissing here fires popOutShadow's listener, which
                                        // restores ll_items and the window alpha.
                                        if (mPopWindow!=null){
                                            mPopWindow.setFocusable(true);
                                            if (mPopWindow.isShowing()){
                                                mPopWindow.dismiss();
                                            }
                                        }

                                    }
                                });
                                // The strip adapter is attached only after both listeners are set,
                                // so tab taps always have a handler.
                                rv_shops.setAdapter(sAdapter);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_shops.setLayoutManager(layoutManager);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Hides from and either adds to into fl_container (first time) or shows it (already added).
     * Calling it with the fragment already recorded as current does nothing. mContentFrag is
     * updated here before the transaction is committed.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (mContentFrag != to) {
            mContentFrag = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Adding an already-added fragment a second time throws, so the added state picks
            // between add and show.
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.fl_container, to).commit();
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
    /**
     * Clears any child fragments the child manager already holds, so a recreated view does not
     * stack old fragments under the new ones. It then adds the category fragment hidden and the
     * home fragment visible, matching mContentFrag.
     */
    private void initFragment() {

        phoneFragment = new ShopHomeFragment();
        mallCircleFragment = new ShopFiedFragment();
        mContentFrag =  phoneFragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            transaction.remove(restored);
        }
        // Both fragments are added in one transaction, so neither is shown alone before the
        // other's hidden state applies.
        transaction
                .add(R.id.fl_container, mallCircleFragment)
                .hide(mallCircleFragment)
                .add(R.id.fl_container,  mContentFrag)
                .commit();
    }
}
