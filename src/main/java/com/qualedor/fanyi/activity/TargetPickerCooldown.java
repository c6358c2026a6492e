/*
 * Waits two seconds on its own thread and then lets EditPictureActivity open a language dialog
 * again by setting canPickLanguage back to true.
 */
package com.qualedor.fanyi.activity;

public class TargetPickerCooldown extends Thread {
    private final EditPictureActivity activity;

    public TargetPickerCooldown(EditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(2000L);
            activity.canPickLanguage = true;
        } catch (Exception e) {
            // An interrupt during the wait is rethrown as a RuntimeException on this thread, and
            // the flag then stays false.
            throw new RuntimeException(e);
        }
    }
}
