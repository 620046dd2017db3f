/*
 * Receives the model once a load or merge completes.
 */
package video.tools.easysubtitles.data;

import video.tools.easysubtitles.model.SubtitleModel;

public interface SubtitleLoadCallback {
    void onSubtitleReady(SubtitleModel subtitle);
}
