/*
 * Load callback that installs a newly loaded subtitle as the edit activity's current model.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.data.SubtitleLoadCallback;
import video.tools.easysubtitles.model.SubtitleModel;

class SubtitleLoadHandler implements SubtitleLoadCallback {
    final SubtitleEditActivity activity;

    SubtitleLoadHandler(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubtitleReady(SubtitleModel subtitle) {
        this.activity.subtitle = subtitle;
        // The list gets the field that was just assigned, so the list and the activity hold the
        // same model before the view refreshes.
        this.activity.subtitleList.setSubtitle(this.activity.subtitle);
        this.activity.updateView();
    }
}
