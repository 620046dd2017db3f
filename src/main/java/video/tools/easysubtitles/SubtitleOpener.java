/*
 * Starts the edit screen for a subtitle path, either from the main screen or from an intent
 * another app sent.
 */
package video.tools.easysubtitles;

import android.content.Context;
import android.content.Intent;

import video.tools.easysubtitles.data.FinishCallback;
import video.tools.easysubtitles.data.SubtitleStore;

class SubtitleOpener {
    final Context context;

    SubtitleOpener(Context context) {
        this.context = context;
    }

    /**
     * Remembers the path in the store's recent list, then starts the editor on it.
     */
    void open(String path, SubtitleStore store) {
        // remember also sets the store's path and puts it first in the recent list before the
        // editor starts.
        store.remember(path);
        context.startActivity(new Intent(context, SubtitleEditActivity.class).putExtra(SubtitleEditActivity.EXTRA_PATH, path));
    }

    /**
     * Opens the file another app sent; an intent without one is dismissed.
     */
    void receive(Intent intent, SubtitleStore store, FinishCallback callback) {
        if (intent.getData() == null) {
            callback.onDismiss();
            return;
        }
        // Only the path part of the URI is passed on.
        open(intent.getData().getPath(), store);
        callback.onFinish();
    }
}
