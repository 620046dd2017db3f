/*
 * Shows the app's about dialog titled with the app name; the OK button has no listener, so it only
 * closes the dialog.
 */
package video.tools.easysubtitles.ui;

import android.app.AlertDialog;
import android.content.Context;

import video.tools.easysubtitles.R;

public class DialogShower {
    final Context context;

    public DialogShower(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(R.string.AboutText)
                .setPositiveButton(R.string.OK, null).show();
    }
}
