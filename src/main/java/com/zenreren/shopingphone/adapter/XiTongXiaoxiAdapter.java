/*
 * Binds system message rows that show the creation date, the title and the message text.
 * createtime is read as epoch milliseconds and formatted as year-month-day in the default time
 * zone. Every constructor runs init for the scale-in animation.
 */
package com.zenreren.shopingphone.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.XitongBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiTongXiaoxiAdapter extends BaseCompatAdapter<XitongBean.JsonBean, BaseViewHolder> {

    public XiTongXiaoxiAdapter(int layoutResId, List<XitongBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }


    public XiTongXiaoxiAdapter(List<XitongBean.JsonBean> data) {
        super(data);
        init();
    }

    public XiTongXiaoxiAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final XitongBean.JsonBean item) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long tizhao=new Long(item.createtime);
        String created = sdf.format(new Date(tizhao));
         // Concatenating with "" turns a null title or message into the text "null" instead of
         // passing null to setText.
         helper.setText(R.id.tv_num,("" + created+""))
                 .setText(R.id.tv_goods_title,("" + item.title+""))
                 .setText(R.id.tv_yuanjia,(""+item.message))
         ;
    }

    private void init() {
        // Rows grow in from 80% scale on every appearance, not only the first.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
