/*
 * Load callback used by the open-file button. Once a subtitle is ready, it sends that subtitle's
 * path back to the activity's opener with the same file handler.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.data.SubtitleLoadCallback;
import video.tools.easysubtitles.model.SubtitleModel;

class LoadedSubtitleHandler implements SubtitleLoadCallback {
    final OpenFileClickListener owner;

    LoadedSubtitleHandler(OpenFileClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubtitleReady(SubtitleModel subtitle) {
        this.owner.activity.opener.open(subtitle.getPath(), this.owner.activity.fileHandler);
    }
}
