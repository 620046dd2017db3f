/*
 * Click handler that creates a shift action from the edit activity's edit context on each click.
 * It then applies that action through the activity's static applyAction helper.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.ShiftAction;

class ShiftToolClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    ShiftToolClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubtitleEditActivity.applyAction(this.activity, new ShiftAction().create(this.activity.editContext));
    }
}
