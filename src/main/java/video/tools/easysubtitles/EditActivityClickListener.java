/*
 * Click handler that passes each click to the edit activity's onEditClick method and ignores the
 * clicked view.
 */
package video.tools.easysubtitles;

import android.view.View;

class EditActivityClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    EditActivityClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onEditClick();
    }
}
