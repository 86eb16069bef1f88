/*
 * Binds one coupon post per row: every itempic URL in a three-column grid, a post time from a
 * seconds timestamp, the prices, and content and comment text passed through
 * XMLStringUtils.StringTobr. The head image, ll_shouxi and iv_goumai open the goods detail screen
 * with item.itemid as "goods_id" when a "Mobile" value is stored, and otherwise open LoginActivty.
 * The content view copies its converted text, ll_fuzhi copies item.comment, and rl_fenxiang and
 * ll_fuzhipl pass the item to two separate optional listeners, UploadListener and UploadListeners.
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
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.JingxuanQuanBean;
import com.zenreren.shopingphone.ui.activity.ViewPapgerActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.XMLStringUtils;
import com.youth.xframe.utils.XEmptyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The only constructor takes a layout resource and runs init for the scale-in animation.
 */
public class JingxuanDanpinesAdapter extends BaseCompatAdapter<JingxuanQuanBean.DataBean, BaseViewHolder> {

    public JingxuanDanpinesAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final JingxuanQuanBean.DataBean item) {

        RecyclerView rv_shop=helper.getView(R.id.rv_shop);
        CircleImageView civ_head=helper.getView(R.id.civ_head);
        LinearLayout ll_shouxi=helper.getView(R.id.ll_shouxi);
        ImageView iv_goumai=helper.getView(R.id.iv_goumai);
        RelativeLayout rl_fenxiang=helper.getView(R.id.rl_fenxiang);
        LinearLayout ll_fuzhi=helper.getView(R.id.ll_fuzhi);
        LinearLayout ll_fuzhipl=helper.getView(R.id.ll_fuzhipl);

        TextView tv_neirong=helper.getView(R.id.tv_neirong);
        TextView tv_pinglun=helper.getView(R.id.tv_pinglun);

        // Every image is shown, in a three-column grid using item_hotphotos. A null or empty list
        // clears the adapter on rv_shop.
        if(item.itempic!=null&&item.itempic.size()>0){
            // The loop copies every URL into a new list, so the inner adapter never holds
            // item.itempic itself. For example, 4 URLs give a first row of 3 cells and a second
            // row of 1.
            List<String> listimag=new ArrayList<>();
            for (int i = 0; i <item.itempic.size() ; i++) {
                listimag.add(item.itempic.get(i));
            }
            GoodPhotosAdapter goodPhotosAdapter=new GoodPhotosAdapter(R.layout.item_hotphotos,listimag);
            rv_shop.setAdapter(goodPhotosAdapter);
            rv_shop.setLayoutManager(new GridLayoutManager(mContext, 3));
            goodPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The whole item goes to the pager as a Serializable together with the tapped
                    // position, and no adapter field is written.
                    Intent intent= new Intent(mContext, ViewPapgerActivity.class);
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("position",position);
                    mBundle.putSerializable("bean",item);
                    intent.putExtras(mBundle);
                    ActivityUtils.startActivity(intent);
                }
            });
        }else {
            rv_shop.setAdapter(null);
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM-dd HH:mm");
        // show_time is epoch seconds and is multiplied by 1000 to get milliseconds. For example,
        // "60" becomes 60000 ms. A non-numeric value throws and the bind fails.
        long longtimes=Long.valueOf(item.show_time);

        String s = simpleDateFormat.format(new Date(longtimes*1000));
        helper.setText(R.id.tv_titmes,""+s);
        helper.setText(R.id.tv_jiage,"原价："+item.itemprice+" 券后："+item.itemendprice);

        // The content and the comment are both converted by StringTobr before display, which is
        // why the content click copies the converted form.
        helper.setText(R.id.tv_neirong,XMLStringUtils.StringTobr(item.copy_content));
        tv_pinglun.setText(XMLStringUtils.StringTobr(item.show_comment));



        helper.getView(R.id.civ_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",item.itemid);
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
                    bundle.putString("goods_id",item.itemid);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        helper.getView(R.id.tv_neirong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversion runs again at click time for the check and for the copy, so what
                // is copied matches what is displayed and not the raw copy_content.
                if (XMLStringUtils.StringTobr(item.copy_content) != null && XMLStringUtils.StringTobr(item.copy_content).length()>0) {  //判断复制数据是否为空，不为空复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", XMLStringUtils.StringTobr(item.copy_content));
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showToast("复制成功");
                }
            }
        });
        // Like civ_head and ll_shouxi, this icon is gated on the stored "Mobile" value and sends
        // item.itemid as "goods_id".
        helper.getView(R.id.iv_goumai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    Intent intent = new Intent(mContext, LoginActivty.class);
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",item.itemid);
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
                // This copies the raw item.comment, not the displayed show_comment, and a null or
                // empty comment copies nothing.
                if (item.comment != null && item.comment.length()>0) {  //判断复制数据是否为空，不为空复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label",item.comment);
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showToast("复制成功");
                }
            }
        });
        helper.getView(R.id.ll_fuzhipl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click goes to the second listener rather than the clipboard, and nothing
                // happens until setUploadListeners is called.
                if (uploadListeners != null) {
                    uploadListeners.returnData(item);

                }

            }
        });
    }

    /**
     * 初始化
     */
    private void init() {
        // Every row replays the 0.8 scale-in whenever it comes into view, because isFirstOnly is
        // false.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    public interface UploadListener<T> {
        void returnData(T t);
    }

    /**
     * Receives share-area clicks, and is null until setUploadListener is called.
     */
    private UploadListener<JingxuanQuanBean.DataBean> uploadListener;

    public void setUploadListener(UploadListener<JingxuanQuanBean.DataBean> listener) {
        this.uploadListener = listener;
    }
    public interface UploadListeners<T> {
        void returnData(T t);
    }

    /**
     * Receives only ll_fuzhipl clicks, and is kept apart from uploadListener so the two actions
     * can be handled differently.
     */
    private UploadListeners<JingxuanQuanBean.DataBean> uploadListeners;

    public void setUploadListeners(UploadListeners<JingxuanQuanBean.DataBean> listener) {
        this.uploadListeners = listener;
    }
}
