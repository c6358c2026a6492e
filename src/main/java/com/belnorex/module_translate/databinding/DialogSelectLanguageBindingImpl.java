/*
 * Concrete binding for the language dialog layout that routes back-image clicks to the bound
 * LanguageItem's onClick. mapBindings fills three slots, with the RecyclerView found by id at slot
 * 2 and the back image at slot 1. setLanguage or setVariable marks bit 0x1 and requests a rebind.
 * executeBindings then attaches one cached DialogSelectLanguageClickListener, or null when there
 * is no item, to the back image.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.module_translate.R;
import binding.BR;
import dialog.LanguagePickerDialog;

public class DialogSelectLanguageBindingImpl extends DialogSelectLanguageBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is listed here. Slot 1, the back image, is not in this table, so
        // mapBindings finds it by its layout tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.labguageRv, 2);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;


    public DialogSelectLanguageClickListener clickListener;

    public DialogSelectLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogSelectLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Slot 1 becomes backImage and slot 2 becomes languageRecycler, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLanguage(@Nullable LanguagePickerDialog.LanguageItem language) {
        this.mLanguage = language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.viewModel, the same id that setVariable accepts for
        // this item.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a setLanguage during this pass keeps
        // its bit and its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguagePickerDialog.LanguageItem language = mLanguage;
        DialogSelectLanguageClickListener languageAndroidViewViewOnClickListener = null;
        // For example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so a pass runs
        // even with no item and leaves backImage with a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (language != null) {
                // read language::onClick
                DialogSelectLanguageClickListener providedViewModel = this.clickListener;

                if (providedViewModel == null) {
                    this.clickListener = new DialogSelectLanguageClickListener();
                    providedViewModel = this.clickListener;
                }

                // bindLanguage returns the listener for a non-null item, reusing the single
                // instance held in clickListener.
                languageAndroidViewViewOnClickListener = providedViewModel.bindLanguage(language);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backImage.setOnClickListener(languageAndroidViewViewOnClickListener);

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
            // Assigns 0x2 outright, which replaces the all-ones start value and any earlier bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is set through the viewModel id, and other ids return false. A value that is
        // not a LanguageItem throws ClassCastException.
        if (BR.viewModel == variableId) {
            setLanguage((LanguagePickerDialog.LanguageItem) variable);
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
    public static class DialogSelectLanguageClickListener implements android.view.View.OnClickListener{
        public LanguagePickerDialog.LanguageItem value;
        public DialogSelectLanguageClickListener bindLanguage(LanguagePickerDialog.LanguageItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's onClick. A value is present here because
            // bindLanguage hands out the listener only for non-null items.
            this.value.onClick(arg0);
        }
    }

}
