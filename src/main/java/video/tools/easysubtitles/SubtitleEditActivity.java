/*
 * Edit screen for one subtitle file: loads it through SubtitleStore, shows its lines in
 * SubtitleListAdapter, and changes them through EditorTools, the edit actions and the menu. Every
 * change follows one order: EditHistory takes a snapshot of the model, the change is made in
 * place, then refreshEditor redraws. Undo and redo bring those snapshots back. The tool frame
 * holds a typed value and an optional tool, and performAction runs that tool. A successful save
 * marks the history saved, and onBackPressed checks that state.
 */
package video.tools.easysubtitles;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;

import video.tools.easysubtitles.data.SubtitleStore;
import video.tools.easysubtitles.editor.EditorTools;
import video.tools.easysubtitles.editor.SubtitleListAdapter;
import video.tools.easysubtitles.model.EditHistory;
import video.tools.easysubtitles.model.PlayerState;
import video.tools.easysubtitles.model.SubtitleModel;
import video.tools.easysubtitles.model.SubtitleSelection;

/**
 * The edit screen of one subtitle file, whose path comes as EXTRA_PATH.
 */
public class SubtitleEditActivity extends Activity {
    /**
     * Intent extra key for the file path, set by SubtitleOpener.open.
     */
    static final String EXTRA_PATH = "path";

    /**
     * Passed to the actions and tools as their SubtitleEditContext.
     */
    SubtitleEditHost editContext;
    SubtitleListAdapter subtitleList;
    EditorTools tools;
    /**
     * The same instance as tools, used where it is shown as a fragment.
     */
    EditorTools toolFragment;
    EditHistory history;
    /**
     * The loaded model, changed in place by the actions, undo and redo, so it must be set before
     * any of them runs.
     */
    SubtitleModel subtitle;
    SubtitleStore store;
    PlayerState playerState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subtitle_edit);
        editContext = new SubtitleEditHost(this);
        tools = new EditorTools();
        toolFragment = tools;
        history = new EditHistory(new UndoRedoVisibilityListener(this));
        store = new SubtitleStore(this);
        subtitleList = new SubtitleListAdapter(editContext, findViewById(R.id.lvSubtitle));

        findViewById(R.id.bEdit).setOnClickListener(new EditActivityClickListener(this));
        findViewById(R.id.bEditLine).setOnClickListener(new EditActivityLineClickListener(this));
        findViewById(R.id.bAction).setOnClickListener(new EditActivityActionClickListener(this));
        findViewById(R.id.bEditReload).setOnClickListener(new EditActivityReloadClickListener(this));
        findViewById(R.id.bEditUndoContainer).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.bEditRedoContainer).setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.bSplit).setOnClickListener(new SplitClickListener(this));
        findViewById(R.id.bFilter).setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.bFormat).setOnClickListener(new FormatToolClickListener(this));
        findViewById(R.id.bInsert).setOnClickListener(new InsertToolClickListener(this));
        findViewById(R.id.bShift).setOnClickListener(new ShiftToolClickListener(this));
        findViewById(R.id.bStyle).setOnClickListener(new StyleToolClickListener(this));
        findViewById(R.id.bWrap).setOnClickListener(new WrapToolClickListener(this));
        findViewById(R.id.bRemove).setOnClickListener(new ValidatedRemoveClickListener(this));
        findViewById(R.id.bPaste).setOnClickListener(new ValidatedPasteClickListener(this));
        findViewById(R.id.bJoin).setOnClickListener(new ValidatedJoinClickListener(this));
        reload();
    }

    Context getContext() {
        return this;
    }

    /**
     * Reads the file again.
     */
    void reload() {
        // The selection is cleared before loading, since its index may not fit the file when it is
        // read again.
        history.setSelection(null);
        store.load(getIntent().getStringExtra(EXTRA_PATH), new SubtitleLoadHandler(this));
    }

    void showFragment(Fragment fragment, int container, boolean addToBackStack) {
        // Returns early when the fragment is already added, so a repeat click leaves the shown
        // frame as it is.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(container, fragment);
        // On the back stack, the back button closes the tool frame before it leaves the screen.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        // Runs the transaction now, so the fragment's view exists as soon as this returns.
        getFragmentManager().executePendingTransactions();
    }

    void refreshEditor() {
        // Posted to the list view, so the refresh runs after the current event and sees all of its
        // changes.
        subtitleList.getListView().post(new RefreshListTask(this));
    }

    void updateView() {
        setTitle(new File(subtitle.getPath()).getName());
        refreshEditor();
    }

    /**
     * Opens the tool frame, without a tool, on the selected line's text.
     */
    void onEditClick() {
        SubtitleSelection selection = history.getSelection();
        // No tool is set, so performAction does nothing until an action's show sets one.
        tools.tool = null;
        // Set before showing, because onCreateView copies the stored value into the new field.
        tools.setValue(selection == null ? "" : subtitle.lines.get(selection.index).text);
        showFragment(toolFragment, R.id.tool_frame, true);
    }

    /**
     * Writes the tool frame's value into the selected line.
     */
    void editLine() {
        SubtitleSelection selection = history.getSelection();
        if (selection != null) {
            // The snapshot comes before the change, so undo brings back the old text.
            history.push(subtitle);
            subtitle.lines.get(selection.index).text = tools.getValue();
            refreshEditor();
        }
    }

    /**
     * Applies the open tool to the typed value.
     */
    void performAction() {
        if (tools.tool != null) {
            applyAction(this, tools.tool);
        }
    }

    void undo() {
        history.undo(subtitle);
        refreshEditor();
    }

    void redo() {
        history.redo(subtitle);
        refreshEditor();
    }

    /**
     * Runs a change so that it can be undone, then shows it.
     */
    static void applyAction(SubtitleEditActivity activity, Runnable action) {
        // Snapshot first: pushing after run would make undo restore the already changed model.
        activity.history.push(activity.subtitle);
        action.run();
        activity.refreshEditor();
    }

    static void saveSubtitle(SubtitleEditActivity activity, boolean notify) {
        // Only a successful write marks the history saved; a failed write shows nothing.
        if (activity.store.save(activity.subtitle)) {
            activity.history.setSaved();
            if (notify) {
                Toast.makeText(activity, R.string.MsgSubtitleSaved, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subtitle_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            saveSubtitle(this, true);
        } else if (item.getItemId() == R.id.merge) {
            // The picked file comes back in onActivityResult, which merges it.
            store.pickFile();
        } else if (item.getItemId() == R.id.delete) {
            // SubtitleDeleteResultHandler learns whether the file at the store's path was deleted.
            store.delete(new SubtitleDeleteResultHandler(this));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The picked file of a merge.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SubtitleStore.PICK_FILE && resultCode == RESULT_OK && data != null) {
            // Snapshot before merging, so one undo takes out all the merged lines.
            history.push(subtitle);
            store.merge(subtitle, data.getData().getPath(), new SubtitleMergeHandler(this));
        }
    }

    /**
     * Changes are saved on leaving.
     */
    @Override
    public void onBackPressed() {
        if (history.isChanged()) {
            // Runs before the default handling, which also closes an open tool frame. So pressing
            // back with changes pending calls the handler even when only the frame closes.
            new UnsavedChangesHandler(this).onResult(true);
        }
        super.onBackPressed();
    }
}
