package com.qualedor.fanyi.activity;

import com.belnorex.module_translate.model.TranslateLgModel;

import dialog.LanguagePickerDialog;

import translate.EditPicturePresenter;

public class SourceLangPicker implements LanguagePickerDialog.OnLanguageSelectListener {
    private final EditPictureActivity activity;

    public SourceLangPicker(EditPictureActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog position indexes the activity's language list directly, so both must list
     * languages in the same order. The labels are redrawn afterwards.
     */
    @Override
    public void onItemSelected(int position) {
        ((EditPicturePresenter) EditPictureActivity.getPresenterForSource(activity)).sourceLanguage =
                (TranslateLgModel) EditPictureActivity.getLanguageList(activity).get(position);
        EditPictureActivity.onLanguagesChanged(activity);
    }
}
