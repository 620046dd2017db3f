/*
 * Click handler that, on every click, builds a new dialog from the ui package on the main
 * activity's context and shows it.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.ui.DialogShower;

class AboutDialogClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    AboutDialogClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DialogShower(this.activity.getContext()).show();
    }
}
