/*
 * Callbacks for the two buttons of the core message dialog.
 */
package com.app.core.dialog;

public interface DialogListener {
    void onPositive();

    void onNegative();
}
