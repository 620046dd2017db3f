/*
 * Builds an AlertDialog from string resource ids and sends both of its button clicks, through one
 * onClick, to a DialogListener. setTexts must run before build, since build reads the four ids
 * that setTexts stores.
 */
package com.app.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A title, a message and two buttons, each reported to the listener.
 */
public class MessageDialog implements DialogInterface.OnClickListener {
    final Context context;
    final DialogListener listener;
    int title;
    int message;
    int positive;
    int negative;

    public MessageDialog(Context context, DialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public MessageDialog setTexts(int title, int message, int positive, int negative) {
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
        return this;
    }

    public AlertDialog build() {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, this).setNegativeButton(negative, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive goes to onNegative, and this dialog sets only those two.
        // Closing the dialog without a button calls neither.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onPositive();
        } else {
            listener.onNegative();
        }
    }
}
