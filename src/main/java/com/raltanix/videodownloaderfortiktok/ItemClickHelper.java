package com.raltanix.videodownloaderfortiktok;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a click on an item view of a RecyclerView into a call with the item's adapter position.
 * Each item view holds one click listener, so a click calls the newest listener once, however
 * often addTo is called for the same RecyclerView.
 */
public class ItemClickHelper {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(ItemClickHelper.this::onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickHelper addTo(RecyclerView recyclerView) {
        return new ItemClickHelper(recyclerView);
    }

    public ItemClickHelper setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClicked(recyclerView, position, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }
}
