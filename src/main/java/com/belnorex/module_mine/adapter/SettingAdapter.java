/*
 * Shows a fixed list of setting names, one per row, each written into tvName.
 */
package com.belnorex.module_mine.adapter;

import androidx.annotation.NonNull;

import com.belnorex.module_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

/** The settings rows, in the order SettingView acts on them by position. */
public class SettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SettingAdapter() {
        super(R.layout.item_setting);
        // Positions matter: "退出登录" sits at index 8, so adding a row before it moves it and every
        // row after it.
        setList(Arrays.asList("分享应用", "意见反馈", "服务协议", "隐私政策", "个人信息收集清单",
                "第三方SDK清单", "未成年人个人信息保护规则", "应用权限", "退出登录", "注销账号"));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvName, item);
    }
}
