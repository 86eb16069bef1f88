/*
 * Serves one page of a paged grid from a shared list. Positions inside the page are shifted by
 * page index times page size, so every page adapter reads the same list through its own window.
 * Each cell shows the model's name and icon.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.Model;

import java.util.List;

/**
 * One page of the paged category grid: cells page*pageSize .. page*pageSize+pageSize-1 of the list.
 */
public class GridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<Model> mDatas;
    private final int curIndex;
    private final int pageSize;

    public GridViewAdapter(Context context, List<Model> mDatas, int curIndex, int pageSize) {
        this.context = context;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The last page can be short and a page past the end is empty. With 10 items and a page
        // size of 8, page 1 shows min(8, 10 − 8) = 2 cells, and page 2 gives −6, which is raised
        // to 0.
        return Math.max(0, Math.min(pageSize, mDatas.size() - curIndex * pageSize));
    }

    @Override
    public Model getItem(int position) {
        // The local position plus the page offset picks the item, so on page 1 with a page size of
        // 8, position 0 reads list item 8.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's index in the whole list, not its place on the page.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, parent, false);
        }
        Model model = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getName());
        Glide.with(context).load(model.getIconUrl()).placeholder(R.mipmap.gray_default).into((ImageView) convertView.findViewById(R.id.iv_photo));
        return convertView;
    }
}
