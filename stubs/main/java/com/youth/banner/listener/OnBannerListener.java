// Stand-in for youth Banner (com.youth.banner), not served: only the members this app calls.
package com.youth.banner.listener;

/** A tap on a slide; position is the index in the image list. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
