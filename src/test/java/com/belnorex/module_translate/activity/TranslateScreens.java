package com.belnorex.module_translate.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.module_translate.R;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;


/** Helpers for the translate screens' tests: the token, the language picker and the microphone. */
final class TranslateScreens {
    private TranslateScreens() {
    }

    /** Taps the language at position in the language picker that is showing. */
    static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.labguageRv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The microphone hears 640-byte blocks of 16-bit samples whose loudest is -12345, one every 10 ms. */
    static void speak() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, 640);
                for (int i = 0; i + 1 < n; i += 2) {
                    int sample = i % 4 == 0 ? -12345 : 200 + i;
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        });
    }
}
