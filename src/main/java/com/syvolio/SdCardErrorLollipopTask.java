/*
 * Runnable that SdCardFile posts to the UI thread when a write or delete fails on Lollipop or
 * newer; it shows a message dialog with that explanation and OK on both buttons.
 */
package com.syvolio;

import com.app.core.R;
import com.app.core.dialog.MessageDialog;

class SdCardErrorLollipopTask implements Runnable {
    final SdCardFile sdCardFile;

    SdCardErrorLollipopTask(SdCardFile sdCardFile) {
        this.sdCardFile = sdCardFile;
    }

    @Override
    public void run() {
        MessageDialog messageDialog = new MessageDialog(sdCardFile.context, new SdCardErrorLollipopListener(this));
        messageDialog.setTexts(R.string.SDCardAccessError,
                R.string.SDCardAccessErrorExplainL,
                R.string.OK,R.string.OK).build().show();
    }
}
