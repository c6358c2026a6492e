/*
 * Binds the membership layout. mapBindings fills a 10-slot array: slots 3–9 come from
 * sViewsWithIds, and slots 0–2 hold the root LinearLayout and two tagged views. The constructor
 * casts the slots into the ActivityVipBinding fields. setHandler stores the handler, sets bit 0x1
 * in mDirtyFlags and requests a rebind. executeBindings consumes the flags and gives the action
 * and close views one shared click listener built around the handler.
 */
package com.belnorex.login_vip_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnorex.login_vip_module.R;

import binding.BR;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title, both lists, tip and terms views are found by id and take slots 3–9.
        sViewsWithIds.put(R.id.mTitle, 3);
        sViewsWithIds.put(R.id.mComboRv, 4);
        sViewsWithIds.put(R.id.mPayWayRv, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.termsCheckBox, 8);
        sViewsWithIds.put(R.id.terms, 9);
    }

    public VipClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the tags that located the root, action and close views during mapping.
        this.actionTv.setTag(null);
        this.bottomLy.setTag(null);
        this.closeIv.setTag(null);
        setRootTag(root);
        // The 0x2 set here ensures the first pass attaches listeners even before any handler bit
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bits 0x1 and 0x2 are used, and executeBindings tests them together with
                // mask 3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.listener. Other ids report false to the caller.
        if (BR.listener == variableId) {
            setHandler((com.belnorex.login_vip_module.activity.VipActivity.VipClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.belnorex.login_vip_module.activity.VipActivity.VipClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing preserves any full-rebind request that has not yet run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so this always declines a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock means a handler set during the pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.belnorex.login_vip_module.activity.VipActivity.VipClickHandler handler = mHandler;

        VipClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0) {
        // When the handler is null the listener remains null, which clears clicks on both views
        // below.
        if (handler != null) {
            // read handler::onClick
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) { mHandlerOnClickAndroidViewViewOnClickListener = new VipClickListener(); }
            // The cached wrapper is reused and only its target handler is replaced.
            handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionTv.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            // The action and close views share the listener, so the handler must tell them apart
            // by the view it receives.
            this.closeIv.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class VipClickListener implements android.view.View.OnClickListener{
        public com.belnorex.login_vip_module.activity.VipActivity.VipClickHandler value;
        public VipClickListener setValue(com.belnorex.login_vip_module.activity.VipActivity.VipClickHandler value) {
            this.value = value;
            // Returns null for a null handler so that setOnClickListener can detach directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, because the wrapper is attached only after setValue
            // returned it for a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
