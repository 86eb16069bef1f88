/*
 * Connects MyShopActivity's annotated view fields to the views in its layout, and releases them
 * again. The constructor looks up each id under the given root and assigns the view to the
 * matching field; Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind clears every field and the stored target, so the binding no longer refers to the activity
 * or its views.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyShopActivity_ViewBinding implements Unbinder {
    private MyShopActivity target;

    public MyShopActivity_ViewBinding(MyShopActivity target) {
        // Without an explicit root, the search covers the activity's window decor view, which
        // contains everything set as its content.
        this(target, target.getWindow().getDecorView());
    }

    public MyShopActivity_ViewBinding(MyShopActivity target, View source) {
        this.target = target;

        target.al_my_break = Utils.findRequiredViewAsType(source, R.id.al_my_break, "field 'al_my_break'", LinearLayout.class);
        target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        target.iv_beijing = Utils.findRequiredViewAsType(source, R.id.iv_beijing, "field 'iv_beijing'", ImageView.class);
        target.xc_touxiang = Utils.findRequiredViewAsType(source, R.id.xc_touxiang, "field 'xc_touxiang'", ImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_datasuats = Utils.findRequiredViewAsType(source, R.id.tv_datasuats, "field 'tv_datasuats'", TextView.class);
        target.ll_about_we = Utils.findRequiredViewAsType(source, R.id.ll_about_we, "field 'll_about_we'", LinearLayout.class);
        target.ll_call_we = Utils.findRequiredViewAsType(source, R.id.ll_call_we, "field 'll_call_we'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyShopActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.al_my_break = null;
        target.ll_delete = null;
        target.iv_beijing = null;
        target.xc_touxiang = null;
        target.tv_username = null;
        target.tv_number = null;
        target.tv_datasuats = null;
        target.ll_about_we = null;
        target.ll_call_we = null;
    }
}
