package com.zenreren.shopingphone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner of the self-shop, discover and gas-station pages: a BannerLayout.
 */
public class BannersLayout extends BannerLayout {

    public BannersLayout(Context context) {
        super(context);
    }

    public BannersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
