/*
 * Dialog listener for the storage-access prompt. Confirming requests access through the file
 * utilities and then reloads the file list. Cancelling does nothing and leaves the list as it was.
 */
package video.tools.easysubtitles;

import com.common.android.dialog.DialogListener;

import video.tools.easysubtitles.model.SubtitleFileUtils;

class PermissionCallbackAdapter implements DialogListener {
    final EasySubtitleActivity activity;

    PermissionCallbackAdapter(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SubtitleFileUtils.requestStorageAccess(this.activity.getContext());
        this.activity.loadFiles();
    }

    @Override
    public void onCancel() {
    }
}
