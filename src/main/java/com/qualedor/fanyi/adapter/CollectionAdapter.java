/*
 * Shows each favourite's source and translation in a row, opens a row in the result screen on tap,
 * and deletes it through its delete view. The adapter keeps the caller's list object and removes
 * from it directly, so the caller's list shrinks too. onChanged runs after each removal.
 */
package com.qualedor.fanyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedor.fanyi.R;
import com.qualedor.fanyi.activity.PhotoTranslateActivity;

import java.util.List;

import collection.CollectionItem;
import collection.CollectionManager;

/**
 * The favourites: a tap opens the item in the result screen, delete removes it from the database
 * and the list, then onChanged runs.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {
    private final Context context;
    private final List<CollectionItem> list;
    private final Runnable onChanged;

    public CollectionAdapter(Context context, List<CollectionItem> list, Runnable onChanged) {
        this.context = context;
        // Kept by reference, not copied: delete removes entries from this same list object.
        this.list = list;
        this.onChanged = onChanged;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView src;
        final TextView dst;
        final View delete;

        Holder(View view) {
            super(view);
            src = view.findViewById(R.id.itemSrc);
            dst = view.findViewById(R.id.itemDst);
            delete = view.findViewById(R.id.itemDelete);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollectionItem item = list.get(position);
        holder.src.setText(item.src);
        holder.dst.setText(item.dst);
        // Opens the result screen with this item's two texts and the favourites title.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PhotoTranslateActivity.class)
                .putExtra("src", item.src).putExtra("dst", item.dst).putExtra("title", "收藏夹")));
        holder.delete.setOnClickListener(v -> {
            // The database row is removed first, then the list entry.
            CollectionManager.delete(item);
            // The index is looked up when the tap happens, not taken from position, because
            // earlier removals shift rows after binding; e.g. after deleting row 0, the item bound
            // at 2 is found at index 1.
            int index = list.indexOf(item);
            list.remove(index);
            notifyItemRemoved(index);
            // Runs after the removal and the notify, so the callback sees the shorter list.
            onChanged.run();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
