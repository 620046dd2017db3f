/*
 * Builds a send intent carrying the store's current file as a file URI with the SRT MIME type, or
 * returns null when no file path is known.
 */
package video.tools.easysubtitles.ui;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import video.tools.easysubtitles.data.SubtitleStore;

public class ShareIntentBuilder {
    /**
     * Sends the store's file; null when the store has no path.
     */
    public Intent build(SubtitleStore store) {
        if (store.getPath() == null) {
            return null;
        }
        return new Intent(Intent.ACTION_SEND).setType("application/x-subrip")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(store.getPath())));
    }
}
