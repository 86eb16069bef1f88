/*
 * Connects an activity to views in its inflated layout. The constructor looks up each required
 * view by id, casts it, and stores it in a field of the target. On three of these views it
 * attaches a debounced click listener, and each listener forwards to the same onViewClicked
 * method. unbind reverses this: it nulls the target's fields, detaches the listeners, and then
 * releases the saved views.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class EightqitaActivity_ViewBinding implements  Unbinder {

    /**
     * Held so unbind can clear the target's fields; a null value means the bindings were already
     * released.
     */
    private EightqitaActivity target;

    /**
     * The clickable views are saved here because unbind nulls the target's fields before it
     * removes the listeners.
     */
    private View orderBackView;
    private View btnPhotoView;
    private View btnQuedingView;

    public EightqitaActivity_ViewBinding(EightqitaActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EightqitaActivity_ViewBinding(final EightqitaActivity target, View source){
        this.target = target;

        View view;

        // If the id is absent, findRequiredView fails and uses this description, which names both
        // the field and the click method.
        view = Utils.findRequiredView(source,R.id.al_back,"field 'order_back' and method 'onViewClicked'");
        target.order_back = Utils.castView(view, R.id.al_back,"field 'order_back'", RelativeLayout.class);
        orderBackView = view;
        // The debouncing listener drops rapid repeat clicks instead of running the handler for
        // each tap.
        orderBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call this one method, so onViewClicked must tell the buttons
                // apart by the clicked view's id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts them in
        // one call.
        target.tou = Utils.findRequiredViewAsType(source,R.id.tou,"field 'tou'", ImageView.class);

        view = Utils.findRequiredView(source,R.id.btn_shangchuan,"field 'btn_photo' and method 'onViewClicked'");
        target.btn_photo = Utils.castView(view,R.id.btn_shangchuan,"field 'btn_photo'", Button.class);
        btnPhotoView = view;
        btnPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.btn_queding,"field 'btn_queding' and method 'onViewClicked'");
        target.btn_queding = Utils.castView(view,R.id.btn_queding,"field 'btn_queding'", Button.class);
        btnQuedingView = view;
        btnQuedingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_urlterset = Utils.findRequiredViewAsType(source,R.id.et_urlterset,"field 'et_urlterset'", EditText.class);
        target.iv_wancheng = Utils.findRequiredViewAsType(source,R.id.iv_wancheng,"field 'iv_wancheng'",ImageView.class);
        target.rvMyOrder = Utils.findRequiredViewAsType(source,R.id.rv_my_order,"field 'rvMyOrder'",RecyclerView.class);
    }

    @Override
    public void unbind() {
            EightqitaActivity target = this.target;
            // Calling unbind a second time throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
        target.order_back = null;
            target.tou = null;
            target.btn_photo = null;
            target.btn_queding = null;
            target.et_urlterset = null;
            target.iv_wancheng = null;
            target.rvMyOrder = null;

            // Each anonymous listener captures the target, so it is removed to stop the view from
            // keeping the activity reachable.
            orderBackView.setOnClickListener(null);
            orderBackView = null;
            btnPhotoView.setOnClickListener(null);
            btnPhotoView = null;
            btnQuedingView.setOnClickListener(null);
            btnQuedingView = null;
    }
}
