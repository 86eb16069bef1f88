/*
 * Connects UserDetailActivity's fields to views in its layout by id and sends taps on the back,
 * refresh and search views to onViewClicked. The constructor does every lookup at once, and a
 * missing id or wrong view type throws an exception that names the field. unbind reverses this by
 * nulling the fields and removing the three click listeners. The binding keeps a reference to the
 * activity until unbind, which may run only once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private UserDetailActivity target;
    /**
     * These three views are kept so that unbind can remove the listener from the same views it was
     * set on.
     */
    private View alBackView;
    private View tvShuaxinView;
    private View tvExitView;

    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        // The window's decor view is used as the search root, so every id must be somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;
        target.tou=Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
        target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
        alBackView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has
        // finished, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        View viewshuaxin=Utils.findRequiredView(source,R.id.tv_shuaxin,"field 'tv_shuaxin' and method 'onViewClicked'");
        target.tv_shuaxin=Utils.castView(viewshuaxin,R.id.tv_shuaxin,"field 'tv_shuaxin'",TextView.class);
        tvShuaxinView=viewshuaxin;
        viewshuaxin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rl_search_shopping=Utils.findRequiredViewAsType(source,R.id.rl_search_shopping,"field 'rl_search_shopping'",LinearLayout.class);
        View viewsousu=Utils.findRequiredView(source,R.id.tv_exit,"field 'tv_exit' and method 'onViewClicked'");
        target.tv_exit=Utils.castView(viewsousu,R.id.tv_exit,"field 'tv_exit'",TextView.class);
        tvExitView=viewsousu;
        viewsousu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edit_search=Utils.findRequiredViewAsType(source,R.id.edit_search,"field 'edit_search'",EditText.class) ;
        target.tv_numbers=Utils.findRequiredViewAsType(source,R.id.tv_numbers,"field 'tv_numbers'",TextView.class);
        target.tv_kong=Utils.findRequiredViewAsType(source,R.id.tv_kong,"field 'tv_kong'",TextView.class);
    }

    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        if (target == null) {
            // A second call fails here because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tou = null;
        target.ivKefu = null;
        target.alBack = null;
        target.toolbar = null;
        target.appBar = null;
        target.rvMyOrder = null;
        target.mPtrFrame = null;
        target.tv_shuaxin= null;
        target.rl_search_shopping=null;
        target.tv_exit=null;
        target.edit_search=null;
        target.tv_numbers=null;
        target.tv_kong=null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        alBackView.setOnClickListener(null);
        alBackView = null;
        tvShuaxinView.setOnClickListener(null);
        tvShuaxinView=null;
        tvExitView.setOnClickListener(null);
        tvExitView=null;
    }
}
