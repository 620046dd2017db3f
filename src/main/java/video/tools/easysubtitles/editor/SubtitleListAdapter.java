/*
 * Feeds a ListView from the model's lines and turns taps into the history's selection. The
 * constructor attaches itself as both adapter and click listener, so creating it is enough to wire
 * the list. setSubtitle must be called before rows appear, and refresh redraws after the lines or
 * the selection change. Row positions are line indexes, which is what SubtitleSelection stores.
 */
package video.tools.easysubtitles.editor;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.model.SubtitleModel;
import video.tools.easysubtitles.model.SubtitleSelection;
import video.tools.easysubtitles.model.SubtitleEditContext;

/**
 * Shows the subtitle's lines in the list, the selected one highlighted; a tap selects a line.
 */
public class SubtitleListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final SubtitleEditContext editContext;
    final ListView listView;
    /**
     * Null until setSubtitle is called; until then the list shows no rows.
     */
    SubtitleModel subtitle;

    public SubtitleListAdapter(SubtitleEditContext editContext, ListView listView) {
        this.editContext = editContext;
        this.listView = listView;
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
    }

    public void setSubtitle(SubtitleModel subtitle) {
        this.subtitle = subtitle;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public int getCount() {
        return subtitle == null ? 0 : subtitle.lines.size();
    }

    @Override
    public Object getItem(int position) {
        return subtitle.lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when lines are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come from this method, so the cast to TextView holds.
        TextView row = convertView == null ? new TextView(editContext.getContext()) : (TextView) convertView;
        // Rows show a 1-based number above the line's time range and text, e.g. "1\n00:00:01,000
        // --> 00:00:02,500\nFirst".
        row.setText((position + 1) + "\n" + subtitle.lines.get(position));
        SubtitleSelection selection = editContext.getHistory().getSelection();
        // The background is set on every call, including the transparent case, so a recycled row
        // that was highlighted loses its highlight.
        row.setBackgroundColor(selection != null && selection.index == position
                ? editContext.getContext().getResources().getColor(R.color.ColorBackgroundSelected) : Color.TRANSPARENT);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        editContext.getHistory().setSelection(new SubtitleSelection(position));
        // Redraws so the old highlight clears and the new one shows.
        refresh();
    }
}
