/*
 * Binds the login layout. mapBindings walks the root and fills a 10-slot array: slots 4–9 come
 * from sViewsWithIds, and slots 0–3 hold the root and the three tagged option layouts. The
 * constructor casts these slots into the base fields. setHandler records the handler, sets a dirty
 * bit and schedules executeBindings. executeBindings reads and clears the bits, then attaches one
 * shared click listener to the phone, WeChat and QQ layouts. mDirtyFlags is the shared state, and
 * every access to it is guarded by synchronizing on this.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slot in the bindings array, using slots 4–9 and leaving 0–3 for
     * views found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mOtherTv, 4);
        sViewsWithIds.put(R.id.side_login, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.termsCheckBox, 8);
        sViewsWithIds.put(R.id.terms, 9);
    }

    public LoginClickListener mHandlerOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to find these views during mapping. This leaves them free
        // for other uses.
        this.mboundView0.setTag(null);
        this.phoneLoginLy.setTag(null);
        this.wechatLoginLy.setTag(null);
        this.qqLoginLy.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones mask
        // with 0x2. That forces the first binding pass to attach listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the handler changed.
                // executeBindings acts on either bit through mask 3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler variable is recognised. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.handler == variableId) {
            setHandler((com.belnorex.login_vip_module.activity.LoginActivity.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.belnorex.login_vip_module.activity.LoginActivity.LoginClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setHandler that arrives during this
            // pass then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belnorex.login_vip_module.activity.LoginActivity.LoginClickHandler handler = mHandler;

        LoginClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0) {
        // With a null handler the listener stays null, so the layouts below get null and stop
        // handling clicks.
        if (handler != null) {
            // read handler::onClick
            if (mHandlerOnClickAndroidViewViewOnClickListener == null) { mHandlerOnClickAndroidViewViewOnClickListener = new LoginClickListener(); }
            // One wrapper object is reused across passes, and setValue only swaps the handler
            // inside it.
            handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three layouts share one listener, so the handler has to tell them apart by the
            // clicked view.
            this.phoneLoginLy.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.wechatLoginLy.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.qqLoginLy.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public com.belnorex.login_vip_module.activity.LoginActivity.LoginClickHandler value;
        public LoginClickListener setValue(com.belnorex.login_vip_module.activity.LoginActivity.LoginClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because the wrapper is only attached when setValue returned
            // it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
