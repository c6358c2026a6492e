/*
 * Shows the pay methods from the app config as a single-choice list. The constructor loads the
 * models from AppUtil.config() and sends item taps to onItemSelected. That method moves
 * selectedPosition and redraws every row, so convert marks only the row at that position.
 * getSelectedPayType then reads the pay type of the marked row.
 */
package com.belnorex.login_vip_module.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnorex.base.model.ConfigResponse;
import com.belnorex.base.utils.AppUtil;
import com.belnorex.login_vip_module.R;

import enums.PayType;

public class PayWayAdapter extends BaseQuickAdapter<ConfigResponse.ConfigVoBean.PayWayModel, BaseViewHolder> {

    /**
     * Index of the marked row in the adapter's list. It starts at 0, so the first item is marked
     * before any tap.
     */
    public int selectedPosition = 0;

    public PayWayAdapter() {
        super(R.layout.item_payway);
        setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));
        setList(AppUtil.config().getConfigVo().getPayTypeModels());
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row that is already marked does nothing. Otherwise a full refresh is needed
        // because two rows change their check icon: the one that loses the mark and the one that
        // gains it.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ConfigResponse.ConfigVoBean.PayWayModel item) {
        // Pay types 0 and 1 use bundled icons. Any other type loads getHomeIcon() through Glide
        // into the same ImageView.
        if(item.getPayType()==0){
            holder.setImageResource(R.id.mIconIv, R.mipmap.icon_payway_ali);
        }else if(item.getPayType()==1){
            holder.setImageResource(R.id.mIconIv, R.mipmap.icon_payway_wx);
        }else{
            Glide.with(getContext()).load(item.getHomeIcon()).into((ImageView) holder.getView(R.id.mIconIv));
        }
        // The title is formatted into a fixed template. The check icon compares the row's layout
        // position with selectedPosition, so after a refresh only one row gets the checked icon.
        holder.setText(R.id.mNameTv, String.format("%s支付", item.getTitle()))
                .setTextColor(R.id.mNameTv, item.getPayType() == PayType.wechat.getValue() ? Color.parseColor("#FF000000") : Color.parseColor("#FF000000"))
                .setImageResource(R.id.mCheckIv, selectedPosition == holder.getLayoutPosition()
                        ? R.mipmap.icon_payway_check_p : R.mipmap.icon_payway_check_n);
    }

    /**
     * Precondition: selectedPosition must index an existing item, so the list must not be empty
     * when this is called.
     */
    public int getSelectedPayType(){
        return getItem(selectedPosition).getPayType();
    }
}
