/*
 * Listener that shows the undo and redo button containers only while their counts are positive and
 * hides them otherwise.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.editor.UndoRedoListener;

class UndoRedoVisibilityListener implements UndoRedoListener {
    final SubtitleEditActivity activity;

    UndoRedoVisibilityListener(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndoRedoChanged(int undoCount, int redoCount) {
        // For example, counts of 2 and 0 show undo and hide redo. Using GONE rather than INVISIBLE
        // also releases the hidden container's layout space.
        if (undoCount > 0) {
            this.activity.findViewById(R.id.bEditUndoContainer).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.bEditUndoContainer).setVisibility(View.GONE);
        }
        if (redoCount > 0) {
            this.activity.findViewById(R.id.bEditRedoContainer).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.bEditRedoContainer).setVisibility(View.GONE);
        }
    }
}
