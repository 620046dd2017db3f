/*
 * Item-click handler for the subtitle list. It casts the tapped row's adapter item to a string
 * path and opens it through the opener with the activity's file handler.
 */
package video.tools.easysubtitles;

import android.view.View;
import android.widget.AdapterView;

class SubtitleListItemClickListener implements AdapterView.OnItemClickListener {
    final EasySubtitleActivity activity;

    SubtitleListItemClickListener(EasySubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.opener.open((String) this.activity.subtitleAdapter.getItem(position), this.activity.fileHandler);
    }
}
