/*
 * Fills the nine view fields of a WebShopFragment from an inflated view by id, and clears them
 * again in unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing id or a wrong view
 * type fails at construction, with the field name in the message.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class WebShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private WebShopFragment target;

  public WebShopFragment_ViewBinding(WebShopFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'webView'", WebView.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    target.txt_edit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txt_edit'", ImageView.class);
    target.rl_search_shopping = Utils.findRequiredViewAsType(source, R.id.rl_search_shopping, "field 'rl_search_shopping'", LinearLayout.class);
    target.iv_kufu_qq = Utils.findRequiredViewAsType(source, R.id.iv_kufu_qq, "field 'iv_kufu_qq'", ImageView.class);
    target.ll_serach = Utils.findRequiredViewAsType(source, R.id.ll_serach, "field 'll_serach'", LinearLayout.class);
    target.ll_items = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'll_items'", LinearLayout.class);
    target.ll_qianwangdenglu = Utils.findRequiredViewAsType(source, R.id.ll_qianwangdenglu, "field 'll_qianwangdenglu'", LinearLayout.class);
    target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
  }

  @Override
  public void unbind() {
    WebShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail at the check above. Nulling
    // each field drops the fragment's references to the views.
    this.target = null;

    target.webView = null;
    target.rv_shops = null;
    target.txt_edit = null;
    target.rl_search_shopping = null;
    target.iv_kufu_qq = null;
    target.ll_serach = null;
    target.ll_items = null;
    target.ll_qianwangdenglu = null;
    target.btn_exit = null;
  }
}
