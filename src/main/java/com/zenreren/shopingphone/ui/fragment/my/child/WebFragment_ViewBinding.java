/*
 * Fills the four view fields of WebFragment from its inflated layout and clears them on unbind.
 * Each lookup checks that the id exists in source and has the given class, and throws otherwise.
 * unbind() works once; after that target is null and any further call throws
 * IllegalStateException.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // The WebView comes from progress_webview and the pull-to-refresh container from
        // fragment_rotate_header_with_text_view_frame, so both ids must exist in the layout.
        target.webView = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'webView'", WebView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.ll_qianwangdenglu = Utils.findRequiredViewAsType(source, R.id.ll_qianwangdenglu, "field 'll_qianwangdenglu'", LinearLayout.class);
        target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the old views be released. WebFragment must not use them afterwards.
        target.webView = null;
        target.mPtrFrame = null;
        target.ll_qianwangdenglu = null;
        target.btn_exit = null;
    }
}
