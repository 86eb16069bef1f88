/*
 * Connects MyNewFragment to the views of an inflated layout and later releases them. The
 * constructor looks up thirty views in source by resource id, checks each against the expected
 * class and stores it in the matching field of the fragment. unbind() then sets those same fields
 * back to null. The object keeps only the fragment reference, so it can be built only once the
 * layout exists, and unbind() succeeds only on its first call.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;

public class MyNewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here. unbind() resets it to null and then treats that null
     * as the sign that the bindings were already cleared.
     */
    private MyNewFragment target;

    /**
     * source must be the root of a view tree that holds every id used below.
     * findRequiredViewAsType throws with the quoted field name when an id is absent or the view
     * has another class. A layout change that drops or retypes one of these views therefore breaks
     * construction instead of leaving a null field.
     */
    public MyNewFragment_ViewBinding(MyNewFragment target, View source) {
        this.target = target;

        // The header image is the project widget XCRoundRectImageView, so the fragment field must
        // keep a type compatible with it.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", XCRoundRectImageView.class);
        target.tv_my_account = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tv_my_account'", TextView.class);
        target.tv_namees = Utils.findRequiredViewAsType(source, R.id.tv_namees, "field 'tv_namees'", TextView.class);
        target.tv_coppey = Utils.findRequiredViewAsType(source, R.id.tv_coppey, "field 'tv_coppey'", TextView.class);
        target.ll_shezhi = Utils.findRequiredViewAsType(source, R.id.ll_shezhi, "field 'll_shezhi'", LinearLayout.class);
        target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
        // Despite its tv_ prefix, this view is looked up and stored as a LinearLayout, so the
        // fragment field must be declared with a compatible type.
        target.tv_shouyimingxi = Utils.findRequiredViewAsType(source, R.id.tv_shouyimingxi, "field 'tv_shouyimingxi'", LinearLayout.class);
        target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
        target.tv_card_money = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tv_card_money'", TextView.class);
        target.tv_card_data = Utils.findRequiredViewAsType(source, R.id.tv_card_data, "field 'tv_card_data'", TextView.class);
        // ll_my_kef and ll_my_kefu are separate ids, as are ll_my_discount and ll_my_discounts and
        // ll_huiyuan and ll_huiyuanes. Each needs its own view in the layout.
        target.ll_my_kef = Utils.findRequiredViewAsType(source, R.id.ll_my_kef, "field 'll_my_kef'", LinearLayout.class);
        target.ll_my_order = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'll_my_order'", LinearLayout.class);
        target.ll_my_discount = Utils.findRequiredViewAsType(source, R.id.ll_my_discount, "field 'll_my_discount'", LinearLayout.class);
        target.ll_my_money = Utils.findRequiredViewAsType(source, R.id.ll_my_money, "field 'll_my_money'", LinearLayout.class);
        target.ll_my_discounts = Utils.findRequiredViewAsType(source, R.id.ll_my_discounts, "field 'll_my_discounts'", LinearLayout.class);
        target.ll_my_kefu = Utils.findRequiredViewAsType(source, R.id.ll_my_kefu, "field 'll_my_kefu'", LinearLayout.class);
        target.ll_huiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'll_huiyuan'", LinearLayout.class);
        target.ll_xinshou = Utils.findRequiredViewAsType(source, R.id.ll_xinshou, "field 'll_xinshou'", LinearLayout.class);
        target.ll_shoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
        target.ll_liulan = Utils.findRequiredViewAsType(source, R.id.ll_liulan, "field 'll_liulan'", LinearLayout.class);
        target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
        target.ll_shouhuo = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo, "field 'll_shouhuo'", LinearLayout.class);
        target.ll_my_wenti = Utils.findRequiredViewAsType(source, R.id.ll_my_wenti, "field 'll_my_wenti'", LinearLayout.class);
        target.ll_my_fankui = Utils.findRequiredViewAsType(source, R.id.ll_my_fankui, "field 'll_my_fankui'", LinearLayout.class);
        target.ll_huiyuanes = Utils.findRequiredViewAsType(source, R.id.ll_huiyuanes, "field 'll_huiyuanes'", LinearLayout.class);
        target.ll_team_dingan = Utils.findRequiredViewAsType(source, R.id.ll_team_dingan, "field 'll_team_dingan'", LinearLayout.class);
        target.tv_shangyue = Utils.findRequiredViewAsType(source, R.id.tv_shangyue, "field 'tv_shangyue'", TextView.class);
        target.tv_beny_money = Utils.findRequiredViewAsType(source, R.id.tv_beny_money, "field 'tv_beny_money'", TextView.class);
        target.tv_zuori = Utils.findRequiredViewAsType(source, R.id.tv_zuori, "field 'tv_zuori'", TextView.class);
        target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the fragment's views can still be cleared after the
        // field itself is nulled.
        MyNewFragment target = this.target;
        // A second call finds target already null and throws, so each instance may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the old view tree be released while the fragment
        // object lives on. The fragment must not use these fields again until a new binding fills
        // them.
        target.civHead = null;
        target.tv_my_account = null;
        target.tv_namees = null;
        target.tv_coppey = null;
        target.ll_shezhi = null;
        target.tv_shouyi = null;
        target.tv_shouyimingxi = null;
        target.tv_tixian = null;
        target.tv_card_money = null;
        target.tv_card_data = null;
        target.ll_my_kef = null;
        target.ll_my_order = null;
        target.ll_my_discount = null;
        target.ll_my_money = null;
        target.ll_my_discounts = null;
        target.ll_my_kefu = null;
        target.ll_huiyuan = null;
        target.ll_xinshou = null;
        target.ll_shoucang = null;
        target.ll_liulan = null;
        target.ll_about = null;
        target.ll_shouhuo = null;
        target.ll_my_wenti = null;
        target.ll_my_fankui = null;
        target.ll_huiyuanes = null;
        target.ll_team_dingan = null;
        target.tv_shangyue = null;
        target.tv_beny_money = null;
        target.tv_zuori = null;
        target.tv_today = null;
    }
}
