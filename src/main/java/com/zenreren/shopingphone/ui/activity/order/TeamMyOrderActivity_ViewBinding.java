/*
 * Binds TeamMyOrderActivity's view fields by id from the activity's view tree and clears them
 * again on unbind. Unlike the recharge binding, it attaches no listeners. The activity registers
 * its own listeners in initView, which therefore needs these fields set first.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class TeamMyOrderActivity_ViewBinding implements Unbinder {
    private TeamMyOrderActivity target;

    /**
     * Searches from the window's decor view, so all eleven ids must be present in the inflated
     * layout.
     */
    public TeamMyOrderActivity_ViewBinding(TeamMyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamMyOrderActivity_ViewBinding(TeamMyOrderActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here, with an error naming the field.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_tishikaung = Utils.findRequiredViewAsType(source, R.id.ll_tishikaung, "field 'll_tishikaung'", LinearLayout.class);
        target.iv_yincangtishi = Utils.findRequiredViewAsType(source, R.id.iv_yincangtishi, "field 'iv_yincangtishi'", ImageView.class);
        target.tv_dingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'tv_dingdan'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.ll_taoke = Utils.findRequiredViewAsType(source, R.id.ll_taoke, "field 'll_taoke'", LinearLayout.class);
        target.ll_sahngcehng = Utils.findRequiredViewAsType(source, R.id.ll_sahngcehng, "field 'll_sahngcehng'", LinearLayout.class);
        target.tv_taoke = Utils.findRequiredViewAsType(source, R.id.tv_taoke, "field 'tv_taoke'", TextView.class);
        target.tv_shangcheng = Utils.findRequiredViewAsType(source, R.id.tv_shangcheng, "field 'tv_shangcheng'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamMyOrderActivity target = this.target;
        // Calling unbind twice fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the fragments and their
        // transactions are left as they are.
        target.tou = null;
        target.tv_title = null;
        target.ll_tishikaung = null;
        target.iv_yincangtishi = null;
        target.tv_dingdan = null;
        target.al_back = null;
        target.flContainer = null;
        target.ll_taoke = null;
        target.ll_sahngcehng = null;
        target.tv_taoke = null;
        target.tv_shangcheng = null;
    }
}
