/*
 * Looks up the photo screen's views by id once, when built, and keeps them in final fields for the
 * screen to use. Any id missing from the inflated layout leaves that field null.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.qualedor.fanyi.R;

/** The photo screen: the photo under its scan line, the language labels and the buttons. */
public class ActivityEditPictureBinding extends AppBinding {
    public final View content;
    public final View cancel;
    public final View discard;
    public final View swap;
    public final View translate;
    public final TextView sourceText;
    public final TextView targetText;
    public final ImageView image;
    public final View scanLine;
    /**
     * A plain View: this binding only finds it and puts nothing in it.
     */
    public final View adContainer;

    /**
     * Each lookup runs once for each inflated root.
     */
    public ActivityEditPictureBinding(DataBindingComponent component, View root) {
        super(component, root);
        content = root.findViewById(R.id.content);
        cancel = root.findViewById(R.id.cancel);
        discard = root.findViewById(R.id.discard);
        swap = root.findViewById(R.id.swap);
        translate = root.findViewById(R.id.translate);
        sourceText = root.findViewById(R.id.sourceText);
        targetText = root.findViewById(R.id.targetText);
        image = root.findViewById(R.id.image);
        scanLine = root.findViewById(R.id.scanLine);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
