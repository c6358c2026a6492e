/*
 * Declares the typed view holder for a result screen with a title bar, two text views and a
 * WebView. The generated subclass finds these views in the layout, and the constructor keeps them
 * in final public fields.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belnorex.base.widgets.CommonTitleBar;

public abstract class ActivityChaoShanTranslateReusltBinding extends ViewDataBinding {


    /**
     * The parameter order is searchTitleTv, goHomeTv, title bar, WebView, and the subclass must
     * cast its slots in that same order.
     */
    public ActivityChaoShanTranslateReusltBinding( Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            TextView searchTitleTv,TextView goHomeTv, CommonTitleBar mTitle,WebView webView
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.searchTitleTv = searchTitleTv;
        this.goHomeTv = goHomeTv;
        this.titleBar = mTitle;
        this.webView = webView;
    }

    @NonNull
    public final TextView searchTitleTv;


    @NonNull
    public final TextView goHomeTv;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final WebView webView;
}
