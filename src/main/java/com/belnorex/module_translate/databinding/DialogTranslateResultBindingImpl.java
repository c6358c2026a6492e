/*
 * Binds the translate result dialog by mapping four ids to fixed slots and passing those views to
 * the base class; with no variables or expressions, every binding hook does nothing.
 */
package com.belnorex.module_translate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnorex.module_translate.R;

/** The translate result dialog's binding: four text views found by id, no expressions bound. */
public class DialogTranslateResultBindingImpl extends DialogTranslateResultBinding {
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // Each id gets its slot in the views array; mapBindings is asked for 5 slots, and slots 1
        // to 4 are cast in this order in the private constructor.
        VIEWS.put(R.id.mSourceTv, 1);
        VIEWS.put(R.id.mTargetTv, 2);
        VIEWS.put(R.id.mTranslateResultTv, 3);
        VIEWS.put(R.id.mCopyTv, 4);
    }

    public DialogTranslateResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS));
    }

    private DialogTranslateResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        // Clears the root's tag once its views are found, then records the root through
        // setRootTag.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
