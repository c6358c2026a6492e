package com.belnorex.module_translate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.visualizer.amplitude.AudioRecordView;

/**
 * Abstract binding for the record dialog. It exposes the amplitude view, the back image, the
 * title text, the elapsed time and the finish button.
 */
public abstract class DialogRecordBinding extends ViewDataBinding {

    /**
     * Views are passed by position, so the Impl must keep this parameter order.
     */
    public DialogRecordBinding(Object bindingComponent, View root, int localFieldCount, AudioRecordView audioRecordView, ImageView backImageView, TextView titleTv, TextView timeTv, TextView finishTv) {
        super(bindingComponent, root, localFieldCount);
        this.audioRecordView = audioRecordView;
        this.backImageView = backImageView;
        this.titleTv = titleTv;
        this.timeTv = timeTv;
        this.finishTv = finishTv;
    }


    @NonNull
    public final AudioRecordView audioRecordView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView finishTv;

}
