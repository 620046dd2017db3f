/*
 * Click handler that builds a new filter tool on each click and shows it against the edit
 * activity's shared edit context.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.editor.FilterTool;

class FilterClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    FilterClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new FilterTool().show(this.activity.editContext);
    }
}
