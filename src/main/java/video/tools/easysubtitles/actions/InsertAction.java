/*
 * Edit action that adds a line and moves the selection to it.
 */
package video.tools.easysubtitles.actions;

import java.util.List;

import video.tools.easysubtitles.model.SubtitleLine;
import video.tools.easysubtitles.model.SubtitleSelection;

/**
 * Adds an empty two-second line after the selected one, or at the end, and selects it.
 */
public class InsertAction extends EditAction {
    @Override
    public void run() {
        SubtitleSelection selection = context.getHistory().getSelection();
        List<SubtitleLine> lines = context.getSubtitle().lines;
        int index = selection == null ? lines.size() : selection.index + 1;
        // Starts where the line before ends: after a line ending at 5000 the new one runs from
        // 5000 to 7000, and in an empty list it runs from 0 to 2000.
        long start = index == 0 ? 0 : lines.get(index - 1).end;
        lines.add(index, new SubtitleLine(start, start + 2000, ""));
        context.getHistory().setSelection(new SubtitleSelection(index));
    }
}
