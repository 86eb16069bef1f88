/*
 * Binds the views of LBXiuGaiActivity's layout into its fields and sends clicks on the three
 * clickable views (btn_shangchuan, al_back and btn_queding) to the activity's single onViewClicked
 * method. A constructor looks each view up by id under a root view and casts it. unbind later
 * undoes this by nulling the activity's fields and removing the three click listeners, which is
 * why those three views are also kept here.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class LBXiuGaiActivity_ViewBinding implements Unbinder {
    private LBXiuGaiActivity target;

    private View btnShangchuanView;
    private View alBackView;
    private View btnQuedingView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this runs.
     */
    public LBXiuGaiActivity_ViewBinding(LBXiuGaiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LBXiuGaiActivity_ViewBinding(final LBXiuGaiActivity target, View source) {
        this.target = target;

        View view;
        target.et_youxianji = Utils.findRequiredViewAsType(source, R.id.et_youxianji, "field 'et_youxianji'", EditText.class);
        target.et_urlers = Utils.findRequiredViewAsType(source, R.id.et_urlers, "field 'et_urlers'", EditText.class);
        // A required lookup throws an exception naming the field when the id is missing from the
        // layout, so the field is never left null.
        view = Utils.findRequiredView(source, R.id.btn_shangchuan, "field 'btn_shangchuan' and method 'onViewClicked'");
        target.btn_shangchuan = Utils.castView(view, R.id.btn_shangchuan, "field 'btn_shangchuan'", Button.class);
        btnShangchuanView = view;
        // The debouncing listener drops a click that comes right after another one. All three
        // listeners pass the clicked view on, so onViewClicked can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_back, "field 'al_back' and method 'onViewClicked'");
        target.al_back = Utils.castView(view, R.id.al_back, "field 'al_back'", RelativeLayout.class);
        alBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btn_queding' and method 'onViewClicked'");
        target.btn_queding = Utils.castView(view, R.id.btn_queding, "field 'btn_queding'", Button.class);
        btnQuedingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_wancheng = Utils.findRequiredViewAsType(source, R.id.iv_wancheng, "field 'iv_wancheng'", ImageView.class);
    }

    @Override
    public void unbind() {
        LBXiuGaiActivity target = this.target;
        // A second call to unbind throws instead of passing silently, because the first call
        // clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_youxianji = null;
        target.et_urlers = null;
        target.btn_shangchuan = null;
        target.al_back = null;
        target.tou = null;
        target.btn_queding = null;
        target.iv_wancheng = null;

        // Listeners are removed through the view references kept here, since the target's matching
        // fields were just nulled.
        btnShangchuanView.setOnClickListener(null);
        btnShangchuanView = null;
        alBackView.setOnClickListener(null);
        alBackView = null;
        btnQuedingView.setOnClickListener(null);
        btnQuedingView = null;
    }
}
