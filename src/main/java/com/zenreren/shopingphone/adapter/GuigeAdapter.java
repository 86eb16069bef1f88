/*
 * Shows a list of strings with one row highlighted by index, starting with the first row. Binding
 * relies on convert storing the row's title view in a field that onBindViewHolder then colours, so
 * the two must run in that order within one bind.
 */
package com.zenreren.shopingphone.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;

import java.util.ArrayList;

public class GuigeAdapter extends BaseCompatAdapter<String, BaseViewHolder> {
    private TextView tv_goods_title;
    /**
     * Index of the highlighted row; 0 means the first row is highlighted before setSelectedIndex
     * is ever called.
     */
    private int selectedIndex=0;
    public GuigeAdapter(int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
        init();
    }

    public GuigeAdapter(ArrayList<String> data) {
        super(data);
        init();
    }

    public GuigeAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // super runs convert for this holder, which sets tv_goods_title. The colouring must come
        // after it, or the view from the previously bound row would be coloured.
        super.onBindViewHolder(holder, position);
        if (selectedIndex == position){
            tv_goods_title.setTextColor(Color.argb(255,204,51,51));
        }else {
            tv_goods_title.setTextColor(Color.argb(255,54,54,54));
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_goods_title, item);
        tv_goods_title=helper.getView(R.id.tv_goods_title);
    }
    public void setSelectedIndex(int ind) {
        this.selectedIndex = ind;
        // Rebinds every row, so the old highlighted row loses the highlight colour and the new one
        // gains it.
        notifyDataSetChanged();
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    // 自定义接口,回调数据传到ACTIVITY
    public interface UploadListener<T> {
        /**
         * Callback type that the screen implements to receive a value from this list.
         */
        void returnData(T position);
    }

    // 声明接口对象
    private UploadListener<String> uploadListener;

    // set方法,在ACTIVITY中设置监听器
    public void setUploadListener(UploadListener<String> uploadListener) {
        this.uploadListener = uploadListener;
    }

}
