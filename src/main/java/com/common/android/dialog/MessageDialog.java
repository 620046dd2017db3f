/*
 * Wraps the core message dialog and renames its callbacks. The wrapper listens to the core
 * dialog's positive and negative clicks and passes them on as confirm and cancel.
 */
package com.common.android.dialog;

import android.content.Context;

/**
 * The confirm and cancel form of com.app.core's message dialog.
 */
public class MessageDialog implements com.app.core.dialog.DialogListener {
    final com.app.core.dialog.MessageDialog dialog;
    final DialogListener listener;

    public MessageDialog(Context context, DialogListener listener) {
        this.dialog = new com.app.core.dialog.MessageDialog(context, this);
        this.listener = listener;
    }

    public MessageDialog setTexts(int title, int message, int confirm, int cancel) {
        dialog.setTexts(title, message, confirm, cancel);
        return this;
    }

    public void show() {
        // Each call builds and shows a new AlertDialog from the stored texts.
        dialog.build().show();
    }

    @Override
    public void onPositive() {
        listener.onConfirm();
    }

    @Override
    public void onNegative() {
        listener.onCancel();
    }
}
