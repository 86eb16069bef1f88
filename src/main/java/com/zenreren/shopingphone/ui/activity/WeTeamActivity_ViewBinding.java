/*
 * ButterKnife-style view binder that fills WeTeamActivity's view fields from its layout and later
 * clears them. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor searches any given root view and assigns all 24 fields in one pass, so
 * the activity can use them straight after construction. unbind() nulls every field so the
 * activity no longer holds the views, and it may be called only once per binder.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private WeTeamActivity target;

  /**
   * Uses the activity's whole window as the search root, so the layout must already be set with
   * setContentView before this binder is built.
   */
  public WeTeamActivity_ViewBinding(WeTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeTeamActivity_ViewBinding(WeTeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the requested class; the quoted field name only appears in that message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ll_hongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'll_hongbao'", LinearLayout.class);
    target.rv_teams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rv_teams'", RecyclerView.class);
    target.rl_quanbu = Utils.findRequiredViewAsType(source, R.id.rl_quanbu, "field 'rl_quanbu'", LinearLayout.class);
    target.rl_zhishu = Utils.findRequiredViewAsType(source, R.id.rl_zhishu, "field 'rl_zhishu'", LinearLayout.class);
    target.rl_tuijian = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rl_tuijian'", LinearLayout.class);
    target.rl_shijian = Utils.findRequiredViewAsType(source, R.id.rl_shijian, "field 'rl_shijian'", LinearLayout.class);
    target.rl_renshu = Utils.findRequiredViewAsType(source, R.id.rl_renshu, "field 'rl_renshu'", LinearLayout.class);
    target.rl_shaixuan = Utils.findRequiredViewAsType(source, R.id.rl_shaixuan, "field 'rl_shaixuan'", LinearLayout.class);
    target.tv_tuijianren = Utils.findRequiredViewAsType(source, R.id.tv_tuijianren, "field 'tv_tuijianren'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.civ_heades = Utils.findRequiredViewAsType(source, R.id.civ_heades, "field 'civ_heades'", CircleImageView.class);
    target.allmen = Utils.findRequiredViewAsType(source, R.id.allmen, "field 'allmen'", TextView.class);
    target.tv_zhishunum = Utils.findRequiredViewAsType(source, R.id.tv_zhishunum, "field 'tv_zhishunum'", TextView.class);
    target.tv_tuijiannum = Utils.findRequiredViewAsType(source, R.id.tv_tuijiannum, "field 'tv_tuijiannum'", TextView.class);
    target.tv_quanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    target.tv_zhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tv_zhishu'", TextView.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    target.iv_shijian = Utils.findRequiredViewAsType(source, R.id.iv_shijian, "field 'iv_shijian'", ImageView.class);
    target.iv_shaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'iv_shaixuan'", ImageView.class);
    target.iv_renshu = Utils.findRequiredViewAsType(source, R.id.iv_renshu, "field 'iv_renshu'", ImageView.class);
    target.ll_wushuju = Utils.findRequiredViewAsType(source, R.id.ll_wushuju, "field 'll_wushuju'", LinearLayout.class);
    target.iv_yaoqing = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing, "field 'iv_yaoqing'", ImageView.class);
    // The tv_fuzhi id is fetched as an ImageView and stored in the field of the same name, so the
    // layout element with this id must be an ImageView or a subclass, or binding fails.
    target.tv_fuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuzhi, "field 'tv_fuzhi'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeTeamActivity target = this.target;
    // A second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind() reaches the check
    // above.
    this.target = null;

    target.tou = null;
    target.ll_hongbao = null;
    target.rv_teams = null;
    target.rl_quanbu = null;
    target.rl_zhishu = null;
    target.rl_tuijian = null;
    target.rl_shijian = null;
    target.rl_renshu = null;
    target.rl_shaixuan = null;
    target.tv_tuijianren = null;
    target.tv_weixin = null;
    target.civ_heades = null;
    target.allmen = null;
    target.tv_zhishunum = null;
    target.tv_tuijiannum = null;
    target.tv_quanbu = null;
    target.tv_zhishu = null;
    target.tv_tuijian = null;
    target.iv_shijian = null;
    target.iv_shaixuan = null;
    target.iv_renshu = null;
    target.ll_wushuju = null;
    target.iv_yaoqing = null;
    target.tv_fuzhi = null;
  }
}
