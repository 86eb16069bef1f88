/*
 * Fills a RecyclerView banner in which each page shows a picture loaded from a share entry's URL
 * and a QR code built from that same URL with the stored user id appended. onBindViewHolder maps
 * the adapter position to a list index, asks QRCodeUtil for the QR bitmap, loads the picture with
 * Glide and sends image taps to the listener set through setOnBannerItemClickListener. The
 * listener can be set or replaced at any time, because the click handler reads the field when the
 * tap happens, not when the row is bound.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.share;
import com.zenreren.shopingphone.utils.QRCodeUtil;
import com.zenreren.shopingphone.view.BannershareLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareBannerAdapter extends RecyclerView.Adapter<ShareBannerAdapter.MzViewHolder> {
    /**
     * Null until setOnBannerItemClickListener is called, and taps are ignored while it stays null.
     */
    private BannershareLayout.OnBannerItemClickListener onBannerItemClickListener;
    /**
     * Kept as the caller passed it; a null or empty list gives zero items and makes binding do
     * nothing.
     */
    private List<share.JsonBean> urlList;
    private Context context;
    /**
     * Static, so one list is shared by every instance of this adapter.
     */
    public static List<Bitmap> bitmaps = new ArrayList<>();

        public ShareBannerAdapter(Context context,List<share.JsonBean> urlList){
            this.context = context;
            this.urlList = urlList;
        }

    public void setOnBannerItemClickListener(BannershareLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        MzViewHolder mzViewHolder = new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_share, parent, false));
        return mzViewHolder;
    }

    @Override
    public void onBindViewHolder(MzViewHolder mzViewHolder,final int position) {
            // Also keeps the modulo below from dividing by zero when the list is empty.
            if (urlList != null && !urlList.isEmpty()) {
                // getItemCount equals the list size, so the position is already in range: with 3
                // entries, position 2 gives index 2.
                final int realPosition = position % urlList.size();
                final String url = urlList.get(realPosition).getUrl();

                ImageView imageView = mzViewHolder.imageView;
                ImageView erweima = mzViewHolder.erweima;
                RelativeLayout rl_fenxiang = mzViewHolder.rl_fenxiang;
                // The same path is passed to createQRImage for every row.
                String filePath = Environment.getExternalStorageDirectory()+"/demo_user_code.png";
                // The QR content is the entry URL plus "?userid=" and the stored UserId, or
                // nothing after "=" when none is stored; for example "a" with id 42 gives
                // "a?userid=42", drawn at 300 by 300.
                Bitmap bitmap = QRCodeUtil.createQRImage(urlList.get(realPosition).getUrl()+"?userid="+ SharedPreferencesHelper.getInstance().getData("UserId",""), 300, 300, null, filePath);
                erweima.setImageBitmap(bitmap);
                // Memory and disk caching are both turned off, so every bind fetches the picture
                // again.
                Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBannerItemClickListener != null) {
                            // Reports the list index, not the raw adapter position.
                            onBannerItemClickListener.onItemClick(realPosition);
                        }

                    }
                });
            }
    }

    @Override
    public int getItemCount() {
        return urlList != null ? urlList.size() : 0;
    }

    /**
     * Looks up the picture, QR image and share container once per inflated row, so binding does
     * not search the view tree again.
     */
    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView erweima;
        RelativeLayout rl_fenxiang;

        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            erweima = (ImageView) itemView.findViewById(R.id.iv_erweima);
            rl_fenxiang = itemView.findViewById(R.id.rl_fenxiang);
        }
    }

    /**
     * 将给定的View(控件)转换为 Bitmap(位图)
     */
    private static Bitmap viewConversionBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        // Uses the view's current size, so the view must already be laid out; a width or height of
        // 0 makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        // The view is drawn over the white fill, so transparent parts come out white.
        view.draw(c);
        return bmp;
    }

}
