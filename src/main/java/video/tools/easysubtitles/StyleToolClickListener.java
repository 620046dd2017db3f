/*
 * Click handler that creates a style action from the edit activity's edit context on each click.
 * It then applies that action through the activity's static applyAction helper.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.actions.StyleAction;

class StyleToolClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    StyleToolClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubtitleEditActivity.applyAction(this.activity, new StyleAction().create(this.activity.editContext));
    }
}
