package video.tools.easysubtitles;

import android.view.View;

/**
 * Reloads the file list; it does not finish the activity.
 */
class ExitClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    ExitClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadFiles();
    }
}
