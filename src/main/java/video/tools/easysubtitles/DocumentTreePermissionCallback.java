package video.tools.easysubtitles;

import android.content.Intent;

import com.common.android.dialog.DialogListener;

/**
 * Starts the system folder picker when the user confirms.
 */
class DocumentTreePermissionCallback implements DialogListener {
    final SdCardPermissionClickListener owner;

    DocumentTreePermissionCallback(SdCardPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Lets the user grant a whole directory tree.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // request code identifying the document tree result
        this.owner.activity.startActivityForResult(intent, 2939);
    }

    /**
     * Declining sends no request.
     */
    @Override
    public void onCancel() {
    }
}
