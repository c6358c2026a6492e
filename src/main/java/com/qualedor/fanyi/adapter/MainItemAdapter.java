package com.qualedor.fanyi.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualedor.fanyi.R;

import java.util.Arrays;

/** The home's strip of what the app translates: each card a title and a line about it. */
public class MainItemAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
    public MainItemAdapter() {
        super(R.layout.item_main);
        setList(Arrays.asList(
                new String[]{"拍照翻译", "对准文字拍一张，识别后即译"},
                new String[]{"文本翻译", "输入文字，多种语言互译"},
                new String[]{"录音翻译", "说一句话，听懂另一种语言"},
                new String[]{"潮汕话", "普通话与潮汕话互译"}));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String[] item) {
        holder.setText(R.id.tvTitle, item[0]).setText(R.id.tvDesc, item[1]);
    }
}
