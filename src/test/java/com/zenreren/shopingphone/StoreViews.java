package com.zenreren.shopingphone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a list out as a screen would and finds its rows, for the store tests. */
public final class StoreViews {

    private StoreViews() {
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** The row at that adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }
}
