// Stand-in for XPopup (com.lxj.xpopup), not served: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Builder: XPopup.get(ctx).asCustom(view).hasShadowBg(..)...show() shows the view in a Dialog. */
public class XPopup {
    private BasePopupView popupView;
    private boolean shadowBg = true;
    private boolean dismissOnBack = true;
    private boolean dismissOnOutside = true;

    public static XPopup get(Context context) {
        return new XPopup();
    }

    public XPopup asCustom(BasePopupView view) {
        popupView = view;
        return this;
    }

    public XPopup hasShadowBg(boolean shadow) {
        shadowBg = shadow;
        return this;
    }

    public XPopup dismissOnBackPressed(boolean dismiss) {
        dismissOnBack = dismiss;
        return this;
    }

    public XPopup dismissOnTouchOutside(boolean dismiss) {
        dismissOnOutside = dismiss;
        return this;
    }

    public void show() {
        popupView.show(shadowBg, dismissOnBack, dismissOnOutside);
    }
}
