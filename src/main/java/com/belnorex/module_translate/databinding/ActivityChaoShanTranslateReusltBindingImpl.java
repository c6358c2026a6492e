/*
 * Concrete binding for the result layout. The id table assigns the title bar, WebView, search
 * title and go-home text to slots 1 to 4, mapBindings fills a five-slot array from the root view,
 * and the constructor casts those slots into the base fields. With no bound variables,
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnorex.base.widgets.CommonTitleBar;
import com.belnorex.module_translate.R;

public class ActivityChaoShanTranslateReusltBindingImpl extends ActivityChaoShanTranslateReusltBinding{


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here decide which array entry the constructor reads for each view, so
        // changing one means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitle, 1);
        sViewsWithIds.put(R.id.mWebView, 2);
        sViewsWithIds.put(R.id.mSearchTitleTv, 3);
        sViewsWithIds.put(R.id.mGoHomeTv, 4);

    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityChaoShanTranslateReusltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                      @NonNull View root) {
        // Array size 5 covers the root at slot 0 plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityChaoShanTranslateReusltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                       View root,
                                                       Object[] bindings) {
        // The casts follow the base parameter order, not slot order. Slot 3 becomes searchTitleTv,
        // slot 4 goHomeTv, slot 1 titleBar and slot 2 webView.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (CommonTitleBar) bindings[1]
                , (WebView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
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
            // Overwrites rather than ORs, so the all-ones start value becomes exactly 0x1 until
            // the scheduled executeBindings resets it to 0.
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
