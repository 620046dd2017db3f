/*
 * Finish callback that closes the receiving activity on both dismiss and finish, so either outcome
 * ends the screen the same way.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.data.FinishCallback;

class ActivityFinishListener implements FinishCallback {
    final IntentReceiveActivity activity;

    ActivityFinishListener(IntentReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }
}
