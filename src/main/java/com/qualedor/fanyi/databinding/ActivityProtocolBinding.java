/*
 * Finds the agreement page's title bar and web view by id once, when built; an id missing from the
 * layout leaves its field null.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.belnorex.base.widgets.CommonTitleBar;
import com.qualedor.fanyi.R;

/** The agreement page: its title bar and the page. */
public class ActivityProtocolBinding extends AppBinding {
    public final CommonTitleBar titleBar;
    public final WebView webView;

    public ActivityProtocolBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = root.findViewById(R.id.titleBar);
        webView = root.findViewById(R.id.webView);
    }
}
