/*
 * Shows a share card for an item from tianmaoBean, passed in through the intent under "remen". It
 * fills in prices, coupon, estimated earnings, title and the tpwd text, draws a QR code for the
 * item's detail link and loads the picture. Prices are shown as stored, without the division by
 * 100 used in WePddShareActivity. initDate sets shifu, which onClick reuses for the copied text.
 * Share snapshots ll_fenxiangtu into a bitmap for OnekeyShare, and copy builds a text blurb with
 * prices, the download link and the edited tpwd.
 */
package com.zenreren.shopingphone.ui.activity;

import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.tianmaoBean;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.QRCodeUtil;

import java.text.NumberFormat;
import java.util.HashMap;

/*
	天猫商品分享页面
 */
public class WeShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.tv_yuguzhuan)
    TextView tv_yuguzhuan;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_titls)
    TextView tv_titls;
    @BindView(R.id.iv_beijingtu)
    ImageView iv_beijingtu;
    @BindView(R.id.iv_erwenma)
    ImageView iv_erwenma;
    @BindView(R.id.iv_fuzhiwenan)
    ImageView iv_fuzhiwenan;
    @BindView(R.id.iv_fenxiang)
    ImageView iv_fenxiang;
    @BindView(R.id.ll_fenxiangtu)
    LinearLayout ll_fenxiangtu;
    @BindView(R.id.tv_yuanjiaes)
    TextView tv_yuanjiaes;
    @BindView(R.id.tv_quanhoujia)
    TextView tv_quanhoujia;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_zaifan)
    TextView tv_zaifan;
    @BindView(R.id.tv_lingquan)
    TextView tv_lingquan;
    @BindView(R.id.tv_kouling)
    TextView tv_kouling;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    /**
     * Item data from the intent: price, title and picture come from the first n_tbk_item entry,
     * and coupon, commission, tpwd and item_id come from data.
     */
    private tianmaoBean.JsonBean mbean;
    /**
     * "0" unless data.youhuiquan is present; shown verbatim in tv_lingquan.
     */
    private String youhuiquan = "0";//优惠券金额
    private double shifu = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_share_mywe;
    }
    /**
     * zk_final_price parsed as a double; stays 0.00 when that field is null.
     */
    double yuanjia =0.00;

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        if (getIntent() != null) {
            mbean = (tianmaoBean.JsonBean) getIntent().getSerializableExtra("remen");
            if(mbean.data!=null && mbean.data.youhuiquan!=null){
                youhuiquan = mbean.data.youhuiquan;
            }

           if(mbean.n_tbk_item.get(0).zk_final_price!=null){
                yuanjia =  Double.valueOf(mbean.n_tbk_item.get(0).zk_final_price+"");
           }
             // Worked example: zk_final_price 39.9 and youhuiquan "10" give shifu 29.9, shown
             // directly as "29.9元".
             shifu = FiedShopperAdapter.afterCoupon(yuanjia, Double.valueOf(youhuiquan));
            NumberFormat nfs = FiedShopperAdapter.format();
            // Earnings estimate is max_commission_rate / 100, times ratio times shifu. With rate
            // "20", ratio "0.5" and shifu 29.9 this gives 0.2, then 14.95, then 2.99. There is no
            // further /100 because these prices are used as stored.
            double fenyong = Double.valueOf(mbean.data.max_commission_rate) / 100.00;//赚钱比例
            double dous = Double.valueOf(mbean.ratio) * shifu;
            double double_yugouzhuan = dous * fenyong;
            tv_yuguzhuan.setText("获得" + getString(R.string.gift_coupon) + "： ￥" + nfs.format(double_yugouzhuan));
            tv_titles.setText(mbean.n_tbk_item.get(0).title);
            tv_titls.setText("       " + mbean.n_tbk_item.get(0).title);

            // At most two decimals, rounded away from zero, so 29.901 shows as "29.91".
            tv_yuanjiaes.setText(nfs.format((yuanjia)) + "元");
            tv_yuanjia.setText("￥" +  nfs.format((yuanjia)));
            tv_quanhoujia.setText(nfs.format((shifu)) + "元");
            tv_goods_price.setText("￥" + nfs.format((shifu)));
            tv_zaifan.setText("http://wap.example/SbdVoip/waplist/shareJump.html?userid"+SharedPreferencesHelper.getInstance().getData("UserId", ""));
            // The raw coupon string, not passed through nfs.
            tv_lingquan.setText("券￥" + youhuiquan);
            String kouling ="";
            // Every "￥" in tpwd becomes "£"; replaceAll reads its first argument as a regex, and
            // "￥" has no special meaning in one, so it matches literally. A null tpwd goes to the
            // else branch and leaves the label empty.
            if(mbean.data.tpwd!=null && mbean.data.tpwd.indexOf("￥")!=-1){
                kouling  = mbean.data.tpwd.replaceAll("￥","£");
            }else {
                kouling=mbean.data.tpwd;
            }
            tv_kouling.setText(kouling);
            String picPath = Environment.getExternalStorageDirectory() + "/qr_code.png";
            //创建图片
            Bitmap matrix_code = QRCodeUtil.createQRImage("https://shop.example/SbdVoip/record/onlineDetail.html?userid=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+"&parentid="+Contant.PARENTID +
                    "&miid=" + mbean.data.item_id+"&type=0"), 300, 300, null, picPath);
            iv_erwenma.setImageBitmap(matrix_code);//二维码
            // The gray placeholder stays until the first n_tbk_item picture loads.
            Glide.with(mContext).load(mbean.n_tbk_item.get(0).pict_url).crossFade(300).placeholder(R.mipmap.gray_default).into(iv_beijingtu);
        }
        order_back.setOnClickListener(this);
        iv_fuzhiwenan.setOnClickListener(this);
        iv_fenxiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                this.finish();
                break;
            case R.id.iv_fenxiang: {
                Bitmap fenxiang = viewConversionBitmap(ll_fenxiangtu);
                if (fenxiang != null)
                    showSharephoto(fenxiang);
            }
            break;
            case R.id.iv_fuzhiwenan://复制文案
                // Copying needs a non-empty title; the tpwd edit is repeated so the clipboard text
                // matches the tv_kouling label.
                if (mbean.n_tbk_item.get(0).title != null && mbean.n_tbk_item.get(0).title.length() > 0) {
                    String kouling = "";
                    if (mbean.data.tpwd != null && mbean.data.tpwd.indexOf("￥") != -1) {
                        kouling = mbean.data.tpwd.replaceAll("￥", "£");
                    } else {
                        kouling = mbean.data.tpwd == null ? "" : mbean.data.tpwd;
                    }
                    NumberFormat nf = FiedShopperAdapter.format();
                    ClipboardManager clipboard = (ClipboardManager)
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The original price is concatenated as zk_final_price stands, while the
                    // after-coupon price goes through nf; e.g. shifu 29.9 prints "29.9".
                    ClipData clip = ClipData.newPlainText("Label", "——— 商品推荐 ———" + "\n📌新品【" + mbean.n_tbk_item.get(0).title + "\n原价:¥" + mbean.n_tbk_item.get(0).zk_final_price +
                            "\n券后价:¥" + nf.format(shifu) + "\n【下载链接】 http://wap.example/SbdVoip/waplist/shareJump.html?userid" + SharedPreferencesHelper.getInstance().getData("UserId", "") +
                            "\n复制这条消息" + kouling + " ，打开【 \u624b\u673a\u5555\u5bf6 】即可查看");
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showToast("复制成功");
                }
                break;
        }
    }


    /**
     * Renders the view at its current laid-out size over a white background into an ARGB_8888
     * bitmap.
     */
    private static Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }

    /**
     * Image-only share; the listener logs and toasts the complete, error and cancel outcomes.
     */
    private void showSharephoto(Bitmap bitmap) {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageData(bitmap);//图片
        oks.setSite(getString(R.string.app_name));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.e("分享成功");
                Toast.makeText(mContext, "分享 成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("分享失败");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.e("分享取消");
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        oks.show(mContext);
    }
}
