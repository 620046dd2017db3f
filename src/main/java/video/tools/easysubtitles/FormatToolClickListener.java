/*
 * Click handler that creates a format action from the edit activity's edit context on each click.
 * It then applies that action through the activity's static applyAction helper.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.FormatAction;

class FormatToolClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    FormatToolClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubtitleEditActivity.applyAction(this.activity, new FormatAction().create(this.activity.editContext));
    }
}
