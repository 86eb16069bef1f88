package com.zenreren.shopingphone.ui.activity;

import com.zenreren.shopingphone.R;

/**
 * 其他入口上传: as EightUploadActivity, for the other entries (a picture and a link, no title).
 */
public class EightqitaActivity extends EightUploadActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eightqita;
    }

    @Override
    protected String defaultAdtype() {
        return "10";
    }
}
