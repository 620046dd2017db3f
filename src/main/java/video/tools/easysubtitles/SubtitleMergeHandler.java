/*
 * Load callback for a merge. It does not store the merged model it receives. It only refreshes the
 * edit activity's view and writes a debug log entry.
 */
package video.tools.easysubtitles;

import android.util.Log;

import video.tools.easysubtitles.data.SubtitleLoadCallback;
import video.tools.easysubtitles.model.SubtitleModel;

class SubtitleMergeHandler implements SubtitleLoadCallback {
    final SubtitleEditActivity activity;

    SubtitleMergeHandler(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubtitleReady(SubtitleModel merged) {
        this.activity.updateView();
        Log.d("ES_SUBTITLEEDIT_ACTIV", "Merged");
    }
}
