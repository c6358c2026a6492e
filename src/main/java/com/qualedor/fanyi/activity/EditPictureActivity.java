/*
 * Shows the captured photo with an animated scan line and lets the user pick source and target
 * languages before sending the image to EditPicturePresenter for translation. The intent carries
 * the photo path and a "change" flag that flips the presenter's swap state before the labels are
 * drawn. A Timer thread posts a message every 2 s, and the main-thread handler restarts the scan
 * animations on each tick. The language pickers write the selection straight into the presenter's
 * fields and share one canPickLanguage flag that a two-second thread resets. On a result, the
 * activity opens PhotoTranslateActivity and deletes the cached photo; the cancel, discard and back
 * paths also delete it.
 */
package com.qualedor.fanyi.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qualedor.fanyi.R;
import com.qualedor.fanyi.databinding.ActivityEditPictureBinding;
import com.belnorex.base.common.activity.BaseMvpActivity;
import com.belnorex.base.utils.PropertiesUtil;
import com.belnorex.module_translate.model.TranslateLgModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dialog.LanguagePickerDialog;

import translate.EditPicturePresenter;
import translate.EditPictureView;

public class EditPictureActivity extends BaseMvpActivity<ActivityEditPictureBinding, EditPictureView, EditPicturePresenter> implements EditPictureView {
    /**
     * Filled once by loadLanguages; the pickers index into it by position, so its order defines
     * what each dialog row maps to.
     */
    public List<TranslateLgModel> languages = new ArrayList<>();
    public String cachePath;
    public ObjectAnimator scanAnimator;
    public ObjectAnimator scanResetAnimator;
    public Timer refreshTimer;
    /**
     * Built when the activity is constructed on the main thread, so handleMessage runs there even
     * though the Timer sends from its own thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                startAnimations();
            }
        }
    };

    /**
     * Shared by both language buttons, so opening either dialog blocks both for two seconds until
     * a cooldown thread sets it back.
     */
    public boolean canPickLanguage = true;

    @Override
    public void init() {
        super.init();
        // Runs before initViews, which reads the presenter's language names in
        // updateLanguageViews.
        presenter.initLanguages();
        initViews();
    }

