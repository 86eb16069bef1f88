/*
 * Binds ImageBrowseActivity's photo view, toolbar and progress bar from a root view, and routes
 * clicks on the save button to the activity's onClick. unbind reverses both steps and clears the
 * stored target, so it can run only once per binding. The one-argument constructor uses the
 * activity's window decor view as the root, so the layout must already be set when it is called.
 */
package com.zenreren.shopingphone.ui.activity.pic;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.zenreren.shopingphone.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
    private ImageBrowseActivity target;

    /**
     * Held so that unbind can remove the click listener from the same view it was attached to.
     */
    private View view7f0901b2;

    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without these views fails here, not later.
        target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pbPicBrowse = Utils.findRequiredViewAsType(source, R.id.pb_pic_browse, "field 'pbPicBrowse'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.fab_save_pic, "method 'onClick'");
        view7f0901b2 = view;
        // The debouncing listener collapses rapid repeat taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageBrowseActivity target = this.target;
        // target is nulled just below, so a second unbind call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvPic = null;
        target.toolbar = null;
        target.pbPicBrowse = null;

        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
    }
}
