/*
 * Button callbacks for the KitKat SD card error dialog; both are empty, so neither button runs any
 * code here.
 */
package com.syvolio;

import com.app.core.dialog.DialogListener;

class SdCardErrorKitKatListener implements DialogListener {
    final SdCardErrorKitKatTask task;

    SdCardErrorKitKatListener(SdCardErrorKitKatTask task) {
        this.task = task;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {

    }
}
