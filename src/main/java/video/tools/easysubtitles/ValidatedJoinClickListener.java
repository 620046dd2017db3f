/*
 * Click handler that joins text lines through applyAction, so the change is recorded for undo and
 * the list refreshes.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.JoinAction;

/**
 * Runs JoinAction only when the store reports canEdit; otherwise the click does nothing.
 */
class ValidatedJoinClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    ValidatedJoinClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // canEdit is false when no path is loaded or the file cannot be written.
        if (this.activity.store.canEdit()) {
            SubtitleEditActivity.applyAction(this.activity, new JoinAction().create(this.activity.editContext));
        }
    }
}
