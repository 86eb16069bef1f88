/*
 * Shows a full-screen, swipeable row of images passed in the launching Intent, starting at a given
 * index, and closes the screen when any image is tapped. initView reads a
 * MyshopXiangqingBean.JsonBean under "bean" and an int under "position". The inner PagerAdapter
 * creates one Glide-loaded ImageView per entry of imgList when the ViewPager needs it, and removes
 * that view when the page is dropped.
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
import com.zenreren.shopingphone.model.bean.MyshopXiangqingBean;

import java.util.ArrayList;
import java.util.List;

public class ViewDetailActivity extends BaseCompatActivity {
    private int position;
    MyshopXiangqingBean.JsonBean newsBean;
    private ViewPager vp;


    @Override
    protected void initView(Bundle savedInstanceState) {
        vp= (ViewPager) findViewById(R.id.vp);
        if(getIntent()==null){
            return ;
        }
        Bundle bundle = getIntent().getExtras();
       // A missing "position" reads as 0 and opens the first image; an index past the end is
       // clamped by ViewPager, so 5 with three images shows the last image.
       position = bundle.getInt("position");
        // The bean's imgList supplies one page per entry and must not be null, because getCount
        // reads its size.
        newsBean = (MyshopXiangqingBean.JsonBean) bundle.getSerializable("bean");
        //新建一个集合
        List shujvList=new ArrayList();
        //创建Adapter对象
        MyAdapter adapter=new MyAdapter(newsBean.imgList);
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
         * Image sources handed to Glide, one per page in list order.
         */
        private List<String> mList;

        public MyAdapter(List<String> mList){
            this.mList = mList;
        }

        /**
         *  获取要滑动的图片数量
         */
        @Override
        public int getCount() {
            return mList.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // 当前的view 与 instantiateItem 返回的Object是否来自同一个元素
            return view == o ;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new ImageView, and that view is also the key returned to ViewPager,
            // which is why isViewFromObject compares by identity.
            ImageView img = new ImageView(ViewDetailActivity.this);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() closes the whole activity, not only the current page.
                    finish();
                }
            });
            Glide.with(ViewDetailActivity.this).load(mList.get(position)).into(img);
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
