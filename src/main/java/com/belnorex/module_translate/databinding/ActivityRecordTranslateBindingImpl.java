/*
 * Concrete binding for the record-translation layout that sends clicks from ten views to a
 * RecordTranslateActivity.ClickHandler. mapBindings gathers sixteen slots, which are cast into the
 * parent's fields in the parent constructor's parameter order, and the ten clickable views and the
 * root then have their mapping tags cleared. A handler set through setViewModel or setVariable
 * raises dirty bit 0x1 and requests a rebind. executeBindings then attaches one shared
 * RecordTranslateClickListener, or null, to each clickable view.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.belnorex.module_advert.views.AdBottomBannerView;
import com.belnorex.module_translate.R;
import com.belnorex.module_translate.activity.RecordTranslateActivity;
import binding.BR;

public class ActivityRecordTranslateBindingImpl extends ActivityRecordTranslateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This table maps the title bar, the scroll container, the two result views and the ad
        // banner to slots 11 to 15. Slots 1 to 10 are the clickable views, which mapBindings finds
        // by layout tag.
        sViewsWithIds.put(R.id.mTitle, 11);
        sViewsWithIds.put(R.id.record_late, 12);
        sViewsWithIds.put(R.id.mResultSrcTv, 13);
        sViewsWithIds.put(R.id.mResultDstTv, 14);
        sViewsWithIds.put(R.id.ad_record, 15);

    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // listeners
    public RecordTranslateClickListener clickListener;

    public ActivityRecordTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // 16 covers the root at slot 0 plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityRecordTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
        // The slot order is fixed by ActivityRecordTranslateBinding's constructor parameters,
        // which are not in slot order. Each cast type must match the view actually found at that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (AdBottomBannerView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (com.belnorex.base.widgets.ScrollTextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (com.belnorex.base.widgets.CommonTitleBar) bindings[11]
                , (NestedScrollView) bindings[12]
                , (ImageView) bindings[8]
        );
        // Clears the tags on the ten views that executeBindings later wires with the click
        // listener.
        this.colltionDst.setTag(null);
        this.collectionDst.setTag(null);
        this.copyButton.setTag(null);
        this.deleteButton.setTag(null);
        this.swapButton.setTag(null);
        this.mSrcLgTv.setTag(null);
        this.mRecordLeftTv.setTag(null);
        this.mRecordRightTv.setTag(null);
        this.mDstLgTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // Seeds the flags with 0x2 so the first pass wires listeners, which are null ones if no
        // handler has been set.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable RecordTranslateActivity.ClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit alongside the handler bit, and both fall
            // inside executeBindings' 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one synchronized block, so bits set by a concurrent
            // setViewModel survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordTranslateActivity.ClickHandler viewModel = mViewModel;
        RecordTranslateClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // For example, calling setViewModel right after construction leaves the flags at 0x3.
        // Since 0x3 & 0x3 is non-zero and the handler is non-null, the cached listener is bound to
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onClick
                RecordTranslateClickListener providedViewModel = this.clickListener;

                // Created once and kept in clickListener, so rebinding with a new handler reuses
                // the object and only swaps its value.
                if (providedViewModel == null) {
                    this.clickListener = new RecordTranslateClickListener();
                    providedViewModel = this.clickListener;
                }

                viewModelOnClickAndroidViewViewOnClickListener = providedViewModel.bindViewModel(viewModel);
            }
        }
        // With a null handler, every view below gets a null listener, which drops any earlier
        // click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.colltionDst.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.collectionDst.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.copyButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.swapButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.mSrcLgTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.mRecordLeftTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.mRecordRightTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.mDstLgTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);

        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so any earlier bits, including the all-ones start value,
            // are replaced by 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the value is cast to ClickHandler; other ids
        // return false.
        if (BR.viewModel == variableId) {
            setViewModel((RecordTranslateActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class RecordTranslateClickListener implements android.view.View.OnClickListener{
        public RecordTranslateActivity.ClickHandler value;
        public RecordTranslateClickListener bindViewModel(RecordTranslateActivity.ClickHandler value) {
            this.value = value;
            // A null handler yields a null listener rather than one whose onClick would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view so one ClickHandler.onClick can branch on which of the ten
            // views fired.
            this.value.onClick(arg0);
        }
    }
}
