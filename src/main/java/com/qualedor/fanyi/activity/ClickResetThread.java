/*
 * Re-enables clicks on a PhotoTranslateActivity: it sleeps 2000 ms on its own thread, then sets
 * the activity's clickable flag back to true, and it rethrows any interruption as an unchecked
 * exception.
 */
package com.qualedor.fanyi.activity;

public class ClickResetThread extends Thread {
    private final PhotoTranslateActivity activity;

    public ClickResetThread(PhotoTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            PhotoTranslateActivity.setClickable(activity, true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
