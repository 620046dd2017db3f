/*
 * Click handler that builds a share intent from the activity's file handler. It then hands that
 * intent to the intent launcher with the activity's context.
 */
package video.tools.easysubtitles;

import android.view.View;

import com.common.android.util.IntentLauncher;

import video.tools.easysubtitles.ui.ShareIntentBuilder;

class ShareClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    ShareClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IntentLauncher.launch(this.activity.getContext(), new ShareIntentBuilder().build(this.activity.fileHandler));
    }
}
