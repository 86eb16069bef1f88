/*
 * Shows a full-screen image pager over the itempic list of a JingxuanQuanBean.DataBean passed
 * under "bean", opening at the int extra "position". The inner adapter builds one ImageView per
 * URL when the ViewPager asks for it, loads the image with Glide, and closes the activity on a
 * tap. When the ViewPager drops a page, the adapter removes that view from the container again.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.JingxuanQuanBean;

public class ViewPapgerActivity extends BaseCompatActivity{
    private int position;
    private JingxuanQuanBean.DataBean mList;
    private ViewPager vp;


    @Override
    protected void initView(Bundle savedInstanceState) {
        vp= (ViewPager) findViewById(R.id.vp);
        Bundle bundle = getIntent().getExtras();
        // A missing key reads as 0; ViewPager clamps larger values to the last page.
        position = bundle.getInt("position");
        mList = (JingxuanQuanBean.DataBean) bundle.getSerializable("bean");
        //创建Adapter对象
        MyAdapter adapter=new MyAdapter(mList);
        //将适配器与viewpager绑定
        vp.setAdapter(adapter);
        //获取设置viewpager的页面索引（默认显示第一页）
        vp.setCurrentItem(position);


    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    class MyAdapter extends PagerAdapter{
        /**
         * Only its itempic list is used: its size is the page count and its entries are the image
         * sources.
         */
        private JingxuanQuanBean.DataBean list;
        public MyAdapter(JingxuanQuanBean.DataBean list){
            this.list = list;
        }

        /**
         *  获取要滑动的图片数量
         */
        @Override
        public int getCount() {
            // The DataBean must carry a non-null itempic, or this call throws a
            // NullPointerException.
            return list.itempic.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // 当前的view 与 instantiateItem 返回的Object是否来自同一个元素
            return view == o ;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The ImageView serves both as the page view and as the key object, which matches the
            // identity check in isViewFromObject.
            ImageView img = new ImageView(ViewPapgerActivity.this);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Page i shows itempic.get(i), so the page order follows the list order.
            Glide.with(ViewPapgerActivity.this).load(list.itempic.get(position)).into(img);
            container.addView(img);
            return img;
        }

        // 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }


}
