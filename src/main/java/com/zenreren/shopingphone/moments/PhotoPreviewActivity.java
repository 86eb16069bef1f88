/*
 * Extends the shared full-screen preview by showing its delete button, which removes the photo on
 * the current page. onBackPressed is overridden, so every way out (back key, back button, photo
 * tap or deleting the last photo) returns RESULT_OK with the remaining paths.
 */
package com.zenreren.shopingphone.moments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenreren.shopingphone.R;

/**
 * The preview of PhotoPreviewIntent: as PhotoPreviewOneActivity, plus 删除 for the shown photo;
 * the photos left go back under EXTRA_RESULT.
 */
public class PhotoPreviewActivity extends PhotoPreviewOneActivity {

    public static final String EXTRA_RESULT = "preview_result";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View delete = findViewById(R.id.tv_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> {
            if (paths.isEmpty()) {
                return;
            }
            // Removes the page being shown. The base adapter reports POSITION_NONE, so
            // notifyDataSetChanged rebuilds the pages without the deleted one.
            paths.remove(vp.getCurrentItem());
            vp.getAdapter().notifyDataSetChanged();
            if (paths.isEmpty()) {
                onBackPressed();
            } else {
                updateTitle();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Even an exit without deletions returns the full list, so the caller always replaces its
        // own paths with this one.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
