/*
 * Click handler that creates an insert action from the edit activity's edit context on each click.
 * It then applies that action through the activity's static applyAction helper.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.InsertAction;

class InsertToolClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    InsertToolClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubtitleEditActivity.applyAction(this.activity, new InsertAction().create(this.activity.editContext));
    }
}
