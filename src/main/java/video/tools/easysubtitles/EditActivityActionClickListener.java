/*
 * Click handler that passes each click to the edit activity's performAction method and ignores the
 * clicked view.
 */
package video.tools.easysubtitles;

import android.view.View;

class EditActivityActionClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    EditActivityActionClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.performAction();
    }
}
