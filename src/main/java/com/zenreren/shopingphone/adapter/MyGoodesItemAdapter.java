/*
 * Binds a category list in which one row is highlighted: a row's title is drawn dimmed and its
 * marker hidden unless the row's position equals selectedIndex. Taps are reported to a listener,
 * and the owner moves the highlight by calling setSelectedIndex. convert stores the row's title
 * and marker views in fields, and onBindViewHolder uses them right after the superclass returns.
 */
package com.zenreren.shopingphone.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.MyShopBean;

import java.util.List;

public class MyGoodesItemAdapter extends BaseCompatAdapter<MyShopBean.JsonBean.SelfShopCategoryBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;
    private TextView tv_goods_title;
    private TextView tv_goods;
    private UploadListener<MyShopBean.JsonBean.SelfShopCategoryBean> uploadListener;
    public MyGoodesItemAdapter(int layoutResId, List<MyShopBean.JsonBean.SelfShopCategoryBean> data) {
        super(layoutResId, data);
        init();
    }

    public MyGoodesItemAdapter(List< MyShopBean.JsonBean.SelfShopCategoryBean> data) {
        super(data);
        init();
    }

    public MyGoodesItemAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The superclass bind calls convert, which points tv_goods_title and tv_goods at this
        // holder's views. The styling below must therefore come after this call.
        super.onBindViewHolder(holder, position);
        if (selectedIndex==position){
            tv_goods_title.setTextColor(Color.argb(255,0,0,0));
            tv_goods.setVisibility(View.VISIBLE);
        }else {
            // Alpha 204 of 255 draws an unselected title in black at 80% opacity.
            tv_goods_title.setTextColor(Color.argb(204,0,0,0));
            tv_goods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyShopBean.JsonBean.SelfShopCategoryBean item) {

        helper.setText(R.id.tv_goods_title, item.getCategory());
        tv_goods_title =(TextView) helper.getView(R.id.tv_goods_title);
        tv_goods=(TextView) helper.getView(R.id.tv_goods);

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only reports the item. The highlight moves only when setSelectedIndex is
                // called.
                if(uploadListener!=null){
                    uploadListener.returnData(item);
                }

            }
        });

    }
    public void setSelectedIndex(int ind) {
        this.selectedIndex = ind;
        // Every row is rebound, so the old highlighted row loses its styling and the new one gains
        // it.
        notifyDataSetChanged();
    }
    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    public void setUploadListener(UploadListener<MyShopBean.JsonBean.SelfShopCategoryBean> uploadListener) {
        this.uploadListener = uploadListener;
    }
    public interface UploadListener<T> {

        void returnData(T t);

    }
}
