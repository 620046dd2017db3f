package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.LineAction;

/**
 * Runs LineAction only when the store reports canEdit; otherwise the click does nothing.
 */
class ValidatedToolClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    ValidatedToolClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.store.canEdit()) {
            SubtitleEditActivity.applyAction(this.activity, new LineAction().create(this.activity.editContext));
        }
    }
}
