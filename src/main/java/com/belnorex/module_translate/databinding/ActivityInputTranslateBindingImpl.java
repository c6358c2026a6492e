/*
 * Concrete binding for the input-translation layout that routes clicks from nine views to the view
 * model's onClick. The constructor gathers fifteen slots through mapBindings, casts them into the
 * base fields and calls invalidateAll. Later, setViewModel or setVariable raise a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the lock and sets one
 * cached InputTranslateClickListener, or null when no model is bound, on each clickable view.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnorex.module_advert.views.AdBottomBannerView;
import com.belnorex.module_translate.R;
import com.belnorex.module_translate.activity.InputTranslateActivity;
import binding.BR;

public class ActivityInputTranslateBindingImpl extends ActivityInputTranslateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only slots 10 to 14 are listed here. Slots 1 to 9, the clickable views, are not in this
        // table and are located by mapBindings through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitle, 10);
        sViewsWithIds.put(R.id.late_translate, 11);
        sViewsWithIds.put(R.id.mInputEt, 12);
        sViewsWithIds.put(R.id.mResultTv, 13);
        sViewsWithIds.put(R.id.ad_input, 14);

    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // listeners
    public InputTranslateClickListener clickListener;

    public ActivityInputTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityInputTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        // The casts follow the base constructor's order. Slot 14 is the banner; 5, 6 and 7 are the
        // back, speak and copy buttons; 1 is the delete button; 11 is the ScrollView; 3 is the
        // swap button; 4 is the source label; 12 is the input; 13 is the result text; 2 is the
        // target label; 10 is the title bar; 8 is the mic; and 9 is the save text.
        super(bindingComponent, root, 0
            , (AdBottomBannerView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (com.belnorex.base.widgets.CommonTitleBar) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (TextView)bindings[9]
        );
        // The nine views whose tags are cleared here are exactly the ones executeBindings attaches
        // the listener to.
        this.backButton.setTag(null);
        this.speakButton.setTag(null);
        this.copyButton.setTag(null);
        this.deleteButton.setTag(null);
        this.swapButton.setTag(null);
        this.sourceLangTv.setTag(null);
        this.targetLangTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.micButton.setTag(null);
        this.saveTv.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings runs the listener block even if no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable InputTranslateActivity.InputTranslateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. It is ORed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one lock means a setViewModel arriving during this pass sets
            // fresh bits and its own rebind, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputTranslateActivity.InputTranslateViewModel viewModel = mViewModel;
        InputTranslateClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // The 0x3 mask covers both the view-model bit and the invalidate-all bit. For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs; with a
        // null model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onClick
                InputTranslateClickListener providedViewModel = this.clickListener;
                 
                // A single listener object is created lazily and reused across rebinds; only its
                // value field changes.
                if (providedViewModel == null) {
                    this.clickListener = new InputTranslateClickListener();
                    providedViewModel = this.clickListener;
                }
                 
                viewModelOnClickAndroidViewViewOnClickListener = providedViewModel.bindViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier listener, which is how clearing the view model
            // turns these clicks off.
            this.backButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.speakButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.copyButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.swapButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.sourceLangTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.targetLangTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.micButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.saveTv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((InputTranslateActivity.InputTranslateViewModel) variable);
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
    public static class InputTranslateClickListener implements android.view.View.OnClickListener{
        public InputTranslateActivity.InputTranslateViewModel value;
        public InputTranslateClickListener bindViewModel(InputTranslateActivity.InputTranslateViewModel value) {
            this.value = value;
            // Returning null for a null model means no view gets a listener whose onClick would
            // call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from the nine views lands in the model's single onClick, which must tell
            // them apart by the View argument.
            this.value.onClick(arg0);
        }
    }
}