    @Override
    public View getContentView() {
        return binding.content;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.theme_color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_picture;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public EditPicturePresenter createPresenter() {
        return new EditPicturePresenter();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        binding.cancel.setOnClickListener(this::onCancelClick);

        // The ad container stays visible unless the stored KEY_SHOT_AD flag is false.
        if (!PropertiesUtil.getInstance().getBoolean("KEY_SHOT_AD", true)) {
            binding.adContainer.setVisibility(View.GONE);
        }

        // 1. 丢弃点击
        binding.discard.setOnClickListener(this::onDiscardClick);

        // 2. 语言调换点击
        binding.swap.setOnClickListener(this::onSwapLanguagesClick);

        // 3. 翻译点击
        binding.translate.setOnClickListener(this::onTranslateClick);

        loadLanguages();

        // 4. 当前原始语言点击
        binding.sourceText.setOnClickListener(this::onSourceLangClick);

        // 5. 当前目标语言点击
        binding.targetText.setOnClickListener(this::onTargetLangClick);

        Intent intent = getIntent();
        if (intent != null) {
            boolean change = intent.getBooleanExtra("change", false);
            cachePath = intent.getStringExtra("CACHE_FILE_PATH");
            if (change) {
                // The flag from CameraXActivity toggles, rather than sets, the presenter's swap
                // state.
                presenter.swapped = !presenter.swapped;
            }
        }

        updateLanguageViews();

        loadImage();

        refreshTimer = new Timer();
        // First tick at 0 ms, then every 2000 ms, matching the scan animation's length; the Timer
        // thread only posts a message and leaves all view work to the handler.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message m = new Message();
                m.what = 0;
                handler.sendMessage(m);
            }
        }, 0, 2000);
    }

    /**
     * Twenty code and name pairs; a second call would append duplicates, so it runs only from
     * initViews.
     */
    public final void loadLanguages() {
        languages.add(new TranslateLgModel("zh", "中文"));
        languages.add(new TranslateLgModel("en", "英语"));
        languages.add(new TranslateLgModel("jp", "日语"));
        languages.add(new TranslateLgModel("kor", "韩语"));
        languages.add(new TranslateLgModel("fra", "法语"));
        languages.add(new TranslateLgModel("spa", "西班牙语"));
        languages.add(new TranslateLgModel("ru", "俄语"));
        languages.add(new TranslateLgModel("pt", "葡萄牙语"));
        languages.add(new TranslateLgModel("de", "德语"));
        languages.add(new TranslateLgModel("it", "意大利语"));
        languages.add(new TranslateLgModel("el", "希腊语"));
        languages.add(new TranslateLgModel("nl", "荷兰语"));
        languages.add(new TranslateLgModel("pl", "波兰语"));
        languages.add(new TranslateLgModel("dan", "丹麦语"));
        languages.add(new TranslateLgModel("rom", "罗马尼亚语"));
        languages.add(new TranslateLgModel("swe", "瑞典语"));
        languages.add(new TranslateLgModel("hu", "匈牙利语"));
        languages.add(new TranslateLgModel("may", "马来语"));
        languages.add(new TranslateLgModel("id", "印尼语"));
        languages.add(new TranslateLgModel("tr", "土耳其语"));
    }

    public final void loadImage() {
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("CACHE_FILE_PATH");
            // Glide loads the file asynchronously from the same path that is stored in cachePath.
            Glide.with(this).load(path).into(binding.image);
        }
    }

    //取消
    private void onCancelClick(View view) {
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("CACHE_FILE_PATH");
            // Removes the cached capture, then stops the timer before leaving.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            finish();
        }
    }

    //丢弃点击
    private void onDiscardClick(View view) {
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("CACHE_FILE_PATH");
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            finish();
        }
    }

    // 语言调换点击
    private void onSwapLanguagesClick(View view) {
        // Swaps the presenter's language models themselves, not just the labels, then redraws both
        // labels from the presenter.
        TranslateLgModel temp = presenter.targetLanguage;
        presenter.targetLanguage = presenter.sourceLanguage;
        presenter.sourceLanguage = temp;
        updateLanguageViews();
    }

    // 翻译点击
    private void onTranslateClick(View view) {
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("CACHE_FILE_PATH");
            // Decodes the photo, rotates it 180 degrees and writes it back over the same path
            // before translation; if the write fails, the original path comes back unchanged.
            path = rotateAndSaveImage(path, 180);
            File file = new File(path);
            presenter.translateImage(file);
        }
    }

    // 选择原始语言点击
    private void onSourceLangClick(View view) {
        if (canPickLanguage) {
            canPickLanguage = false;
            // The dialog reports the chosen row index to SourceLangPicker, which stores
            // languages.get(index) as the source language.
            LanguagePickerDialog dialog = new LanguagePickerDialog(this, languages, new SourceLangPicker(this));
            dialog.show();
            // Re-enables picking after two seconds on a background thread, whether or not the
            // dialog is still open.
            new SourcePickerCooldown(this).start();
        }
    }

    // 选择目标语言点击
    private void onTargetLangClick(View view) {
        if (canPickLanguage) {
            canPickLanguage = false;
            LanguagePickerDialog dialog = new LanguagePickerDialog(this, languages, new TargetLangPicker(this));
            dialog.show();
            new TargetPickerCooldown(this).start();
        }
    }

    @Override
    public void showResult(String src, String dst) {
        // Sends both texts and the photo path to the result screen; the cached file is deleted
        // before this activity finishes.
        Intent intent = new Intent(this, PhotoTranslateActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("dst", dst);
        intent.putExtra("title", "拍照翻译结果");
        intent.putExtra("path_photo", cachePath);
        File file = new File(cachePath);
        if (file.exists()) {
            file.delete();
        }
        finish();
        startActivity(intent);
    }

    @Override
    public void showTranslation(String src, String dst) {

    }

    @Override
    public void showTranslateError() {
        showToast("翻译失败，请重试");
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Both animators are created once and restarted on every tick. scanAnimator moves the scan
     * line 2000 px down over 2000 ms, and scanResetAnimator moves it from 0 to -2000 in 10 ms.
     */
    public final void startAnimations() {
        // Created lazily on the first tick and reused, so each tick only restarts the existing
        // animators.
        if (scanAnimator == null) {
            scanAnimator = ObjectAnimator.ofFloat(binding.scanLine, "translationY", 0, 2000);
            scanAnimator.setDuration(2000);
        }
        scanAnimator.start();

        if (scanResetAnimator == null) {
            scanResetAnimator = ObjectAnimator.ofFloat(binding.scanLine, "translationY", 0, -2000);
            scanResetAnimator.setDuration(10);
        }
        scanResetAnimator.start();
    }

    public final void updateLanguageViews() {
        binding.targetText.setText(presenter.getTargetLanguageName());
        binding.sourceText.setText(presenter.getSourceLanguageName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Deletes the cached photo on a back press and returns true, so the default back handling
        // doesn't also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = getIntent();
            if (intent != null) {
                String path = intent.getStringExtra("CACHE_FILE_PATH");
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Every way out ends here, so the scan ticks stop with the screen.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    public static void runStartAnimations(EditPictureActivity activity) {
        activity.startAnimations();
    }

    public static Handler getHandler(EditPictureActivity activity) {
        return activity.handler;
    }

    public static EditPicturePresenter getPresenterForTarget(EditPictureActivity activity) {
        return activity.presenter;
    }

    public static List<TranslateLgModel> getLanguageList(EditPictureActivity activity) {
        return activity.languages;
    }

    public static void onLanguagesChanged(EditPictureActivity activity) {
        activity.updateLanguageViews();
    }

    public static EditPicturePresenter getPresenterForSource(EditPictureActivity activity) {
        return activity.presenter;
    }

    /**
     * Any failure while writing is logged and the original path is returned; on success, the
     * result is JPEG at quality 50 at the same path.
     */
    public static String rotateAndSaveImage(String path, int rotation) {
        Bitmap rotated = rotateBitmap(rotation, BitmapFactory.decodeFile(path));
        File file = new File(path);
        try {
            if (!file.exists()) {
                // When no file exists yet, its parent folders are created first so the output
                // stream can open.
                File dir = file.getParentFile();
                dir.mkdirs();
            } else {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            rotated.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
        return file.getPath();
    }

    /**
     * A null bitmap passes straight through; 180 degrees keeps width and height, while 90 would
     * swap them, and filtering is on for smooth resampling.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Bitmap returnBm = bitmap;
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return returnBm;
    }
}
