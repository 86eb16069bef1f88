/*
 * Shows a full-screen, swipeable gallery of MultiplexImage items passed in through the launch
 * intent, opened at a given index. A "current/total" label stays in step with the page. The static
 * startActivity packs the list and the index into the intent, and initView reads them back, builds
 * the PickPhotoAdapter and links page changes to the label.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.PickPhotoAdapter;
import com.zenreren.shopingphone.utils.StatusBarUtils;
import com.zenreren.shopingphone.view.webview.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

public class PictureDisplayActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = PictureDisplayActivity.class.getName();
    private ViewPager viewPager;
    private PickPhotoAdapter adapter;
    private TextView hint;
    private List<MultiplexImage> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        initView();

    }

    int position;

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        hint = findViewById(R.id.hint);

        if (getSupportActionBar() != null) getSupportActionBar().hide(); // the app theme has no action bar
        StatusBarUtils.setStatusBar(this, 0xff000000);
        this.images = this.getIntent().getParcelableArrayListExtra("images");
        this.position = this.getIntent().getIntExtra("position", 0);
        // With a null or empty list nothing is set up: no adapter, no page listener, and the label
        // keeps its layout text.
        if (adapter == null && images != null && images.size() != 0) {
            adapter = new PickPhotoAdapter(this, images);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(this);
            // The label is 1-based, so position 2 among 5 images reads "3/5".
            hint.setText((position + 1) + "/" + images.size());
        }

    }

    @Override
    public void onPageSelected(int position) {
        // images is non-null here, because this listener is only added after the list was found
        // non-empty.
        hint.setText((position + 1) + "/" + images.size());
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }



    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    public static void startActivity(Context context, View view, List<MultiplexImage> images, int position) {
        Intent intent = new Intent(context, PictureDisplayActivity.class);
        // The cast requires the caller's list to be an ArrayList; any other List type throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) images);
        intent.putExtra("position", position);
        // Below API 21 the activity starts without a shared-element transition. Otherwise context
        // must be an Activity, and view is shared under the name "photoshow".
        if (Build.VERSION.SDK_INT < 21)
            context.startActivity(intent);
        else
            context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "photoshow").toBundle());

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
