/*
 * Holds the record translate screen's views as final fields set once in the constructor, and
 * declares the click handler variable that a subclass binds through setViewModel.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;

import com.belnorex.base.widgets.CommonTitleBar;
import com.belnorex.base.widgets.ScrollTextView;
import com.belnorex.module_advert.views.AdBottomBannerView;
import com.belnorex.module_translate.activity.RecordTranslateActivity;

/**
 * Abstract binding for the record translate screen.
 */
public abstract class ActivityRecordTranslateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until setViewModel stores a handler.
     */
    @Bindable
    public RecordTranslateActivity.ClickHandler mViewModel;

    /**
     * Views are passed by position, in the order of the casts in ActivityRecordTranslateBindingImpl.
     */
    public ActivityRecordTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AdBottomBannerView adRecord, ImageView collect, ImageView uncollect,
                                          ImageView copy, ImageView delete, ImageView change, TextView srcLg,
                                          TextView recordLeft, TextView recordRight, ScrollTextView resultDst,
                                          TextView resultSrc, TextView dstLg, CommonTitleBar mTitle,
                                          NestedScrollView recordLate, ImageView share) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names follow the layout and field names follow the screen code, so the mapping
        // is by position: change becomes swapButton and delete becomes deleteButton.
        this.adContainer = adRecord;
        // collect goes to colltionDst and uncollect goes to collectionDst; the two names differ by
        // only a few letters, so check which one is meant before using it.
        this.colltionDst = collect;
        this.collectionDst = uncollect;
        this.copyButton = copy;
        this.deleteButton = delete;
        this.swapButton = change;
        // srcLg and dstLg are the two language labels; recordLeft and recordRight land in
        // mRecordLeftTv and mRecordRightTv.
        this.mSrcLgTv = srcLg;
        this.mRecordLeftTv = recordLeft;
        this.mRecordRightTv = recordRight;
        // resultDst and resultSrc go to mResultDstTv and mResultSrcTv, keeping the parameters'
        // dst-before-src order.
        this.mResultDstTv = resultDst;
        this.mResultSrcTv = resultSrc;
        this.mDstLgTv = dstLg;
        this.mTitleBar = mTitle;
        this.recordLate = recordLate;
        this.shareButton = share;
    }

    @NonNull
    public final AdBottomBannerView adContainer;

    /** The collect image (R.id.colltion_dst). */
    @NonNull
    public final ImageView colltionDst;

    /** The collected image (R.id.collection_dst), a tap uncollects. */
    @NonNull
    public final ImageView collectionDst;

    @NonNull
    public final ImageView copyButton;

    /** R.id.delect_src. */
    @NonNull
    public final ImageView deleteButton;

    /** R.id.mChangeIv. */
    @NonNull
    public final ImageView swapButton;

    @NonNull
    public final TextView mSrcLgTv;

    @NonNull
    public final TextView mRecordLeftTv;

    @NonNull
    public final TextView mRecordRightTv;

    @NonNull
    public final ScrollTextView mResultDstTv;

    @NonNull
    public final TextView mResultSrcTv;

    @NonNull
    public final TextView mDstLgTv;

    @NonNull
    public final CommonTitleBar mTitleBar;

    @NonNull
    public final NestedScrollView recordLate;

    /** The share image (R.id.share). */
    @NonNull
    public final ImageView shareButton;

    public abstract void setViewModel(@Nullable RecordTranslateActivity.ClickHandler viewModel);
}
