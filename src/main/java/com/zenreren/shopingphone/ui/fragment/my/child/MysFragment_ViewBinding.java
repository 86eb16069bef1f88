/*
 * Fills the view fields of MysFragment from an inflated layout and clears them again. The
 * constructor resolves twenty-six ids against source, checks each view's class and assigns it to
 * the fragment. unbind() reverses this by nulling the same fields and forgetting the fragment.
 * Construction needs a view tree that holds all of these ids, and unbind() succeeds only on its
 * first call.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;

/**
 * 我的
 */
public class MysFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It is set to null by unbind(), which later calls use to detect
     * that the bindings were already cleared.
     */
    private MysFragment target;

    /**
     * Each lookup throws with the quoted field description if the id is missing from source or the
     * view has a different class. Removing or retyping a view in the layout therefore fails here,
     * at binding time.
     */
    public MysFragment_ViewBinding(MysFragment target, View source) {
        this.target = target;

        // As elsewhere in this set, the header image must be the project's XCRoundRectImageView.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", XCRoundRectImageView.class);
        target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
        target.tvMyData = Utils.findRequiredViewAsType(source, R.id.tv_my_data, "field 'tvMyData'", TextView.class);
        target.tv_namees = Utils.findRequiredViewAsType(source, R.id.tv_namees, "field 'tv_namees'", TextView.class);
        target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
        target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
        // Here the field name differs from the id: ll_top is read from R.id.layout_top. Likewise,
        // lltickling below comes from R.id.ll_about_wes. Renaming an id in the layout means
        // editing these lookups, not just the fields.
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'll_top'", LinearLayout.class);
        target.ll_wangluo = Utils.findRequiredViewAsType(source, R.id.ll_wangluo, "field 'll_wangluo'", LinearLayout.class);
        target.ll_chongzhi = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi, "field 'll_chongzhi'", LinearLayout.class);
        target.ll_jiayoudingdan = Utils.findRequiredViewAsType(source, R.id.ll_jiayoudingdan, "field 'll_jiayoudingdan'", LinearLayout.class);
        target.ll_fanli = Utils.findRequiredViewAsType(source, R.id.ll_fanli, "field 'll_fanli'", LinearLayout.class);
        target.ll_my_countrys = Utils.findRequiredViewAsType(source, R.id.ll_my_countrys, "field 'll_my_countrys'", LinearLayout.class);
        // llAboutWe is the only RelativeLayout in this set, so the fragment field must accept that
        // class or the lookup throws.
        target.llAboutWe = Utils.findRequiredViewAsType(source, R.id.ll_about_we, "field 'llAboutWe'", RelativeLayout.class);
        target.btn_tel = Utils.findRequiredViewAsType(source, R.id.btn_tel, "field 'btn_tel'", Button.class);
        target.lltickling = Utils.findRequiredViewAsType(source, R.id.ll_about_wes, "field 'lltickling'", LinearLayout.class);
        target.llMyDiscounts = Utils.findRequiredViewAsType(source, R.id.ll_my_discounts, "field 'llMyDiscounts'", LinearLayout.class);
        target.tv_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tv_phonenum'", TextView.class);
        target.tv_phonetime = Utils.findRequiredViewAsType(source, R.id.tv_phonetime, "field 'tv_phonetime'", TextView.class);
        target.ll_shezhi = Utils.findRequiredViewAsType(source, R.id.ll_shezhi, "field 'll_shezhi'", LinearLayout.class);
        target.ll_nuoche = Utils.findRequiredViewAsType(source, R.id.ll_nuoche, "field 'll_nuoche'", LinearLayout.class);
        target.lbl_qr_code = Utils.findRequiredViewAsType(source, R.id.lbl_qr_code, "field 'lbl_qr_code'", TextView.class);
        target.ll_huiyuanchongzhi = Utils.findRequiredViewAsType(source, R.id.ll_huiyuanchongzhi, "field 'll_huiyuanchongzhi'", LinearLayout.class);
        target.lbl_about_us = Utils.findRequiredViewAsType(source, R.id.lbl_about_us, "field 'lbl_about_us'", TextView.class);
        target.img_ads = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'img_ads'", ImageView.class);
        target.ll_agent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'll_agent'", LinearLayout.class);
        target.lbl_totalsaved = Utils.findRequiredViewAsType(source, R.id.lbl_totalsaved, "field 'lbl_totalsaved'", TextView.class);
    }

    @Override
    public void unbind() {
        MysFragment target = this.target;
        // Throws IllegalStateException on any repeated call, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each nulled reference lets the old view tree be collected. Fragment code running after
        // this must not use these fields until they are bound again.
        target.civHead = null;
        target.tvMyAccount = null;
        target.tvMyData = null;
        target.tv_namees = null;
        target.tvCardMoney = null;
        target.btnExit = null;
        target.ll_top = null;
        target.ll_wangluo = null;
        target.ll_chongzhi = null;
        target.ll_jiayoudingdan = null;
        target.ll_fanli = null;
        target.ll_my_countrys = null;
        target.llAboutWe = null;
        target.btn_tel = null;
        target.lltickling = null;
        target.llMyDiscounts = null;
        target.tv_phonenum = null;
        target.tv_phonetime = null;
        target.ll_shezhi = null;
        target.ll_nuoche = null;
        target.lbl_qr_code = null;
        target.ll_huiyuanchongzhi = null;
        target.lbl_about_us = null;
        target.img_ads = null;
        target.ll_agent = null;
        target.lbl_totalsaved = null;
    }
}
