/*
 * Fills twenty fields of MyShopZFSrarchdpActivity with views found by resource id, covering goods
 * details, spec rows, a remark input, an address block and two payment buttons. unbind sets those
 * same fields back to null. The constructor must run after the activity's layout is in place, and
 * unbind may run only once per binding, since the second call throws.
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

public class MyShopZFSrarchdpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value marks the bindings as cleared.
   */
  private MyShopZFSrarchdpActivity target;

  /**
   * Passes the window's decor view as the root, so the lookups cover the whole window.
   */
  public MyShopZFSrarchdpActivity_ViewBinding(MyShopZFSrarchdpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class raises IllegalStateException naming the quoted field,
   * and fields bound before that point stay assigned.
   */
  public MyShopZFSrarchdpActivity_ViewBinding(MyShopZFSrarchdpActivity target, View source) {
    this.target = target;

    target.iv_gd_back = Utils.findRequiredViewAsType(source, R.id.iv_gd_back, "field 'iv_gd_back'", ImageView.class);
    // Here tv_duihuan must be a TextView, so this layout's view under that id differs in type from
    // the image view other screens may bind.
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_zhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    target.ll_guige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'll_guige'", LinearLayout.class);
    target.tv_infos = Utils.findRequiredViewAsType(source, R.id.tv_infos, "field 'tv_infos'", TextView.class);
    target.ll_specs = Utils.findRequiredViewAsType(source, R.id.ll_specs, "field 'll_specs'", LinearLayout.class);
    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
    // Bound as EditText, so the view under edit_beizhu must be an editable field for the activity
    // to read text from it.
    target.edit_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'edit_beizhu'", EditText.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
    target.lbl_name_mobile = Utils.findRequiredViewAsType(source, R.id.lbl_name_mobile, "field 'lbl_name_mobile'", TextView.class);
    target.lbl_address = Utils.findRequiredViewAsType(source, R.id.lbl_address, "field 'lbl_address'", TextView.class);
    target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
    target.tv_kuaidi_fee = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_fee, "field 'tv_kuaidi_fee'", TextView.class);
    // Both payment buttons must be ImageButton views; a plain ImageView under these ids would fail
    // the type check.
    target.btn_wechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'btn_wechat'", ImageButton.class);
    target.btn_alipay = Utils.findRequiredViewAsType(source, R.id.btn_alipay, "field 'btn_alipay'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Reading into a local, then clearing the field, lets the nulling below proceed while a later
    // call still finds null and throws.
    MyShopZFSrarchdpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields mirror the constructor's assignments one for one, so a new binding needs a
    // matching line here.
    target.iv_gd_back = null;
    target.tv_duihuan = null;
    target.iv_goods_icon = null;
    target.tv_goods_title = null;
    target.tv_goods_price = null;
    target.tv_yuanjia = null;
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
    target.tv_gift = null;
    target.tv_kuaidi_fee = null;
    target.btn_wechat = null;
    target.btn_alipay = null;
  }
}
