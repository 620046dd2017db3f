/*
 * Italic toggle over selectedLines.
 */
package video.tools.easysubtitles.actions;

import video.tools.easysubtitles.model.SubtitleLine;

/**
 * Makes the text italic, or takes italic off where it is there.
 */
public class StyleAction extends EditAction {
    @Override
    public void run() {
        for (SubtitleLine line : selectedLines()) {
            if (line.text.startsWith("<i>") && line.text.endsWith("</i>")) {
                // Drops the three-character <i> and the four-character </i>, so "<i>Hi</i>"
                // becomes "Hi", while "Hi" becomes "<i>Hi</i>" below.
                line.text = line.text.substring(3, line.text.length() - 4);
            } else {
                line.text = "<i>" + line.text + "</i>";
            }
        }
    }
}
