/*
 * Click handler that creates a wrap action from the edit activity's edit context on each click. It
 * then applies that action through the activity's static applyAction helper.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.WrapAction;

class WrapToolClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    WrapToolClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubtitleEditActivity.applyAction(this.activity, new WrapAction().create(this.activity.editContext));
    }
}
