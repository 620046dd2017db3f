/*
 * Click handler that calls the permissions activity's askPermissions on every click, whichever
 * view was tapped.
 */
package video.tools.easysubtitles;

import android.view.View;

class PermissionsClickListener implements View.OnClickListener {
    final PermissionsActivity activity;

    PermissionsClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.askPermissions();
    }
}
