// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library, served by no registry here):
// remembers which adapter positions are swiped open, applies that to recycled rows in bindView,
// and in Single mode keeps at most one row open.
package com.daimajia.swipe.adapters;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemManager {
    private final RecyclerSwipeAdapter<?> mAdapter;
    private Attributes.Mode mMode = Attributes.Mode.Single;
    private final Set<Integer> mOpenPositions = new HashSet<>();
    /** Live swipe layouts and the position each is bound to. */
    private final Map<SwipeLayout, Integer> mLayouts = new WeakHashMap<>();
    private final SwipeLayout.SwipeListener mListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mMode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            Integer position = mLayouts.get(layout);
            if (position == null) {
                return;
            }
            if (mMode == Attributes.Mode.Single) {
                mOpenPositions.clear();
            }
            mOpenPositions.add(position);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onClose(SwipeLayout layout) {
            Integer position = mLayouts.get(layout);
            if (position != null) {
                mOpenPositions.remove(position);
            }
        }
    };

    public SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public Attributes.Mode getMode() {
        return mMode;
    }

    public void setMode(Attributes.Mode mode) {
        mMode = mode != null ? mode : Attributes.Mode.Single;
        mOpenPositions.clear();
        closeAllExcept(null);
    }

    /** Ties the row's swipe layout to the position and shows that position's open state. */
    public void bindView(View row, int position) {
        View found = row.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        mLayouts.put(layout, position);
        layout.removeSwipeListener(mListener);
        if (mOpenPositions.contains(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.addSwipeListener(mListener);
    }

    public void openItem(int position) {
        if (mMode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        // The new state is pushed straight to the bound layouts and animated, whereas the library
        // records the position and calls notifyDataSetChanged so the rows rebind.
        for (SwipeLayout layout : new ArrayList<>(mLayouts.keySet())) {
            Integer p = mLayouts.get(layout);
            if (p != null && p == position) {
                layout.open();
            } else if (mMode == Attributes.Mode.Single && layout.getOpenStatus() != SwipeLayout.Status.Close) {
                layout.close();
            }
        }
    }

    public void closeItem(int position) {
        mOpenPositions.remove(position);
        for (SwipeLayout layout : new ArrayList<>(mLayouts.keySet())) {
            Integer p = mLayouts.get(layout);
            if (p != null && p == position) {
                layout.close();
            }
        }
    }

    public void closeAllItems() {
        mOpenPositions.clear();
        closeAllExcept(null);
    }

    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    /**
     * This is private here, while the library exposes closeAllExcept publicly.
     */
    private void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : new ArrayList<>(mLayouts.keySet())) {
            if (layout != keep && layout.getOpenStatus() != SwipeLayout.Status.Close) {
                layout.close();
            }
        }
    }
}
