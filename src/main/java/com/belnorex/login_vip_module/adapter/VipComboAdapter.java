/*
 * Shows membership combos as selectable cards in a single-choice list. The constructor sets no
 * data, so the list is filled from outside through the adapter's list methods. A tap goes through
 * onItemSelected, which updates selectedPosition and redraws every row. convert then gives the row
 * at that position the selected background. getSelectedCombo hands back the marked combo, or an
 * empty model when the index has no item.
 */
package com.belnorex.login_vip_module.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnorex.base.model.VipComboModel;
import com.belnorex.base.utils.TextUtil;
import com.belnorex.login_vip_module.R;

public class VipComboAdapter extends BaseQuickAdapter<VipComboModel, BaseViewHolder> {

    /**
     * Index of the marked card. The default of 0 marks the first combo until the user taps
     * another.
     */
    public int selectedPosition = 0;

    public VipComboAdapter() {
        super(R.layout.item_vip_combo);
        setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps on the marked card are ignored. Otherwise both the old card and the new
        // card must redraw, hence the full refresh.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipComboModel item) {
        int layoutPosition = holder.getLayoutPosition();
        // Selection is decided by the holder's layout position, so it follows the row's place in
        // the list, not the model object.
        boolean selected = layoutPosition == selectedPosition;
        holder.setBackgroundResource(R.id.mContentLy, selected ? R.drawable.shape_vip_combo_p : R.drawable.shape_vip_combo_n)
                .setText(R.id.mMonthTv, item.getMonthTip())
                .setTextColor(R.id.mMonthTv, selected ? Color.parseColor("#FF000000") : Color.parseColor("#FF000000"))
                .setTextColor(R.id.mPriceTv, selected ? Color.parseColor("#FF000000") : Color.parseColor("#FF000000"));
        TextView priceTv = holder.getView(R.id.mPriceTv);
        // Example: a getRmb() of 30 formats as the currency sign followed by "30". The helper
        // receives size 14 and indices 0 and 1, which bracket only the leading sign in that
        // string.
        String txt = String.format("￥%s", item.getRmb());
        priceTv.setText(TextUtil.setSpecifyTextSize(txt, 14, 0, 1));
    }

    public VipComboModel getSelectedCombo() {
        // An out-of-range index, such as 0 on an empty list where 0 >= getItemCount() of 0, yields
        // a fresh VipComboModel instead of failing. Callers therefore always get a non-null combo.
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return new VipComboModel();
        }
        return getItem(selectedPosition);
    }
}
