/*
 * Click handler that passes each click to the edit activity's reload method and ignores the
 * clicked view.
 */
package video.tools.easysubtitles;

import android.view.View;

class EditActivityReloadClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    EditActivityReloadClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reload();
    }
}
