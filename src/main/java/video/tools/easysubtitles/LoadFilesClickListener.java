/*
 * Click handler, set on the empty view of the main file list, that searches the storage again.
 */
package video.tools.easysubtitles;

import android.view.View;

/**
 * Reloads the file list.
 */
class LoadFilesClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    LoadFilesClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadFiles();
    }
}
