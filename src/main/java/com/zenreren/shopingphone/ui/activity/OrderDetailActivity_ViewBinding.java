/*
 * Copies each view that OrderDetailActivity marks with BindView into the matching field, by
 * looking up its id under a root view, and unbind clears them all again. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. findRequiredViewAsType throws with the quoted field description when an id is missing or
 * the view has another type, so the layout must contain every listed id with a compatible class.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The decor view is the window's top-level view, so any view in the inflated layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup assigns straight to the activity field, so every field must be non-private
        // and belong to the same package.
        target.iv_gd_back = Utils.findRequiredViewAsType(source, R.id.iv_gd_back, "field 'iv_gd_back'", ImageView.class);
        target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
        target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
        target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_zhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
        target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
        target.ll_guige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'll_guige'", LinearLayout.class);
        target.tv_infos = Utils.findRequiredViewAsType(source, R.id.tv_infos, "field 'tv_infos'", TextView.class);
        target.ll_specs = Utils.findRequiredViewAsType(source, R.id.ll_specs, "field 'll_specs'", LinearLayout.class);
        target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
        target.edit_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'edit_beizhu'", EditText.class);
        target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
        target.lbl_name_mobile = Utils.findRequiredViewAsType(source, R.id.lbl_name_mobile, "field 'lbl_name_mobile'", TextView.class);
        target.lbl_address = Utils.findRequiredViewAsType(source, R.id.lbl_address, "field 'lbl_address'", TextView.class);
        target.tv_total_gift = Utils.findRequiredViewAsType(source, R.id.tv_total_gift, "field 'tv_total_gift'", TextView.class);
        target.tv_kuaidi_fee = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_fee, "field 'tv_kuaidi_fee'", TextView.class);
        target.btn_wechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'btn_wechat'", ImageButton.class);
        target.btn_alipay = Utils.findRequiredViewAsType(source, R.id.btn_alipay, "field 'btn_alipay'", ImageButton.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.lbl_yingfu = Utils.findRequiredViewAsType(source, R.id.lbl_yingfu, "field 'lbl_yingfu'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind call throws IllegalStateException instead of silently repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is released first, so this binding no longer references the activity even if
        // clearing the fields fails.
        this.target = null;

        // Nulling the fields drops the activity's references to the views; code that touches these
        // fields after unbind sees null.
        target.iv_gd_back = null;
        target.tv_duihuan = null;
        target.iv_goods_icon = null;
        target.tv_goods_title = null;
        target.tv_goods_price = null;
        target.tv_total_price = null;
        target.tv_zhifu = null;
        target.tv_kucun = null;
        target.ll_guige = null;
        target.tv_infos = null;
        target.ll_specs = null;
        target.tv_specs = null;
        target.edit_beizhu = null;
        target.layout_address = null;
        target.lbl_name_mobile = null;
        target.lbl_address = null;
        target.tv_total_gift = null;
        target.tv_kuaidi_fee = null;
        target.btn_wechat = null;
        target.btn_alipay = null;
        target.tv_order_num = null;
        target.tv_order_time = null;
        target.tv_order_status = null;
        target.lbl_yingfu = null;
    }
}
