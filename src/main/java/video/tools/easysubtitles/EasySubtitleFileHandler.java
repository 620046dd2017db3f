/*
 * Chooser callback that hands a chosen path to the activity's opener along with its file handler.
 * A retry request reloads the activity's file list instead.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.ui.FileChooserCallback;

class EasySubtitleFileHandler implements FileChooserCallback {
    final EasySubtitleActivity activity;

    EasySubtitleFileHandler(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileChosen(String filePath) {
        this.activity.opener.open(filePath, this.activity.fileHandler);
    }

    @Override
    public void onRetry() {
        this.activity.loadFiles();
    }
}
