/*
 * Confirm and cancel callbacks of the common message dialog.
 */
package com.common.android.dialog;

public interface DialogListener {
    void onConfirm();

    void onCancel();
}
