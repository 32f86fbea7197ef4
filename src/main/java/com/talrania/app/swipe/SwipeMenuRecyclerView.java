/*
 * Wraps every adapter given to setAdapter in MenuAdapter. When a swipe menu creator is set,
 * onCreateViewHolder puts the inner holder's view into the swipe_content container of a swipe item
 * layout and makes that layout the holder's itemView. onBindViewHolder then builds fresh left and
 * right menus through the creator, hands them to the two menu views, and only then binds the inner
 * adapter. The creator must be set before holders are made; holders made without it stay plain and
 * never get menus.
 */
package com.talrania.app.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.databinding.RecyclerSwipeViewItemBinding;

import java.lang.reflect.Field;

/**
 * RecyclerView whose rows get swipe menus: each row built by the adapter is put inside a
 * {@link SwipeMenuLayout} (which then becomes the holder's itemView), and the
 * {@link SwipeMenuCreator} fills the row's menus when it is bound.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Passing null clears the adapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private static void setItemView(ViewHolder holder, SwipeMenuLayout layout) {
        try {
            // ViewHolder.itemView is a final field, so it is replaced by reflection; if the lookup
            // or the write fails, the error is rethrown as IllegalStateException.
            Field field = ViewHolder.class.getDeclaredField("itemView");
            field.setAccessible(true);
            field.set(holder, layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        MenuAdapter(Adapter inner) {
            mInner = inner;
            // Stable ids follow the inner adapter. This runs before the RecyclerView registers on
            // the wrapper, which setHasStableIds requires.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is passed on as a full data change.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = mInner.onCreateViewHolder(parent, viewType);
            // Without a creator, the inner holder passes through unwrapped.
            if (mSwipeMenuCreator == null) return holder;
            RecyclerSwipeViewItemBinding binding = RecyclerSwipeViewItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // The inner view must not already have a parent, or addView throws.
            binding.swipeContent.addView(holder.itemView);
            // From here on, holder.itemView is the swipe layout, also during the inner adapter's
            // binding. Inner code that reads holder.itemView gets this wrapper, not its own view.
            setItemView(holder, binding.getRoot());
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (mSwipeMenuCreator != null && holder.itemView instanceof SwipeMenuLayout) {
                SwipeMenuLayout layout = (SwipeMenuLayout) holder.itemView;
                SwipeMenu left = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                // New menus on each bind let the creator give each position its own buttons. Both
                // menu views are cast to SwipeMenuView, so both ids must exist in the layout.
                mSwipeMenuCreator.onCreateMenu(left, right, position);
                ((SwipeMenuView) layout.findViewById(com.talrania.app.R.id.swipe_left))
                        .createMenu(left, layout, mItemClickListener, position);
                ((SwipeMenuView) layout.findViewById(com.talrania.app.R.id.swipe_right))
                        .createMenu(right, layout, mItemClickListener, position);
                // A recycled row may still be open from another item, so it is snapped shut
                // without animation.
                if (layout.isMenuOpen()) layout.scrollTo(0, 0);
            }
            mInner.onBindViewHolder(holder, position);
        }
    }
}
