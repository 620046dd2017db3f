/*
 * Edit action over selectedLines.
 */
package video.tools.easysubtitles.actions;

import video.tools.easysubtitles.model.SubtitleLine;

/**
 * Breaks a one-line text in two at the space nearest its middle.
 */
public class WrapAction extends EditAction {
    @Override
    public void run() {
        for (SubtitleLine line : selectedLines()) {
            int space = line.middleSpace();
            // Text that already has a line break, or has no space found by middleSpace, stays as
            // it is. Otherwise the chosen space itself becomes the break.
            if (!line.text.contains("\n") && space >= 0) {
                line.text = line.text.substring(0, space) + "\n" + line.text.substring(space + 1);
            }
        }
    }
}
