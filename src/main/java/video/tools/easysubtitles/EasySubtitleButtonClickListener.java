/*
 * Click handler that forwards every click to the main activity's main-button method, whichever
 * view fired it.
 */
package video.tools.easysubtitles;

import android.view.View;

class EasySubtitleButtonClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    EasySubtitleButtonClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onMainButtonClick();
    }
}
