/*
 * Binds the five view fields of MyShopesClassActivity to their views by id, and clears them again
 * on unbind. By default the views are looked up under the window's decor view; the two-argument
 * constructor takes another root. unbind can run only once per binding.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyShopesClassActivity_ViewBinding implements Unbinder {
  private MyShopesClassActivity target;

  public MyShopesClassActivity_ViewBinding(MyShopesClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopesClassActivity_ViewBinding(MyShopesClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name is
    // given in the message.
    target.ll_items = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'll_items'", LinearLayout.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    target.rv_shoping = Utils.findRequiredViewAsType(source, R.id.rv_shoping, "field 'rv_shoping'", RecyclerView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShopesClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.ll_items = null;
    target.rv_shops = null;
    target.rv_shoping = null;
    target.btn_back = null;
    target.tv_title = null;
  }
}
