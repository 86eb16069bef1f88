package com.zenreren.shopingphone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Poster banner of the share page (pages come from adapter.ShareBannerAdapter): a BannerLayout.
 */
public class BannershareLayout extends BannerLayout {

    public BannershareLayout(Context context) {
        super(context);
    }

    public BannershareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
