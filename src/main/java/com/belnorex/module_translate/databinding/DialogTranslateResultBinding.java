/*
 * Declares the typed view holder for a translation result dialog. It exposes source, target and
 * copy text views as final fields and a bindable TranslateResult for the generated subclass.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import dialog.TranslateResult;

public abstract class DialogTranslateResultBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public TranslateResult mTranslateResult;


    /**
     * The parameter order is source, target, result, copy, and a subclass's casts must follow it.
     */
    public DialogTranslateResultBinding( Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                         TextView sourceTv, TextView targetTv, TextView resultTv, TextView copyTv
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.sourceTv = sourceTv;
        this.targetTv = targetTv;
        this.copyTv = copyTv;

    }

    @NonNull
    public final TextView sourceTv;

    @NonNull
    public final TextView targetTv;

    @NonNull
    public final TextView copyTv;

}
