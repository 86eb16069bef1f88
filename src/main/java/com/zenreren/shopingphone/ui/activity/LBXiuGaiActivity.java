package com.zenreren.shopingphone.ui.activity;

/**
 * 修改轮播图: a banner entry, edited as ModelXiuGaiActivity does (same extras and views).
 */
public class LBXiuGaiActivity extends ModelXiuGaiActivity {
}
