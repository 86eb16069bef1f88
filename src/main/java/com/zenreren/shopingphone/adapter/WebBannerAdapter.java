/*
 * Feeds banner pages to a RecyclerView-based banner. Each page is a centre-cropped ImageView built
 * in code and loaded from its url. Clicks are passed on by position to an optional listener, which
 * can be set at any time before or after binding.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.BannerLayout;

import java.util.List;

/**
 * Banner pages of a BannerLayout: one image per url; a tap reports the page's position.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.ImageHolder> {
    private final Context context;
    private final List<String> urlList;
    /**
     * Stays null until setOnBannerItemClickListener is called; clicks before that are ignored.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page view is created in code with no layout file, so the holder keeps the ImageView
        // directly.
        ImageView image = new ImageView(parent.getContext());
        // Every page fills the banner and crops its image to fit.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        // The morentu placeholder shows until the url loads.
        Glide.with(context).load(urlList.get(position)).placeholder(R.drawable.morentu).into(holder.image);
        // The listener is read when the tap happens, not when the page is bound, so setting it
        // later still takes effect on pages already shown.
        holder.image.setOnClickListener(v -> {
            if (onBannerItemClickListener != null) {
                // The position reported is the one captured when this page was bound.
                onBannerItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null url list gives no pages.
        return urlList == null ? 0 : urlList.size();
    }

    /**
     * Keeps a direct reference to the page's ImageView so binding needs no view lookup.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
