/*
 * Declares the typed view holder for a screen with an input field, a search text view and a title
 * bar. The generated subclass finds these views in the inflated layout and passes them to this
 * constructor, which keeps them in final public fields.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belnorex.base.widgets.CommonTitleBar;

public abstract class ActivityChaoShanTranslateBinding extends ViewDataBinding {

    /**
     * Arguments arrive in the order edit field, search text, title bar, and the parameter named
     * mTitle is stored as titleBar.
     */
    public ActivityChaoShanTranslateBinding( Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            EditText editText, TextView searchTextView, CommonTitleBar mTitle
                                            ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.searchTextView = searchTextView;
        this.titleBar = mTitle;
    }

    @NonNull
    public final EditText editText;


    @NonNull
    public final TextView searchTextView;


    @NonNull
    public final CommonTitleBar titleBar;
}
