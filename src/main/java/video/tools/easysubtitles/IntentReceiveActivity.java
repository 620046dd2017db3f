/*
 * Passes the incoming intent to SubtitleOpener.receive with a fresh store. ActivityFinishListener
 * is told whether a file was opened or the intent was dismissed.
 */
package video.tools.easysubtitles;

import android.app.Activity;
import android.os.Bundle;

import video.tools.easysubtitles.data.SubtitleStore;

/**
 * Opens a subtitle file that another app sends, then closes.
 */
public class IntentReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SubtitleOpener(this).receive(getIntent(), new SubtitleStore(this), new ActivityFinishListener(this));
    }
}
