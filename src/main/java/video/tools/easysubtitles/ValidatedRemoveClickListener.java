/*
 * Click handler that removes the selected line through applyAction, so the removal is recorded for
 * undo.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.RemoveAction;

/**
 * Runs RemoveAction only when the store reports canEdit; otherwise the click is ignored.
 */
class ValidatedRemoveClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    ValidatedRemoveClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // canEdit is false when no path is loaded or the file cannot be written.
        if (this.activity.store.canEdit()) {
            SubtitleEditActivity.applyAction(this.activity, new RemoveAction().create(this.activity.editContext));
        }
    }
}
