/*
 * Edit action that shifts the times of selectedLines.
 */
package video.tools.easysubtitles.actions;

import video.tools.easysubtitles.model.SubtitleLine;

/**
 * Moves start and end by the milliseconds in the tool value; a value that is no number moves
 * nothing.
 */
public class ShiftAction extends EditAction {
    @Override
    public void run() {
        long shift;
        try {
            // Spaces around the number are trimmed. A value of "-500" moves a line at 1000 to 3000
            // so that it runs from 500 to 2500.
            shift = Long.parseLong(context.getTools().getValue().trim());
        } catch (NumberFormatException e) {
            return;
        }
        for (SubtitleLine line : selectedLines()) {
            line.start += shift;
            line.end += shift;
        }
    }
}
