/*
 * Shows the given photo paths as full-screen ViewPager pages, starting at the requested index and
 * titling them "current/total". The paths list and vp are protected, so a subclass can edit the
 * list, refresh the adapter and call updateTitle. Both the back button and a tap on a photo go
 * through onBackPressed, which lets a subclass control the result.
 */
package com.zenreren.shopingphone.moments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pages over the photos of PhotoPreviewoneIntent ("extra_photos", from
 * "extra_current_item"), with an "n/total" title; a tap on a photo closes it.
 */
public class PhotoPreviewOneActivity extends BaseCompatActivity {

    protected ArrayList<String> paths;
    protected ViewPager vp;
    private TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        paths = getIntent().getStringArrayListExtra("extra_photos");
        // A missing extra becomes an empty list, so getCount returns 0 and updateTitle shows "0/0"
        // instead of failing.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        tv_title = findViewById(R.id.tv_title);
        vp = findViewById(R.id.vp);
        findViewById(R.id.al_my_break).setOnClickListener(v -> onBackPressed());
        // Hidden here. A subclass makes it visible after calling super.
        findViewById(R.id.tv_delete).setVisibility(View.GONE);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes every page count as changed, so after an item is removed the pager
                // rebuilds pages instead of keeping stale images.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is its own ImageView, as instantiateItem returns it.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(PhotoPreviewOneActivity.this);
                // Routed through onBackPressed rather than finish, so a subclass's result is still
                // set.
                img.setOnClickListener(v -> onBackPressed());
                String path = paths.get(position);
                // Paths starting with "http" are loaded as web addresses, and everything else as a
                // local file.
                Glide.with(PhotoPreviewOneActivity.this).load(path.startsWith("http") ? path : new File(path)).into(img);
                container.addView(img);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Selecting the page before the first updateTitle makes the title show the starting page.
        // For example, item 1 of 3 shows "2/3".
        vp.setCurrentItem(getIntent().getIntExtra("extra_current_item", 0));
        updateTitle();
    }

    protected void updateTitle() {
        tv_title.setText(paths.isEmpty() ? "0/0" : (vp.getCurrentItem() + 1) + "/" + paths.size());
    }
}
