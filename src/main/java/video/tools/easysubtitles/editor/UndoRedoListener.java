/*
 * Receives the undo and redo stack sizes after every history change.
 */
package video.tools.easysubtitles.editor;

public interface UndoRedoListener {
    void onUndoRedoChanged(int undoCount, int redoCount);
}
