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
import com.zenreren.shopingphone.model.bean.jingxuandanpinBean;

/**
 * Shows a full-screen pager of the images in an ImagesBean passed under "bean", starting at the
 * int extra "position". Each page is an ImageView that is created on demand, loaded by Glide from
 * the matching entry of the bean's string list, and removed when the ViewPager discards it.
 * Tapping any image finishes the activity and returns to the screen that launched it.
 */
public class ViewPapgersActivity extends BaseCompatActivity {

        private int position;
        private jingxuandanpinBean.JsonBean.ChoiceGoodsBean.ImagesBean mList;
        private ViewPager vp;


        @Override
        protected void initView(Bundle savedInstanceState) {
            vp= (ViewPager) findViewById(R.id.vp);
            Bundle bundle = getIntent().getExtras();
            // If the key is absent this reads as 0, and ViewPager clamps an index past the last
            // image to the final page.
            position = bundle.getInt("position");

            // The cast requires that exact ImagesBean type under "bean"; its string list drives
            // both the page count and the image sources.
            mList = (jingxuandanpinBean.JsonBean.ChoiceGoodsBean.ImagesBean) bundle.getSerializable("bean");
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

        class MyAdapter extends PagerAdapter {
            /**
             * This holds the same instance that initView received, so the pages reflect that
             * object's string list.
             */
            private jingxuandanpinBean.JsonBean.ChoiceGoodsBean.ImagesBean list;
            public MyAdapter(jingxuandanpinBean.JsonBean.ChoiceGoodsBean.ImagesBean list){
                this.list = list;
            }

            /**
             *  获取要滑动的图片数量
             */
            @Override
            public int getCount() {
                // The count comes from the bean's string list, which must be non-null; for
                // example, three entries give three swipeable pages.
                return list.string.size();
            }


            @Override
            public boolean isViewFromObject(View view, Object o) {
                // 当前的view 与 instantiateItem 返回的Object是否来自同一个元素
                return view == o ;
            }


            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new ImageView per page also acts as the key object, matching the identity
                // comparison in isViewFromObject.
                ImageView img = new ImageView(ViewPapgersActivity.this);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Page position i loads string.get(i) through Glide into the view just created.
                Glide.with(ViewPapgersActivity.this).load(list.string.get(position)).into(img);
                container.addView(img);
                return img;
            }

            // 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object passed in is the ImageView returned by instantiateItem, so it can be
                // removed directly.
                container.removeView((View)object);
            }
        }

}
