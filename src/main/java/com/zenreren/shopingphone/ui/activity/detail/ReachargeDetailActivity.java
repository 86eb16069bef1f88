/*
 * Shows a screen built from the activity_reacharge_detail layout; there are no fields, listeners
 * or saved state to read.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.shopingphone.R;

public class ReachargeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reacharge_detail);
    }
}
