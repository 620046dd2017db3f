/*
 * Starts an activity for an intent through the system chooser, so the user always picks the app.
 */
package com.common.android.util;

import android.content.Context;
import android.content.Intent;

public class IntentLauncher {
    /**
     * Lets the user choose the app for the intent; a null intent does nothing.
     */
    public static void launch(Context context, Intent intent) {
        if (intent != null) {
            context.startActivity(Intent.createChooser(intent, null));
        }
    }
}
