/*
 * Banner subclass that keeps two header images in step with the current slide. On every page
 * scroll and selection it uses Glide to load the slide's toppic and midpic into ImageViews read
 * from static fields of MyShopsFragment and ShopHomeFragment. setdata must supply the slide list
 * before any page event, since both callbacks read its size. Touching the banner pauses autoplay
 * until the finger lifts.
 */
package com.zenreren.shopingphone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.HomeShopBean;
import com.zenreren.shopingphone.ui.fragment.shop.MyShopsFragment;
import com.zenreren.shopingphone.ui.fragment.shop.ShopHomeFragment;
import com.youth.banner.Banner;

import java.util.List;

public class HomeBanner extends Banner {
    /**
     * Re-read from the fragments' static fields in every callback, so they follow whichever views
     * those fields currently hold.
     */
    ImageView title;
    ImageView beijing;
    List<HomeShopBean.JsonBean.RotationChartBean> rotationTextBeans;

    public void setdata(List<HomeShopBean.JsonBean.RotationChartBean> rotationTextBeans) {
        this.rotationTextBeans = rotationTextBeans;
    }

    public HomeBanner(Context context) {
        super(context);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        title= MyShopsFragment.iv_beijingtus;
        beijing = ShopHomeFragment.iv_beijign;
        LogUtils.e("轮播图"+position+"轮播图长度"+rotationTextBeans.size());
        // Real slides occupy positions 1 to size, and 0 or anything above size is ignored. With
        // three slides, position 3 loads index 2 and position 4 does nothing.
        if(position>rotationTextBeans.size()){

        }else if(position<1){

        }else {
            // onPageScrolled fires many times during one swipe, so these loads repeat while the
            // page moves.
            RequestManager manager = Glide.with(getContext());
            manager.load(rotationTextBeans.get(position - 1).toppic).placeholder(R.drawable.beijing1).error(R.drawable.beijing1).into(title);
            Glide.with(getContext()).load(rotationTextBeans.get(position - 1).midpic).placeholder(R.drawable.beijing1).error(R.drawable.beijing1).into(beijing);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        title= MyShopsFragment.iv_beijingtus;
        beijing = ShopHomeFragment.iv_beijign;
        if(position>rotationTextBeans.size()){

        }else if(position<1){

        }else {
            Glide.with(getContext()).load(rotationTextBeans.get(position - 1).toppic).placeholder(R.drawable.beijing1).error(R.drawable.beijing1).into(title);
            Glide.with(getContext()).load(rotationTextBeans.get(position - 1).midpic).placeholder(R.drawable.beijing1).error(R.drawable.beijing1).into(beijing);
        }

    }

    void startAutoChange() {
    }

    void stopAutoChange() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Autoplay stops on touch down so the page does not change under the finger. Up,
                // cancel or outside restarts it.
                stopAutoPlay();
                stopAutoChange();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoPlay();
                startAutoChange();
                break;
        }
        // The event is always passed on, so the pager still handles the swipe.
        return super.dispatchTouchEvent(ev);
    }




}
