/*
 * Fills a JiFenActivity's fields with views found under a root view and forwards clicks on four of
 * them to its onViewClicked; unbind reverses both. Only tv_right, al_back, btn_txs and tv_go_bind
 * get listeners here. ll_back, ll_zhifubao and tv_yinlian are only assigned, and the activity
 * attaches its own listener to them. The four clickable views are kept so unbind can detach their
 * listeners without a second lookup.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class JiFenActivity_ViewBinding implements Unbinder {
  private JiFenActivity target;

  /**
   * Kept only to clear its listener in unbind. The same instance is also stored in target.tvRight.
   */
  private View tvRightView;

  private View alBackView;

  private View btnTxsView;

  private View tvGoBindView;

  public JiFenActivity_ViewBinding(JiFenActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set as the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenActivity_ViewBinding(final JiFenActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Passes the clicked view through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJfBlances = Utils.findRequiredViewAsType(source, R.id.tv_jf_blances, "field 'tvJfBlances'", TextView.class);
    // btn_txs goes to onViewClicked, which reads the activity's flage at click time, so the
    // channel chosen through onClick applies.
    view = Utils.findRequiredView(source, R.id.btn_txs, "field 'btn_txs' and method 'onViewClicked'");
    target.btn_txs = Utils.castView(view, R.id.btn_txs, "field 'btn_txs'", Button.class);
    btnTxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_bind, "field 'tvGoBind' and method 'onViewClicked'");
    target.tvGoBind = Utils.castView(view, R.id.tv_go_bind, "field 'tvGoBind'", TextView.class);
    tvGoBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alJiFen = Utils.findRequiredViewAsType(source, R.id.al_ji_fen, "field 'alJiFen'", LinearLayout.class);
    // These views get no listener here; JiFenActivity.initView registers its own onClick for
    // ll_back, ll_zhifubao and tv_yinlian.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.iv_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'iv_zhifubao'", ImageView.class);
    target.tv_yinlian = Utils.findRequiredViewAsType(source, R.id.tv_yinlian, "field 'tv_yinlian'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity drops its view references.
    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.alBack = null;
    target.tvJfBlances = null;
    target.btn_txs = null;
    target.tvGoBind = null;
    target.alJiFen = null;
    target.ll_back = null;
    target.iv_back = null;
    target.ll_zhifubao = null;
    target.iv_zhifubao = null;
    target.tv_yinlian = null;

    // Detaching the listeners removes the anonymous classes' references to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    alBackView.setOnClickListener(null);
    alBackView = null;
    btnTxsView.setOnClickListener(null);
    btnTxsView = null;
    tvGoBindView.setOnClickListener(null);
    tvGoBindView = null;
  }
}
