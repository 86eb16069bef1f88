/*
 * Shows a share card for a goods item read from pinduoduoDetailBean, passed in through the intent
 * under "remen". It fills in the price, coupon, title and earnings text, draws a QR code for the
 * item's detail link and loads the goods image. initDate sets yuanjia and shifu once, and onClick
 * reuses them when building the copied text, so initDate must run first. Tapping share snapshots
 * the ll_fenxiangtu layout into a bitmap and hands it to OnekeyShare. Tapping copy puts a text
 * blurb with the same link on the clipboard.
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
import com.zenreren.shopingphone.model.bean.pinduoduoDetailBean;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.QRCodeUtil;

import java.text.NumberFormat;
import java.util.HashMap;

/*
	拼多多分享页面
 */
public class WePddShareActivity extends BaseActivity implements View.OnClickListener {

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
     * Item data from the intent; every read in this class uses only the first entry of
     * goods_details.
     */
    private pinduoduoDetailBean.JsonBean mbean;
    /**
     * Kept as a string so it stays "0" when the bean has no coupon_discount; it is parsed with
     * Double.valueOf in initDate.
     */
    private String youhuiquan = "0";//优惠券金额
    /**
     * Price after the coupon, in the same units as min_group_price; set in initDate and read again
     * by the copy branch of onClick.
     */
    private double shifu = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_share_shop;
    }

    /**
     * Price before the coupon, in the bean's units; stays 0.00 when min_group_price is null.
     */
    double   yuanjia= 0.00;
    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        if (getIntent() != null) {
            mbean = (pinduoduoDetailBean.JsonBean) getIntent().getSerializableExtra("remen");
            // The default "0" is replaced only when a coupon value is present, so youhuiquans
            // below is 0 for items without one.
            if(mbean.goods_details!=null&&mbean.goods_details.get(0).coupon_discount!=null){
                youhuiquan = mbean.goods_details.get(0).coupon_discount;
            }

            if (mbean.goods_details.get(0).min_group_price != null) {
                 yuanjia = Double.valueOf(mbean.goods_details.get(0).min_group_price);
            }
            double youhuiquans = Double.valueOf(youhuiquan);
            // Worked example: min_group_price "1990" and coupon_discount "500" give shifu 1490,
            // which is later shown as 14.9 after division by 100.
            shifu = FiedShopperAdapter.afterCoupon(yuanjia, youhuiquans);
            // Formatter shared by all price labels: at most two decimals, rounded away from zero,
            // with grouping per the default locale; e.g. 14.901 becomes "14.91".
            NumberFormat nfs = FiedShopperAdapter.format();

            // Earnings estimate is promotion_rate / 1000, times ratio times shifu, divided by 100.
            // With promotion_rate "200", ratio "0.5" and shifu 1490 this gives 0.2, then 745, then
            // 1.49.
            double fenyong = (Double.valueOf(mbean.goods_details.get(0).promotion_rate) / 1000.0);
            double dous = Double.valueOf(mbean.ratio) * shifu;
            double double_yugouzhuan = dous * fenyong/100;
            tv_yuguzhuan.setText("获得" + getString(R.string.gift_coupon) + "： ￥" + nfs.format(double_yugouzhuan));
            tv_titles.setText(mbean.goods_details.get(0).goods_name);
            tv_titls.setText("       " + mbean.goods_details.get(0).goods_name );

            // Stored prices are divided by 100 before display, so 1990 shows as "19.9元" here and
            // as "￥19.9" in tv_yuanjia.
            tv_yuanjiaes.setText(nfs.format((yuanjia/100.0)) + "元");
            tv_yuanjia.setText("￥" + nfs.format((yuanjia/100.0)));
            tv_quanhoujia.setText((nfs.format((shifu)/100.0)) + "元");
            tv_goods_price.setText("￥" + nfs.format((shifu)/100.0));
            // The link carries the saved UserId, Contant.PARENTID, goods_id as miid, and type=2.
            // The same string is rebuilt for the QR code and the copied text, so any change must
            // be made in all three places.
            tv_zaifan.setText("https://shop.example/SbdVoip/record/onlineDetail.html?userid=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+"&parentid="+Contant.PARENTID +
                    "&miid=" + mbean.goods_details.get(0).goods_id+"&type=2"));
            tv_lingquan.setText("券￥" + nfs.format(((youhuiquans)/100.0)));
            // Path under the external storage root, passed to QRCodeUtil together with the link;
            // the returned bitmap is shown in iv_erwenma.
            String picPath = Environment.getExternalStorageDirectory() + "/qr_code.png";
            //创建图片
            Bitmap matrix_code = QRCodeUtil.createQRImage("https://shop.example/SbdVoip/record/onlineDetail.html?userid=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+"&parentid="+Contant.PARENTID +
                    "&miid=" + mbean.goods_details.get(0).goods_id+"&type=2"), 300, 300, null, picPath);
            iv_erwenma.setImageBitmap(matrix_code);//二维码
            // Glide shows the gray placeholder until the goods image arrives, then cross-fades
            // over 300 ms.
            Glide.with(mContext).load(mbean.goods_details.get(0).goods_image_url).crossFade(300).placeholder(R.mipmap.gray_default).into(iv_beijingtu);
        }
        // Registered outside the intent check, so the buttons get listeners whatever the intent
        // held.
        order_back.setOnClickListener(this);
        iv_fuzhiwenan.setOnClickListener(this);
        iv_fenxiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch by view ID: back closes the screen, share sends the card as an image, and copy
        // puts the text blurb on the clipboard.
        switch (view.getId()) {
            case R.id.order_back:
                this.finish();
                break;
            case R.id.iv_fenxiang: {
                // The snapshot captures whatever the card shows at tap time, including the QR code
                // and the Glide image if it has loaded.
                Bitmap fenxiang = viewConversionBitmap(ll_fenxiangtu);
                if (fenxiang != null)
                    showSharephoto(fenxiang);
            }
            break;
            case R.id.iv_fuzhiwenan://复制文案
                NumberFormat nf = FiedShopperAdapter.format();
                // Copying needs a non-empty goods name; otherwise nothing is copied and no toast
                // is shown.
                if (mbean != null && mbean.goods_details.get(0).goods_name != null && mbean.goods_details.get(0).goods_name.length() > 0) {
                    ClipboardManager clipboard = (ClipboardManager)
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The blurb holds a header, the goods name, the original and after-coupon
                    // prices formatted like the labels, and the same detail link as tv_zaifan.
                    ClipData clip = ClipData.newPlainText("Label", "——— 商品推荐 ———" + "\n📌新品【" + mbean.goods_details.get(0).goods_name +
                            "\n原价:¥" +nf.format((yuanjia/100.0))+"\n券后价:¥"+ nf.format(((shifu)/100.0)) +
                            "\n【商品链接】https://shop.example/SbdVoip/record/onlineDetail.html?userid=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+"&parentid="+Contant.PARENTID +
                                    "&miid=" + mbean.goods_details.get(0).goods_id+"&type=2"));
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showToast("复制成功");
                }
                break;
        }
    }


    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    private static Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // White is filled first so transparent parts of the layout come out white in the shared
        // image.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }

    /**
     * Opens the OnekeyShare panel with only the image and the site name; the callback logs and
     * toasts the result from the chosen platform.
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

    /**
     * Builds a link share rather than an image share: mall name as title, goods name as text, the
     * goods image URL, and the detail link as title, content and site URL.
     */
    private void showShare() {
        String url = "https://shop.example/SbdVoip/record/onlineDetail.html?userid=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+"&parentid="+Contant.PARENTID +
                "&miid=" + mbean.goods_details.get(0).goods_id+"&type=2" );
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mbean.goods_details.get(0).mall_name);
        //titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(mbean.goods_details.get(0).goods_name);
        oks.setImageUrl(mbean.goods_details.get(0).goods_image_url);//分享网络图片
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(mContext);
    }
}
