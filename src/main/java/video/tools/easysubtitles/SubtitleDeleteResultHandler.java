/*
 * Result callback for a subtitle delete. On success it shows a long toast and closes the edit
 * activity. On failure it shows an error toast and leaves the activity open.
 */
package video.tools.easysubtitles;

import android.widget.Toast;

import video.tools.easysubtitles.data.BooleanResultCallback;

class SubtitleDeleteResultHandler implements BooleanResultCallback {
    final SubtitleEditActivity activity;

    SubtitleDeleteResultHandler(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok) {
        if (ok) {
            Toast.makeText(this.activity.getContext(), this.activity.getString(R.string.MsgSubtitleDeleted), Toast.LENGTH_LONG).show();
            this.activity.finish();
            // Returning here stops the error toast from also showing after a successful delete.
            return;
        }
        Toast.makeText(this.activity.getContext(), this.activity.getString(R.string.MsgSubtitleDeletedError), Toast.LENGTH_LONG).show();
    }
}
