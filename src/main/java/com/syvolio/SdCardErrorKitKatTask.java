/*
 * Runnable that SdCardFile posts to the UI thread when a write or delete fails on KitKat; it shows
 * a message dialog with the KitKat explanation and OK on both buttons.
 */
package com.syvolio;

import com.app.core.R;
import com.app.core.dialog.MessageDialog;

class SdCardErrorKitKatTask implements Runnable {
    final SdCardFile sdCardFile;

    SdCardErrorKitKatTask(SdCardFile sdCardFile) {
        this.sdCardFile = sdCardFile;
    }

    @Override
    public void run() {
        MessageDialog messageDialog = new MessageDialog(sdCardFile.context, new SdCardErrorKitKatListener(this));
        messageDialog.setTexts(R.string.SDCardAccessError,
                R.string.SDCardAccessErrorExplainK,
                R.string.OK,R.string.OK).build().show();
    }
}
