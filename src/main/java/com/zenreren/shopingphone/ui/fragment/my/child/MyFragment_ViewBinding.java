/*
 * Connects MyFragment's view fields to views found by id under a root view, routes clicks on 26 of
 * those views to MyFragment.onViewClicked, and undoes both in unbind. The constructor looks up
 * every view once. For each clickable view it keeps the found View in a private field of this
 * class, so unbind can detach that view's listener later. Every lookup is required, so a layout
 * that lacks one of these ids, or has one with the wrong type, makes the constructor throw
 * IllegalStateException. The fields are filled only once the constructor has run, and unbind may
 * be called at most once.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MyFragment target;

    /**
     * Holders for views that received a click listener, kept only so unbind can remove each one.
     * There is one holder per listener registration below, including ll_my_order, which has no
     * field on the target.
     */
    private View alMyShareView;
    private View linAccountView;
    private View llMyDiscountsView;
    private View llPartnerCenterView;
    private View llMyMoneyView;
    private View llMyKefuView;
    private View llCallWeView;
    private View llGwjView;
    private View llYueView;
    private View btnExitView;
    private View llWangluoView;
    private View llAboutWeView;
    /**
     * myDiscountView holds the view with id ll_my_discount (singular), which is separate from
     * llMyDiscountsView and its id ll_my_discounts.
     */
    private View myDiscountView;
    /**
     * myShopingView holds the view with id ll_my_kef, not ll_my_kefu, which llMyKefuView holds.
     */
    private View myShopingView;
    private View llQuickDepositView;
    private View llMingxiView;
    private View llJiesuanJiluView;
    private View llYueJiluView;
    private View llCallShareView;
    private View llCallShezhiView;
    private View llZujiView;
    private View llShoucangView;
    private View llGonggaoView;
    /**
     * llAboutWesView holds the view with id ll_about_wes, whose target field is lltickling.
     */
    private View llAboutWesView;
    private View llFensiView;
    /**
     * Only reference to the ll_my_order view, because the target has no field for it.
     */
    private View llMyOrderView;

    /**
     * target is final because every anonymous listener captures it. The views hold those
     * listeners, and through them the fragment, until unbind removes them.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is first found untyped, so the same View can be
        // cast into the target field and also kept in a holder for listener removal.
        View view;
        // The description names both the field and the method, so a failed lookup or cast reports
        // which binding needed this id.
        view = Utils.findRequiredView(source, R.id.al_my_share, "field 'alMyShare' and method 'onViewClicked'");
        target.alMyShare = Utils.castView(view, R.id.al_my_share, "field 'alMyShare'", LinearLayout.class);
        alMyShareView = view;
        // Clicks go through DebouncingOnClickListener, which ignores further clicks until it
        // re-enables itself by posting to the main thread. Its flag is static, so a tap on a
        // different view in that same window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares onViewClicked, which receives the clicked view v to
                // tell them apart, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Display-only views use a typed lookup with no listener. They need no holder here, and
        // unbind only nulls them on the target.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        // civ_head must be an XCRoundRectImageView or a subclass of it. A plain ImageView there
        // fails the type check.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", XCRoundRectImageView.class);
        target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
        target.tvMyData = Utils.findRequiredViewAsType(source, R.id.tv_my_data, "field 'tvMyData'", TextView.class);
        target.tv_namees = Utils.findRequiredViewAsType(source, R.id.tv_namees, "field 'tv_namees'", TextView.class);
        // Same pattern as alMyShare: required lookup, cast to LinearLayout, keep the View in a
        // holder, attach a debounced forwarder.
        view = Utils.findRequiredView(source, R.id.lin_account, "field 'linAccount' and method 'onViewClicked'");
        target.linAccount = Utils.castView(view, R.id.lin_account, "field 'linAccount'", LinearLayout.class);
        linAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three TextViews are display-only, so they appear only among the target fields
        // cleared in unbind and have no holder.
        target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
        target.tvCardData = Utils.findRequiredViewAsType(source, R.id.tv_card_data, "field 'tvCardData'", TextView.class);
        target.tv_is_shoper = Utils.findRequiredViewAsType(source, R.id.tv_is_shoper, "field 'tv_is_shoper'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_discounts, "field 'llMyDiscounts' and method 'onViewClicked'");
        target.llMyDiscounts = Utils.castView(view, R.id.ll_my_discounts, "field 'llMyDiscounts'", LinearLayout.class);
        llMyDiscountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names the target field ll_partner_center, while this class's own holder
        // is llPartnerCenterView. The strings always follow the target's field names.
        view = Utils.findRequiredView(source, R.id.ll_partner_center, "field 'll_partner_center' and method 'onViewClicked'");
        target.ll_partner_center = Utils.castView(view, R.id.ll_partner_center, "field 'll_partner_center'", LinearLayout.class);
        llPartnerCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_money, "field 'llMyMoney' and method 'onViewClicked'");
        target.llMyMoney = Utils.castView(view, R.id.ll_my_money, "field 'llMyMoney'", LinearLayout.class);
        llMyMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_kefu, "field 'llMyKefu' and method 'onViewClicked'");
        target.llMyKefu = Utils.castView(view, R.id.ll_my_kefu, "field 'llMyKefu'", LinearLayout.class);
        llMyKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_we, "field 'llCallWe' and method 'onViewClicked'");
        target.llCallWe = Utils.castView(view, R.id.ll_call_we, "field 'llCallWe'", LinearLayout.class);
        llCallWeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gwj, "field 'll_gwj' and method 'onViewClicked'");
        target.ll_gwj = Utils.castView(view, R.id.ll_gwj, "field 'll_gwj'", LinearLayout.class);
        llGwjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id ll_yue goes to the target field llyue and to the holder llYueView.
        view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llyue' and method 'onViewClicked'");
        target.llyue = Utils.castView(view, R.id.ll_yue, "field 'llyue'", LinearLayout.class);
        llYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_exit must be a Button or subclass. Every other clickable view bound here must be a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        btnExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wangluo, "field 'll_wangluo' and method 'onViewClicked'");
        target.ll_wangluo = Utils.castView(view, R.id.ll_wangluo, "field 'll_wangluo'", LinearLayout.class);
        llWangluoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_we, "field 'llAboutWe' and method 'onViewClicked'");
        target.llAboutWe = Utils.castView(view, R.id.ll_about_we, "field 'llAboutWe'", LinearLayout.class);
        llAboutWeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_my_discount (singular) goes to myDiscount, while ll_my_discounts above went to
        // llMyDiscounts. Swapping these ids in the layout would silently swap which field and
        // click each view gets.
        view = Utils.findRequiredView(source, R.id.ll_my_discount, "field 'myDiscount' and method 'onViewClicked'");
        target.myDiscount = Utils.castView(view, R.id.ll_my_discount, "field 'myDiscount'", LinearLayout.class);
        myDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_my_kef is bound to myShoping, independently of ll_my_kefu, which is bound to
        // llMyKefu.
        view = Utils.findRequiredView(source, R.id.ll_my_kef, "field 'myShoping' and method 'onViewClicked'");
        target.myShoping = Utils.castView(view, R.id.ll_my_kef, "field 'myShoping'", LinearLayout.class);
        myShopingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quick_deposit, "field 'll_quick_deposit' and method 'onViewClicked'");
        target.ll_quick_deposit = Utils.castView(view, R.id.ll_quick_deposit, "field 'll_quick_deposit'", LinearLayout.class);
        llQuickDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mingxi, "field 'll_mingxi' and method 'onViewClicked'");
        target.ll_mingxi = Utils.castView(view, R.id.ll_mingxi, "field 'll_mingxi'", LinearLayout.class);
        llMingxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to ll_gonggao, each block differs only in id and field. A new clickable view
        // needs a holder field, a block like these, and matching lines in both parts of unbind.
        view = Utils.findRequiredView(source, R.id.ll_jiesuan_jilu, "field 'll_jiesuan_jilu' and method 'onViewClicked'");
        target.ll_jiesuan_jilu = Utils.castView(view, R.id.ll_jiesuan_jilu, "field 'll_jiesuan_jilu'", LinearLayout.class);
        llJiesuanJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yue_jilu, "field 'll_yue_jilu' and method 'onViewClicked'");
        target.ll_yue_jilu = Utils.castView(view, R.id.ll_yue_jilu, "field 'll_yue_jilu'", LinearLayout.class);
        llYueJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_share, "field 'll_call_share' and method 'onViewClicked'");
        target.ll_call_share = Utils.castView(view, R.id.ll_call_share, "field 'll_call_share'", LinearLayout.class);
        llCallShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_shezhi, "field 'll_call_shezhi' and method 'onViewClicked'");
        target.ll_call_shezhi = Utils.castView(view, R.id.ll_call_shezhi, "field 'll_call_shezhi'", LinearLayout.class);
        llCallShezhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zuji, "field 'll_zuji' and method 'onViewClicked'");
        target.ll_zuji = Utils.castView(view, R.id.ll_zuji, "field 'll_zuji'", LinearLayout.class);
        llZujiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'll_shoucang' and method 'onViewClicked'");
        target.ll_shoucang = Utils.castView(view, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
        llShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gonggao, "field 'll_gonggao' and method 'onViewClicked'");
        target.ll_gonggao = Utils.castView(view, R.id.ll_gonggao, "field 'll_gonggao'", LinearLayout.class);
        llGonggaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Five TextViews with no listeners. The fragment can write to them only after this
        // constructor has run, and must not after unbind.
        target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
        target.tv_zuotian = Utils.findRequiredViewAsType(source, R.id.tv_zuotian, "field 'tv_zuotian'", TextView.class);
        target.tv_jintian = Utils.findRequiredViewAsType(source, R.id.tv_jintian, "field 'tv_jintian'", TextView.class);
        target.tv_shangyue = Utils.findRequiredViewAsType(source, R.id.tv_shangyue, "field 'tv_shangyue'", TextView.class);
        target.tv_benyue = Utils.findRequiredViewAsType(source, R.id.tv_benyue, "field 'tv_benyue'", TextView.class);
        // The id ll_about_wes fills the field lltickling, not a field named after the id.
        view = Utils.findRequiredView(source, R.id.ll_about_wes, "field 'lltickling' and method 'onViewClicked'");
        target.lltickling = Utils.castView(view, R.id.ll_about_wes, "field 'lltickling'", LinearLayout.class);
        llAboutWesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'll_fensi' and method 'onViewClicked'");
        target.ll_fensi = Utils.castView(view, R.id.ll_fensi, "field 'll_fensi'", LinearLayout.class);
        llFensiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_qiandao sits between two clickable blocks but is display-only, so it has no holder.
        target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
        // Method-only binding: ll_my_order gets a listener but no target field. In unbind it is
        // therefore absent from the field-nulling pass, and only its holder is cleared.
        view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
        llMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings in two passes: first the fields on the target, then the listeners on
     * the held views. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        // target is null only after a completed unbind, so this rejects a repeated call before it
        // reaches the already-null holders below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding no longer references the fragment, even if a later step
        // throws.
        this.target = null;

        // Nulls all 40 fields the constructor set on the target, so the fragment no longer keeps
        // the old view tree reachable. Fragment code that runs afterwards must treat these fields
        // as null.
        target.alMyShare = null;
        target.iv1 = null;
        target.iv3 = null;
        target.civHead = null;
        target.tvMyAccount = null;
        target.tvMyData = null;
        target.tv_namees = null;
        target.linAccount = null;
        target.tvCardMoney = null;
        target.tvCardData = null;
        target.tv_is_shoper = null;
        target.llMyDiscounts = null;
        target.ll_partner_center = null;
        target.llMyMoney = null;
        target.llMyKefu = null;
        target.llCallWe = null;
        target.ll_gwj = null;
        target.llyue = null;
        target.btnExit = null;
        target.ll_wangluo = null;
        target.llAboutWe = null;
        target.myDiscount = null;
        target.myShoping = null;
        target.ll_quick_deposit = null;
        target.ll_mingxi = null;
        target.ll_jiesuan_jilu = null;
        target.ll_yue_jilu = null;
        target.ll_call_share = null;
        target.ll_call_shezhi = null;
        target.ll_zuji = null;
        target.ll_shoucang = null;
        target.ll_gonggao = null;
        target.tv_tixian = null;
        target.tv_zuotian = null;
        target.tv_jintian = null;
        target.tv_shangyue = null;
        target.tv_benyue = null;
        target.lltickling = null;
        target.ll_fensi = null;
        target.tv_qiandao = null;

        // Removing each listener drops the anonymous forwarder, and the target it captured, from
        // the view. Otherwise a view that outlives this binding would still call onViewClicked on
        // the fragment.
        alMyShareView.setOnClickListener(null);
        alMyShareView = null;
        linAccountView.setOnClickListener(null);
        linAccountView = null;
        llMyDiscountsView.setOnClickListener(null);
        llMyDiscountsView = null;
        llPartnerCenterView.setOnClickListener(null);
        llPartnerCenterView = null;
        llMyMoneyView.setOnClickListener(null);
        llMyMoneyView = null;
        llMyKefuView.setOnClickListener(null);
        llMyKefuView = null;
        llCallWeView.setOnClickListener(null);
        llCallWeView = null;
        llGwjView.setOnClickListener(null);
        llGwjView = null;
        llYueView.setOnClickListener(null);
        llYueView = null;
        // btnExitView is cleared like the LinearLayout holders, since only its View type is needed
        // here.
        btnExitView.setOnClickListener(null);
        btnExitView = null;
        llWangluoView.setOnClickListener(null);
        llWangluoView = null;
        llAboutWeView.setOnClickListener(null);
        llAboutWeView = null;
        myDiscountView.setOnClickListener(null);
        myDiscountView = null;
        myShopingView.setOnClickListener(null);
        myShopingView = null;
        llQuickDepositView.setOnClickListener(null);
        llQuickDepositView = null;
        llMingxiView.setOnClickListener(null);
        llMingxiView = null;
        llJiesuanJiluView.setOnClickListener(null);
        llJiesuanJiluView = null;
        llYueJiluView.setOnClickListener(null);
        llYueJiluView = null;
        llCallShareView.setOnClickListener(null);
        llCallShareView = null;
        llCallShezhiView.setOnClickListener(null);
        llCallShezhiView = null;
        llZujiView.setOnClickListener(null);
        llZujiView = null;
        llShoucangView.setOnClickListener(null);
        llShoucangView = null;
        llGonggaoView.setOnClickListener(null);
        llGonggaoView = null;
        llAboutWesView.setOnClickListener(null);
        llAboutWesView = null;
        llFensiView.setOnClickListener(null);
        llFensiView = null;
        // Last of 26 listener removals, matching the 26 holders declared at the top. A holder
        // added without a line here would keep its listener after unbind.
        llMyOrderView.setOnClickListener(null);
        llMyOrderView = null;
    }
}
