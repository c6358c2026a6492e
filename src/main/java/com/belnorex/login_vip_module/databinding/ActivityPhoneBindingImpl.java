/*
 * Binds the phone-login layout to a PhoneLoginActivity handler. mapBindings fills a 14-slot array:
 * slots 5–13 come from sViewsWithIds, and slots 0–4 hold the root and tagged views. The
 * constructor casts these slots into the ActivityPhoneBinding fields. Setting the handler marks
 * bit 0x1 and schedules executeBindings. That pass wraps the handler twice: once as a click
 * listener for the back, login and get-code views, and once as an after-text-changed callback on
 * the phone input. The dirty mask is shared between the setter and the pass, and synchronizing on
 * this guards it.
 */
package com.belnorex.login_vip_module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnorex.login_vip_module.R;

import binding.BR;

public class ActivityPhoneBindingImpl extends ActivityPhoneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTitle, 5);
        sViewsWithIds.put(R.id.phoneEdit, 6);
        sViewsWithIds.put(R.id.zhuangtai_getcopy, 7);
        sViewsWithIds.put(R.id.copy_phone, 8);
        sViewsWithIds.put(R.id.CutDown, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.termsCheckBox, 12);
        sViewsWithIds.put(R.id.terms, 13);
    }

    /**
     * Click wrapper that is reused across binding passes. It is created lazily on the first pass
     * with a non-null handler.
     */
    public PhoneClickListener mHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Text callback wrapper that is reused the same way. It routes edits of the phone input to the
     * handler.
     */
    public AfterTextChangedImpl mHandlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the highest mapped slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.belnorex.base.widgets.CommonTitleBar) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags that located these views during mapping, now that each one is held in a
        // field.
        this.backIv.setTag(null);
        this.loginTv.setTag(null);
        this.getCodeTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first pass installs the listeners
        // and the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and 0x1 records a handler change. Both fall inside
                // the mask 3 tested by executeBindings.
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
        // The layout variable handled here is BR.listener. Any other id is rejected with false.
        if (BR.listener == variableId) {
            setHandler((com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit without clearing a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed atomically, so a concurrent setHandler schedules another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler handler = mHandler;

        PhoneClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        AfterTextChangedImpl handlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        if ((dirtyFlags & 3L) != 0) {
        // With a null handler both wrappers stay null. The views then lose their click listeners
        // and the phone input gets no after-text callback.
        if (handler != null) {
            // read handler::onClick
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) { mHandlerOnClickAndroidViewViewOnClickListener = new PhoneClickListener(); }
            handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
            // read handler::afterTextChanged
            if (mHandlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) { mHandlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl(); }
            // The same handler object serves as both the click target and the text-change target.
            handlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = mHandlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(handler);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the after-text-changed slot is filled. The before, on-change and
            // inverse-binding slots are passed as null, so editing the phone input reaches the
            // handler only after each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            this.backIv.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.loginTv.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            // The back, login and get-code views share one listener, so the handler has to branch
            // on the clicked view.
            this.getCodeTv.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PhoneClickListener implements android.view.View.OnClickListener{
        public com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler value;
        public PhoneClickListener setValue(com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler value) {
            this.value = value;
            // A null result for a null handler lets the binding pass remove the listener in the
            // same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference only because the wrapper is attached solely when setValue
            // returned it with a non-null value.
            this.value.onClick(arg0); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler value;
        public AfterTextChangedImpl setValue(com.belnorex.login_vip_module.activity.PhoneLoginActivity.PhoneLoginClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the edited text to the handler every time the phone input changes.
            this.value.afterTextChanged(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
