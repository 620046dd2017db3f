/*
 * Told the chosen file's path, or that the chooser was cancelled.
 */
package video.tools.easysubtitles.ui;

public interface FileChooserCallback {
    void onFileChosen(String filePath);

    void onRetry();
}
