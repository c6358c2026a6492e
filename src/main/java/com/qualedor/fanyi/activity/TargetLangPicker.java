/*
 * Receives the row chosen in the target-language dialog, sets the matching entry from
 * EditPictureActivity's language list as the presenter's target language, and refreshes the
 * labels.
 */
package com.qualedor.fanyi.activity;

import dialog.LanguagePickerDialog;

public class TargetLangPicker implements LanguagePickerDialog.OnLanguageSelectListener {
    private final EditPictureActivity activity;

    public TargetLangPicker(EditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The position is an index into the activity's language list, so it relies on the dialog
        // showing that same list in the same order.
        EditPictureActivity.getPresenterForTarget(activity).targetLanguage =
                EditPictureActivity.getLanguageList(activity).get(position);
        EditPictureActivity.onLanguagesChanged(activity);
    }
}
