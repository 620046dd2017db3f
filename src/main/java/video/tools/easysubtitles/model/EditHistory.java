/*
 * Keeps two stacks of line lists. push saves a deep copy before an edit and clears redo, while
 * undo and redo swap the model's live list with the top of one stack, parking the live list on the
 * other. Every change sets the changed flag and reports both stack sizes to the listener; only
 * setSaved resets the flag.
 */
package video.tools.easysubtitles.model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import video.tools.easysubtitles.editor.UndoRedoListener;

/**
 * Undo and redo copies of a model's lines, the selected line, and whether anything changed since
 * the last save.
 */
public class EditHistory {
    final UndoRedoListener listener;
    final Deque<List<SubtitleLine>> undos = new ArrayDeque<List<SubtitleLine>>();
    final Deque<List<SubtitleLine>> redos = new ArrayDeque<List<SubtitleLine>>();
    SubtitleSelection selection;
    boolean changed;

    public EditHistory(UndoRedoListener listener) {
        this.listener = listener;
    }

    public SubtitleSelection getSelection() {
        return selection;
    }

    public void setSelection(SubtitleSelection selection) {
        this.selection = selection;
    }

    /**
     * Keeps a copy of the lines as they are before a change.
     */
    public void push(SubtitleModel model) {
        // Each line is copied, so later edits to the live lines cannot alter the saved state.
        List<SubtitleLine> copy = new ArrayList<SubtitleLine>();
        for (SubtitleLine line : model.lines) {
            copy.add(new SubtitleLine(line.start, line.end, line.text));
        }
        undos.push(copy);
        // A fresh edit makes the redo states unreachable.
        redos.clear();
        changed();
    }

    public void undo(SubtitleModel model) {
        swap(model, undos, redos);
    }

    public void redo(SubtitleModel model) {
        swap(model, redos, undos);
    }

    private void swap(SubtitleModel model, Deque<List<SubtitleLine>> from, Deque<List<SubtitleLine>> to) {
        // With an empty stack nothing happens and the listener is not called.
        if (!from.isEmpty()) {
            // The live list object itself is parked, not a copy, and model.lines is then replaced
            // by another list object.
            to.push(model.lines);
            model.lines = from.pop();
            // Indexes may not match the restored lines, so the selection is dropped.
            selection = null;
            changed();
        }
    }

    private void changed() {
        // Undo and redo also count as unsaved changes.
        changed = true;
        listener.onUndoRedoChanged(undos.size(), redos.size());
    }

    public boolean isChanged() {
        return changed;
    }

    public void setSaved() {
        changed = false;
    }
}
