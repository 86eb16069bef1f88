// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: only the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** The animators played on a row when it appears. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
