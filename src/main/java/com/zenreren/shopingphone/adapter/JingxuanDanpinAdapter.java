/*
 * Binds one featured-goods post per row: one image thumbnail, the post time, content, a share
 * line, prices and a comment line, and then attaches click handlers. The head image, ll_shouxi and
 * iv_goumai open the goods detail screen with item.numiid as "goods_id" when a "Mobile" value is
 * stored, and otherwise open LoginActivty. Three handlers copy text to the clipboard, and the
 * share area passes the item to the optional UploadListener. Tapping the thumbnail saves the
 * post's images in the adapter-wide bean field and opens ViewPapgersActivity with them.
 */
package com.zenreren.shopingphone.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.jingxuandanpinBean;
import com.zenreren.shopingphone.ui.activity.ViewPapgersActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every constructor calls init, so the load animation is set up the same way whichever is used.
 */
public class JingxuanDanpinAdapter extends BaseCompatAdapter<jingxuandanpinBean.JsonBean.ChoiceGoodsBean, BaseViewHolder> {
    public JingxuanDanpinAdapter(int layoutResId, List<jingxuandanpinBean.JsonBean.ChoiceGoodsBean> data) {
        super(layoutResId, data);
        init();
    }

    public JingxuanDanpinAdapter(List<jingxuandanpinBean.JsonBean.ChoiceGoodsBean> data) {
        super(data);
        init();
    }

    public JingxuanDanpinAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final jingxuandanpinBean.JsonBean.ChoiceGoodsBean item) {

        RecyclerView rv_shop=helper.getView(R.id.rv_shop);
        CircleImageView civ_head=helper.getView(R.id.civ_head);
        LinearLayout ll_shouxi=helper.getView(R.id.ll_shouxi);
        ImageView iv_goumai=helper.getView(R.id.iv_goumai);
        // The buy icon is set to GONE on every bind, so no recycled holder shows it in this list.
        iv_goumai.setVisibility(View.GONE);
        RelativeLayout rl_fenxiang=helper.getView(R.id.rl_fenxiang);
        LinearLayout ll_fuzhi=helper.getView(R.id.ll_fuzhi);
        LinearLayout ll_fuzhipl=helper.getView(R.id.ll_fuzhipl);


        TextView tv_neirong=helper.getView(R.id.tv_neirong);
        TextView tv_pinglun=helper.getView(R.id.tv_pinglun);




        // Only the first image is shown, in a two-column grid, and a new inner adapter is built on
        // every bind. When the image list is null or empty, rv_shop's adapter is cleared so the
        // recycled holder shows no image.
        if(item.images.string!=null&&item.images.string.size()>0){
            // listimag holds only the first URL, so the grid has a single cell and the click
            // position passed on is always 0.
            List<String> listimag=new ArrayList<>();
            LogUtils.e("i详情"+item.images.string.get(0));
            listimag.add(item.images.string.get(0));
            GoodPhotosAdapter goodPhotosAdapter=new GoodPhotosAdapter(R.layout.item_hotphotosss,listimag);
            rv_shop.setAdapter(goodPhotosAdapter);

            // A new GridLayoutManager is created on each bind and replaces whatever the recycled
            // RecyclerView had before.
            rv_shop.setLayoutManager(new GridLayoutManager(mContext, 2));
            goodPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // bean is written at click time, so it holds the images of the post clicked
                    // most recently. The pager gets that whole images object together with the
                    // tapped position.
                    bean=item.images;
                    Intent intent= new Intent(mContext, ViewPapgersActivity.class);
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("position",position);
                    mBundle.putSerializable("bean",bean);
                    intent.putExtras(mBundle);
                    ActivityUtils.startActivity(intent);
                }
            });
        }else {
            rv_shop.setAdapter(null);
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM-dd HH:mm");
        // createtime is used as epoch milliseconds with no scaling, unlike show_time in
        // JingxuanDanpinesAdapter, which is in seconds. A non-numeric value throws here. The
        // pattern shows month, day, hour and minute in the device's default time zone, with no
        // year.
        long longtimes=new Long(item.createtime);
        String s = simpleDateFormat.format(new Date(longtimes));

        helper.setText(R.id.tv_titmes,""+s);
        helper.setText(R.id.tv_neirong,""+item.content);
        // The stored "UserId" is appended directly, and the "" default leaves it blank when none
        // has been saved.
        helper.setText(R.id.neironge,"下载地址 http://share.example/SbdVoip/waplist/shareJump.html?userid"+ SharedPreferencesHelper.getInstance().getData("UserId",""));
        // For example, price 99 and afterprice 79 display as "原价：99，券后：79".
        helper.setText(R.id.tv_jiage,"原价："+item.price+"，券后："+item.afterprice);
        // The fixed prefix sits in front of item.discuss, and ll_fuzhipl later copies this whole
        // displayed text, prefix included.
        helper.setText(R.id.tv_pinglun,"fu@zhi\uD83D\uDC49$淘口令$|"+item.discuss);



        // This handler, ll_shouxi and iv_goumai all use the same login check and the same
        // navigation, so changing the target means editing all three.
        helper.getView(R.id.civ_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",item.numiid);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        helper.getView(R.id.ll_shouxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",item.numiid);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        helper.getView(R.id.tv_neirong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies the raw item.content, not the displayed text. A null content is
                // displayed as "null" through string concatenation, but the copy is skipped.
                if (item.content != null && item.content.length()>0) {  //判断复制数据是否为空，不为空复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", item.content);
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showToast("复制成功");
                }
            }
        });
        helper.getView(R.id.iv_goumai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",item.numiid);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }

            }
        });
        helper.getView(R.id.rl_fenxiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uploadListener != null){
                    uploadListener.returnData(item);
                }
            }
        });
        helper.getView(R.id.ll_fuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies without any check: the same share line as neironge and, on a new
                // line, Contant.YAOQINGMA. The "UserId" is read again at click time.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", "下载地址 http://share.example/SbdVoip/waplist/shareJump.html?userid"+ SharedPreferencesHelper.getInstance().getData("UserId","")+"\n"
                        +" 邀请码："+ Contant.YAOQINGMA);
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast("复制成功");
            }
        });
        helper.getView(R.id.ll_fuzhipl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_pinglun is read at click time, so this copies what the recycled view shows
                // now. That view always holds at least the fixed prefix, so the check passes for
                // every bound row.
                if (tv_pinglun.getText() != null&& tv_pinglun.getText().length()>0) {  //判断复制数据是否为空，不为空复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", tv_pinglun.getText().toString());
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showToast("复制成功");
                }

            }
        });

    }

    /**
     * 初始化
     */
    private void init() {
        // isFirstOnly(false) makes the 0.8 scale-in run every time a row appears, not only on its
        // first display.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    public interface UploadListener<T> {
        void returnData(T t);
    }

    /**
     * Null until setUploadListener is called, and while it is null clicks on rl_fenxiang have no
     * effect.
     */
    private UploadListener<jingxuandanpinBean.JsonBean.ChoiceGoodsBean> uploadListener;
    /**
     * Written only by the thumbnail click handler and shared by all rows, so it always holds the
     * images from the latest thumbnail tap.
     */
    private   jingxuandanpinBean.JsonBean.ChoiceGoodsBean.ImagesBean bean;
    public void setUploadListener(UploadListener<jingxuandanpinBean.JsonBean.ChoiceGoodsBean> listener) {
        this.uploadListener = listener;
    }
}
