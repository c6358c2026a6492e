/*
 * Declares the typed view holder for the text-input translation screen. It keeps the ad banner,
 * image buttons, language labels, input field, result text, title bar and save text as final
 * fields, and it holds the bindable view model. The generated subclass supplies the views and
 * implements setViewModel, which triggers the click-listener wiring.
 */
package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.belnorex.base.widgets.CommonTitleBar;
import com.belnorex.module_advert.views.AdBottomBannerView;
import com.belnorex.module_translate.activity.InputTranslateActivity;

public abstract class ActivityInputTranslateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set by setViewModel. The subclass's executeBindings reads it to build the click listener
     * shared by the clickable views.
     */
    @Bindable
    public InputTranslateActivity.InputTranslateViewModel mViewModel;

    /**
     * Fourteen views arrive in a fixed order that the subclass's casts must match. Several are
     * stored under other names: swapLanguage as swapButton, inputEt as inputEditText, resultTv as
     * resultTextView, mTitle as titleBar and saveButton as saveTv.
     */
    public ActivityInputTranslateBinding( Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            AdBottomBannerView adBanner,
                                            ImageView backButton, ImageView speakButton, ImageView copyButton,
                                            ImageView deleteButton, ScrollView lateTranslate, ImageView swapLanguage,
                                            TextView sourceLangTv, EditText inputEt, TextView resultTv, TextView targetLangTv,
                                            CommonTitleBar mTitle, ImageView micButton, TextView saveButton

                                        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.adBannerView = adBanner;
        this.backButton = backButton;
        this.speakButton = speakButton;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.swapButton = swapLanguage;
        this.sourceLangTv = sourceLangTv;
        this.inputEditText = inputEt;
        this.resultTextView = resultTv;
        this.targetLangTv = targetLangTv;
        this.titleBar = mTitle;
        this.micButton = micButton;
        this.saveTv = saveButton;
    }


    @NonNull
    public final AdBottomBannerView adBannerView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView speakButton;

    @NonNull
    public final ImageView copyButton;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView swapButton;

    @NonNull
    public final TextView sourceLangTv;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView resultTextView;

    @NonNull
    public final TextView targetLangTv;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final TextView saveTv;

    /**
     * Implementations store the model, mark it dirty and request a rebind. A null model leaves the
     * clickable views with no listener after the next executeBindings.
     */
    public abstract void setViewModel(@Nullable InputTranslateActivity.InputTranslateViewModel viewModel );
}
