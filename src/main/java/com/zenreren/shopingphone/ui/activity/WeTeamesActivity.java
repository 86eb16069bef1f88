/*
 * Screen that shows the activity_sbd_team layout, adjusts its top tou view through
 * Util.setStatusBarHeigh, and closes itself when the al_back area is tapped. Its view fields are
 * filled by WeTeamesActivity_ViewBinding before initView uses them.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

public class WeTeamesActivity extends BaseCompatActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.al_back)
    RelativeLayout al_back;
    @BindView(R.id.privates)
    TextView privates;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes tou to the same helper that WebActivity applies to its own tou view.
        Util.setStatusBarHeigh(mContext,tou);
        al_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back tap simply ends the activity; it keeps no history of its own.
                finish();
            }
        });
        privates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sbd_team;
    }

}
