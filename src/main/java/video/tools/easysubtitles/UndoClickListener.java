/*
 * Click handler of the undo button; it calls SubtitleEditActivity.undo, which restores the last
 * snapshot and refreshes.
 */
package video.tools.easysubtitles;

import android.view.View;

/**
 * Forwards the click to undo.
 */
class UndoClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    UndoClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.undo();
    }
}
