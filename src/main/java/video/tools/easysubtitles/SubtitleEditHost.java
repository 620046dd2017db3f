/*
 * Adapter that exposes the edit activity's tools, history, subtitle, player state, store and list
 * view through the SubtitleEditContext interface. Each getter reads the activity's field at call
 * time, never a copy taken when the adapter was built. So when a field is replaced, for example
 * the subtitle swapped in by the load handler, the change shows through this view without
 * rebuilding it.
 */
package video.tools.easysubtitles;

import android.content.Context;
import android.widget.ListView;

import video.tools.easysubtitles.editor.EditorTools;
import video.tools.easysubtitles.model.EditHistory;
import video.tools.easysubtitles.model.PlayerState;
import video.tools.easysubtitles.model.SubtitleEditContext;
import video.tools.easysubtitles.model.SubtitleModel;
import video.tools.easysubtitles.data.SubtitleStore;

class SubtitleEditHost implements SubtitleEditContext {
    final SubtitleEditActivity activity;

    SubtitleEditHost(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public EditorTools getTools() {
        return this.activity.tools;
    }

    @Override
    public void showToolFrame() {
        // Showing the tool frame also clears the history selection, so no history entry stays
        // selected while a tool is open.
        this.activity.showFragment(this.activity.toolFragment, R.id.tool_frame, true);
        this.activity.history.setSelection(null);
    }

    @Override
    public void refreshEditor() {
        this.activity.refreshEditor();
    }

    @Override
    public void updateView() {
        this.activity.updateView();
    }

    @Override
    public EditHistory getHistory() {
        return this.activity.history;
    }

    @Override
    public SubtitleModel getSubtitle() {
        return this.activity.subtitle;
    }

    @Override
    public Context getContext() {
        return this.activity.getContext();
    }

    @Override
    public boolean isAllowed() {
        // The permission check goes to the store on every call, so it reflects the store's current
        // answer and never a cached flag.
        return this.activity.store.isAllowed();
    }

    @Override
    public PlayerState getPlayerState() {
        return this.activity.playerState;
    }

    @Override
    public ListView getListView() {
        return this.activity.subtitleList.getListView();
    }

    @Override
    public SubtitleStore getFileStore() {
        return this.activity.store;
    }
}
