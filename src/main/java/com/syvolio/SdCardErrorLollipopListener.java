/*
 * Button callbacks for the SD card error dialog shown from Lollipop on; both are empty, so neither
 * button runs any code here.
 */
package com.syvolio;

import com.app.core.dialog.DialogListener;

class SdCardErrorLollipopListener implements DialogListener {
    final SdCardErrorLollipopTask task;

    SdCardErrorLollipopListener(SdCardErrorLollipopTask task) {
        this.task = task;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {

    }
}
