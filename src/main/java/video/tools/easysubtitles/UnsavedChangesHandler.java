/*
 * Callback that saves the edit activity's subtitle through the static save helper with false,
 * whatever result it receives.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.data.BooleanResultCallback;

class UnsavedChangesHandler implements BooleanResultCallback {
    final SubtitleEditActivity activity;

    UnsavedChangesHandler(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok) {
        // A subtitle with a null source skips the save entirely.
        if (this.activity.subtitle.getSource() != null) {
            SubtitleEditActivity.saveSubtitle(this.activity, false);
        }
    }
}
