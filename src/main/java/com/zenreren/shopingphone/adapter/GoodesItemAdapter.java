/*
 * Renders FeileiBean category entries as selectable rows. convert writes the text, stores the
 * row's title and marker views in fields and routes the row click to UploadListener.
 * onBindViewHolder then styles those stored views by comparing the position with selectedIndex.
 * setSelectedIndex stores a new position and redraws every row, so the highlight follows the
 * chosen entry.
 */
package com.zenreren.shopingphone.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.FeileiBean;

import java.util.List;

public class GoodesItemAdapter extends BaseCompatAdapter<FeileiBean.JsonBean, BaseViewHolder> {
    /**
     * Hold the views of the row most recently passed to convert; onBindViewHolder relies on them
     * belonging to the row it is binding.
     */
    private TextView tv_goods_title ;
    private TextView tv_goods ;

    public GoodesItemAdapter(int layoutResId, List<FeileiBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodesItemAdapter(List<FeileiBean.JsonBean> data) {
        super(data);
        init();
    }

    public GoodesItemAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Must run first: super calls convert for this position, which refreshes the two view
        // fields so the styling below lands on this row.
        super.onBindViewHolder(holder, position);


        // The selected row gets an opaque white title and a visible tv_goods marker. Other rows
        // use white at alpha 0xcc (about 80%) and hide the marker.
        if(selectedIndex==position){
            tv_goods_title.setTextColor(Color.argb(0xff,0xff,0xff,0xff));
            tv_goods.setVisibility(View.VISIBLE);
        }else{
            tv_goods_title.setTextColor(Color.argb(0xcc,0xff,0xff,0xff));
            tv_goods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder,FeileiBean.JsonBean item) {

       holder.setText(R.id.tv_goods_title,item.getText());
         tv_goods_title = holder.getView(R.id.tv_goods_title);
        tv_goods = holder.getView(R.id.tv_goods);
        // A click hands the bound item to the listener; with no listener set the click is ignored.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadListener != null) uploadListener.returnData(item);
            }
        });

    }
    /**
     * An int field starts at 0, so the first row shows as selected until setSelectedIndex is
     * called.
     */
    private int selectedIndex;
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }
    /**
     * Receives the item of a clicked row.
     */
    private UploadListener<FeileiBean.JsonBean> uploadListener;
    public void setUploadListener(UploadListener<FeileiBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }
    public interface UploadListener<T> {
        void returnData(T t);
    }
}
