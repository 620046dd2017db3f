/*
 * Click handler that shows a message dialog explaining SD card permissions, with go and cancel
 * buttons. Confirming calls the document-tree callback, which opens a document-tree picker for a
 * result. That callback gets this listener as its owner so it can reach the activity.
 */
package video.tools.easysubtitles;

import android.view.View;

import com.common.android.dialog.MessageDialog;

class SdCardPermissionClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    SdCardPermissionClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MessageDialog(this.activity.getContext(), new DocumentTreePermissionCallback(this)).setTexts(R.string.SDCardPermissions, R.string.MsgSDCardPermissionsInfo, R.string.SDCardPermissionsGo, R.string.Cancel).show();
    }
}
