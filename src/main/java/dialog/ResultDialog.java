/*
 * show starts an AudioRecord and a reader thread. The thread appends each chunk it reads to an
 * in-memory buffer and posts the chunk's peak level to the main thread, while tick updates an
 * mm:ss label once a second. stop ends the loop, waits for the thread and releases the recorder.
 * finish then writes the buffer to recordFile, dismisses the dialog and runs onFinish. Back and
 * outside taps can't close the dialog, so one of its two buttons has to end it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;

import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.DialogRecordBinding;
import com.belnorex.module_translate.databinding.DialogRecordBindingImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The recording dialog. While it shows it records from the microphone (16 kHz mono 16-bit PCM),
 * with the level in the AudioRecordView and the elapsed time. Finish saves the recording to
 * recordFile and runs the callback that translates it; the back image drops it. The microphone
 * permission is asked for before it shows.
 */
public class ResultDialog extends Dialog {
    /**
     * 16000 samples per second; with 16-bit mono audio, one second is 32000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    private final DialogRecordBinding binding;
    private final Runnable onFinish;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the whole recording in memory. Only the reader thread writes to it, and finish reads
     * it after join.
     */
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    private AudioRecord audioRecord;
    private Thread reader;
    /**
     * volatile so the reader thread sees the false written by stop and leaves its loop.
     */
    private volatile boolean recording;
    /**
     * Uptime in milliseconds when recording began; tick measures elapsed time from this.
     */
    private long start;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // e.g. 75000 ms elapsed gives 75 seconds, shown as 01:15.
            long seconds = (SystemClock.uptimeMillis() - start) / 1000;
            binding.timeTv.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            // Reposts itself every second until stop removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /** languageName is the language to speak; onFinish translates the saved recording. */
    public ResultDialog(Activity activity, String languageName, Runnable onFinish) {
        super(activity);
        this.onFinish = onFinish;
        binding = new DialogRecordBindingImpl(null, LayoutInflater.from(activity).inflate(R.layout.dialog_record, null));
        setContentView(binding.getRoot());
        // Back and outside taps don't close the dialog, so the recorder is released only through
        // stop.
        setCancelable(false);
        binding.titleTv.setText(String.format("请说%s", languageName));
        binding.backImageView.setOnClickListener(v -> {
            // Stops first, so the thread ends and the microphone is released before the dialog
            // closes.
            stop();
            dismiss();
        });
        binding.finishTv.setOnClickListener(v -> finish());
    }

    /** Where finish saves the recording. */
    public static File recordFile(Context context) {
        // One fixed name in the app's cache directory, so each finish overwrites the previous
        // recording.
        return new File(context.getCacheDir(), "record.pcm");
    }

    @Override
    public void show() {
        super.show();
        // The smallest buffer the device accepts for this format. The recorder is created with
        // this size, and each read uses it as well.
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        audioRecord.startRecording();
        recording = true;
        reader = new Thread(() -> {
            byte[] buffer = new byte[size];
            while (recording) {
                // read blocks until data arrives; a negative result is an error code, which the n
                // > 0 check skips.
                int n = audioRecord.read(buffer, 0, size);
                if (n > 0) {
                    audio.write(buffer, 0, n);
                    int level = 0;
                    for (int i = 0; i + 1 < n; i += 2) {
                        // Rebuilds each little-endian 16-bit sample from two bytes: the low byte
                        // masked to 0..255 and the high byte shifted with its sign kept. e.g.
                        // bytes 0x00 and 0x80 give -32768, and abs of that int gives 32768, the
                        // highest level.
                        level = Math.max(level, Math.abs((short) (buffer[i] & 0xff | buffer[i + 1] << 8)));
                    }
                    // A final copy for the lambda, since level changes inside the loop.
                    int peak = level;
                    // Views are touched only on the main thread, so the peak is posted through the
                    // main-looper handler.
                    handler.post(() -> binding.audioRecordView.update(peak));
                }
            }
        });
        reader.start();
        // Set after the thread starts; the first tick runs one second later.
        start = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 1000);
    }

    private void stop() {
        recording = false;
        handler.removeCallbacks(tick);
        try {
            // Waits for the loop to leave read, so the recorder isn't stopped or released while it
            // is still being read, and the buffer is complete.
            reader.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the recorder is still stopped and released after this.
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
    }

    private void finish() {
        stop();
        // Writes the raw PCM samples with no header.
        try (FileOutputStream out = new FileOutputStream(recordFile(getContext()))) {
            audio.writeTo(out);
        } catch (IOException e) {
            // A failed write deletes the partial file; the dialog still closes and onFinish still
            // runs.
            recordFile(getContext()).delete();
        }
        dismiss();
        // Runs after dismiss, once the file has been written or deleted.
        onFinish.run();
    }
}
