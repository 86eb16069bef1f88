/*
 * Same search screen; only platform() differs, sending "pdd" to the results fragment.
 */
package com.zenreren.shopingphone.ui.activity.search;

/**
 * 旧版拼多多商品搜索：与 SearchActivity 相同，结果为拼多多商品
 */
public class SearchpddActivity extends SearchActivity {

    @Override
    protected String platform() {
        return "pdd";
    }
}
