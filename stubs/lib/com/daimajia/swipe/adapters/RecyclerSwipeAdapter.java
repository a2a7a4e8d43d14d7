// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library, served by no registry here):
// a RecyclerView adapter whose rows hold a SwipeLayout; mItemManger keeps the rows' open state.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public SwipeItemManager mItemManger = new SwipeItemManager(this);

    /** Id of the SwipeLayout inside the row at the position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
}
