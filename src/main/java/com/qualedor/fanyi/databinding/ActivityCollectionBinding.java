/*
 * Looks up the favourites screen's views by id once, when built, so screens read the fields
 * instead of searching the view tree again. An id missing from the inflated layout leaves that
 * field null.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedor.fanyi.R;

/** The favourites screen: the list and its empty state. */
public class ActivityCollectionBinding extends AppBinding {
    public final View content;
    public final RecyclerView recyclerView;
    public final View emptyImage;
    public final View emptyText;

    public ActivityCollectionBinding(DataBindingComponent component, View root) {
        super(component, root);
        content = root.findViewById(R.id.content);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyText = root.findViewById(R.id.emptyText);
    }
}
