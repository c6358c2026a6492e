/*
 * Lists the logged-in user's saved items from CollectionManager in a single-column RecyclerView.
 * CollectionManager is initialised before the user id is used to fetch the list and count. When
 * the count is zero, the list is hidden and the empty image and text are shown, both at start and
 * whenever the adapter runs its callback.
 */
package com.qualedor.fanyi.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedor.fanyi.adapter.CollectionAdapter;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityCollectionBinding;
import com.belnorex.base.common.activity.BaseActivity;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.base.utils.ScreenUtil;
import com.belnorex.base.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import collection.CollectionItem;
import collection.CollectionManager;

public class CollectionActivity extends BaseActivity<ActivityCollectionBinding> {
    /**
     * Replaced in init by the list from CollectionManager; the adapter is given this same
     * reference.
     */
    public List<CollectionItem> collections = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        // Must run before getCollections and getCount, which are keyed by the logged-in user's id.
        CollectionManager.init(this);
        long userId = AppUtil.getLoginResponse().getUserVo().getUserId();
        collections = CollectionManager.getCollections(userId);
        // The layout's default visibility covers the non-empty case; this branch only switches to
        // the empty view.
        if (CollectionManager.getCount(userId) == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }

        // A span count of 1 makes the grid a single-column list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The 20 dp spacing is converted to pixels for the current screen density before it
        // reaches the decoration.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(this, 20.0F), 0));
        // The adapter runs this callback to re-check the stored count, so the empty view appears
        // once the last item is gone; nothing switches back to the list here.
        CollectionAdapter adapter = new CollectionAdapter(this, collections, () -> {
            if (CollectionManager.getCount(userId) == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyImage.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View getContentView() {
        return binding.content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
