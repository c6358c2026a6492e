/*
 * Concrete binding for the record dialog layout. Five view ids are mapped to slots 1 to 5,
 * mapBindings fills a six-slot array from the root, and the constructor hands the views to the
 * base class and keeps the FrameLayout root. No variables are bound, so executeBindings only
 * clears the flag that invalidateAll raises.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.visualizer.amplitude.AudioRecordView;
import com.belnorex.module_translate.R;

public class DialogRecordBindingImpl extends DialogRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor's casts rely on these slot numbers. For example, shijian lands in slot 2
        // and ends up stored as the base's timeTv.
        sViewsWithIds.put(R.id.mTitleTv, 1);
        sViewsWithIds.put(R.id.shijian, 2);
        sViewsWithIds.put(R.id.back_dialog_record, 3);
        sViewsWithIds.put(R.id.audioRecordView, 4);
        sViewsWithIds.put(R.id.mFinishTv, 5);

    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DialogRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus slots 1 to 5 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Arguments follow the base constructor's order: amplitude view from slot 4, back image
        // from slot 3, then the title (1), the time (2) and the finish text (5). Reordering either
        // side changes what each field gets.
        super(bindingComponent, root, 0
            , (AudioRecordView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag associates the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so a rebind pass only resets the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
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
                // Replaces the all-ones start value with 0x1, so hasPendingBindings stays true
                // until the scheduled executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
