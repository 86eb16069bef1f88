package com.zenreren.shopingphone.ui.activity.detail;

/**
 * 商品详情, the same page as ShopDtailsActivity opened from another goods list.
 */
public class ShopDtailesActivity extends ShopDtailsActivity {
}
