/*
 * Click handler that calls the main activity's reload method on each click and ignores the view.
 */
package video.tools.easysubtitles;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    ReloadClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reload();
    }
}
