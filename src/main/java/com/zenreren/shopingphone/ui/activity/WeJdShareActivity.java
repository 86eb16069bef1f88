/*
 * Builds a share card for a product passed in the intent. It shows the coupon value, the original
 * price, the after-coupon price and an estimated reward, plus a QR code of the link and the first
 * product image. initDate fills jingbean, yuanjia, shifu and address, and onClick reads them later
 * to copy the promo text or share a snapshot of the card. The back button closes the screen, the
 * copy button puts a text summary on the clipboard, and the share button renders ll_fenxiangtu to
 * a bitmap and hands it to OnekeyShare.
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
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.QRCodeUtil;

import java.text.NumberFormat;
import java.util.HashMap;

/**
 * @desc   :  分享 京东
 */
public class WeJdShareActivity  extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;

    /**
     * Product read from the "remen" serializable extra. Every view and both click actions read
     * from it.
     */
    private ShopingJDBean.JsonBean.JdBean jingbean;
    /**
     * Discount of the coupon flagged as best, kept as a string; it stays "0" when there are no
     * coupons.
     */
    private String youhuiquan="0";
    /**
     * After-coupon price: yuanjia minus the chosen discount.
     */
    private double shifu =0;
    double yuanjia=0;
    /**
     * Product link from the "address" extra. It is shown as text, encoded in the QR image and
     * added to the copied text.
     */
    private String address ="";

    @Override
    protected int getLayout() {
        return R.layout.activity_share_shop;
    }
    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext,tou);
        if(getIntent() != null){
            address = getIntent().getStringExtra("address");
            jingbean = (ShopingJDBean.JsonBean.JdBean) getIntent().getSerializableExtra("remen");
            // If several coupons have isBest equal to "1", the last one in the list wins.
            if(jingbean.couponInfo.couponList != null && jingbean.couponInfo.couponList.size() > 0){
                for (int i = 0; i < jingbean.couponInfo.couponList.size(); i++) {
                    if(jingbean.couponInfo.couponList.get(i).isBest.equals("1")){
                        youhuiquan = jingbean.couponInfo.couponList.get(i).discount;
                    }
                }
            }else {
                youhuiquan="0";
            }
            if(jingbean.priceInfo.lowestPrice != null){
                // The lowest price is turned into a string and parsed. When it is null, yuanjia
                // stays 0 and the after-coupon price becomes minus the discount.
                yuanjia = Double.valueOf(jingbean.priceInfo.lowestPrice+"");
            }
            double tempys = Double.valueOf(youhuiquan);
            shifu = FiedShopperAdapter.afterCoupon(yuanjia, tempys);
            // Shows at most two decimals and rounds away from zero, so 12.341 is displayed as
            // 12.35.
            NumberFormat numberFormat = FiedShopperAdapter.format();
            double  jybl = Double.valueOf(jingbean.commissionInfo.commissionShare);
            double  jyjf = Double.valueOf(jingbean.ratio);
            // Estimated reward = after-coupon price × commission share / 100 × ratio. For example,
            // 90 × 20 / 100 × 0.5 = 9.
            double ds = shifu * jybl /100 * jyjf;
            tv_yuguzhuan.setText("获得"+getString(R.string.gift_coupon)+" ： ￥"+numberFormat.format(ds));
            tv_titles.setText(jingbean.skuName);
            tv_titls.setText("       " + jingbean.skuName);
            tv_yuanjiaes.setText(numberFormat.format(yuanjia)+"元");
            tv_yuanjia.setText("￥"+numberFormat.format(yuanjia));
            tv_quanhoujia.setText(numberFormat.format(shifu)+"元");
            tv_goods_price.setText("￥"+numberFormat.format(shifu));
            tv_zaifan.setText(address );
            tv_lingquan.setText("券￥"+youhuiquan);
            // The QR image is 300×300 and is also written to qr_code.png in the root of external
            // storage.
            String filePath = Environment.getExternalStorageDirectory() + "/qr_code.png";
            Bitmap qrImage = QRCodeUtil.createQRImage(address, 300, 300, null, filePath);
            //显示二维码
            iv_erwenma.setImageBitmap(qrImage);
            // Only the first image of the product is loaded, with a gray placeholder and a 300 ms
            // cross-fade.
            Glide.with(mContext)
                    .load(jingbean.imageInfo.imageList.isEmpty() ? "" : jingbean.imageInfo.imageList.get(0).url)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into(iv_beijingtu);
        }
        order_back.setOnClickListener(this);
        iv_fuzhiwenan.setOnClickListener(this);
        iv_fenxiang.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.iv_fuzhiwenan:
                //复制文案到粘贴板
                NumberFormat nf = FiedShopperAdapter.format();
                // Copying is skipped when the product has no name. The original price goes in
                // unformatted, while the after-coupon price uses the two-decimal format.
                if(jingbean.skuName != null && jingbean.skuName.length() > 0) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    //文案内容
                    ClipData clip = ClipData.newPlainText("Label", "——— 商品推荐 ———\n" + "\uD83D\uDCCC" + "新品【" + jingbean.skuName +
                            "\n原价:\u00a5" + yuanjia   + "\n券后价:\u00a5" + nf.format(shifu) + "\n【商品链接】" + address);
                    //复制到粘贴板
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.iv_fenxiang:
                // Captures the card exactly as it is currently laid out on screen, including the
                // QR code and the product image.
                Bitmap viewBitmap= viewConversionBitmap(ll_fenxiangtu);
                if(viewBitmap != null){
                    showSharephoto(viewBitmap);
                }
                break;
            default:
                return;
        }
    }
    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size, on a white
     * background. A view that has not been laid out yet has zero size, and Bitmap.createBitmap
     * rejects that.
     */
    private static Bitmap viewConversionBitmap(View v) {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bm;
    }
    /**
     * Shares the snapshot as image data under the app's name; success, failure and cancel each
     * show their own toast.
     */
    private void showSharephoto(Bitmap bmp) {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageData(bmp);
        oks.setSite(getString(R.string.app_name));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.e("分享成功");
                Toast.makeText(mContext, "分享 成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.e("分享失败");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.e("分享取消");
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        oks.show(mContext);
    }
    /**分享文本
     */
    private void showShare() {
        // Shares a link card instead of an image: brand name as title, product name as text, first
        // image URL as picture, and the product link as title, page and site URL.
        String address = this.address;
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(jingbean.brandName);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(address);

        oks.setText(jingbean.skuName);
        oks.setImageUrl(jingbean.imageInfo.imageList.isEmpty() ? "" : jingbean.imageInfo.imageList.get(0).url);
        oks.setUrl(address);
        oks.setSite(getString(R.string.app_name));  // 站点名称
        oks.setSiteUrl(address);        // 站点地址

        // 启动分享GUI
        oks.show(mContext);
    }

}
