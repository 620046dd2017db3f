/*
 * Gives edit actions and the list adapter one place to reach the tools, history, subtitle model,
 * Android context, list view, file store and player state, and to ask the editor to redraw.
 */
package video.tools.easysubtitles.model;

import android.content.Context;
import android.widget.ListView;

import video.tools.easysubtitles.data.SubtitleStore;
import video.tools.easysubtitles.editor.EditorTools;

public interface SubtitleEditContext {
    EditorTools getTools();

    void showToolFrame();

    void refreshEditor();

    void updateView();

    EditHistory getHistory();

    SubtitleModel getSubtitle();

    Context getContext();

    boolean isAllowed();

    PlayerState getPlayerState();

    ListView getListView();

    SubtitleStore getFileStore();
}
