/*
 * Finds the feedback views once, by id, in the root passed to the constructor; FeedbackActivity
 * reads these fields in init and submit.
 */
package com.belnorex.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belnorex.base.widgets.CommonTitleBar;
import com.belnorex.module_mine.R;
import com.qualedor.fanyi.databinding.AppBinding;

/** Feedback: the title bar, the text and the send button. */
public class ActivityFeedbackBinding extends AppBinding {
    public final CommonTitleBar titleBar;
    public final EditText etContent;
    public final TextView btnSubmit;

    public ActivityFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null for an id the layout lacks, so each of these ids has to be in
        // activity_feedback.
        titleBar = root.findViewById(R.id.titleBar);
        etContent = root.findViewById(R.id.etContent);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }
}
