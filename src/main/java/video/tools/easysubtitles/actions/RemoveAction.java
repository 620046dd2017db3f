/*
 * Edit action on the selected line only.
 */
package video.tools.easysubtitles.actions;

import video.tools.easysubtitles.model.SubtitleSelection;

/**
 * Removes the selected line; nothing without a selection.
 */
public class RemoveAction extends EditAction {
    @Override
    public void run() {
        SubtitleSelection selection = context.getHistory().getSelection();
        if (selection != null) {
            context.getSubtitle().lines.remove(selection.index);
            // Cleared because the old index now names the next line, or no line at all.
            context.getHistory().setSelection(null);
        }
    }
}
