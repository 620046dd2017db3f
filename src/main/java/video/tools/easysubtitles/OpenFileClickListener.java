/*
 * Click handler that asks the main activity's file handler to let the user pick a file.
 */
package video.tools.easysubtitles;

import android.view.View;

class OpenFileClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    OpenFileClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The callback is registered before pickFile, so the picked subtitle is routed back
        // through the opener once it has loaded.
        this.activity.fileHandler.setLoadCallback(new LoadedSubtitleHandler(this));
        this.activity.fileHandler.pickFile();
    }
}
