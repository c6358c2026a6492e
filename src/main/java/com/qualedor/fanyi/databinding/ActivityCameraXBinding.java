/*
 * Looks up the camera screen's views by id once, when built, and keeps them in final fields so
 * screens read them directly instead of searching the tree. Any id missing from the inflated
 * layout leaves its field null.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.qualedor.fanyi.R;

/** The camera screen: the preview, the language labels and the four buttons. */
public class ActivityCameraXBinding extends AppBinding {
    public final View content;
    public final View gallery;
    public final View close;
    public final View capture;
    public final View swap;
    public final TextView sourceText;
    public final TextView targetText;
    public final PreviewView previewView;

    /**
     * The lookups run once for each inflated root.
     */
    public ActivityCameraXBinding(DataBindingComponent component, View root) {
        super(component, root);
        content = root.findViewById(R.id.content);
        gallery = root.findViewById(R.id.gallery);
        close = root.findViewById(R.id.close);
        capture = root.findViewById(R.id.capture);
        swap = root.findViewById(R.id.swap);
        sourceText = root.findViewById(R.id.sourceText);
        targetText = root.findViewById(R.id.targetText);
        previewView = root.findViewById(R.id.previewView);
    }
}
