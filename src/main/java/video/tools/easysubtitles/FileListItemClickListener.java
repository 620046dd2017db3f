/*
 * Item-click handler for the file list. It reads the tapped row's adapter item as a path and opens
 * it through the opener with the activity's file handler.
 */
package video.tools.easysubtitles;

import android.view.View;
import android.widget.AdapterView;

class FileListItemClickListener implements AdapterView.OnItemClickListener {
    final EasySubtitleActivity activity;

    FileListItemClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast requires the file adapter to hold strings, or it throws ClassCastException.
        this.activity.opener.open((String) this.activity.fileAdapter.getItem(position), this.activity.fileHandler);
    }
}
