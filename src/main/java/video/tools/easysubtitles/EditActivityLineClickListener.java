/*
 * Click handler that passes each click to the edit activity's editLine method and ignores the
 * clicked view.
 */
package video.tools.easysubtitles;

import android.view.View;

class EditActivityLineClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    EditActivityLineClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editLine();
    }
}
