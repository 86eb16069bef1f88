/*
 * Attaches ten view fields of a TOPDialFragment to views located by id under a source view, and
 * detaches them on unbind. The constructor runs every lookup in order, and any missing id or
 * mismatched class stops it with an exception. Unbind nulls the same ten fields and rejects a
 * second call, so binding and unbinding must pair one to one.
 */
package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.anniu.DragFloatingActionButton;
import com.zenreren.shopingphone.widgets.DialPadView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class TOPDialFragment_ViewBinding implements Unbinder {
  private TOPDialFragment target;

  public TOPDialFragment_ViewBinding(TOPDialFragment target, View source) {
    this.target = target;

    // The string argument names the field only for the error message raised when the id is absent.
    target.dialBanner = Utils.findRequiredViewAsType(source, R.id.dial_banner, "field 'dialBanner'", Banner.class);
    target.rl_beijing = Utils.findRequiredViewAsType(source, R.id.rl_beijing, "field 'rl_beijing'", RelativeLayout.class);
    target.mDialPadView = Utils.findRequiredViewAsType(source, R.id.mdialpad_view, "field 'mDialPadView'", DialPadView.class);
    target.mLvPhone = Utils.findRequiredViewAsType(source, R.id.list_phone, "field 'mLvPhone'", ListView.class);
    // The layout element behind this id must be the app's DragFloatingActionButton or a subclass
    // of it, or the cast check fails.
    target.anniu = Utils.findRequiredViewAsType(source, R.id.anniu, "field 'anniu'", DragFloatingActionButton.class);
    // The view for this id must be a CircleImageView from the hdodenhof library.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_qiandao = Utils.findRequiredViewAsType(source, R.id.iv_qiandao, "field 'iv_qiandao'", ImageView.class);
    target.ll_zhangddan = Utils.findRequiredViewAsType(source, R.id.ll_zhangddan, "field 'll_zhangddan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TOPDialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target first makes this binding unusable even if clearing the fields
    // below is interrupted.
    this.target = null;

    // Each field assigned in the constructor is cleared here, so a field added there must also be
    // nulled here to let the fragment release its views.
    target.dialBanner = null;
    target.rl_beijing = null;
    target.mDialPadView = null;
    target.mLvPhone = null;
    target.anniu = null;
    target.civ_head = null;
    target.tv_username = null;
    target.tv_money = null;
    target.iv_qiandao = null;
    target.ll_zhangddan = null;
  }
}
