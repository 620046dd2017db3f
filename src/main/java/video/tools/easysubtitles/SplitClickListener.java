/*
 * Click handler that shows a new SplitTool on the edit activity's editContext each time, so no
 * tool state carries over between clicks.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.editor.SplitTool;

/**
 * Opens a new SplitTool on the shared edit context.
 */
class SplitClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    SplitClickListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new SplitTool().show(this.activity.editContext);
    }
}
