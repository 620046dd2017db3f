/*
 * Click handler of the redo button; it calls SubtitleEditActivity.redo, which restores the next
 * snapshot and refreshes the list.
 */
package video.tools.easysubtitles;

import android.view.View;

/**
 * Forwards the click to redo.
 */
class RedoClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    RedoClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.redo();
    }
}
