/*
 * Click handler that pastes the clipboard into the selected line through applyAction, so the
 * change can be undone.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.PasteAction;

/**
 * Runs PasteAction only when the store reports canEdit; otherwise the click is ignored.
 */
class ValidatedPasteClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    ValidatedPasteClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // canEdit is false when no path is loaded or the file cannot be written.
        if (this.activity.store.canEdit()) {
            SubtitleEditActivity.applyAction(this.activity, new PasteAction().create(this.activity.editContext));
        }
    }
}
