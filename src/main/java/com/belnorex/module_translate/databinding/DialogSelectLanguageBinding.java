/*
 * Declares the typed view holder for the language selection dialog: a back image and a
 * RecyclerView. It also holds a bindable LanguageItem, which the generated subclass uses as the
 * back image's click target.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dialog.LanguagePickerDialog;

public abstract class DialogSelectLanguageBinding extends ViewDataBinding {
    @Bindable
    public LanguagePickerDialog.LanguageItem mLanguage;

    public DialogSelectLanguageBinding( Object _bindingComponent, View _root,
                                            int _localFieldCount, ImageView backImage, RecyclerView languageRv
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.languageRecycler = languageRv;
    }

    /**
     * The subclass stores the item, marks it dirty and requests a rebind. A null item removes the
     * back image's listener on the next pass.
     */
    public abstract void setLanguage(@Nullable LanguagePickerDialog.LanguageItem language);

    @NonNull
    public final ImageView backImage;


    @NonNull
    public final RecyclerView languageRecycler;
}
