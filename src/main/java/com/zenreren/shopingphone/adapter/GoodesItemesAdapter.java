/*
 * Shows FeileiBean category entries as a list in which one row is marked as selected. convert sets
 * the title text, keeps references to the row's title and marker views, and attaches a click
 * handler that reports the item. onBindViewHolder calls the base first, so convert has already
 * run, then colours those views according to selectedIndex. Calling setSelectedIndex moves the
 * mark and redraws all rows.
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

public class GoodesItemesAdapter extends BaseCompatAdapter<FeileiBean.JsonBean, BaseViewHolder> {
    /**
     * Set by convert to the current row's views and read right after in onBindViewHolder.
     */
    private TextView tv_goods_title;
    private TextView tv_goods;

    public GoodesItemesAdapter(int layoutResId, List<FeileiBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodesItemesAdapter(List<FeileiBean.JsonBean> data) {
        super(data);
        init();
    }

    public GoodesItemesAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind invokes convert, so the fields below refer to this position's views before
        // they are styled.
        super.onBindViewHolder(holder, position);

        // Selected: title in red (0xcc3333) and tv_goods shown. Unselected: dark grey (0x191919)
        // title and tv_goods gone.
        if (selectedIndex == position) {
            tv_goods_title.setTextColor(Color.argb(0xff,0xcc,0x33,0x33));
            tv_goods.setVisibility(View.VISIBLE);
        } else {
            tv_goods_title.setTextColor(Color.argb(0xff,0x19,0x19,0x19));
            tv_goods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FeileiBean.JsonBean item) {

        holder.setText(R.id.tv_goods_title, item.getText());
        tv_goods_title = holder.getView(R.id.tv_goods_title);
        tv_goods = holder.getView(R.id.tv_goods);
        // The click forwards this row's item to uploadListener, or does nothing if none is set.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadListener != null) uploadListener.returnData(item);
            }
        });

    }

    /**
     * Zero by default, so position 0 is highlighted before any selection is made.
     */
    private int selectedIndex;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws every row so only the new index keeps the highlight.
        notifyDataSetChanged();
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

    /**
     * Callback for row clicks, given the clicked FeileiBean entry.
     */
    private UploadListener<FeileiBean.JsonBean> uploadListener;

    public void setUploadListener(UploadListener<FeileiBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }

    public interface UploadListener<T> {
        void returnData(T t);
    }
}
